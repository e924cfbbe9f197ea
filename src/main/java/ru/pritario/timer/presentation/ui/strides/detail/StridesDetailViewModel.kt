/*
 * Holds the detail screen state for one strides record, with its measures wrapped as MeasureVo and
 * kept newest first, each carrying a diff against the measure before it. initState must run first
 * to load the record from StridesService. Until then the state holds an empty record with no
 * measures. Each add, remove or update writes to StridesService, then rebuilds the list through
 * calculateDiff and publishes a copied state through LiveData. Adding a measure also checks
 * whether AchiveService should open the strides_complete event.
 */
package ru.pritario.timer.presentation.ui.strides.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.launch
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.vmScope
import ru.pritario.timer.presentation.ui.strides.detail.vo.MeasureVo

class StridesDetailViewModel(
    private val stridesService: StridesService,
    private val achiveService: AchiveService
) : ViewModel() {

    val state: MutableLiveData<StridesDetailState> = MutableLiveData(StridesDetailState.empty)

    /**
     * Pairs a measure with its parent strides; calculateDiff sets the diff afterwards.
     */
    private val measureToVo: ((MeasureStrides, Strides) -> MeasureVo) =
        { measure: MeasureStrides, strides: Strides ->
            MeasureVo(measure, strides)

        }


    // Sorts by date, sets each diff against the previous measure and returns the newest first
    private val calculateDiff: (List<MeasureVo>) -> List<MeasureVo> = { measures ->
        if (measures.isEmpty()) {
            measures
        } else {
            // The oldest measure is its own baseline, so its diff is zero. Example: values 10, 12,
            // 9 in date order get diffs 0, 2 and -3, and come out ordered 9, 12, 10.
            var previousValue = measures.sortedBy { it.measureStrides.date }.first().measureStrides.value
            measures.sortedBy { it.measureStrides.date }.map {
                val v = it.copy(measureStrides = it.measureStrides, strides = it.strides, diff = it.measureStrides.value - previousValue)
                previousValue = it.measureStrides.value
                v
            }.reversed()
        }

    }

    fun initState(stridesId: String) {
        // An unknown id leaves the state untouched.
        val strides = stridesService.findStridesById(stridesId) ?: return
        state.value = state.value?.copy(strides = strides, measures = calculateDiff(strides.measures.map { measureToVo(it, strides) }))
    }

    fun addMeasure(result: Float) {

        state.value?.let {
            // The measure is stamped with the current time. calculateDiff re-sorts, so prepending
            // it does not decide its place.
            val m = MeasureStrides(it.strides.id, System.currentTimeMillis(), result)
            stridesService.addMeasure(it.strides.id, m)

            val m2 = listOf(measureToVo(m, it.strides)) + it.measures
            state.value = it.copy(measures = calculateDiff(m2))
        }
        // Runs after the state update so the check sees the new measure. Only adding a measure
        // triggers it.
        checkAchive()
    }


    fun removeMeasure(measureVo: MeasureVo) {
        val s = state.value ?: return
        // The only remaining weight or height measure is not removed
        if (s.measures.size == 1 && (s.strides.id == "weight" || s.strides.id == "height")) {
            // LiveData notifies observers even for an equal value, so the screen redraws with the
            // measure still listed.
            state.value = s.copy()

        } else {
            stridesService.removeMeasure(s.strides.id, measureVo.measureStrides)
            state.value = s.copy(measures = calculateDiff(s.measures.filter { it != measureVo }))
        }
    }

    private fun checkAchive() {
        val s = state.value ?: return

        // The list is newest first, so current holds the oldest value and first the newest.
        // Example: destination 70, oldest 80 and newest 68 take the second branch and open the
        // event.
        val current = s.measures.lastOrNull()?.measureStrides?.value
        val first = s.measures.firstOrNull()?.measureStrides?.value
        val des = s.strides.destination
        if (current != null && first != null) {
            // The event fires when the newest value has moved from the oldest towards the
            // destination and reached it. A destination equal to the oldest value never fires it.
            if (current < des && first >= des) {
                achiveService.openEvent("strides_complete")
            } else if (current > des && first <= des) {
                achiveService.openEvent("strides_complete")
            }
        }


    }

    fun updateValueMeasure(measure: MeasureVo, value: Float) {
        vmScope.launch {
            state.value?.let {
                stridesService.updateMeasureValue(it.strides.id, measure.measureStrides, value)
                val newMeasures = it.measures.map { m ->
                    if (m == measure) {
                        m.copy(measureStrides = m.measureStrides.copy(value = value))
                    } else {
                        m
                    }
                }
                state.value = it.copy(measures = calculateDiff(newMeasures))
            }
        }
    }

    fun updateDateMeasure(measure: MeasureVo, date: Long) {
        vmScope.launch {
            state.value?.let {
                // A changed date can move the measure; calculateDiff re-sorts and recomputes every
                // diff.
                stridesService.updateMeasureDate(it.strides.id, measure.measureStrides, date)
                val newMeasures = it.measures.map { m ->
                    if (m == measure) {
                        m.copy(measureStrides = m.measureStrides.copy(date = date))
                    } else {
                        m
                    }
                }
                state.value = it.copy(measures = calculateDiff(newMeasures))
            }
        }
    }

    fun addDebugMeasures() {
        val millisecondsInOneYear = TimeUnit.DAYS.toMillis(365)
        (0..30).forEach {
            state.value?.let {
                val result = Random.nextFloat()
                val date = System.currentTimeMillis() - Random.nextLong(millisecondsInOneYear)
                val m = MeasureStrides(it.strides.id, date, result)
                stridesService.addMeasure(it.strides.id, m)

                val m2 = listOf(measureToVo(m, it.strides)) + it.measures
                state.value = it.copy(measures = calculateDiff(m2))
            }
        }
    }

    fun delete() {
        vmScope.launch {
            // Only the stored record is removed; the state keeps its strides and measures.
            stridesService.removeStrides(state.value!!.strides.id)
        }
    }


    data class StridesDetailState(
        val strides: Strides,
        val measures: List<MeasureVo>
    ) {
        companion object {
            /**
             * Placeholder held until initState loads a record.
             */
            val empty = StridesDetailState(
                Strides.Empty,
                listOf(),
            )
        }
    }
}
