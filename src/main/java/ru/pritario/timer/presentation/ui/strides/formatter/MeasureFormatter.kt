/*
 * Turns measure values into display text by their MeasuresType and gives each type a name for the
 * UI. The Strides overload picks the last measure, the measure overload passes its value on, and
 * only the value overload holds the per-type rules.
 */
package ru.pritario.timer.presentation.ui.strides.formatter

import android.content.Context
import ru.pritario.timer.R
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.utils.FormatUtil

class MeasureFormatter {

    fun format(strides: Strides): String {
        // With no measures the result is an empty string.
        return strides.measures.lastOrNull()?.let {
            format(it, strides.measuresType)
        }.orEmpty()
    }

    fun format(measure: MeasureStrides, type: MeasuresType): String {
        return format(measure.value, type)
    }

    fun format(value: Float, type: MeasuresType): String {
        return when (type) {
            // Values are truncated to whole numbers first, so 12.9f seconds is formatted as 12.
            MeasuresType.SEC -> FormatUtil.timeFormat(value.toInt())
            MeasuresType.NUMBER -> FormatUtil.fmt(value)
            MeasuresType.IN -> FormatUtil.ftFormat(value.toInt())
            else -> FormatUtil.fmt(value)
        }
    }

    fun getTypeName(context: Context, type: MeasuresType): String {
        // The when has no else branch, so it must list every MeasuresType, and the two time types
        // return fixed literals instead of resource strings.
        return when (type) {
            MeasuresType.SEC -> "\u23F1 00:00"
            MeasuresType.NUMBER -> context.getString(R.string.measure_number)
            MeasuresType.IN -> context.getString(R.string.measure_in)
            MeasuresType.KG -> context.getString(R.string.measure_kg)
            MeasuresType.LB -> context.getString(R.string.measure_lb)
            MeasuresType.CM -> context.getString(R.string.measure_cm)
            MeasuresType.MILLIS -> "\u23F1 0.00"
        }
    }
}
