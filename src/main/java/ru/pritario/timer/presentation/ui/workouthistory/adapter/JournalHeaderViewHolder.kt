/*
 * Fills one month header of the workout journal with the month name, the number of results in it
 * and their summed calories and durations. Both stat icons are tinted on every bind.
 */
package ru.pritario.timer.presentation.ui.workouthistory.adapter

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.GregorianCalendar
import ru.pritario.timer.R
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.ParentViewHolder
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils

class JournalHeaderViewHolder(
    view: View
) : ParentViewHolder<JournalHeaderVO, TimerResultModel>(view) {

    var nameView: TextView = view.findViewById<View>(R.id.name) as TextView
    var countView: TextView = view.findViewById<View>(R.id.count) as TextView
    var caloriesView: TextView = view.findViewById<View>(R.id.calories) as TextView
    var durationView: TextView = view.findViewById<View>(R.id.duration) as TextView

    fun bind(item: JournalHeaderVO) {
        val calendar = GregorianCalendar()
        // Day 1 keeps the month from rolling over when today's day doesn't exist in it
        calendar.set(GregorianCalendar.DAY_OF_MONTH, 1)
        // Calendar months are zero-based, so item.month must be 0 for January. The time of day
        // stays at now, which is harmless because only month and year are printed.
        calendar.set(GregorianCalendar.YEAR, item.year)
        calendar.set(GregorianCalendar.MONTH, item.month)
        nameView.text = DateUtils.formatDateTime(
            nameView.context,
            calendar.timeInMillis,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
        )
        // Calories and seconds are summed over the same list; an empty month shows 0 for both.
        countView.text = item.items.size.toString()
        caloriesView.text = item.items.map { it.calories }.sum().toString()
        // Total seconds across the month's results; for example 1200 and 900 give 2100 before
        // formatting.
        durationView.text = FormatUtil.timeFormat(item.items.map { it.totalSec }.sum())

        // compoundDrawables[0] is the left drawable; both views need one in the layout or the !!
        // throws.
        ViewUtils.tintDrawable(
            ContextCompat.getColor(durationView.context, R.color.colorPrimary),
            durationView.compoundDrawables[0]!!
        )
        ViewUtils.tintDrawable(
            ContextCompat.getColor(caloriesView.context, R.color.colorAccent),
            caloriesView.compoundDrawables[0]!!
        )
    }

    companion object {
        @JvmStatic
        val viewLayoutId = R.layout.row_journal_header
    }
}
