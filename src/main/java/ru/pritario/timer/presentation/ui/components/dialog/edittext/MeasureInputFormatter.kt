/*
 * Defines how a measurement value is shown as editable text, read back as a Float, and how an
 * EditText is set up for that input. The companion factory picks the implementation from a
 * MeasuresType.
 */
package ru.pritario.timer.presentation.ui.components.dialog.edittext

import android.text.Editable
import android.widget.EditText

import ru.pritario.timer.domain.strides.model.MeasuresType

interface MeasureInputFormatter {
    fun format(value: Float): String
    fun format(source: Editable): String
    fun parse(str: String): Float
    fun attach(editText: EditText)

    companion object {
        // SEC and MILLIS both get the time formatter. NUMBER and every weight or length unit get
        // the plain number formatter.
        fun formatFactory(type: MeasuresType): MeasureInputFormatter {
            return when (type) {
                MeasuresType.SEC -> SecInputValidator()
                MeasuresType.MILLIS -> SecInputValidator()
                MeasuresType.NUMBER -> NumberValidator()

                MeasuresType.KG,
                MeasuresType.LB,
                MeasuresType.CM,
                MeasuresType.IN,

                -> NumberValidator()
            }
        }
    }

}
