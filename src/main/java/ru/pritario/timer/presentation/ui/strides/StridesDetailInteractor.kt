/*
 * Gives the strides detail screen rx-wrapped access to StridesService. Reads go through
 * BaseInteractor's load into a Single, and writes go through its completable helper into a
 * Completable. Every write names its strides by id.
 */
package ru.pritario.timer.presentation.ui.strides

import javax.inject.Inject

import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class StridesDetailInteractor @Inject constructor(private val stridesService: StridesService): BaseInteractor() {
    /**
     * Both service reads run in one block, and toMutableList makes a new list, so the screen can
     * change the measures without touching the list the service returned.
     */
    fun loadStridesFull(stridesId: String): Single<StridesDetailVO> = load { StridesDetailVO(
        strides = stridesService.getStrides(stridesId),
        measures = stridesService.getMeasures(stridesId).toMutableList()) }

    fun removeStrides(stridesId: String): Completable = completable { stridesService.apply {
        // The record is removed before its measures, and if removeStrides throws, removeAllMeasure
        // is never reached.
        removeStrides(stridesId)
        removeAllMeasure(stridesId)
    } }
    fun updateMeasureDate(stridesId: String, measure: MeasureStrides, date: Long): Completable = completable {
        stridesService.updateMeasureDate(stridesId, measure, date)
    }
    fun updateMeasureValue(stridesId: String, measure: MeasureStrides, value: Float): Completable = completable {
        stridesService.updateMeasureValue(stridesId, measure, value)
    }
    fun removeMeasure(stridesId: String, measure: MeasureStrides): Completable = completable {
        stridesService.removeMeasure(stridesId, measure)
    }
    fun updateStrides(strides: Strides): Completable = completable {
        stridesService.updateStrides(strides)
    }
    fun addMeasure(stridesId: String, measure: MeasureStrides): Completable = completable {
        stridesService.addMeasure(stridesId, measure)
    }
}
