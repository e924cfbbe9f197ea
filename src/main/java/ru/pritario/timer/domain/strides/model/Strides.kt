/*
 * Models a named strides record with a target destination, a unit and its measures. lastMeasure
 * takes the final list element as the newest, which holds when the list comes from fromEntity,
 * because it sorts by date.
 */
package ru.pritario.timer.domain.strides.model

data class Strides(
    val id: String = "",
    var name: String,
    var destination: Float,
    var measuresType: MeasuresType,
    val measures: List<MeasureStrides> = listOf()
) {

    // Pounds are converted to kilograms, other units pass through unchanged
    val weightToKg: (Float, MeasuresType) -> Float =
        { value, type ->
            when (type) {
                MeasuresType.LB -> value * 0.45359236f
                else -> value
            }
        }

    /**
     * An empty list yields MeasureStrides.Empty, so callers never get null.
     */
    val lastMeasure: MeasureStrides get() = measures.lastOrNull() ?: MeasureStrides.Empty

    companion object {
        val Empty: Strides = Strides(
            "",
            "",
            0.0f,
            MeasuresType.NUMBER,
            listOf(),
        )
        /**
         * EmptyWeight and EmptyHeight differ from Empty by their fixed ids and their kg or cm
         * units.
         */
        val EmptyWeight: Strides = Strides(
            id = "weight",
            name = "",
            measuresType = MeasuresType.KG,
            destination = 0.0f
        )
        val EmptyHeight: Strides = Strides(
            id = "height",
            name = "",
            measuresType = MeasuresType.CM,
            destination = 0.0f
        )
    }
}
