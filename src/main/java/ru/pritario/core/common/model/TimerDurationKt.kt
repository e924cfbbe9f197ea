/*
 * Duration arithmetic: plus adds the seconds and ANDs the flags, while times scales only the
 * seconds.
 */
@file:JvmName("TimerDurationKt")

package ru.pritario.core.common.model

infix operator fun TimerDuration.plus(duration: TimerDuration) = TimerDuration(
    sec = sec + duration.sec,
    isCounted = isCounted && duration.isCounted
)

operator fun TimerDuration.times(amount: Int) = TimerDuration(
    sec = sec * amount,
    isCounted = isCounted
)

/**
 * An empty input yields 0 s with the flag true, and any element without the flag clears it in the
 * total.
 */
inline fun <T> Iterable<T>.sumByDuration(selector: (T) -> TimerDuration): TimerDuration {
    var sum = TimerDuration(sec = 0, isCounted = true)
    for (element in this) {
        sum = sum.plus(selector(element))
    }
    return sum
}
