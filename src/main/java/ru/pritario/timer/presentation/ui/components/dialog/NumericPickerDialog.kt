/*
 * Shows a dialog for typing a whole or decimal number and passes the result to a listener.
 * newInstance stores the starting value, title, display type and an optional caller bundle in the
 * arguments. onViewCreated sets the input type and prefill from them, and both the keyboard Done
 * action and the Done button call clickDone. clickDone parses the text and delivers it, with the
 * caller bundle and targetRequestCode, to the target fragment if that fragment implements
 * NumericPickerListener, otherwise to the listener field.
 */
package ru.pritario.timer.presentation.ui.components.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R

class NumericPickerDialog : DialogFragment() {

    companion object {
        private const val ARG_NUMBER = "number"
        private const val ARG_BUNDLE = "bundle"
        private const val ARG_TYPE = "measuresType"
        private const val ARG_TITLE = "title"

        /**
         * Values for the type argument. Any other value, including the 0 read when the argument is
         * missing, takes the whole-number path.
         */
        const val TYPE_NUMERIC = 1
        const val TYPE_NUMERIC_DECIMAL = 2

        fun newInstance(
            title: String,
            number: Float, param: Bundle? = null, type: Int = TYPE_NUMERIC
        ): NumericPickerDialog {
            return NumericPickerDialog().apply {
                val bundle = Bundle()
                bundle.putFloat(ARG_NUMBER, number)
                if (param != null) {
                    bundle.putBundle(ARG_BUNDLE, param)
                }
                bundle.putString(ARG_TITLE, title)
                bundle.putInt(ARG_TYPE, type)
                this.arguments = bundle
            }
        }
    }

    private val editText: EditText by this.bindView(R.id.edit_text)
    private val titleView: TextView by this.bindView(R.id.title)

    /**
     * Consulted only when the target fragment does not implement NumericPickerListener; if neither
     * is present, the number is not delivered.
     */
    var listener: NumericPickerListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_numeric_picker, container, false)
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.editText.requestFocus()

        val number = this.arguments?.getFloat(ARG_NUMBER, 0.0f) ?: 0.0f

        val title = this.arguments?.getString(ARG_TITLE, "") ?: ""
        if (title.isNotEmpty()) {
            this.titleView.text = title
            this.titleView.visibility = View.VISIBLE
        }

        // The decimal type allows a point and a sign and shows the float unchanged, e.g. 2.5 stays
        // "2.5". Every other type allows digits only and truncates, e.g. 2.7 becomes "2".
        val type = arguments?.getInt(ARG_TYPE)
        val inputNumber: String = if (type == TYPE_NUMERIC_DECIMAL) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
            number.toString()
        } else {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            number.toInt().toString()
        }
        // Only positive starting values are shown, selected so that typing replaces them; a zero
        // or negative value leaves the field empty.
        if (number > 0.0f) {
            this.editText.setText(inputNumber)
            this.editText.selectAll()
        }
        // Returns false even after handling Done, so the event is not consumed and the editor's
        // default handling still runs.
        this.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.clickDone()
            }
            return@setOnEditorActionListener false
        }
        view.findViewById<View>(R.id.button_done).setOnClickListener { _ ->
            this.clickDone()
        }
    }

    fun clickDone() {
        val inputNumber = this.editText.text.toString()
        // Empty input closes the dialog without notifying anyone.
        if (inputNumber.isEmpty()) {
            this.dismiss()
            return
        }

        // Partial input such as "." or "-" is not a number
        val number = this.editText.text.toString().toFloatOrNull() ?: run {
            // Unparsable text also closes the dialog without notifying anyone.
            this.dismiss()
            return
        }

        val target = targetFragment
        if (target is NumericPickerListener) {
            target.onNumericDone(number, arguments?.getBundle(ARG_BUNDLE), this.targetRequestCode)
        } else {
            this.listener?.onNumericDone(number, this.arguments?.getBundle(ARG_BUNDLE), this.targetRequestCode)
        }
        this.dismiss()
    }

    /**
     * The dialog closes whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        this.dismiss()
    }

    /**
     * param is the bundle passed to newInstance, or null if none was given; requestCode is the
     * dialog's targetRequestCode.
     */
    interface NumericPickerListener {
        fun onNumericDone(number: Float, param: Bundle?, requestCode: Int)
    }
}
