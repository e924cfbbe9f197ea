/*
 * End-to-end Robolectric tests for the program catalogue. PhoneDriver drives the real screens to
 * list programs, open one through its landing page, start a day, and hit the locked-day and
 * purchase paths. Other tests restore purchases, list a program's exercises and follow share
 * links. `programs` reads stored program state after the UI has acted. Each test that opens a
 * program depends on the fixed order in openProgram: catalogue, program tap, the landing's
 * try_free button, then the program screen.
 */
package ru.pritario.timer.programs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import ru.pritario.core.common.converter.ProgramConverter
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.data.datasource.ProgramProviderImpl
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.achive.AchiveRepository
import ru.pritario.timer.domain.programs.ProgramServiceImpl
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.infrastructure.coroutines.dispatchers.DefaultCoroutinesDispatcher
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramFragment
import ru.pritario.timer.presentation.ui.program.ProgramFragment
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesActivity
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesFragment
import ru.pritario.timer.presentation.ui.timer.TimerPagerFragment

class ProgramsTest : AppTest() {

    /**
     * A getter rather than a stored value, so every access builds a new ProgramServiceImpl from
     * the module and nothing is kept between assertions.
     */
    private val programs
        get() = ProgramServiceImpl(
            RepositoryModule().provideProgramRepository(app), ProgramProviderImpl(app), DefaultCoroutinesDispatcher()
        )

    /**
     * Returns the fragment currently attached to R.id.container, or null if none, and serves as
     * the check for which screen is shown.
     */
    private fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * On return the catalogue is on screen, with "HIIT Week" rendered, so callers can tap any
     * program name at once.
     */
    private fun openCatalogue(): PhoneDriver = PhoneDriver().start().apply {
        await { "All programs" in texts() }
        tap("All programs")
        await { "HIIT Week" in texts() }
    }

    /** Opens a program from the catalogue; its first visit shows the landing page over it. */
    private fun openProgram(name: String): PhoneDriver = openCatalogue().apply {
        tap(name)
        // Waiting for both the fragment type and the try_free view ensures the landing is laid out
        // before it is tapped.
        await { screen() is OpenProgramFragment && find("try_free") != null }
        tap("try_free")
        // "Week 1" being present proves the program's content loaded, not just that its fragment
        // attached.
        await { screen() is ProgramFragment && "Week 1" in texts() }
    }

    @Test
    fun catalogueListsBothProgramsWithTheFreeOneOpen() {
        // texts() keeps on-screen order, so the index comparisons below check display order.
        val texts = openCatalogue().texts()
        val beginner = texts.indexOf("Beginner Start")
        val hiit = texts.indexOf("HIIT Week")
        // Passes only when both names exist and Beginner Start comes first, because indexOf
        // returns -1 for a missing name.
        assertTrue(beginner in 0 until hiit)
        // The indices of every "#Free" must equal the single first index, so exactly one tag is
        // shown; with none, listOf(-1) would not match an empty list.
        assertEquals(listOf(texts.indexOf("#Free")), texts.indices.filter { texts[it] == "#Free" })
        assertTrue(texts.indexOf("#Free") < beginner)
        // subList runs from the Beginner Start name up to, but not including, the HIIT Week name.
        assertTrue("#HIIT" in texts.subList(beginner, hiit))
    }

    @Test
    fun startingADayWorkoutMovesTheProgressToTheNextDay() {
        val driver = openProgram("Beginner Start")
        driver.tap("Full body 1")
        driver.await { screen() is TimerPagerFragment }
        // The timer screen receives the catalogue id, not the display name, as its programId
        // argument.
        assertEquals("beginner_start", driver.screen()!!.requireArguments().getString("programId"))
        // Starting the first day advances currentDayIndex to 1.
        assertEquals(1, programs.getCatalogProgram("beginner_start").progress.currentDayIndex)

        driver.back()
        // After going back, "Walk and jog" on the program screen is the test's marker that the
        // next day is listed.
        driver.await { screen() is ProgramFragment && "Walk and jog" in texts() }
    }

