/*
 * Binds a set into a swipeable list row. The row shows the name, a lap count such as ×3, and the
 * rest time, which is hidden at zero. Below these comes a flat list of child views: one per
 * interval and one per entry of each numeric item. Row taps and the copy and delete buttons report
 * the adapter position to the callbacks, read at tap time.
 */
package ru.pritario.timer.presentation.ui.workouteditor.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.TimerViews
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.extension.setVisibleOrGone

class SetHolder(
    view: View,
    val onItemClick: (Int, SetDataModel) -> Unit,
    val menuListener: WorkoutItemMenuListener
) : ViewBinder<SetDataModel>(view) {

    private val laps: TextView by bindView(R.id.child_laps)
    private val name: TextView by bindView(R.id.child_name)
    private val rest: TextView by bindView(R.id.child_rest)
    private val container by bindView<ViewGroup>(R.id.child_interval_container)

    private val swipeLayout: SwipeRevealLayout by bindView(R.id.swipe_layout)
    private val createCopy: View by bindView(R.id.create_copy)
    private val delete: View by bindView(R.id.delete)
    private val clickLayout: View by bindView(R.id.click_layout)

    override fun bind(data: SetDataModel, position: Int) {
        name.text = data.name

        // Closes a menu left open on this recycled row, without animation, before new data is
        // shown.
        swipeLayout.close(false)

        name.setVisibleOrGone(data.name)
        laps.text = "×${data.laps}"
        rest.text = FormatUtil.timeFormat(data.rest)
        // GONE rather than INVISIBLE, so a set with no rest leaves no empty gap in the row.
        rest.visibility = if (data.rest == 0) View.GONE else View.VISIBLE

        // Children are rebuilt on every bind because a recycled row still holds views from its
        // previous set.
        container.removeAllViews()
        val context = itemView.context
        // Numeric items are flattened, adding one view per list entry. Child types other than
        // interval or numeric match no branch and add nothing.
        data.items.forEach { childModel ->
            when (childModel) {
                is IntervalDataModel -> {
                    container.addView(TimerViews.createIntervalView(context, childModel))
                }
                is NumericDataModel -> {
                    childModel.list.forEach { nd ->
                        container.addView(TimerViews.createNumericView(context, nd))
                    }
                }
            }
        }
        clickLayout.setOnClickListener { onItemClick(adapterPosition, data) }

        createCopy.onClick {
            menuListener.onDuplicate(adapterPosition)
            // After duplicating, the revealed menu slides shut with animation.
            swipeLayout.close(true)
        }

        delete.onClick {
            menuListener.onRemove(adapterPosition)
        }
    }

    companion object {
        const val layoutId = R.layout.row_timer_set
    }
}
