/*
 * Binds one strides entry into a row showing its name and the value and date of its last measure,
 * and reports clicks with the entry's id. With no last measure, both the value and the date are
 * empty strings.
 */
package ru.pritario.timer.presentation.ui.profile.adapter

import android.view.View
import android.widget.TextView

import java.util.Calendar
import java.util.GregorianCalendar

import ru.pritario.timer.R
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.FormatUtil.fmt

class StridesViewHolder(view: View, val listener: OnClickListener) : ViewBinder<Strides>(view) {

    companion object {
        @JvmField
        val layoutId = R.layout.row_strides_with_measure
    }

    private val name: TextView = itemView.findViewById(R.id.text)
    private val value: TextView = itemView.findViewById(R.id.value)
    private val date: TextView = itemView.findViewById(R.id.date)
    /**
     * Created once per holder, so the year read from it is the year when the holder was built and
     * is not refreshed on later binds.
     */
    private val calendar = GregorianCalendar.getInstance()

    override fun bind(data: Strides, position: Int) {
        name.text = data.name
        value.text = getMeasureValue(data.lastMeasure, data.measuresType)
        date.text = getMeasureDate(data.lastMeasure)
        itemView.setOnClickListener { listener.onClick(data.id) }
    }

    private fun getMeasureDate(lastMeasure: MeasureStrides?): String =
        lastMeasure?.run { FormatUtil.dateFormatWithYearIfOld(date, calendar.get(Calendar.YEAR)) } ?: ""

    private fun getMeasureValue(lastMeasure: MeasureStrides?, measuresType: MeasuresType): String =
        "" + (lastMeasure?.run {
            when (measuresType) {
                // Here value is the measure's number, not the TextView; toInt truncates the
                // seconds before time formatting, e.g. 90.7 becomes 90.
                MeasuresType.SEC -> FormatUtil.timeFormat(value.toInt())
                else -> value.fmt()
            }
        } ?: "")

    interface OnClickListener {
        fun onClick(stridesId: String)
    }
}
