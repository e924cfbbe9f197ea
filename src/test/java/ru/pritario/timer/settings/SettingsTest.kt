/*
 * Goes through settings screens from the main menu and checks that each choice lands in shared
 * preferences and shows up again later. Night mode recreates the activity, and the sound chosen
 * for interval change is the one SoundNotification plays. The vibration switch flips its stored
 * value, and an enabled integration stays on. sp is a getter, so every check reads preferences
 * anew.
 */
package ru.pritario.timer.settings

import android.media.SoundPool
import android.widget.CompoundButton
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification
import ru.pritario.timer.presentation.ui.sound_settings.view.SoundSettingsActivity
import ru.pritario.timer.presentation.ui.vibrationsettings.VibrationSettingsActivity

class SettingsTest : AppTest() {

    private val sp get() = SPProvider(app)

    private fun openSettings(): PhoneDriver = PhoneDriver().start().apply {
        await { "All programs" in texts() }
        menu("mnuSettings")
        await { "Night mode" in texts() }
    }

    /** The night mode is process-wide: back to day, so later apps in this JVM don't recreate this one's screens. */
    @After
    fun dayMode() = NightHelper.applyNightMode(false)

    @Test
    fun tappingTheNightModeSwitchRecreatesTheScreenInTheNightTheme() {
        val driver = openSettings()
        // The recreated screen is a new activity instance, so the old reference is kept to tell
        // them apart.
        val before = driver.activity
        assertFalse(NightHelper.isNight(before))

        driver.tap("switcher")

        // Waits for a different activity that is in the night theme and has rebuilt the settings
        // list.
        driver.await { activity !== before && NightHelper.isNight(activity) && "Night mode" in texts() }
        assertTrue(sp.isNightModeEnable())
    }

    @Test
    fun chosenSoundIsKeptAndPlayedByTheRunnerCue() {
        val driver = openSettings()
        driver.tap("Sounds")
        driver.await { activity is SoundSettingsActivity && "Interval change" in texts() }
        driver.tap("Interval change")
        // whistle is picked for interval change, and Done returns to the list showing it as the
        // current choice.
        driver.tap("whistle")
        driver.tap("Done")
        driver.await { "whistle" in texts() }

        val cues = SoundNotification(app)
        // soundPool is private, so reflection reads it to drive its Robolectric shadow.
        val pool = SoundNotification::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(cues) as SoundPool
        // Each pass marks the whistle resource loaded, fires the interval-change beep and asks the
        // shadow whether it was played; runCatching ignores any exception from
        // notifyResourceLoaded so the loop keeps trying.
        waitUntil {
            runCatching { shadowOf(pool).notifyResourceLoaded(R.raw.whistle_short, true) }
            cues.onChangeExBeep()
            shadowOf(pool).wasResourcePlayed(R.raw.whistle_short)
        }
        cues.onDestroy()
    }

    @Test
    fun vibrationSwitchIsKept() {
        val driver = openSettings()
        // The test only checks that the value flips, so it holds whatever the starting value is.
        val before = sp.isVibrateEnable()
        driver.tap("Vibration")
        driver.await { activity is VibrationSettingsActivity }

        driver.tap("vibration_switcher")

        assertNotEquals(before, sp.isVibrateEnable())
        driver.back()
        driver.tap("Vibration")
        driver.await { activity is VibrationSettingsActivity }
        // After reopening, the switch must show the stored, flipped value.
        assertNotEquals(before, (driver.find("vibration_switcher") as CompoundButton).isChecked)
    }

    @Test
    fun enabledIntegrationStaysEnabled() {
        val driver = openSettings()
        driver.tap("Integration")
        driver.await { "Google Fit" in texts() }

        driver.tap("Google Fit")

        // Tapping the Google Fit row must set the google_fit flag in preferences before the screen
        // is reopened.
        driver.await { sp.getIntegration("google_fit") }
        driver.back()
        driver.tap("Integration")
        driver.await { "Google Fit" in texts() }
        assertTrue((driver.find("toggle") as CompoundButton).isChecked)
    }
}
