/*
 * Action carrying a whole TimerDataModel to set as the workout.
 */
package ru.pritario.timer.domain.workoutconstructor

import ru.pritario.core.common.model.TimerDataModel

data class SetWorkoutAction(val model: TimerDataModel) : Action
