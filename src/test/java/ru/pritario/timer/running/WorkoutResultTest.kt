package ru.pritario.timer.running

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.timer.AppTest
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
        driver.tap("workout_name")
        driver.type("edit_text", "Evening run")
        driver.tap("button_done")
        driver.tap("save")
        assertEquals("Evening run", results.getWorkoutResult("r1")?.name)

        driver.open(Screens.TimerResultScreen("r1"))
        assertEquals("Evening run", driver.text("workout_name"))
        driver.menu("delete_workout")
        driver.tap("OK")
        assertTrue(results.getWorkoutFeed().isEmpty())
    }
}
