/*
 * Drives the workout list on the WorkoutsDriving base. Label chips filter the rows, and the sort
 * order chosen in the menu is kept when the list is opened again. The main card must still take a
 * tap when no workouts remain. rowNames reads the views with id text under the recycler, in
 * view-tree order.
 */
package ru.pritario.timer.workouts

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.timer.R
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.domain.eventbus.Events

class WorkoutListTest : WorkoutsDriving() {

    private fun PhoneDriver.rowNames(): List<String> =
        views(activity.findViewById<RecyclerView>(R.id.recycler))
            .filter { it.id == R.id.text }
            .map { (it as TextView).text.toString() }

    @Test
    fun labelChipFiltersTheListAndUnselectingShowsAllAgain() {
        val driver = openList()

        driver.tap("Tabata")
        // The wait keys on "25:00", a text that is gone while the filter is on and back once it is
        // cleared.
        driver.await { "25:00" !in texts() }
        assertEquals(listOf("Tabata"), driver.rowNames())

        driver.tap("Tabata")
        driver.await { "25:00" in texts() }
        assertEquals(setOf("Run", "Tabata"), driver.rowNames().toSet())
    }

    @Test
    fun sortByNameIsKeptForTheNextVisit() {
        val driver = openList()
        // The starting order matches the date sort restored at the end, Tabata first.
        assertEquals(listOf("Tabata", "Run"), driver.rowNames())

        driver.menu("mnu_sort_by_name")
        driver.await { rowNames() == listOf("Run", "Tabata") }

        driver.back()
        // Reopens the list from the main card, whose text starts with "My timers".
        driver.tap(driver.texts().first { it.startsWith("My timers") })
        driver.await { rowNames().size == 2 }
        assertEquals(listOf("Run", "Tabata"), driver.rowNames())

        driver.menu("mnu_sort_by_date")
        driver.await { rowNames() == listOf("Tabata", "Run") }
    }

    @Test
    fun mainCardWithNoWorkoutsLeftTakesATapWithoutCrashing() {
        val driver = startApp()
        workouts.getWorkouts().forEach { workouts.deleteWorkout(it.id) }
        // The deletions bypass the UI, so the change event is sent for the main card to refresh
        // its count.
        EventBus.send(Events.OnWorkoutChangedEvent)
        driver.await { "My timers: 0" in texts() }

        driver.tap("workout")
        assertEquals(0, workouts.getWorkouts().size)
    }
}
