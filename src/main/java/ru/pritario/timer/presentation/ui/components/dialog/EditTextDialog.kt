/*
 * Builds a small text-entry dialog from arguments stored by newInstance. Those arguments travel in
 * the fragment's Bundle, while the onDismiss lambda is kept only in a field. onViewCreated reads
 * the arguments to set the title, hint, line mode and starting text. The Done button, or the
 * keyboard's Done action in single-line mode, goes through clickDone, which trims the text,
 * delivers it with the caller's bundle and request code, then dismisses. Cancel only dismisses.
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
import ru.pritario.timer.R

/**
 * Asks for a line (or, when asked, several lines) of text. OK reports the trimmed text to the
 * target fragment if it implements EditTextPickerListener, otherwise to listener, and to the
 * onDismiss lambda; Cancel reports nothing.
 */
class EditTextDialog : DialogFragment() {

    interface EditTextPickerListener {
        fun onEditTextDone(text: String, bundle: Bundle?, requestCode: Int)
    }

    companion object {
        private const val ARG_VALUE = "value"
        private const val ARG_HINT = "hint"
        private const val ARG_TITLE = "title"
        private const val ARG_MULTI_LINE = "multi_line"
        private const val ARG_BUNDLE = "bundle"

        /**
         * args comes back untouched in onEditTextDone, so the caller can tell which item was
         * edited.
         */
        fun newInstance(
            value: String = "",
            hint: String? = null,
            title: String? = null,
            isMultiLine: Boolean = false,
            args: Bundle? = null,
            onDismiss: ((String) -> Unit)? = null
        ): EditTextDialog = EditTextDialog().apply {
            // Every value, optional ones included, goes into the fragment arguments so
            // onViewCreated reads them one way; a null hint or title is stored as null and read
            // back as empty through orEmpty.
            arguments = Bundle().apply {
                putString(ARG_VALUE, value)
                putString(ARG_HINT, hint)
                putString(ARG_TITLE, title)
                putBoolean(ARG_MULTI_LINE, isMultiLine)
                if (args != null) {
                    putBundle(ARG_BUNDLE, args)
                }
            }
            onDone = onDismiss
        }
    }

    var listener: EditTextPickerListener? = null

    private var onDone: ((String) -> Unit)? = null

    private lateinit var editText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_edit_text, container, false)
        // Asks for the soft keyboard to show as soon as the window appears, so typing can start at
        // once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the system title bar; the layout's own title view is shown instead, and only when
        // a non-empty title was given.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        val title = args.getString(ARG_TITLE).orEmpty()
        if (title.isNotEmpty()) {
            view.findViewById<TextView>(R.id.title).apply {
                text = title
                visibility = View.VISIBLE
            }
        }

        editText = view.findViewById(R.id.edit_text)
        editText.hint = args.getString(ARG_HINT).orEmpty()
        // In multi-line mode Enter has to insert new lines, so only the single-line branch maps
        // the keyboard's Done action to clickDone.
        if (args.getBoolean(ARG_MULTI_LINE)) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editText.minLines = 3
            editText.maxLines = 8
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clickDone()
                    true
                } else {
                    false
                }
            }
        }
        // The stored value is written only on a fresh start, because after recreation the EditText
        // restores what the user had typed and this would overwrite it. The cursor goes to the
        // end, for example after the fifth character of "Hello".
        if (savedInstanceState == null) {
            val value = args.getString(ARG_VALUE).orEmpty()
            editText.setText(value)
            editText.setSelection(value.length)
        }
        // Together with the always-visible soft input mode, this focus brings the keyboard up on
        // this field.
        editText.requestFocus()

        view.findViewById<View>(R.id.button_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.button_done).setOnClickListener { clickDone() }
    }

    fun clickDone() {
        // Leading and trailing spaces are dropped, so "  Run " is delivered as "Run"; an empty
        // field still delivers an empty string.
        val text = editText.text.toString().trim()
        val bundle = arguments?.getBundle(ARG_BUNDLE)
        val target = targetFragment
        // A target fragment that implements the interface takes the result in place of listener,
        // never both; onDone runs after either one.
        if (target is EditTextPickerListener) {
            target.onEditTextDone(text, bundle, targetRequestCode)
        } else {
            listener?.onEditTextDone(text, bundle, targetRequestCode)
        }
        onDone?.invoke(text)
        dismiss()
    }

    /**
     * listener and onDismiss do not survive a recreation, so the dialog is closed on pause like
     * the other pickers.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
