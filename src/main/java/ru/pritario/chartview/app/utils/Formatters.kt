package ru.pritario.chartview.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import ru.pritario.chartview.domain.Resolution

/**
 * Text for chart values and dates.
 */
class Formatters(locale: Locale = Locale.getDefault()) {

    private val shortDate = SimpleDateFormat("d MMM", locale)
    private val longDate = SimpleDateFormat("EEE, d MMM yyyy", locale)
    private val rangeDate = SimpleDateFormat("d MMM yyyy", locale)
    private val time = SimpleDateFormat("HH:mm", locale)

    /**
     * [precision] is the power of ten of the smallest step that matters for [value]: with 3 and up
     * thousands are written as "12K", with 2 as "12.5K"; millions likewise from 5 and 6.
     */
    fun formatNumber(value: Int, precision: Int): String {
        val size = abs(value.toLong())
        return when {
            size >= 1_000_000 && precision >= 5 -> scaled(value / 1_000_000.0, precision >= 6) + "M"
            size >= 1_000 && precision >= 2 -> scaled(value / 1_000.0, precision >= 3) + "K"
            else -> value.toString()
        }
    }

    fun formatAxisDate(x: Long, resolution: Resolution): String = when (resolution) {
        Resolution.DAY -> shortDate.format(Date(x))
        Resolution.FIVE_MIN -> time.format(Date(x))
    }

    fun formatPopupDate(x: Long, resolution: Resolution): String = when (resolution) {
        Resolution.DAY -> longDate.format(Date(x))
        Resolution.FIVE_MIN -> time.format(Date(x))
    }

    fun formatRange(from: Long, to: Long): String {
        val first = rangeDate.format(Date(from))
        val last = rangeDate.format(Date(to))
        return if (first == last) first else "$first – $last"
    }

    private fun scaled(value: Double, whole: Boolean): String =
        if (whole) Math.round(value).toString()
        else String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}
