/*
 * Binds one program day into a detail card with its description, an optional image, a row for each
 * timer and a done button. Each bind clears and rebuilds the timer rows from the day's timers, and
 * marks timer names with a check according to the day's progress state. Taps on a timer row, its
 * context menu or the done button go to the OnItemClickListener, together with the day and the
 * timer's index in its list.
 */
package ru.pritario.timer.presentation.ui.program.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.TimerViews
import ru.pritario.timer.presentation.ui.common.loadUrl
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO

class ProgramDayViewHolder(view: View,
                           val listener: OnItemClickListener)
    : ViewBinder<ProgramDayVO>(view) {

    private val descriptionView: TextView by bindView(R.id.description)
    private val imageView: ImageView by bindView(R.id.image)
    private val intervalContainerView: ViewGroup by bindView(R.id.interval_container)
    private val buttonDoneView: View by bindView(R.id.button_done)

    override fun bind(data: ProgramDayVO, position: Int) {
        descriptionView.text = data.description

        // An empty image string hides the image view instead of loading anything.
        if (data.img.length > 0) {
            imageView.loadUrl(data.img)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        // A recycled holder still has the previous day's rows, so they are removed before this
        // day's timers are added.
        intervalContainerView.removeAllViews()

        itemView.findViewById<View>(R.id.description_container).visibility = if (data.description.isEmpty()) View.GONE else View.VISIBLE
        // The done button appears only for a day with no timers and no done timers, since such a
        // day has no timer row to start.
        buttonDoneView.visibility = if (data.progress.doneTimers == 0 && data.timers.isEmpty()) View.VISIBLE else View.GONE

        data.timers.forEachIndexed { index, it ->
            val timerView = TimerViews.crateTimerFullForList(intervalContainerView, it)

            val timerName: String = when (data.progress.state) {
                ProgramDayVO.DayState.COMPLETE -> "✓ ${it.name}"
                ProgramDayVO.DayState.TODO, ProgramDayVO.DayState.LOCKED -> it.name
                // While in progress, the timers before doneTimers are the done ones and get the
                // check mark; with doneTimers 2, indexes 0 and 1 are marked.
                ProgramDayVO.DayState.PROGRESS -> if (index >= data.progress.doneTimers) {
                    it.name
                } else {
                    "✓ ${it.name}"
                }
            }
            // The index passed is the timer's position in data.timers, which lets the listener
            // find the tapped timer in the same day object.
            timerView.setOnClickListener {
                listener.onDayTimerClick(data, index)
            }
            timerView.findViewById<TextView>(R.id.name).text = timerName
            timerView.findViewById<View>(R.id.context_menu).setOnClickListener { menuView ->
                listener.onDayTimerMenuClick(menuView, data, index)
            }
            intervalContainerView.addView(timerView)
        }

        // Setting the listener on each bind replaces the one from the day that this holder showed
        // before.
        buttonDoneView.setOnClickListener {
            listener.onDayDoneClick(data)
        }
    }

    companion object {
        @LayoutRes
        const val layoutId = R.layout.program_day_detail
    }

    interface OnItemClickListener {
        fun onDayTimerClick(item: ProgramDayVO, timerPosition: Int)
        fun onDayTimerMenuClick(view: View, item: ProgramDayVO, timerPosition: Int)
        fun onDayDoneClick(item: ProgramDayVO)
    }
}
