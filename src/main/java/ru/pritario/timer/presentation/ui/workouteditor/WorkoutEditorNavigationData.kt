/*
 * Serializable bundle holding the timer id, workout id and copy flag.
 */
package ru.pritario.timer.presentation.ui.workouteditor

import java.io.Serializable

class WorkoutEditorNavigationData(
    val timerId: String,
    val workoutId: String,
    val isCopy: Boolean
) : Serializable
