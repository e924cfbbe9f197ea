/*
 * Shows a bottom sheet where the user renames a Label and picks one of Color.colors, then hands
 * back an edited copy. newInstance stores the label and its list position in the arguments.
 * onViewCreated fills the name field and marks the current color, and each color click re-renders
 * the circles. Done trims the name and, if it is non-empty, passes the result, position and
 * request code to a target fragment implementing LabelEditorListener. setupDialog keeps the sheet
 * expanded while it is shown.
 */
package ru.pritario.timer.presentation.label.edit.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.infrastructure.bundle.BundleExtractorDelegate
import ru.pritario.timer.presentation.ui.base.BaseBottomSheetDialogFragment
import ru.pritario.timer.presentation.ui.components.CircleButton
import ru.pritario.timer.utils.showFocusAndKeyboardDialog

class LabelBottomSheetDialogFragment : BaseBottomSheetDialogFragment(R.layout.dialog_label_picker) {

    companion object {
        private const val ARG_LABEL = "arg_Label"
        const val ARG_POSITION = "arg_position"

        /**
         * Both values travel in the arguments bundle, so they survive the fragment being
         * recreated; the label must be Serializable for putSerializable.
         */
        fun newInstance(label: Label, position: Int): LabelBottomSheetDialogFragment {
            return LabelBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LABEL, label)
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    interface LabelEditorListener {
        fun onLabelResult(label: Label, position: Int, requestCode: Int)
    }

    private val labelView: EditText by bindView(R.id.label)
    private val colorContainer: ViewGroup by bindView(R.id.color_container)
    /**
     * An index into Color.colors, not a color id; it stays -1 when no color matches label.colorId,
     * so no selector is shown.
     */
    private var selectedColorPosition = 0

    /**
     * Read from the arguments on each access; a stored value of another type raises
     * ClassCastException naming the key.
     */
    val label: Label by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_LABEL)
        if (value != null && value !is Label) {
            throw ClassCastException("Property $ARG_LABEL has different class type")
        }
        value as Label
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        labelView.setText(label.name)
        showFocusAndKeyboardDialog(dialog, labelView)

        this.selectedColorPosition = Color.colors.indexOfFirst { it.id == label.colorId }
        renderColors(Color.colors)

        view.findViewById<View>(R.id.button_done).onClick { clickDone() }
    }

    /**
     * Rebuilds every row from scratch on each call, so a click only updates selectedColorPosition
     * and re-renders; with five colors, each click inflates five new rows.
     */
    private fun renderColors(colors: List<Color>) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        colorContainer.removeAllViews()
        for ((i,color) in colors.withIndex()) {
            val rowView = inflater.inflate(R.layout.view_color_selector_simple_child, null)
            val circle = rowView.findViewById<View>(R.id.circle) as CircleButton
            circle.setColor(color.color)
            // INVISIBLE rather than GONE keeps every row the same size, so the circles don't shift
            // as the selection moves.
            rowView.findViewById<View>(R.id.selector).visibility = if (i == selectedColorPosition) View.VISIBLE else View.INVISIBLE
            circle.onClick {
                selectedColorPosition = i
                renderColors(colors)
            }
            colorContainer.addView(rowView)
        }
    }

    /**
     * The dialog closes in every case; a result is sent only when the target implements
     * LabelEditorListener and the trimmed name is non-empty, e.g. "  Work " becomes "Work", while
     * a blank name sends nothing.
     */
    private fun clickDone() {
        (targetFragment as? LabelEditorListener)?.apply {
            val name = labelView.text.toString().trim()
            if (name.isNotEmpty()) {
                val result = label.copy(name = name, colorId = Color.colors.get(selectedColorPosition).id)
                val position = arguments?.get(ARG_POSITION)
                if (position != null && position !is Int) {
                    throw ClassCastException("Property $ARG_POSITION has different class type")
                }
                onLabelResult(result, position as Int, targetRequestCode)
            }
        }
        dismiss()
    }

    /**
     * Once shown, the sheet opens fully expanded, and any drag that starts snaps it back to
     * expanded, so it can't be pulled down to a collapsed or hidden state.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) { /* nothing */ }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
    }
}
