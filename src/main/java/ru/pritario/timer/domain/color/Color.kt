/*
 * Defines a palette of named colors, each with a numeric id and an ARGB int parsed once when the
 * enum loads. The companion keeps two ordered subsets, picks random colors and looks colors up by
 * id or by value.
 */
package ru.pritario.timer.domain.color

import android.graphics.Color.parseColor

enum class Color(val id: Int, val color: Int) {
    RED(0, parseColor("#E53935")),
    BLUE(1, parseColor("#0091EA")),
    YELLOW(2, parseColor("#f7a414")),
    YELLOW_SUN(9, parseColor("#FDD835")),
    GREEN(3, parseColor("#4CAF50")),
    GRAY(4, android.graphics.Color.GRAY),
    ORANGE(5, parseColor("#F57F17")),
    PURPLE(6, parseColor("#6A1B9A")),
    BROWN(7, parseColor("#8f5d07")),
    ALMOST_WHITE(8, parseColor("#e8e8e8")),
    PINK(10, parseColor("#F06292")),
    BLACK(999, android.graphics.Color.BLACK);

    /**
     * Masking drops the alpha byte, so BLACK becomes #000000 and ALMOST_WHITE #E8E8E8.
     */
    val colorRgb = String.format("#%06X", 0xFFFFFF and color)

    companion object {
        val colors: List<Color> = listOf(BLUE, ORANGE, GREEN, RED, YELLOW, BROWN, GRAY, PURPLE)

        val timerColors: List<Color> = listOf(BLACK, ALMOST_WHITE, GREEN, YELLOW_SUN, RED, PINK, ORANGE, BLUE)

        // Picks only from colors, never from timerColors.
        fun random(): Color {
            return colors.random()
        }
        // Searches only colors, so YELLOW_SUN, ALMOST_WHITE, PINK, BLACK or unknown ids return
        // GRAY.
        fun findById(id: Int): Color {
            return colors.find { it.id == id } ?: GRAY
        }
        // Needs an exact ARGB match within colors; otherwise GRAY.
        fun findByColor(color: Int): Color {
            return colors.find { it.color == color } ?: GRAY
        }
    }
}
