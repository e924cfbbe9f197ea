package ru.pritario.timer.workouts

import android.app.Dialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import ru.pritario.timer.AppTest
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.domain.workout.WorkoutServiceImpl
import ru.pritario.timer.driver.PhoneDriver

/** The app started by the driver, with the seeded workouts (Run, Tabata) and their labels. */
abstract class WorkoutsDriving : AppTest() {

    private val crashes = mutableListOf<Throwable>()
    private var handler: Thread.UncaughtExceptionHandler? = null

    /** What would end the app on a phone (an exception thrown on the main thread) fails the test. */
    @Before
    fun recordCrashes() {
        handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun noCrashes() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }

    val workouts: WorkoutService get() = WorkoutServiceImpl(RepositoryModule().providerTimerRepository())

    /** The main card may count the workouts before the first-start seeding ends, so the store is asked. */
    fun startApp(workoutCount: Int = 2): PhoneDriver = PhoneDriver().start().apply {
        await { workouts.getWorkouts().size == workoutCount && texts().any { it.startsWith("My timers") } }
    }

    fun openList(): PhoneDriver = startApp().apply {
        tap(texts().first { it.startsWith("My timers") })
        await { "25:00" in texts() && "03:50" in texts() }
    }

    fun openTabata(): PhoneDriver = openList().apply {
        tap("03:50")
        await { "Work" in texts() }
    }

    /** Starts one of the app's own activities the way the app's code would, for the driver to run. */
    fun PhoneDriver.launch(intent: Intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitSeconds(0.2)
    }

    fun PhoneDriver.toolbarItem(id: Int): MenuItem? =
        views(activity.window.decorView).filterIsInstance<Toolbar>().firstNotNullOfOrNull { it.menu.findItem(id) }

    fun Dialog.texts(): List<String> =
        views(window!!.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
