/*
 * Drives a running timer from a simulated watch: a hand-built MessageEvent carrying one action
 * byte goes straight to a Robolectric-created WearService. The test then checks the phone screen
 * and the saved workout feed.
 */
package ru.pritario.timer.running

import com.google.android.gms.wearable.MessageEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ru.pritario.timer.AppTest
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.service.wear.WearService

class WearTest : AppTest() {

    /**
     * Builds a minimal MessageEvent whose whole payload is the single byte of action; Int.toByte
     * keeps only the low 8 bits, so codes above 127 would wrap.
     */
    private fun message(action: Int) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = "/action_message"
        override fun getData() = byteArrayOf(action.toByte())
        override fun getSourceNodeId() = "watch"
    }

    @Test
    fun watchNextMovesRunnerToNextInterval() {
        val driver = PhoneDriver().start()
        driver.open(Screens.TimerScreen(workout("Jog" to 30, "Walk" to 2)))
        driver.tap("btn_play")

        // The service is created but never bound or started; onMessageReceived is called directly
        // with action 3, and the assertion expects the screen to move from Jog to Walk.
        Robolectric.buildService(WearService::class.java).create().get().onMessageReceived(message(3))
        driver.settle()
        assertEquals("Walk", driver.text("interval_name"))

        // The feed row appears later, so the test polls with a 4000 limit; the one saved row must
        // list Jog then Walk.
        waitUntil(4000) { results.getWorkoutFeed().isNotEmpty() }
        assertEquals(listOf("Jog", "Walk"), results.getWorkoutFeed().single().intervals.map { it.name })
    }
}
