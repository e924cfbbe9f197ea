/*
 * Declares workout operations, including assigning label ids to a workout and finding or saving a
 * single timer addressed through its workout's id.
 */
package ru.pritario.timer.domain.workout

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.model.Workout

interface WorkoutService {
    fun findWorkout(id: String): Workout?
    fun saveLabelsForWorkout(workoutId: String, labelIds: List<String?>)
    fun getWorkouts(): List<Workout>
    fun deleteWorkout(id: String)
    fun findTimer(workoutId: String, timerId: String): TimerDataModel?
    fun saveTimer(workoutId: String = "", timerDataModel: TimerDataModel)
    fun saveWorkout(workout: Workout)
}
