/*
 * Exercises the workout result screen against the results store. A rename must be written back and
 * shown again on reopening, and deleting must empty the feed. Repeated renames must not duplicate
 * the summary or lap rows inside the first list row.
 */
package ru.pritario.timer.running

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultItemModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens

class WorkoutResultTest : AppTest() {

    @Test
    fun renameAndDeletePersist() {
        results.saveWorkoutResult(
            TimerResultModel(id = "r1", name = "Short", totalSec = 420, millis = System.currentTimeMillis())
        )
        val driver = PhoneDriver().start()
        driver.open(Screens.TimerResultScreen("r1"))
        // The name is edited in a dialog: tapping the title opens it, edit_text and button_done
        // apply the text, and save stores it.
        driver.tap("workout_name")
        driver.type("edit_text", "Evening run")
        driver.tap("button_done")
        driver.tap("save")
        assertEquals("Evening run", results.getWorkoutResult("r1")?.name)

        // A second screen for r1 must show the new name, not the one the result was saved with.
        driver.open(Screens.TimerResultScreen("r1"))
        assertEquals("Evening run", driver.text("workout_name"))
        // Deleting goes through the delete_workout menu item, then a confirmation whose OK button
        // completes it.
        driver.menu("delete_workout")
        driver.tap("OK")
        assertTrue(results.getWorkoutFeed().isEmpty())
    }

    @Test
    fun renamingKeepsOneSummaryRowAndOneLapRowEach() {
        results.saveWorkoutResult(
            TimerResultModel(
                id = "r2", name = "Laps", totalSec = 60, millis = System.currentTimeMillis(),
                items = mutableListOf(TimerResultItemModel("Squat", 10, 0), TimerResultItemModel("Run", 0, 60)),
                intervals = mutableListOf(TimerResultIntervalModel("Run", "", 30), TimerResultIntervalModel("Walk", "", 30))
            )
        )
        val driver = PhoneDriver().start()
        driver.open(Screens.TimerResultScreen("r2"))
        // Three renames, the last repeating the first, so rows added again on each rename would
        // show up as extra children below.
        for (name in listOf("Evening laps", "Night laps", "Evening laps")) {
            driver.tap("workout_name")
            driver.type("edit_text", name)
            driver.tap("button_done")
        }

        assertEquals("Evening laps", driver.text("workout_name"))
        val row = (driver.find("recycler") as ViewGroup).getChildAt(0)
        // Two items and two intervals were saved, so each container must still hold exactly two
        // children.
        assertEquals(2, row.findViewById<ViewGroup>(R.id.summary_container).childCount)
        assertEquals(2, row.findViewById<ViewGroup>(R.id.interval_container).childCount)
    }
}
