/*
 * Lets the user type a duration as hh:mm:ss digits and returns it in seconds. newInstance stores
 * the starting seconds and an optional bundle. onViewCreated formats those seconds into the text
 * field, and a text-change subscription keeps regrouping digits into colon-separated pairs as the
 * user types. clickDone runs from the Done button or the keyboard's done action. It parses the
 * text back into seconds and reports them to the target fragment if that fragment implements
 * DurationPickerListener, otherwise to the listener property.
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
import com.jakewharton.rxbinding.widget.RxTextView
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R

class DurationPickerDialog : DialogFragment() {

    companion object Factory {
        private const val ARG_SEC = "sec"
        private const val ARG_BUNDLE = "bundle"

        fun newInstance(sec: Int, bundle: Bundle? = null): DurationPickerDialog {
            val dialog = DurationPickerDialog()
            val args = Bundle()
            args.putInt(ARG_SEC, sec)

            if (bundle != null) {
                args.putBundle(ARG_BUNDLE, bundle)
            }
            dialog.arguments = args
            return dialog
        }
    }


    interface DurationPickerListener {
        fun onDurationDone(sec: Int, bundle: Bundle?, requestCode: Int)
    }

    private val editText: DurationEditText by bindView(R.id.edit_text)

    /**
     * This receiver is used only when the target fragment is not a DurationPickerListener.
     */
    var listener: DurationPickerListener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_duration_picker, container, false)

        // Requests that the soft keyboard stay visible while the dialog window is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText.requestFocus()

        val seconds = arguments?.getInt(ARG_SEC, 0) ?: 0

        if (seconds != 0) {
            editText.setFirstSelection(true)
            // For example, 3725 seconds gives 1, 2 and 5, shown as 01:02:05; a value of zero
            // leaves the field empty.
            val hour = seconds / 3600
            val minute = (seconds % 3600) / 60
            val second = seconds % 60
            val time = String.format("%02d:%02d:%02d", hour, minute, second)
            editText.setText(time)
            editText.selectAll()
            editText.setFirstSelection(false)
        }
        editText.isLongClickable = false
        editText.isCursorVisible = false

        editText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickDone()
                return@OnEditorActionListener true
            }
            false
        })

        RxTextView.textChangeEvents(editText).subscribe { textViewTextChangeEvent ->
            val text = textViewTextChangeEvent.text().toString()
            val sb = StringBuilder()

            // Regroup the digits into colon-separated pairs counted from the right
            if (text.length >= 3 && text[text.length - 3] != ':') {
                val s = text.replace(":", "")
                val reverse = s.reversed()

                reverse.forEachIndexed { index, char ->
                    if (index % 2 == 0) {
                        if (sb.isNotEmpty()) {
                            sb.append(":")
                        }
                    }
                    sb.append(char)
                }

                editText.setText(sb.toString().reversed())
            }
        }

        view.findViewById<View>(R.id.button_done).setOnClickListener { clickDone() }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    fun clickDone() {
        // Empty text closes the dialog without calling any listener.
        if (editText.text.toString().isEmpty()) {
            dismiss()
            return
        }

        var sec: Int
        val time = editText.text.toString().split(':')
        // Three parts are read as h:m:s and two as m:s; any other count uses only the first part
        // as seconds. For example, 1:23 gives 83 and 01:02:05 gives 3725.
        when {
            time.size == 3 -> {
                sec = time[0].toInt() * 3600 + time[1].toInt() * 60 + time[2].toInt()
            }
            time.size != 2 -> {
                sec = time[0].toInt()
            }
            else -> {
                sec = time[0].toInt() * 60 + time[1].toInt()
            }
        }


        val targetFragment = targetFragment
        // The target fragment takes priority; the listener property is used only as the fallback.
        if (targetFragment is DurationPickerListener) {
            targetFragment.onDurationDone(sec, arguments?.getBundle(ARG_BUNDLE), targetRequestCode)
        } else {
            this.listener?.onDurationDone(sec, arguments?.getBundle(ARG_BUNDLE), targetRequestCode)
        }

        dismiss()
    }

    /**
     * The dialog is dismissed whenever it is paused, for instance when the app goes to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        this.dismiss()
    }

}
