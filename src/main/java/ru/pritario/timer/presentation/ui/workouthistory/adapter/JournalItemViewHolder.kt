/*
 * Fills one workout result row with its name, calories, duration and start time, and tints the
 * stat icons. Each bind replaces the row and menu click handlers so a recycled holder reports the
 * item it now shows.
 */
package ru.pritario.timer.presentation.ui.workouthistory.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import ru.pritario.timer.R
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.ChildViewHolder
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils

class JournalItemViewHolder(
    view: View
) : ChildViewHolder<TimerResultModel>(view) {

    var nameView: TextView = view.findViewById<View>(R.id.name) as TextView
    var caloriesView: TextView = view.findViewById<View>(R.id.calories) as TextView
    var durationView: TextView = view.findViewById<View>(R.id.duration) as TextView
    var dateView: TextView = view.findViewById<View>(R.id.date) as TextView
    var menuView = view.findViewById<View>(R.id.context_menu)

    fun bind(item: TimerResultModel, listener: JournalAdapter.JournalListener?) {
        // The lambdas capture this item and listener; a null listener makes the taps do nothing.
        itemView.setOnClickListener { listener?.onClickItemListener(item) }
        // Positions are read when the click happens, not at bind, so they follow rows that moved
        // since.
        menuView.setOnClickListener { listener?.onItemClickMenu(menuView, item, parentAdapterPosition, childAdapterPosition) }
        nameView.text = item.name
        caloriesView.text = item.calories.toString()
        durationView.text = FormatUtil.timeFormat(item.totalSec)

        // compoundDrawables[0] is the left drawable; a layout without one makes the !! throw.
        ViewUtils.tintDrawable(
            ContextCompat.getColor(durationView.context, R.color.colorPrimary),
            durationView.compoundDrawables[0]!!
        )
        ViewUtils.tintDrawable(
            ContextCompat.getColor(caloriesView.context, R.color.colorAccent),
            caloriesView.compoundDrawables[0]!!
        )
        // Day of month, short weekday and 24-hour time in the default locale and time zone, for
        // example "15 Mon 18:05"; millis is taken as epoch milliseconds.
        dateView.text = SimpleDateFormat("dd E HH:mm").format(Date(item.millis))
    }

    companion object {
        @JvmStatic
        val viewLayoutId = R.layout.row_journal_item
    }
}
