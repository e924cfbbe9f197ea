/*
 * Reuses the shared workout editor interactor unchanged, passing it the injected
 * WorkoutConstructorStore and adding no behaviour of its own.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import javax.inject.Inject

import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.presentation.ui.workouteditor.CommonWorkoutEditorInteractor

class RepsEditorInteractor @Inject constructor(
    private val workoutConstructorStore: WorkoutConstructorStore
) : CommonWorkoutEditorInteractor(workoutConstructorStore)
