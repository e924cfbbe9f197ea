/*
 * Builds and shows a bottom sheet that lists a workout's timer children as text rows, under a
 * header showing their summed duration. show creates the dialog, routes cancel to the onCancel
 * callback and sets the content built by getView. getView fills the inflated container child by
 * child. A set expands into one block per lap, a numeric model gives one row per entry, and an
 * interval gives a single row. Every text row comes from the same row layout through rowTextView,
 * and the filled list is wrapped in a NestedScrollView so long chains can scroll.
 */
package ru.pritario.timer.presentation.ui.workouteditor.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDuration
import ru.pritario.core.common.model.plus
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.base.BaseBottomSheetDialog
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.ViewUtils

class WorkoutChainDialog(
        private val context: Context,
        private val onCancel: () -> Unit = {}
) {

    private val layoutInflater = LayoutInflater.from(context)

    fun show(items: List<TimerChild>) {
        val dialog = BaseBottomSheetDialog(context)
        dialog.setOnCancelListener { onCancel() }
        dialog.setContentView(getView(items))
        dialog.show()
    }

    private fun getView(items: List<TimerChild>): View {
        val view = layoutInflater.inflate(R.layout.dialog_workout_chain, null) as ViewGroup
        view.findViewById<TextView>(R.id.duration)?.apply {
            // The total folds each child's duration onto a zero TimerDuration with the imported
            // plus operator, so an empty list shows the zero duration.
            text = FormatUtil.durationFormat(items.fold(TimerDuration(0, true)) { acc, child -> acc + child.duration() })
        }
        items.forEach {
            // Children of any type other than these three add no rows.
            when (it) {
                is SetDataModel -> {
                    view.addView(generateSetView(it))
                }
                is NumericDataModel -> {
                    it.list.forEach { child ->
                        generateNumericChildView(child).let(view::addView)
                    }
                }
                is IntervalDataModel -> {
                    view.addView(generateIntervalView(it))
                }
            }
        }
        // The container is wrapped only after all rows are added, and the scroll view is what
        // becomes the dialog content.
        return NestedScrollView(context).also {
            it.addView(view)
        }
    }

    // Inflating with a null parent drops the root's XML layout params; the !! throws if the row
    // layout's root is not a TextView.
    private fun rowTextView() = layoutInflater.inflate(R.layout.dialog_workout_chain_row, null)
            .let {
                if (it is TextView) it else null
            }!!

    private fun generateSetView(model: SetDataModel) =
            LinearLayout(context).also { layout ->

                fun delimiterView() = rowTextView().also {
                    it.text = "${FormatUtil.timeFormat(model.rest)} ${it.context.getString(R.string.rest)}"
                    it.setPadding(ViewUtils.dpToPx(24).toInt(), 0, 0, 0)
                    layout.addView(it)
                }

                layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                layout.orientation = LinearLayout.VERTICAL
                layout.setPadding(0, 0, 0, ViewUtils.dpToPx(8).toInt())

                // For laps = 3 and rest = 30, this adds headers "name 1" to "name 3", each
                // followed by the set's items indented 24dp, plus rest rows after laps 1 and 2
                // only; laps of 0 adds no rows.
                repeat(model.laps) { lap ->

                    rowTextView().also {
                        it.text = "${model.name} ${lap + 1}"
                        it.setPadding(ViewUtils.dpToPx(8).toInt(), ViewUtils.dpToPx(8).toInt(), 0, 0)
                        layout.addView(it)
                    }

                    model.items.forEach { child ->
                        when (child) {
                            is NumericDataModel -> child.list.forEach {
                                generateNumericChildView(it).also {
                                    it.setPadding(ViewUtils.dpToPx(24).toInt(), 0, 0, 0)
                                    layout.addView(it)
                                }
                            }
                            is IntervalDataModel -> generateIntervalView(child).also {
                                it.setPadding(ViewUtils.dpToPx(24).toInt(), 0, 0, 0)
                                layout.addView(it)
                            }
                        }

                    }
                    // A rest row goes between laps, as the runner and SetDataModel.duration
                    // count it, whenever rest is non-zero.
                    if (lap < model.laps - 1 && model.rest != 0) {
                        delimiterView()
                    }
                }
            }

    private fun generateNumericChildView(model: NumericChildDataModel) = rowTextView().apply {
        // The count goes through the numeric_prefix format string, then the exercise name follows
        // after a space.
        text = "${context.getString(R.string.numeric_prefix, model.count)} ${model.exercise.name}"
    }

    private fun generateIntervalView(model: IntervalDataModel) = rowTextView().apply {
        text = "${FormatUtil.timeFormat(model.duration)} ${model.exercise.name}"
    }
}
