/*
 * Fills an interval row from an IntervalDataModel and forwards taps to callbacks supplied by the
 * owning adapter. bind sets the name, formatted duration and color, resets the swipe panel, and
 * then attaches every click listener again so that each one captures the row's current data. Each
 * callback receives adapterPosition as read at tap time, not the bind-time position, so it stays
 * correct after rows move. Duplicate and remove go through WorkoutItemMenuListener instead of
 * lambdas.
 */
package ru.pritario.timer.presentation.ui.workouteditor.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.CircleButton
import ru.pritario.timer.utils.FormatUtil

class IntervalHolder(view: View,
                     val onColorClick: (Int, IntervalDataModel) -> Unit,
                     val onNameClick: (Int, IntervalDataModel) -> Unit,
                     val onDurationClick: (Int, IntervalDataModel) -> Unit,
                     val menuListener: WorkoutItemMenuListener) : ViewBinder<IntervalDataModel>(view) {

    private val name: TextView by bindView(R.id.name)
    private val duration: TextView by bindView(R.id.duration)
    private val color: CircleButton by bindView(R.id.color)
    private val swipeLayout: SwipeRevealLayout by bindView(R.id.swipe_layout)
    private val createCopy: View by bindView(R.id.create_copy)
    private val delete: View by bindView(R.id.delete)

    override fun bind(data: IntervalDataModel, position: Int) {
        name.text = data.exercise.name
        duration.text = FormatUtil.timeFormat(data.duration)
        // Color.parseColor throws IllegalArgumentException when data.color is not a color string
        // it recognizes, such as "#RRGGBB".
        color.setColor(Color.parseColor(data.color))

        // The panel closes without animation because a recycled row may still show the panel it
        // had open for its previous item.
        swipeLayout.close(false)

        name.onClick { onNameClick(adapterPosition, data) }
        duration.onClick { onDurationClick(adapterPosition, data) }
        color.onClick { onColorClick(adapterPosition, data) }
        createCopy.onClick { menuListener.onDuplicate(adapterPosition); swipeLayout.close(true) }
        delete.onClick { menuListener.onRemove(adapterPosition) }
    }

    companion object {

        @LayoutRes
        @JvmField
        val layoutId = R.layout.row_timer_interval
    }

}
