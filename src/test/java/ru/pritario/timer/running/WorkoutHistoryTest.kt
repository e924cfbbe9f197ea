/*
 * Checks the history screen with two saved results from different months. The month headings must
 * run newest first, and the older entry must not be among the shown texts. Tapping the newer entry
 * must open the result screen with its name.
 */
package ru.pritario.timer.running

import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultFragment

class WorkoutHistoryTest : AppTest() {

    @Test
    fun resultsOfTwoMonthsAreGroupedNewestFirst() {
        // GregorianCalendar months are zero-based, so month 2 here is March and month 3 below is
        // April.
        results.saveWorkoutResult(
            TimerResultModel(id = "m", name = "March run", totalSec = 60, millis = GregorianCalendar(2024, 2, 30, 18, 0).timeInMillis)
        )
        results.saveWorkoutResult(
            TimerResultModel(id = "a", name = "April run", totalSec = 90, millis = GregorianCalendar(2024, 3, 2, 8, 0).timeInMillis)
        )
        val driver = PhoneDriver().start()
        driver.open(Screens.WorkoutHistoryScreen)

        val texts = driver.texts()
        // indexOf gives -1 for a missing text, so this passes only if both headings exist and
        // April comes strictly before March: a missing April gives -1, and a missing March gives
        // an empty range.
        assertTrue(texts.indexOf("April 2024") in 0 until texts.indexOf("March 2024"))
        assertTrue("April run" in texts)
        assertFalse("March run" in texts)

        driver.tap("April run")
        assertTrue(driver.screen() is WorkoutResultFragment)
        assertEquals("April run", driver.text("workout_name"))
    }
}
