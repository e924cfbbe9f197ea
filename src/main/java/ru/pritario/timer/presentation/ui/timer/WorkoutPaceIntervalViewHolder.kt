/*
 * Fills one pace row by putting the model's name into the name view and its pace, formatted by
 * FormatUtil.timeFormat, into the pace view. Both views are looked up once per holder.
 */
package ru.pritario.timer.presentation.ui.timer

import android.view.View
import android.widget.TextView

import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.domain.location.RoutePaceSplitter.PaceModel
import ru.pritario.timer.utils.FormatUtil

class WorkoutPaceIntervalViewHolder(view: View) : ViewBinder<PaceModel>(view) {

	companion object {
		const val layoutId = R.layout.row_workout_pace
	}

	private val nameView = itemView.findViewById<TextView>(R.id.name)
	private val paceView = itemView.findViewById<TextView>(R.id.pace)

	override fun bind(data: PaceModel, position: Int) {
		nameView.text = data.name
		paceView.text = FormatUtil.timeFormat(data.pace)
	}
}
