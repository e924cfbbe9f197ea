/*
 * Turns seconds, timer durations, instants, birth dates, numbers and inches into display strings.
 * Instants are formatted in the default time zone. Clock times use Locale.US, while month names
 * follow the default locale. Each call builds a new SimpleDateFormat.
 */
package ru.pritario.timer.utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.JvmStatic
import ru.pritario.core.common.model.TimerDuration

object FormatUtil {

    @JvmStatic
    fun timeFormat(totalSecs: Int): String {
        // 3725 gives "1:02:05" and 125 gives "02:05". Hours do not wrap at 24.
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60

        return if (hours != 0)
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }

    @JvmStatic
    fun durationFormat(duration: TimerDuration): String {
        // An uncounted 90-second duration gives "01:30+".
        return timeFormat(duration.sec)+ if(!duration.isCounted) "+" else ""
    }

    /**
     * A property with the same name as the Int function. A call with a Long argument resolves to
     * this lambda.
     */
    private val timeFormat: (Long) -> String = { millis -> SimpleDateFormat("HH:mm", Locale.US).format(millis) }

    fun dateTimeFormat(millis: Long): String {
        return timeFormat(millis)
    }

    fun dateTimerIntervalFormat(millis: Long, durationMillis: Long): String {
        // A start of 09:00 with 90 minutes gives "09:00 — 10:30".
        return dateTimeFormat(millis) + " — " + dateTimeFormat(millis + durationMillis)
    }

    @JvmStatic
    fun dateFormatWithYearIfOld(millis: Long, currentYear: Int = GregorianCalendar.getInstance().get(Calendar.YEAR)): String {

        val date = GregorianCalendar()
        date.time = Date(millis)
        // The instant's year in the default time zone is compared with currentYear. Other years
        // get an apostrophe and a two-digit year appended.
        if((date.get(Calendar.YEAR) == currentYear))
            return dateFormat(millis)
        else
            return dateFormatFull(millis)
    }

    @JvmStatic
    fun dateFormat(millis: Long):String {
        return SimpleDateFormat("MMM d").format(Date(millis))
    }

    @JvmStatic
    fun dateFormatFull(millis: Long):String {
        // The doubled quote in the pattern prints a literal apostrophe.
        return SimpleDateFormat("MMM d ''yy").format(Date(millis))
    }

    fun ageFromDate(millis: Long): Int {
        val cDate = GregorianCalendar.getInstance()
        val bDate = GregorianCalendar.getInstance()

        bDate.time = Date(millis)
        // A birth instant later than now throws.
        if (bDate.after(cDate))
            throw IllegalArgumentException("You don't exist yet")

        val cYear = cDate.get(Calendar.YEAR)
        val bYear = bDate.get(Calendar.YEAR)

        val cDay = cDate.get(Calendar.DAY_OF_YEAR)
        val bDay = bDate.get(Calendar.DAY_OF_YEAR)

        val cMonth = cDate.get(Calendar.MONTH)
        val bMonth = bDate.get(Calendar.MONTH)

        val cDayMonth = cDate.get(Calendar.DAY_OF_MONTH)
        val bDayMonth = bDate.get(Calendar.DAY_OF_MONTH)

        var age = cYear - bYear

        // Starts from the difference in years and subtracts one if the birthday is judged not yet
        // reached. That happens when the day of year is more than 3 ahead, or when the birth month
        // is later, or when the month is the same and the birth day of month is later. Someone
        // born in June is one year younger in March than the year difference.
        if(bDay - cDay > 3) --age
        else if(bMonth > cMonth) --age
        else if(bMonth == cMonth && bDayMonth > cDayMonth) --age

        return age
    }

    fun fmt(d: Float): String {
        // Whole values print without decimals, so 5.0 gives "5" and 5.5 gives "5.5".
        return if (d == d.toLong().toFloat())
            String.format("%d", d.toLong())
        else
            DecimalFormat("0.0#").format(d.toDouble())
    }

    fun ftFormat(inches: Int): String {
        // 70 gives 5′ 10″, using the prime and double-prime signs.
        return String.format("%d\u2032 %d\u2033", inches / 12, inches % 12)
    }
}
