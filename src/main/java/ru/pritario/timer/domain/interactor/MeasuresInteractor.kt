/*
 * Exposes the strides service's measure reads and writes to callers as RxJava types. Each call
 * passes through the base class's load or completable helper, with the strides id forwarded
 * unchanged.
 */
package ru.pritario.timer.domain.interactor

import javax.inject.Inject

import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class MeasuresInteractor @Inject constructor(
        val stridesService: StridesService
): BaseInteractor() {

    fun getMeasures(stridesId: String): Single<List<MeasureStrides>> = load { stridesService.getMeasures(stridesId) }

    fun addMeasure(stridesId: String, measures: MeasureStrides): Completable = completable { stridesService.addMeasure(stridesId, measures) }

}
