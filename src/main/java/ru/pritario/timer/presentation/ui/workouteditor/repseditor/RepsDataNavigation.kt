/*
 * Serializable path and position, defaulting to an empty path and -1.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import java.io.Serializable

data class RepsDataNavigation(val path: List<Int> = emptyList(), val pos: Int = -1) : Serializable
