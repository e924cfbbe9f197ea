/*
 * Starts a workout on MainActivity and then stops the activity, after which a SHOW_NOTIFICATION
 * intent is sent to WorkoutRunnerService. The test builds the service from that intent and drives
 * it through its notification actions, as the system would on a tap. The saved total must equal
 * the count shown after pausing. The notification's content intent must then reopen the app on the
 * result screen.
 */
package ru.pritario.timer.running

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultFragment

class RunnerServiceTest : AppTest() {

    /**
     * Reads the notification posted under id 10.
     */
    private fun notification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(10)

    /**
     * Finds an action by its title text and feeds the intent saved in its PendingIntent into
     * onStartCommand, as a tap would.
     */
    private fun WorkoutRunnerService.tapAction(title: Int) {
        val action = notification().actions.first { it.title == app.getString(title) }
        onStartCommand(shadowOf(action.actionIntent).savedIntent, 0, 2)
    }

    @Test
    fun runGoesOnInServiceAfterScreenStopsAndFinishesFromNotification() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().router.navigateTo(Screens.TimerScreen(workout("Jog" to 30)))
        waitUntil { screen.get().findViewById<View?>(R.id.btn_play) != null }
        screen.get().findViewById<View>(R.id.btn_play).performClick()
        // The total clock leaving "00:00" shows the run is ticking before the screen is stopped.
        waitUntil(3000) { screen.get().findViewById<TextView>(R.id.timer_sec_total).text != "00:00" }

        screen.pause().stop()
        // Goes through started services until one has the SHOW_NOTIFICATION action; if the queue
        // runs out first, first() throws.
        val show = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == WorkoutRunnerService.SHOW_NOTIFICATION }
        val service = Robolectric.buildService(WorkoutRunnerService::class.java, show).create().get()
        // onStartCommand is called by hand because buildService and create do not deliver the
        // start intent.
        service.onStartCommand(show, 0, 1)
        // Parses the last two characters of the notification text, the seconds field, e.g. "00:05"
        // gives 5.
        val total = { notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString().takeLast(2).toInt() }
        waitUntil(4000) { total() >= 3 }

        service.tapAction(R.string.timer_action_pause)
        // Pausing first keeps the count from advancing before finish, so the saved totalSec must
        // equal this reading.
        val shown = total()
        service.tapAction(R.string.timer_action_finish)
        waitUntil { results.getWorkoutFeed().isNotEmpty() }
        val result = results.getWorkoutFeed().single()
        assertEquals(shown, result.totalSec)

        // Under FLAG_UPDATE_CURRENT Android replaces the shared intent's extras; Robolectric merges them.
        val open = Intent(shadowOf(notification().contentIntent).savedIntent).apply {
            removeExtra(MainActivity.KEY_TIMER_MODEL)
        }
        // The content intent carries the saved result's id, which MainActivity uses to open it.
        assertEquals(result.id, open.getStringExtra(MainActivity.KEY_TIMER_RESULT_ID))
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup()
        // Idles the main looper 100 ms so posted navigation runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil {
            main.get().supportFragmentManager.findFragmentById(R.id.container) is WorkoutResultFragment
        }
    }
}
