/*
 * Wraps WorkoutService calls for the workout detail screen in Single and Completable values built
 * by the inherited load and completable helpers. Reads fail with IllegalStateException when no
 * workout matches the id.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import javax.inject.Inject

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class WorkoutDetailInteractor @Inject constructor(
    private val workoutService: WorkoutService
) : BaseInteractor() {

    fun getWorkout(workoutId: String): Single<Workout> = load {
        workoutService.findWorkout(workoutId) ?: throw IllegalStateException("can't find by id=$workoutId")
    }

    fun saveWorkout(workout: Workout): Completable = completable {
        workoutService.saveWorkout(workout)
    }

    fun updateLabels(workoutId: String, labelIds: List<String>): Single<Workout> = load {

        // The labels are saved first, and the workout is then reloaded so the emitted value
        // carries the new labels.
        workoutService.saveLabelsForWorkout(workoutId, labelIds)

        workoutService.findWorkout(workoutId) ?: throw IllegalStateException("can't find by id=$workoutId")
    }

    /**
     * Saves a duplicate under a new id with " copy" added to the name, so "Legs" becomes "Legs
     * copy", and emits that id.
     */
    fun createCopy(workoutState: Workout): Single<String> = load {

        val id = IdentifierGenerator.generateId()

        val newName = workoutState.name + " copy"
        // Each timer is copied with its own newly generated id as the first argument.
        val newTimers = workoutState.timers.map { it.copy(IdentifierGenerator.generateId()) }
        val newWorkout = workoutState.copy(
            id,
            newName,
            newTimers
        )

        workoutService.saveWorkout(newWorkout)

        id
    }

    fun deleteWorkout(workoutId: String): Completable = completable {
        workoutService.deleteWorkout(workoutId)
    }

}
