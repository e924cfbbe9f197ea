/*
 * Gives the result presenter local storage of workout results and a way to push a finished workout
 * to integrations. Only the integration insert is asynchronous: it is wrapped by the inherited
 * load into a Single. Find and save call the results service directly on the caller's thread.
 */
package ru.pritario.timer.presentation.ui.timerresult

import javax.inject.Inject

import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Single

class TimerResultInteractor
    @Inject constructor(
            private val workoutResultsService: WorkoutResultsService,
            private val integrationService: IntegrationService): BaseInteractor() {

    fun saveTimerResult(result: TimerResultModel) {
        workoutResultsService.saveWorkoutResult(result)
    }

    fun connectAll() {
        integrationService.connectAll()
    }

    fun integrationsInsertWorkout(timerResultModel: TimerResultModel): Single<Unit> {
        return this.load { integrationService.insertWorkout(timerResultModel) }
    }

    fun findResult(id: String): TimerResultModel {
        return workoutResultsService.getWorkoutResult(id)
    }

}
