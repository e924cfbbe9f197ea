/*
 * Serves the workout editor by looking up, comparing and saving timers through WorkoutService.
 * Each query runs inside the inherited load helper to yield a Single, and the save runs inside the
 * completable helper.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import android.content.res.Resources

import javax.inject.Inject

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.presentation.ui.workouteditor.CommonWorkoutEditorInteractor
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorNavigationData

import rx.Completable
import rx.Single

class WorkoutEditorInteractor @Inject constructor(
        private val workoutService: WorkoutService,
        workoutConstructorStore: WorkoutConstructorStore
) : CommonWorkoutEditorInteractor(workoutConstructorStore) {

    /**
     * A timer missing for this workout and timer id is thrown as NotFoundException inside the load
     * block.
     */
    fun findTimer(data: WorkoutEditorNavigationData): Single<TimerDataModel> = load {
        workoutService
                .findTimer(data.workoutId, data.timerId) ?: throw Resources.NotFoundException("can't found")
    }

    /**
     * A stored timer counts as changed when it is not equal to the given one. With no stored
     * timer, the given timer counts as changed only if it has items, so an empty new timer reports
     * no changes.
     */
    fun timerHasChanges(data: WorkoutEditorNavigationData, timer: TimerDataModel): Single<Boolean> {
        return load {
            workoutService
                    .findTimer(data.workoutId, data.timerId)?.let {
                        it != timer
                    } ?: timer.items.isNotEmpty()
        }
    }

    fun saveTimer(workoutId: String, timerModel: TimerDataModel): Completable = completable {
        workoutService.saveTimer(workoutId, timerModel)
    }
}
