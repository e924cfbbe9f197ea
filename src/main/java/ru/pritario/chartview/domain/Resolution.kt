package ru.pritario.chartview.domain

/**
 * Spacing of a chart's x values, which picks how dates are written on the axis and in the popup.
 */
enum class Resolution {
    FIVE_MIN,
    DAY
}
