/*
 * Converts a calendar date to epoch milliseconds and finds day, week and month boundaries for an
 * instant, using the device's default time zone and locale. Each function builds its own Calendar,
 * loads the instant and then overwrites fields, so no state is shared between calls. Day and week
 * ranges end one second before the next period starts, not one millisecond before.
 */
package ru.pritario.timer.utils

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Only year, month and day are set, so hour, minute, second and millisecond keep the current time
 * of day. Month is zero-based, as Calendar expects.
 */
fun calendarToMillis(year: Int, month: Int, dayOfMonth: Int): Long {
    val c = Calendar.getInstance()
    c.set(Calendar.YEAR, year)
    c.set(Calendar.MONTH, month)
    c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    return c.timeInMillis
}

fun findDatesOfWeek(date: Long): Pair<Long, Long> {
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    // Moves back to the locale's first day of the week (for example Sunday or Monday) within the
    // same week.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    val start = calendar.timeInMillis
    // A start of Monday 00:00:00.000 gives an end of Sunday 23:59:59.000.
    val end = start + TimeUnit.DAYS.toMillis(7) - 1000

    return start to end
}

fun findDatesOfDay(dateMillis: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = dateMillis
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    val from = calendar.timeInMillis
    val to = from + TimeUnit.DAYS.toMillis(1) - 1000

    return from to to
}

/**
 * The six-argument set leaves MILLISECOND untouched, so the result keeps the input's millisecond
 * part.
 */
fun getStartOfMonth(dateMillis: Long): Long {
    return with(Calendar.getInstance()) {
        timeInMillis = dateMillis
        set(get(Calendar.YEAR), get(Calendar.MONTH), 1, 0, 0, 0)
        timeInMillis
    }
}

fun getMonthDays(dateMillis: Long): Int {
    return with(Calendar.getInstance()) {
        timeInMillis = dateMillis
        // For example, an instant in a leap-year February gives 29.
        getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}

/**
 * Ends at 23:59:59 on the month's last day, which comes from getActualMaximum; as in
 * getStartOfMonth, the milliseconds come from the input.
 */
fun getEndOfMonth(dateMillis: Long): Long {
    return with(Calendar.getInstance()) {
        timeInMillis = dateMillis
        set(get(Calendar.YEAR), get(Calendar.MONTH), getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59)
        timeInMillis
    }
}
