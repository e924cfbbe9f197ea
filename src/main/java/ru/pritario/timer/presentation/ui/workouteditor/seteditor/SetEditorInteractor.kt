/*
 * Gives the set editor the shared workout-editor operations over the injected constructor store,
 * and adds no behaviour of its own.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import javax.inject.Inject

import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.presentation.ui.workouteditor.CommonWorkoutEditorInteractor

class SetEditorInteractor
@Inject constructor(
  private val workoutConstructorStore: WorkoutConstructorStore,
) : CommonWorkoutEditorInteractor(
  workoutConstructorStore
) {

}
