/*
 * Row view for a timer list that shows a timer's name, its intervals and its formatted total
 * duration. The init block inflates row_timer_list_item into this view and then calls
 * Bindings.invalidate before any bound child view is read. After that, setTimer can be called
 * again whenever the row is reused.
 */
package ru.pritario.timer.presentation.ui.components.timerlistitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.binding.Bindings
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.TimerViews
import ru.pritario.timer.utils.FormatUtil

class TimerListItemView: LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.row_timer_list_item, this)
        Bindings.invalidate(this)
    }


    private val name: TextView by bindView(R.id.name)
    private val intervalContainer: ViewGroup by bindView(R.id.interval_container)
    private val duration: TextView by bindView(R.id.duration)


    fun setTimer(timer: TimerDataModel) {
        name.text = timer.name
        // The container is cleared first, so that after each call it holds only the views that
        // putTimerView adds for the current timer.
        intervalContainer.removeAllViews()
        TimerViews.putTimerView(intervalContainer, timer)
        duration.text = FormatUtil.durationFormat(timer.duration())
    }

}
