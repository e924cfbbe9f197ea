/*
 * Shows a workout's description and labels at the top of the detail list, and sends edits and taps
 * back to the owner through the constructor callbacks. Tapping the description container opens a
 * multi-line EditTextDialog. When the dialog reports its text, the row shows it at once and passes
 * it to onDescriptionChanged. The labels appear as chips, or as an empty placeholder when there
 * are none, and both views forward taps to onLabelsClick.
 */
package ru.pritario.timer.presentation.ui.workoutdetail.adapter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog.EditTextPickerListener
import ru.pritario.timer.presentation.ui.components.label.LabelIndicatorLayout
import ru.pritario.timer.presentation.ui.components.label.model.toLabelChip
import ru.pritario.timer.presentation.ui.workoutdetail.model.WorkoutHeader

class WorkoutHeaderViewHolder(
    view: View,
    val fragmentManager: FragmentManager,
    val onLabelsClick: () -> Unit,
    val onDescriptionChanged: (String) -> Unit,
) : ViewBinder<WorkoutHeader>(view) {

    private val labelsView: LabelIndicatorLayout by bindView(R.id.labels)
    private val labelsEmptyView: TextView by bindView(R.id.labels_empty)

    private val description = itemView.findViewById<TextView>(R.id.description)
    private val descriptionContainer: View = itemView.findViewById(R.id.description_container)

    override fun bind(data: WorkoutHeader, position: Int) {
        description.setText(data.description)
        // The field hint adds "..." to the description string, while the dialog below uses the
        // plain string.
        description.hint = itemView.context.getString(R.string.description) + "..."

        descriptionContainer.onClick {
            // The dialog starts from the text view's current contents rather than
            // data.description, so text already entered through the dialog is what the user sees
            // again.
            val initialValue = description.text.toString()
            val hint = itemView.context.getString(R.string.description)
            val descriptionDialog = EditTextDialog.newInstance(
                value = initialValue,
                hint = hint,
                isMultiLine = true,
            )
            descriptionDialog.listener = object : EditTextPickerListener {
                override fun onEditTextDone(text: String, bundle: Bundle?, requestCode: Int) {
                    // Writing the text into the view here means the row shows the edit before any
                    // rebind from the model.
                    description.text = text
                    onDescriptionChanged(text)
                }
            }
            descriptionDialog.show(fragmentManager, "tag")
        }

        // The two views are set as opposites: an empty label list shows only labelsEmptyView, and
        // a list with one or more labels shows only labelsView.
        labelsView.isVisible = data.labels.isNotEmpty()
        labelsEmptyView.isVisible = data.labels.isEmpty()
        labelsView.setLabels(data.labels.map { it.toLabelChip(true) })
        labelsView.onClick {
            onLabelsClick()
        }
        labelsEmptyView.onClick {
            onLabelsClick()
        }
    }

    companion object {
        @LayoutRes
        const val layoutId = R.layout.row_workout_header_vh
    }
}
