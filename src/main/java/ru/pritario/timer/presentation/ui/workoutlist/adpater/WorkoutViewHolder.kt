/*
 * Binds one workout row: its name, the summed duration of its timers, its label chips and a click
 * callback.
 */
package ru.pritario.timer.presentation.ui.workoutlist.adpater

import android.view.View
import android.widget.TextView

import ru.pritario.core.common.model.TimerDuration
import ru.pritario.core.common.model.plus
import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.presentation.ui.components.label.LabelIndicatorLayout
import ru.pritario.timer.presentation.ui.components.label.model.toLabelChip
import ru.pritario.timer.utils.FormatUtil

class WorkoutViewHolder(
        view: View,
        val onItemClick: (adapterPosition: Int, workout: Workout) -> Unit
) : ViewBinder<Workout>(view) {

  companion object {
    @JvmField
    val layoutId: Int = R.layout.row_workout_list_view_holder
  }

  private val name: TextView = itemView.findViewById(R.id.text)
  private val duration: TextView = itemView.findViewById(R.id.duration)
  private val labelsView: LabelIndicatorLayout by bindView(R.id.labels)

  override fun bind(data: Workout, position: Int) {
    name.text = data.name
    // Folds every timer's duration onto a zero starting value, so a workout with no timers still
    // gets a formatted zero duration.
    duration.text = FormatUtil.durationFormat(
        data.timers.fold(TimerDuration(0, true)) { total, timer -> total.plus(timer.duration()) }
    )

    // The listener is replaced on every rebind, and adapterPosition is read when the click
    // happens, so it reflects any later moves rather than the position passed to bind.
    itemView.onClick { onItemClick(adapterPosition, data) }

    // Rows without labels collapse the strip with GONE so it takes no space, and every chip below
    // is built with the flag set to true.
    labelsView.visibility = if (data.labels.isEmpty()) View.GONE else View.VISIBLE
    labelsView.setLabels(data.labels.map {
      it.toLabelChip(true)
    })
  }

}
