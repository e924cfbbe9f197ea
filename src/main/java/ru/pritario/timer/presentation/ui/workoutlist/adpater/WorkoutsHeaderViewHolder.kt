/*
 * Binds the header row's label chips and marks a chip as selected when its label id is in the
 * header's selected set.
 */
package ru.pritario.timer.presentation.ui.workoutlist.adpater

import android.view.View

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.label.LabelButtonLayout
import ru.pritario.timer.presentation.ui.components.label.model.toLabelChip

class WorkoutsHeaderViewHolder(
  view: View,
  val onLabelSelect: (String, Boolean) -> Unit
) : ViewBinder<WorkoutsHeader>(view) {

  companion object {
    @JvmField
    val layoutId: Int = R.layout.row_workouts_header_list_view_holder
  }

  private val labelsGroup: LabelButtonLayout by bindView(R.id.labels)

  override fun bind(data: WorkoutsHeader, position: Int) {
    labelsGroup.setLabels(data.labels.map { it.toLabelChip(data.selectedLabels.contains(it.id)) })
    // Reassigned on every bind. The holder keeps no selection of its own, so a change only
    // persists when a new WorkoutsHeader with updated ids is bound.
    labelsGroup.onLabelChipChanged = { onLabelSelect(it.id, it.isSelected) }
  }

}
