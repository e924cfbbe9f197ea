/*
 * Plain decimal formatter. Typed text passes through unchanged, floats print with Float.toString,
 * and parsing falls back to 0.
 */
package ru.pritario.timer.presentation.ui.components.dialog.edittext

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.widget.EditText

class NumberValidator : MeasureInputFormatter {
    override fun format(source: Editable): String {
        return source.toString()
    }

    override fun format(value: Float): String {
        // Always prints a decimal part, e.g. 5f becomes "5.0".
        return value.toString()
    }

    override fun parse(str: String): Float {
        var result = 0f
        // Empty text gives 0. So does text the key listener still allows but that is not a number,
        // such as "1.2.3".
        if (str.isNotEmpty()) {
            result = str.toFloatOrNull() ?: 0f
        }
        return result
    }

    override fun attach(editText: EditText) {
        editText.hint = "0"
        editText.gravity = Gravity.RIGHT
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Keys are limited to digits and '.', and the filter caps the text at 8 characters.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.")
        editText.filters = arrayOf(InputFilter.LengthFilter(8))
    }
}