    @Test
    fun lockedDayOpensTheLandingAndUnpaidPurchaseLeavesItLocked() {
        val driver = openProgram("HIIT Week")
        // The day number "2" is not shown; the day carries the "lock" view that is tapped next.
        assertFalse("2" in driver.texts())
        driver.tap("lock")
        driver.await { screen() is OpenProgramFragment && "Buy" in texts() }
        // In this mode the landing offers only Buy, with no free-trial button.
        assertFalse("Try for free" in driver.texts())

        driver.tap("purchase")
        // In the test environment the purchase ends with the service_not_connection toast, and the
        // program must stay closed.
        driver.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.service_not_connection) }
        assertFalse(programs.getCatalogProgram("hiit_week").isOpen)
        driver.back()
        driver.await { screen() is ProgramFragment }
        assertNotNull(driver.find("lock"))
    }

    @Test
    fun paidPurchaseOpensTheProgramAndRecordsTheAchievement() {
        val driver = openProgram("HIIT Week")
        driver.tap("lock")
        driver.await { screen() is OpenProgramFragment }

        // Billing set to paid: the purchase listener's success path.
        (driver.screen() as OpenProgramFragment).presenter.openProgram("program_hiit_week")

        // The screen returns to ProgramFragment with "7" among its texts and, per the next line,
        // no lock.
        driver.await { screen() is ProgramFragment && "7" in texts() }
        assertNull(driver.find("lock"))
        assertTrue(programs.getCatalogProgram("hiit_week").isOpen)
        // A new AchiveRepository is read, so the achievement must have been stored, not just held
        // in memory.
        assertTrue(AchiveRepository().getAll().any { it.id == "purchase_program" })
    }

    @Test
    fun restoredPurchaseOpensItsProgram() {
        val driver = PhoneDriver().start()
        driver.await { "All programs" in texts() }
        assertFalse(programs.getCatalogProgram("hiit_week").isOpen)

        (driver.activity as MainActivity).presenter.updateOpenPrograms(listOf("program_hiit_week"))

        // The product id "program_hiit_week" must open catalogue id "hiit_week"; the wait is
        // needed because the update is not applied synchronously.
        waitUntil { programs.getCatalogProgram("hiit_week").isOpen }
        // A restore list that omits the free program does not close it.
        assertTrue(programs.getCatalogProgram("beginner_start").isOpen)
    }

    @Test
    fun exercisesListDropsRests() {
        val driver = openProgram("HIIT Week")
        driver.menu("mnuExercises")
        driver.await { activity is ProgramExercisesActivity && "Burpees" in texts() }

        val fragment = (driver.activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<ProgramExercisesFragment>().single()
        // The presenter's list is checked rather than the screen, so entries scrolled out of view
        // still count.
        val names = fragment.presenter.exercises.map { it.name }
        assertTrue("Mountain climbers" in names && "High knees" in names)
        assertFalse("Rest" in names)
    }

    /**
     * Launches MainActivity the way a VIEW link would. The 200 ms of main-looper idling lets
     * posted navigation run before the caller inspects the screen.
     */
    private fun openLink(link: String): FragmentActivity {
        val activity = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity
    }

    @Test
    fun programLinkOpensThatProgramAndItsShareTextCarriesTheLink() {
        // Marks hiit_week as already shown, so that under openProgram's first-visit rule the link
        // lands on the program screen instead of its landing page.
        RepositoryModule().provideProgramRepository(app).showedProgram("hiit_week")
        val link = ProgramConverter().toShareUrl("hiit_week")
        val activity = openLink(link)
        // Waits for the lock view inside ProgramFragment, meaning the program's content has
        // rendered.
        waitUntil { (activity.screen() as? ProgramFragment)?.view?.findViewById<android.view.View>(R.id.lock) != null }
        assertEquals("hiit_week", activity.screen()!!.requireArguments().getString(ProgramFragment.ARG_PROGRAM_ID))

        // The share item is invoked directly with a RoboMenuItem, without inflating the menu.
        activity.screen()!!.onOptionsItemSelected(RoboMenuItem(R.id.mnuShare))
        // Share wraps its send intent in ACTION_CHOOSER. Peeking leaves it queued so the next line
        // can pop it.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Expected share text: the program name, a space, then the same link that opened it.
        assertEquals("HIIT Week $link", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun linkToAnUnknownProgramLeavesTheAppOpen() {
        val activity = openLink(ProgramConverter().toShareUrl("no_such_program"))
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.open_timer_deep_link_error) }
        // An unknown id shows the error toast and falls back to the main navigation screen instead
        // of closing the activity.
        waitUntil { activity.screen() is MainNavigationFragment }
        assertFalse(activity.isFinishing)
    }
}
