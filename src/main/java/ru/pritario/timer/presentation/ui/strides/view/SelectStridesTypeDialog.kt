/*
 * Shows a titled list for choosing how strides are measured, passes the chosen MeasuresType to the
 * listener and closes; cancel or a pause closes it without a callback.
 */
package ru.pritario.timer.presentation.ui.strides.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.pritario.timer.R
import ru.pritario.timer.domain.strides.model.MeasuresType

class SelectStridesTypeDialog : DialogFragment() {

    interface SelectStridesTypeListner {
        fun onSelectStridesType(type: MeasuresType)
    }

    /**
     * Kept only in memory and not saved in the bundle, so the host must assign it on each new
     * instance.
     */
    var listener: SelectStridesTypeListner? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity!!.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setTitle(R.string.strides_measure_type)
                // Position 0 maps to NUMBER and any other position to SEC, so the item order in
                // strides_types must match.
                setItems(R.array.strides_types) { _, pos ->
                    listener?.onSelectStridesType(
                        if (pos == 0) MeasuresType.NUMBER else MeasuresType.SEC
                    )
                    dismiss()
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    dismiss()
                }
            }
            builder.create()
        }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
