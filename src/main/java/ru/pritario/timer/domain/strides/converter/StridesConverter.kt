/*
 * Maps strides records and their measures between database DTOs and domain models, holding each
 * mapping as a function value. fromEntity fetches a record's measures through the lookup it is
 * given and sorts them by date. Unit types are stored as short strings, converted by
 * measureTypeFromEntity and measureTypeToEntity.
 */
package ru.pritario.timer.domain.strides.converter

import ru.pritario.timer.data.db.model.MeasureStridesDTO
import ru.pritario.timer.data.db.model.StridesDTO
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides

object StridesConverter {

    /**
     * The lookup is called once with the record id, so the caller decides where measures come
     * from. sortedBy is stable, so measures sharing a date keep the lookup's order.
     */
    val fromEntity: (StridesDTO, (String) -> List<MeasureStridesDTO>) -> Strides =
        { sEntity, getMeasures ->
            val measures = getMeasures(sEntity.id)
            Strides(
                sEntity.id,
                sEntity.name,
                sEntity.destination,
                measureTypeFromEntity(sEntity.measuresType),
                measures.map(measureFromDto).sortedBy { it.date }
            )
        }

    private val measureFromDto: (MeasureStridesDTO) -> MeasureStrides = {
        MeasureStrides(
            it.stridesId,
            it.date,
            it.value
        )
    }

    /**
     * Any unrecognised string falls back to NUMBER.
     */
    val measureTypeFromEntity: (String) -> MeasuresType = {
        when (it) {
            "millis" -> MeasuresType.MILLIS
            "second" -> MeasuresType.SEC
            "cm" -> MeasuresType.CM
            "in" -> MeasuresType.IN
            "kg" -> MeasuresType.KG
            "lb" -> MeasuresType.LB
            else -> MeasuresType.NUMBER
        }
    }

    val toEntity: (Strides) -> StridesDTO = {
        StridesDTO(
            it.id,
            it.name,
            it.destination,
            "",
            measureTypeToEntity(it.measuresType)
        )
    }

    val measureToEntity: (MeasureStrides) -> MeasureStridesDTO = {
        MeasureStridesDTO(
            it.stridesId,
            it.date,
            it.value
        )
    }

    /**
     * NUMBER reaches the else branch, and measureTypeFromEntity reads that result back as NUMBER,
     * so every type survives a round trip.
     */
    val measureTypeToEntity: (MeasuresType) -> String = {
        when (it) {
            MeasuresType.SEC -> "second"
            MeasuresType.MILLIS -> "millis"
            MeasuresType.KG -> "kg"
            MeasuresType.LB -> "lb"
            MeasuresType.CM -> "cm"
            MeasuresType.IN -> "in"
            else -> ""
        }
    }


}
