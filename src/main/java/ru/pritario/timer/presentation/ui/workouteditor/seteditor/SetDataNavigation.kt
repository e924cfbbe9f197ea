/*
 * Serializable screen argument naming the set to edit; -1 requests a new set.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import java.io.Serializable

data class SetDataNavigation(
  val pos: Int
): Serializable
