/*
 * Fills one measure row with three things: the date, formatted by FormatUtil against the holder's
 * calendar year; the measure formatted for the given MeasuresType; and a signed, colored
 * difference. setView binds all three and attaches click handlers that forward the item to the
 * adapter's listener. updateDiffView can also be called alone for payload rebinds.
 */
package ru.pritario.timer.presentation.ui.strides.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.GregorianCalendar

import kotlin.math.abs

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil

class MeasureViewHolder: RecyclerView.ViewHolder {
     private val dateView: TextView by bindView(R.id.date)
     private val measureView: TextView by bindView(R.id.measure)
     private val diffView: TextView by bindView(R.id.diff)
     /**
      * This is created once per holder, so the year used when formatting dates is the one current
      * when the holder was built.
      */
     val calendar: Calendar = GregorianCalendar.getInstance()

    constructor(view: View) : super(view) {

    }

    companion object {
        val layoutId = R.layout.row_strides_measure
    }

    fun setView(
        item: MeasureStrides,
        type: MeasuresType,
        listener: MeasureAdapter.MeasuresListener?
    ) {
        dateView.text = FormatUtil.dateFormatWithYearIfOld(item.date, calendar.get(Calendar.YEAR))
        measureView.text = MeasureFormatter().format(item, type)
            updateDiffView(item.diff, type)
            // The handlers read layoutPosition when the click happens, so they report the row's
            // position at that moment rather than at bind time.
            dateView.setOnClickListener {
                listener?.onItemDateClick(layoutPosition, item)
            }
            itemView.setOnClickListener {
                listener?.onItemValueClick(layoutPosition, item)
            }
    }

    /**
     * The sign is added separately and only abs(diff) is formatted, so -1.5f shows "-" followed by
     * the formatted 1.5 in the negative color. Zero shows "--" in light gray.
     */
    fun updateDiffView(diff: Float, type: MeasuresType) {
        if (diff != 0f) {
            diffView.text = (if (diff > 0) "+" else "-") + MeasureFormatter().format(abs(diff), type)
            diffView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (diff > 0) R.color.dynamic_positive else R.color.dynamic_negative
                )
            )
        } else {
            diffView.text = "--"
            diffView.setTextColor(
                ContextCompat.getColor(
                    diffView.context,
                    R.color.text_light_gray
                )
            )
        }
    }
}
