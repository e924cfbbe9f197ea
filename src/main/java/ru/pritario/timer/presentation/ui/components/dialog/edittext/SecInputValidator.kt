/*
 * Shows a duration held as whole seconds as HH:MM:SS, and parses such text back to seconds. While
 * the user types, format strips the colons and regroups the digits in pairs from the right, so the
 * field fills like a clock display. attach limits keys to digits and colons and caps the text at 8
 * characters.
 */
package ru.pritario.timer.presentation.ui.components.dialog.edittext

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.widget.EditText

import ru.pritario.timer.infrastructure.logger.LoggerFactory

class SecInputValidator : MeasureInputFormatter {
    private val logger = LoggerFactory.create(this)

    // 00:00:00
    override fun format(source: Editable): String {
        // Reversing first lets colons be inserted counting from the last digit. Typing 12345 gives
        // sRev "54321", then "54:32:1" after both inserts, which reverses to "1:23:45".
        val sRev = source.toString().reversed().replace(":", "")
        logger.trace("changed: sRev: $sRev")
        val formatted = StringBuilder()
        val text: String = when (sRev.length) {
            in 0..2 -> {
                formatted.append(sRev)
                formatted.toString()
            }
            in 3..4 -> {
                formatted.append(sRev)
                formatted.insert(2, ":")
                formatted.toString()
            }
            else -> {
                formatted.append(sRev)
                formatted.insert(2, ":")
                formatted.insert(5, ":")
                formatted.toString()
            }
        }
        return text.reversed()
    }

    override fun format(value: Float): String {
        // Fractional seconds are dropped. For example, 3725f gives 3725/3600 = 1, 125/60 = 2 and
        // 5, so the text is "01:02:05".
        val secs = value.toInt()
        return "%02d:%02d:%02d".format(
            secs / 3600,
            (secs % 3600) / 60,
            (secs % 60)
        )
    }

    override fun parse(str: String): Float {
        if (str.trim().isEmpty()) {
            return 0f
        }
        // Three groups are read as h:m:s and two as m:s. For example, "1:23:45" is 3600 + 1380 +
        // 45 = 5025.
        val segms = str.split(':')
        return if (segms.size == 3) {
            (segms[0].toInt() * 3600 + segms[1].toInt() * 60 + segms[2].toInt()).toFloat()
        } else if (segms.size == 2) {
            (segms[0].toInt() * 60 + segms[1].toInt()).toFloat()
        } else {
            segms[0].toInt().toFloat()
        }
    }

    override fun attach(editText: EditText) {
        editText.hint = "00:00:00"
        editText.gravity = Gravity.RIGHT
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        val keyListener = DigitsKeyListener.getInstance("0123456789:")
        editText.keyListener = keyListener
        editText.filters = arrayOf(InputFilter.LengthFilter(8))
    }
}
