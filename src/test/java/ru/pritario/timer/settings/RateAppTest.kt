/*
 * Checks the rate sheet offered at start-up and where its button leads. The open count is primed
 * so MainActivity shows the rate_app fragment, and a real touch on the RatingBar picks a star
 * count. The button that then appears leads to the store page or to a feedback mail.
 * startedIntents drains what the app started, keeping only intents with data.
 */
package ru.pritario.timer.settings

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RatingBar
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.main.MainPresenter

class RateAppTest : AppTest() {

    /** Starts the app on the visit that offers the rate sheet, and taps [stars] on it. */
    private fun rateAtStart(stars: Int): TextView {
        SPProvider(app).setOpenAppCount(MainPresenter.RATE_APP_OPEN_COUNT)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var bar: RatingBar
        waitUntil {
            val view = activity.supportFragmentManager.findFragmentByTag("rate_app")?.view
            // Waits until the bar exists and has a positive width, since the touch position below
            // is computed from it; elvis binds tighter than >, so a missing view counts as 0.
            view?.findViewById<RatingBar>(R.id.rating)?.also { bar = it }?.width ?: 0 > 0
        }
        // Aims 1 px left of the right edge of the star numbered stars inside the padded track;
        // e.g. width 250, no padding, 5 stars, stars 3: 250*3/5 = 150 (integer division), minus 1
        // gives 149.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * stars / bar.numStars - 1f
        val time = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at mid-height make a tap, which the bar turns into a rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // The button sits in the same sheet but outside the bar, so it is looked up from the bar's
        // root view.
        val button = (bar.parent as android.view.View).rootView.findViewById<TextView>(R.id.button)
        waitUntil { button.isShown }
        assertTrue(SPProvider(app).isShowedRateApp())
        return button
    }

    private fun startedIntents(): List<Intent> {
        // Advances the main looper by 4 s so delayed launches happen, then pulls started
        // activities until none remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return generateSequence { shadowOf(app).nextStartedActivity }.filter { it.data != null }.toList()
    }

    @Test
    fun fiveStarsOpenTheStorePageOnce() {
        val button = rateAtStart(5)
        assertEquals(app.getString(R.string.rate_app_google_play), button.text.toString())

        button.performClick()

        // Exactly one intent with data, the market link for this package, means the store page
        // opens once.
        assertEquals(listOf("market://details?id=ru.pritario.timer"), startedIntents().map { it.data.toString() })
    }

    @Test
    fun threeStarsAskForTheFeedbackMail() {
        val button = rateAtStart(3)
        assertEquals(app.getString(R.string.rate_app_write), button.text.toString())

        button.performClick()

        val started = startedIntents()
        assertEquals(listOf(Intent.ACTION_SENDTO), started.map { it.action })
        assertEquals("mailto:", started.single().data.toString())
    }
}
