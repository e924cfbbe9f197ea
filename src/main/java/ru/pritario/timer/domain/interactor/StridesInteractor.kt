/*
 * Lets callers list strides and save one, returned as RxJava Single and Completable values. Each
 * call is delegated to the strides service through the base class's load and completable helpers.
 */
package ru.pritario.timer.domain.interactor

import javax.inject.Inject

import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class StridesInteractor @Inject constructor(
        val stridesService: StridesService
): BaseInteractor() {


    fun getStridesList(): Single<List<Strides>> = load { stridesService.getStrides() }

    fun createOrUpdateStrides(strides: Strides): Completable = completable { stridesService.updateStrides(strides) }

}
