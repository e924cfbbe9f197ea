/*
 * Domain service that passes workout reads, saves and deletes straight to WorkoutRepository. Label
 * and timer updates first load the workout by id, then save a modified copy, so the stored workout
 * is replaced whole rather than changed in place.
 */
package ru.pritario.timer.domain.workout

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.model.Workout

class WorkoutServiceImpl(private val workoutRepository: WorkoutRepository) : WorkoutService {

    override fun getWorkouts(): List<Workout> = workoutRepository.getWorkouts()

    override fun saveLabelsForWorkout(workoutId: String, labelIds: List<String?>) {
        // An unknown id does nothing. Null ids are dropped, and each remaining id becomes a copy
        // of Label.DEFAULT, replacing all existing labels.
        workoutRepository.findWorkoutById(workoutId)?.let { workout ->
            workoutRepository.saveWorkout(workout.copy(labels = labelIds.filterNotNull().map { Label.DEFAULT.copy(id = it) }))
        }
    }

    override fun saveTimer(workoutId: String, timerDataModel: TimerDataModel) {
        val workout = workoutRepository.findWorkoutById(workoutId)
        if (workout != null) {
            // Replaces the whole timer list with this single timer.
            workoutRepository.saveWorkout(workout.copy(timers = listOf(timerDataModel)))
        } else {
            // No stored workout yet, so one is built from the timer, named after it.
            workoutRepository.saveWorkout(Workout("", timerDataModel.name, listOf(timerDataModel), emptyList(), ""))
        }
    }

    override fun saveWorkout(workout: Workout) {
        workoutRepository.saveWorkout(workout)
    }

    override fun deleteWorkout(id: String) {
        workoutRepository.delete(id)
    }

    override fun findWorkout(id: String): Workout? = workoutRepository.findWorkoutById(id)

    /**
     * Returns null when either the workout or a timer with that id is missing.
     */
    override fun findTimer(workoutId: String, timerId: String): TimerDataModel? =
        findWorkout(workoutId)?.timers?.find { it.id == timerId }
}
