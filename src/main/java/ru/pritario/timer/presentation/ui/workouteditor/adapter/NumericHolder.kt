/*
 * Binds a numeric workout item into a swipeable list row, with one child view per entry of the
 * model's list. Tapping the row reports it through onItemClick, and the swipe-revealed copy and
 * delete buttons report to the menu listener.
 */
package ru.pritario.timer.presentation.ui.workouteditor.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.TimerViews

class NumericHolder(
    view: View,
    val onItemClick: (Int, NumericDataModel) -> Unit,
    val menuListener: WorkoutItemMenuListener
) : ViewBinder<NumericDataModel>(view) {

    private val name: TextView by bindView(R.id.name)
    private val container: ViewGroup by bindView(R.id.numeric_container)
    private val swipeLayout: SwipeRevealLayout by bindView(R.id.swipe_layout)
    private val createCopy: View by bindView(R.id.create_copy)
    private val delete: View by bindView(R.id.delete)
    private val clickLayout: View by bindView(R.id.click_layout)

    override fun bind(data: NumericDataModel, position: Int) {
        with(data) {
            // Rows are recycled, so a menu left open by an earlier swipe is shut without animation
            // before rebinding.
            swipeLayout.close(false)
            name.text = name.context.getString(R.string.at_count)
            // Drop views from the previous bind; otherwise a recycled row would stack old entries
            // above new ones.
            container.removeAllViews()
            list.forEach { nm ->
                container.addView(TimerViews.createNumericView(container.context, nm))
            }
            // adapterPosition is read when the tap happens, so the reported index follows the item
            // if rows shift after binding.
            clickLayout.onClick { onItemClick(adapterPosition, data) }

            swipeLayout.isClickable = false
            createCopy.onClick {
                menuListener.onDuplicate(adapterPosition)
                // After duplicating, the revealed menu slides shut with animation.
                swipeLayout.close(true)
            }
            delete.onClick {
                menuListener.onRemove(adapterPosition)
            }
        }
    }

    companion object {
        const val layoutId = R.layout.row_timer_numeric
    }
}
