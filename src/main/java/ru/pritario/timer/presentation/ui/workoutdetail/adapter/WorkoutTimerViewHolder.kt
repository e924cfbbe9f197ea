/*
 * Binds one TimerDataModel row in the workout detail list and shows the timer through
 * TimerListItemView. The context-menu button and the whole row each forward taps to their
 * constructor callback, passing the model and the position given to bind.
 */
package ru.pritario.timer.presentation.ui.workoutdetail.adapter

import android.view.View
import androidx.annotation.LayoutRes
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.timerlistitem.TimerListItemView

class WorkoutTimerViewHolder(
    view: View,
    val onContextMenuClick: (view: View, position: Int, model: TimerDataModel) -> Unit,
    val onItemClick: (position: Int, model: TimerDataModel) -> Unit,
) : ViewBinder<TimerDataModel>(view) {

    private val timerView: TimerListItemView by bindView(R.id.timer)

    override fun bind(data: TimerDataModel, position: Int) {
        timerView.setTimer(data)
        // The tapped view itself is passed first, so the callback gets the menu button along with
        // the position and model.
        itemView.findViewById<View>(R.id.context_menu).setOnClickListener {
            onContextMenuClick(it, position, data)
        }
        // The position used here is the one captured when bind ran.
        itemView.onClick {
            onItemClick(position, data)
        }
    }

    companion object {
        @LayoutRes
        const val layoutId = R.layout.row_workout_timer_vh
    }
}
