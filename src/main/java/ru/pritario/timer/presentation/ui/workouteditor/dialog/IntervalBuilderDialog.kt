/*
 * Shows a dialog for building one interval from a name, a duration typed as digits and a name
 * colour picked from a grid of swatches. Every text change in the name or duration fields reruns
 * validationForm, so the done button is enabled only while both fields hold text. On done, the
 * duration text is converted to seconds and packed with the name and chosen colour into an
 * IntervalDataModel. That model goes to the target fragment if it implements
 * IntervalBuilderListener, otherwise to listener, and the dialog then closes.
 */
package ru.pritario.timer.presentation.ui.workouteditor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding.widget.RxTextView
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.components.CircleButton
import ru.pritario.timer.presentation.ui.components.dialog.DurationEditText
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.hideKeyboard
import ru.pritario.timer.utils.showFocusAndKeyboard

class IntervalBuilderDialog : DialogFragment() {

    interface IntervalBuilderListener {
        fun onIntervalCreate(data: IntervalDataModel, requestCode: Int)
    }

    /**
     * Used only when the target fragment does not implement IntervalBuilderListener.
     */
    var listener: IntervalBuilderListener? = null

    private val nameView by bindView<AutoCompleteTextView>(R.id.name)
    private val durationView by bindView<DurationEditText>(R.id.duration)
    private val colorTableLayout by bindView<TableLayout>(R.id.table_layout)
    private val doneButton by bindView<View>(R.id.button_done)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_interval_builder, container, false)

        // Asks the window to keep the soft keyboard visible while the dialog is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onIntervalNameCreate()
        onDurationCreate()
        onColorsCreate()

        showFocusAndKeyboard(nameView)

        doneButton.onClick { clickDone() }
    }

    fun onIntervalNameCreate() {
        RxTextView.textChangeEvents(nameView)
                .subscribe { validationForm() }
    }

    private fun onDurationCreate() {
        // With long click and the cursor off, the field offers no selection menu and no cursor
        // placement, so its text changes through typing.
        durationView.isLongClickable = false
        durationView.isCursorVisible = false
        durationView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard's done key only hides the keyboard and consumes the action; it does
                // not submit the form.
                hideKeyboard(nameView)
                return@setOnEditorActionListener true
            }
            false
        }

        RxTextView.textChangeEvents(durationView)
                .subscribe {
                    val rawString = it.text().toString()
                    val stringBuffer = StringBuilder()
                    // When the third character from the end is not a colon, the colons are
                    // stripped and the digits are regrouped in pairs from the right. For example,
                    // "1:234" becomes "1234", reversed "4321", grouped "43:21", and reversed back
                    // to "12:34".
                    if (rawString.length >= 3 && rawString[rawString.length - 3] != ':') {
                        val str = rawString.replace(":", "").reversed()
                        for ((i, ch) in str.withIndex()) {
                            if (i % 2 == 0 && stringBuffer.isNotEmpty()) {
                                stringBuffer.append(":")
                            }
                            stringBuffer.append(ch)
                        }
                        // setText fires another change event, but the new text has a colon third
                        // from the end, so that pass only revalidates and the loop stops.
                        durationView.setText(stringBuffer.toString().reversed())
                    }
                    validationForm()
                }
    }

    fun validationForm() {
        // Both fields must be non-empty; a null text counts as empty.
        doneButton.isEnabled = (durationView.text?.run { length > 0 } ?: false) &&
                (nameView.text?.run { length > 0 } ?: false)
    }

    fun onColorsCreate() {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        colorTableLayout.removeAllViews()

        val colors = resources.getIntArray(R.array.timer_colors)

        // Builds two rows of four swatches from the first eight entries of timer_colors. Index
        // 4*i+j maps row 1, column 2 to entry 6.
        for (i in 0..1) {
            val row = TableRow(context)
            row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            for (j in 0..3) {
                val view = inflater.inflate(R.layout.view_color_picker_simple_child, null)
                val button = view.findViewById<CircleButton>(R.id.circle)
                button.color = colors[4 * i + j]
                // The picked colour is kept only as the name field's text colour, which clickDone
                // reads back.
                button.onClick { nameView.setTextColor(button.defaultColor) }
                row.addView(view)
            }

            colorTableLayout.addView(row)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    fun clickDone() {
        // An empty name closes the dialog without notifying anyone.
        if (nameView.text.toString().isEmpty()) {
            dismiss()
            return
        }
        /** calculate duration in seconds */
        val duration: Int
        // Splits on colons, so "1:02:03" gives 3600+120+3 = 3723 seconds and "12:34" gives 754.
        val durationStrings = durationView.text.toString().split(':')
        if (durationStrings.size == 3) {
            duration = durationStrings[0].toInt() * 3600 + durationStrings[1].toInt() * 60 + durationStrings[2].toInt()
        } else if (durationStrings.size == 2) {
            duration = durationStrings[0].toInt() * 60 + durationStrings[1].toInt()
        } else {
            duration = durationStrings[0].toInt()
        }
        val data = IntervalDataModel(Exercise(nameView.text.toString()),
                duration,
                Utils.toColorString(nameView.currentTextColor))

        // The target fragment takes priority over listener; in both cases targetRequestCode is
        // passed through.
        if (targetFragment is IntervalBuilderListener) {
            (targetFragment as IntervalBuilderListener).onIntervalCreate(data, targetRequestCode)
        } else {
            listener?.onIntervalCreate(data, targetRequestCode)
        }

        dismiss()
    }

    override fun onPause() {
        super.onPause()
        // The dialog closes whenever it is paused, so it does not remain open after the host is
        // backgrounded.
        dismiss()
    }

    companion object {

        /**
         * The caller must set listener or a target fragment for the result to reach anyone.
         */
        fun newInstance(): IntervalBuilderDialog = IntervalBuilderDialog()
    }
}
