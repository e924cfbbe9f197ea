/*
 * Shows a dialog for entering one measure value and hands the chosen float to the result callback
 * given at construction. newInstance stores the starting value, title and measure type in the
 * fragment arguments. onViewCreated reads them back and attaches a validator built for that type
 * to the edit field. Both the keyboard Done action and the Done button call clickDone, which
 * reports the validator's value and closes the dialog.
 */
package ru.pritario.timer.presentation.ui.components.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.strides.converter.StridesConverter
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.infrastructure.android.view.gone
import ru.pritario.timer.presentation.ui.components.dialog.edittext.MeasureEditText
import ru.pritario.timer.presentation.ui.components.dialog.edittext.MeasureInputValidator

class MeasurePickerDialog(val result: (Float) -> Unit) : DialogFragment() {

    companion object {
        fun newInstance(
            value: Float,
            type: MeasuresType,
            title: String = "",
            result: (Float) -> Unit
        ): DialogFragment {
            return MeasurePickerDialog(result).apply {
                this.arguments = Bundle().apply {
                    putFloat("value", value)
                    putString("title", title)
                    putString("type", StridesConverter.measureTypeToEntity(type))
                }
            }
        }
    }

    private val editText: MeasureEditText by this.bindView(R.id.edit_text)
    private val titleView: TextView by this.bindView(R.id.title)
    /**
     * Built on first use from the type string stored by newInstance. If the arguments or that
     * entry are absent, it falls back to MeasuresType.NUMBER; being lazy, that fallback stays
     * cached for the fragment's life.
     */
    private val validator: MeasureInputValidator by lazy {
        MeasureInputValidator(
            this.arguments?.getString("type")?.let(StridesConverter.measureTypeFromEntity)
                ?: MeasuresType.NUMBER
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_measure_picker, container, false)
        // Keeps the soft keyboard shown while the dialog window is visible; before the dialog
        // exists, the null chain skips this.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        validator.attach(editText)

        this.editText.requestFocus()

        val number = this.arguments?.getFloat("value", 0.0f) ?: 0.0f

        val title = (this.arguments?.get("title") ?: "") as String
        if (title.isNotEmpty()) {
            this.titleView.text = title
            this.titleView.visibility = View.VISIBLE
        } else {
            this.titleView.gone()
        }

        // A starting value of 0 leaves the field as the validator set it. Any other value, e.g.
        // 2.5, is written through the validator and fully selected, so the first keystroke
        // replaces it. The setFirstSelection calls bracket exactly that write and selection.
        if (number != 0.0f) {
            this.editText.setFirstSelection(true)
            this.validator.setValue(number)
            this.editText.selectAll()
            this.editText.setFirstSelection(false)
        }
        this.editText.isLongClickable = false
        this.editText.isCursorVisible = false

        // Only the Done action is consumed by returning true; other actions fall through to
        // default handling.
        this.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.clickDone();
                return@setOnEditorActionListener true;
            }
            return@setOnEditorActionListener false;
        }
        view.findViewById<View>(R.id.button_done).setOnClickListener { _ ->
            this.clickDone()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * The callback receives the validator's current value before the dialog is dismissed.
     */
    private fun clickDone() {
        this.result(validator.getValue())
        this.dismiss()
    }

    /**
     * The dialog closes whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        this.dismiss()
    }
}
