/*
 * Totals the durations of a list of child timers.
 */
@file:JvmName("TimerModelKt")

package ru.pritario.timer.domain.dep

fun List<TimerChildModel>.duration(): Pair<Int, Boolean> {
    // Starts true, so an empty list yields 0 to true; any child whose flag is false makes the
    // result false.
    var infinity = true
    var duration = 0

    forEach {
        val infoDuration = it.duration()
        duration += infoDuration.first
        if (!infoDuration.second) {
            infinity = false
        }
    }

    return duration to infinity
}
