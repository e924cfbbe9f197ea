/*
 * Keeps strides and their measures in two repositories and mirrors the strides list in a
 * MutableStateFlow that observers read. Each change is written to the repositories first, then the
 * flow is refreshed: either the whole list is reloaded through getStrides, or one entry is swapped
 * through updateStridesFlow. The flow is filled once during construction. Measures added to the
 * "height" or "weight" strides are also sent to the integration service on the main dispatcher.
 */
package ru.pritario.timer.domain.strides

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.slf4j.Logger

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.timer.data.db.model.MeasureStridesDTO
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class StridesServiceImpl @Inject constructor(
    private val stridesRepository: StridesRep,
    val measuresRepository: MeasuresRepository,
    val integrationProvider: IntegrationService
) : StridesService {

    override val stridesFlow = MutableStateFlow(listOf<Strides>())

    /**
     * This runs before logger and allTypes are assigned, so getStrides must not use either of
     * them.
     */
    init { getStrides() }

    private val logger: Logger = LoggerFactory.create(this)

    private val allTypes = listOf(
        MeasuresType.NUMBER,
        MeasuresType.CM,
        MeasuresType.IN,
        MeasuresType.KG,
        MeasuresType.LB,
        MeasuresType.SEC
    )

    override fun getStrides(): List<Strides> = stridesRepository.getStridesList().also { stridesFlow.value = it }

    /**
     * Throws NoSuchElementException when no id matches, while findStridesById returns null
     * instead; both read the full list from the repository on every call.
     */
    override fun getStrides(id: String): Strides = stridesRepository.getStridesList().first { it.id == id }

    override fun findStridesById(id: String): Strides? = stridesRepository.getStridesList().find { it.id == id }

    override fun updateStridesInfo(strides: Strides) {
        stridesRepository.saveStrides(strides)
        saveNewMeasures(strides.id, strides.measures)
        getStrides()
    }

    override fun createStrides(strides: Strides) {
        // Only an empty id is replaced with a generated one, and the measures are then saved under
        // that final id.
        val stridesWithCorrectId = strides.copy(id = strides.id.ifEmpty { IdentifierGenerator.generateId() })
        stridesRepository.saveStrides(stridesWithCorrectId)
        saveNewMeasures(stridesWithCorrectId.id, strides.measures)
        getStrides()
    }

    /**
     * Measures have no key, so one already stored with the same date and value is not saved again.
     */
    private fun saveNewMeasures(stridesId: String, measures: List<MeasureStrides>) {
        // Example: with (date 100, value 5.0) stored, incoming (100, 5.0) and (100, 6.0) save only
        // the second. Incoming duplicates of each other are all saved, since only stored measures
        // are checked.
        val stored = getMeasures(stridesId)
        measures
            .filterNot { measure -> stored.any { it.date == measure.date && it.value == measure.value } }
            .forEach { measuresRepository.save(MeasureStridesDTO(stridesId, it.date, it.value)) }
    }

    override fun removeStrides(id: String) {
        stridesRepository.delete(id)
        measuresRepository.removeAllMeasure(id)
        // The deleted entry is filtered out of the current flow value instead of reloading the
        // list.
        stridesFlow.value = stridesFlow.value.filterNot { it.id == id }
    }

    override fun addMeasure(stridesId: String, measure: MeasureStrides) {
        MeasureStridesDTO(stridesId, measure.date, measure.value).let { measuresRepository.save(it) }

        // Refreshing first means the coroutine below reads the updated entry when it runs; if the
        // strides is not in the flow, nothing is forwarded.
        updateStridesFlow(stridesId)

        // Height and weight measurements are also forwarded to the integration provider
        GlobalScope.launch(Dispatchers.Main) {
            stridesFlow.value.find { it.id == stridesId }?.let {
                // The branch is chosen by the strides id, and any other id sends nothing.
                when(stridesId) {
                    "height" -> integrationProvider.sendHeight(measure, it.measuresType)
                    "weight" -> integrationProvider.sendWeight(measure, it.measuresType)
                }
            }
        }
    }

    override fun getMeasures(stridesId: String): List<MeasureStrides> = measuresRepository.findByStridesId(stridesId)

    override fun updateMeasureDate(
        stridesId: String,
        measure: MeasureStrides,
        date: Long
    ) {
        measuresRepository.updateDate(stridesId, measure, date)
        updateStridesFlow(stridesId)
    }

    override fun updateMeasureValue(
        stridesId: String,
        measure: MeasureStrides,
        value: Float
    ) {
        measuresRepository.update(stridesId, measure, value)
        updateStridesFlow(stridesId)
    }

    override fun removeMeasure(stridesId: String, measure: MeasureStrides) {
        measuresRepository.removeMeasure(stridesId, measure)
        updateStridesFlow(stridesId)
    }

    private fun updateStridesFlow(stridesId: String) {

        // Only entries already in the flow are replaced, so an id missing from the flow is not
        // added, and an id missing from the repository makes getStrides throw.
        stridesFlow.value = stridesFlow.value.map { if(it.id == stridesId) getStrides(stridesId) else it }
    }

    /**
     * Height and weight are limited to their length and mass units; every other id gets all six
     * types.
     */
    override fun measureTypesFor(stridesId: String): List<MeasuresType> {
        return when (stridesId) {
            "height" -> listOf(MeasuresType.CM, MeasuresType.IN)
            "weight" -> listOf(MeasuresType.KG, MeasuresType.LB)
            else -> allTypes
        }
    }
}
