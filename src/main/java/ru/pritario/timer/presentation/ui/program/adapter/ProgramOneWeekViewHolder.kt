/*
 * Binds a week of a program as a "week N" title plus a row of day cells, one cell for each day in
 * the week. Each bind removes the old cells and inflates a new DayBinder for every day. The cell's
 * number, lock, background shape, current-day marker and selector all come from the day's progress
 * state and program progress. A tap on any cell sends its day to onDayClick.
 */
package ru.pritario.timer.presentation.ui.program.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.text.format.DateUtils
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.infrastructure.android.theme.Theme
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.program.model.WeekVO
import ru.pritario.timer.utils.ViewUtils

class ProgramOneWeekViewHolder(view: View,
                               val onDayClick: ((ProgramDayVO) -> Unit)
): ViewBinder<WeekVO>(view) {

    private val weekName: TextView by bindView(R.id.week_name)
    private val weekContainer: ViewGroup by bindView(R.id.week_container)

    /**
     * Both colours are read from the theme once for each holder and then shared by all its day
     * cells: rest days get the secondary colour.
     */
    private val defaultTextColor = Theme.resolveColorAttr(itemView.context, android.R.attr.textColorPrimary)
    private val secondaryTextColor = Theme.resolveColorAttr(itemView.context, android.R.attr.textColorSecondary)

    override fun bind(data: WeekVO, position: Int) {
        weekName.text = "${itemView.context.getString(R.string.week)} ${data.number}"

        weekContainer.removeAllViews()

        data.days.forEach {
            val dayBinder = DayBinder(weekContainer)
            // A day is the last one when its dayIndex equals duration - 1, so with a duration of
            // 28 the day with index 27 gets the right-end completed shape.
            dayBinder.bind(it, it.dayIndex == data.selectedDayIndex, it.dayIndex == data.duration - 1)
            weekContainer.addView(dayBinder.view)
        }
    }

    companion object {
        @LayoutRes
        const val layoutId = R.layout.program_one_week
    }

    inner class DayBinder(container: ViewGroup) {
        val view = (container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.row_program_day_grid, container, false)
        private val numberView: TextView = view.findViewById(R.id.number)
        private val locked: View = view.findViewById(R.id.lock)
        private val selectorView: View = view.findViewById(R.id.selector)
        private val currentDayIndicator: ImageView = view.findViewById(R.id.current_day_indicator)

        fun bind(item: ProgramDayVO, selected: Boolean, lastDayItem: Boolean) {
            // Only COMPLETE and PROGRESS set a background below, so every other state is left with
            // none.
            view.background = null
            view.setOnClickListener {
                onDayClick.invoke(item)
            }

            // The number is one-based, so dayIndex 0 is shown as "1".
            numberView.text = (item.dayIndex + 1).toString()
            // INVISIBLE keeps the number's space in the cell while the lock icon shows in its
            // place.
            numberView.visibility = if (item.progress.state == ProgramDayVO.DayState.LOCKED) View.INVISIBLE else View.VISIBLE
            numberView.setTextColor(if (item.isRestDay()) secondaryTextColor else defaultTextColor)
            locked.visibility = if (item.progress.state == ProgramDayVO.DayState.LOCKED) View.VISIBLE else View.GONE

            when (item.progress.state) {
                ProgramDayVO.DayState.COMPLETE -> {
                    view.setBackgroundResource(
                            when {
                                lastDayItem -> R.drawable.bg_program_progress_rigth_completed
                                item.dayIndex == 0 -> R.drawable.bg_program_progress_left_completed
                                else -> R.drawable.bg_program_progress_center_completed
                            }
                    )
                }
                ProgramDayVO.DayState.PROGRESS -> {
                    view.setBackgroundResource(
                            when {
                                item.dayIndex == 0 -> R.drawable.bg_program_progress_left_current
                                else -> R.drawable.bg_program_progress_rigth_current
                            }
                    )
                }
                else -> {
                }
            }

            // If the last training was today, the marker goes on the day before currentDayIndex,
            // otherwise on currentDayIndex itself: with currentDayIndex 5, a training today marks
            // index 4 (shown as "5"), and with no training today it marks index 5 (shown as "6").
            if ((DateUtils.isToday(item.programProgress.lastTrainingDay) && item.dayIndex == item.programProgress.currentDayIndex - 1) ||
                    (!DateUtils.isToday(item.programProgress.lastTrainingDay) && item.dayIndex == item.programProgress.currentDayIndex)) {
                currentDayIndicator.visibility = View.VISIBLE
                ViewUtils.tintDrawable(currentDayIndicator.drawable,
                        ContextCompat.getColor(itemView.context, R.color.program_progress_selector))
            } else {
                currentDayIndicator.visibility = View.INVISIBLE
            }

            // The selector shows only on the selected day, and it stays hidden for an in-progress
            // first day, which already has the left current-progress background.
            selectorView.visibility = if (!selected || (item.progress.state == ProgramDayVO.DayState.PROGRESS && item.dayIndex == 0)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
