/*
 * Checks start-up and navigation. The launcher lands on MainActivity with the two seeded workouts.
 * Back steps out of settings to the profile tab and then to the timers tab without finishing. A
 * result intent sent to an already running MainActivity puts WorkoutResultFragment in the
 * container with the given id.
 */
package ru.pritario.timer.start

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment
import ru.pritario.timer.presentation.ui.settings.SettingsFragment
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultFragment

class StartTest : AppTest() {

    @Test
    fun launcherShowsMainScreenWithSeededWorkouts() {
        val driver = PhoneDriver().start()
        // The main card's counter reads 2 for the seeded workouts.
        waitUntil { "My timers: 2" in driver.texts() }
        assertTrue(driver.activity is MainActivity)
        assertTrue("Tabata" in driver.texts())
    }

    @Test
    fun settingsItemOpensSettingsAndBackReturnsThroughTheTabs() {
        val driver = PhoneDriver().start()
        driver.tap("profile")
        assertTrue("Goals" in driver.texts())

        driver.menu("mnuSettings")
        assertTrue(driver.screen() is SettingsFragment)

        // The first back returns from settings to the profile tab; the second goes to the timers
        // tab instead of closing the activity.
        driver.back()
        assertTrue(driver.screen() is MainNavigationFragment)
        assertTrue("Goals" in driver.texts())
        driver.back()
        waitUntil { driver.texts().any { it.startsWith("My timers") } }
        assertFalse(driver.activity.isFinishing)
    }

    @Test
    fun resultIntentToRunningAppOpensTheResultAndBackReturnsToMain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A lambda, so each call reads whatever fragment is in R.id.container at that moment.
        val screen = { controller.get().supportFragmentManager.findFragmentById(R.id.container) }

        // newIntent delivers to the existing activity instead of starting one; idling 200 ms lets
        // it be handled.
        controller.newIntent(MainActivity.timerResultIntent(app, "r1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitUntil { screen() is WorkoutResultFragment }
        assertEquals("r1", screen()!!.requireArguments().getString(WorkoutResultFragment.ARG_ID))

        // Back from the result returns to the tabs, not out of the app.
        controller.get().onBackPressed()
        waitUntil { screen() is MainNavigationFragment }
    }
}
