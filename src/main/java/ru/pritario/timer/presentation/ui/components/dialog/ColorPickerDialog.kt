/*
 * Shows a full color picker in a dialog, preset to a given color, and reports the chosen color
 * when Done is pressed. newInstance packs the initial color and a caller bundle into the
 * arguments. onViewCreated loads the color into the picker view. clickDone sends the picker's
 * color, that bundle and the target request code to the target fragment's ColorPickerListener.
 */
package ru.pritario.timer.presentation.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.ColorPickerView

class ColorPickerDialog : DialogFragment() {

    companion object {
        private val ARG_COLOR = "color"
        private val ARG_BUNDLE = "bundle"

        fun newInstance(color: Int, bundle: Bundle): DialogFragment {
            val dialog = ColorPickerDialog()
            val args = Bundle()
            args.putInt(ARG_COLOR, color)
            args.putBundle(ARG_BUNDLE, bundle)

            dialog.arguments = args
            return dialog
        }
    }

    /**
     * ColorPickerSimpleDialog uses this same callback. The bundle is the one given to newInstance,
     * returned so the caller can tell its requests apart.
     */
    interface ColorPickerListener {
        fun onColorDone(color: Int, bundle: Bundle?, requestCode: Int)
    }

    private val colorPicker: ColorPickerView by bindView(R.id.color_picker)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_color_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = arguments?.getInt(ARG_COLOR, 0) ?: 0
        colorPicker.setColor(color)
        view.findViewById<View>(R.id.button_done).setOnClickListener { clickDone() }
    }

    fun clickDone() {
        val targetFragment = targetFragment
        // The color is delivered only when the target fragment implements the listener; the dialog
        // is dismissed either way.
        if (targetFragment is ColorPickerListener) {
            val color = colorPicker.getColor()
            targetFragment.onColorDone(color, arguments?.getBundle(ARG_BUNDLE), targetRequestCode)
        }

        dismiss()
    }

}
