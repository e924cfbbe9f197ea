/*
 * Runs real short workouts through the timer and checks the results saved afterwards. One test
 * taps play on the timer screen and expects a saved result and the result screen. The other starts
 * the runner directly, reaches its private SoundPool by reflection, and counts how often each
 * countdown cue resource is played.
 */
package ru.pritario.timer.running

import android.media.SoundPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultFragment

class RunWorkoutTest : AppTest() {

    @Test
    fun twoIntervalRunEndsInSavedResultAndOpensIt() {
        val driver = PhoneDriver().start()
        driver.open(Screens.TimerScreen(workout("Jog" to 2, "Walk" to 1)))
        assertEquals("Jog", driver.text("interval_name"))

        driver.tap("btn_play")
        // The workout lasts 3 s, and the wait allows up to 6 s for the result to be saved.
        waitUntil(6000) { results.getWorkoutFeed().isNotEmpty() }

        val result = results.getWorkoutFeed().single()
        // totalSec is the sum of the intervals, 2 + 1.
        assertEquals(3, result.totalSec)
        assertEquals(listOf("Jog" to 2, "Walk" to 1), result.intervals.map { it.name to it.duration })
        driver.settle()
        assertTrue(driver.screen() is WorkoutResultFragment)
    }

    @Test
    fun countdownCuesSoundAtThreeTwoAndOneSecondsLeft() {
        val logic = runner
        // Reads the private fields "soundNotification" and "soundPool" by name, so renaming either
        // field breaks this test at runtime.
        val sound = logic.javaClass.getDeclaredField("soundNotification")
            .apply { isAccessible = true }.get(logic) as SoundNotification
        val pool = SoundNotification::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(sound) as SoundPool
        val cues = listOf(R.raw.b03, R.raw.b02, R.raw.b01)
        (cues + R.raw.b10).forEach { shadowOf(pool).notifyResourceLoaded(it, true) }
        fun played(res: Int) = shadowOf(pool).getResourcePlaybacks(res).size

        logic.setTimer(workout("Jog" to 4), "")
        logic.onPlay()
        // For each consecutive pair, waits until the cue has played once and checks that the next
        // one has not, proving the order b03, b02, b01.
        cues.zipWithNext().forEach { (cue, next) ->
            waitUntil(3000) { played(cue) == 1 }
            assertEquals(0, played(next))
        }
        waitUntil(3000) { results.getWorkoutFeed().isNotEmpty() }

        // Each cue plays exactly once, and b10 never plays during the 4 s interval.
        assertEquals(listOf(1, 1, 1, 0), (cues + R.raw.b10).map(::played))
    }
}
