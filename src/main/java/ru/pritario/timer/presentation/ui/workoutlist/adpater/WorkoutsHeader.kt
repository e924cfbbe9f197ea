/*
 * Header row data: the labels to offer, plus the ids currently selected.
 */
package ru.pritario.timer.presentation.ui.workoutlist.adpater

import ru.pritario.timer.domain.label.Label

data class WorkoutsHeader(
  val labels: List<Label>,
  val selectedLabels: Set<String> = emptySet()
)
