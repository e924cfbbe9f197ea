/*
 * Fixed-factor time conversions; the Long factor keeps milliseconds from overflowing Int.
 */
package ru.pritario.timer.utils

object TimeUtils {
    fun MinToSec(min: Int): Int {
        return min * 60
    }

    fun SecToMillis(sec: Int): Long {
        return sec * 1000L
    }
}
