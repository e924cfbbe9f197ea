/*
 * Pairs a workout's list of labels with its description text.
 */
package ru.pritario.timer.presentation.ui.workoutdetail.model

import ru.pritario.timer.domain.label.Label

data class WorkoutHeader(
  val labels: List<Label>,
  val description: String
)
