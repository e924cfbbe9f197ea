/*
 * Saves a workout result with the health integration switched on, opens its result screen and taps
 * save. It then checks the one ActiveCaloriesBurnedRecord written to HealthConnectStore against
 * the saved calories and the workout's time span.
 */
package ru.pritario.timer.running

import androidx.health.connect.client.HealthConnectStore
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.base.Screens

class HealthIntegrationTest : AppTest() {

    @Test
    fun enabledHealthConnectReceivesSavedWorkoutCalories() {
        // Clears the shared store so that single() below sees only this test's record.
        HealthConnectStore.clear()
        SPProvider(app).setIntegration("google_health", true)
        val end = System.currentTimeMillis()
        runBlocking {
            results.saveNewResult(TimerResultModel(id = "r1", name = "Run", totalSec = 1800, millis = end))
        }
        val calories = results.getWorkoutResult("r1")!!.calories
        assertTrue(calories > 0)

        val driver = PhoneDriver().start()
        driver.open(Screens.TimerResultScreen("r1", true))
        driver.tap("save")
        waitUntil { HealthConnectStore.records.isNotEmpty() }

        val record = HealthConnectStore.records.single() as ActiveCaloriesBurnedRecord
        // The record holds calories times 1000, in calories, so the saved result's calories value
        // is in kilocalories.
        assertEquals(calories * 1000.0, record.energy.inCalories, 0.001)
        // The start is the end time minus totalSec in milliseconds: 1800 s gives end − 1,800,000.
        assertEquals(end - 1800_000, record.startTime.toEpochMilli())
        assertEquals(end, record.endTime.toEpochMilli())
    }
}
