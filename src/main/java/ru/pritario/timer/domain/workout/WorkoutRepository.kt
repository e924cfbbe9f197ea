/*
 * Declares loading, looking up, saving and deleting workouts by id.
 */
package ru.pritario.timer.domain.workout

import ru.pritario.timer.domain.model.Workout

interface WorkoutRepository {
    fun getWorkouts(): List<Workout>
    fun findWorkoutById(id: String):  Workout?
    fun saveWorkout(workout: Workout)
    fun delete(id: String)
}
