/*
 * Shows a list of pace rows for a route. newInstance splits the route by distance up front and
 * stores the result as a serializable argument. onViewCreated reads it back and binds each
 * PaceModel to a WorkoutPaceIntervalViewHolder row in a vertical list.
 */
package ru.pritario.timer.presentation.ui.timer

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.timer.R
import ru.pritario.timer.domain.location.RoutePaceSplitter
import ru.pritario.timer.domain.location.RoutePaceSplitter.PaceModel
import ru.pritario.timer.domain.location.RoutePaceSplitter.PacesModel
import ru.pritario.timer.domain.location.RouteTrackPoint
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment

import org.slf4j.Logger

class WorkoutPaceIntervalsFragment : BaseFragment() {

	companion object {
		fun newInstance(route: List<List<RouteTrackPoint>>): WorkoutPaceIntervalsFragment {
			// Splitting happens when the fragment is created, so the view only reads the stored
			// result.
			val data = PacesModel(RoutePaceSplitter().splitByDistance(route))
			return WorkoutPaceIntervalsFragment().apply {
				arguments = Bundle().apply { putSerializable("paces", data) }
			}
		}
	}

	override val layoutRes = R.layout.workout_pace_intervals
	private val recycler by bindView<RecyclerView>(R.id.recycler)
	private val logger: Logger = LoggerFactory.create(this)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		recycler.layoutManager = LinearLayoutManager(context)
		// The "paces" key must match the one newInstance writes. The cast throws if the arguments
		// or that entry are missing, since null does not cast to PacesModel.
		val data = arguments?.getSerializable("paces") as PacesModel
		recycler.adapter = SomeAdapter(data.paces)
			.withItem<PaceModel>(WorkoutPaceIntervalViewHolder.layoutId) { WorkoutPaceIntervalViewHolder(it) }
			.and().build()
		logger.trace(data.toString())
	}
}
