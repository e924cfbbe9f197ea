/*
 * Checks Utils.calculateCalories for both genders and for zero time. It also checks how
 * saveNewResult fills calories from the stored pulse readings when a result is saved.
 */
package ru.pritario.timer.running

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.domain.profile.Female
import ru.pritario.timer.domain.profile.Male
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.utils.Utils

class CaloriesTest : AppTest() {

    @Test
    fun formulaDiffersByGender() {
        assertEquals(777, Utils.calculateCalories(Male, age = 35, time = 60f, weight = 70f, hr = 140))
        assertEquals(515, Utils.calculateCalories(Female, age = 35, time = 60f, weight = 70f, hr = 140))
        // Zero minutes give zero calories whatever the other inputs are.
        assertEquals(0, Utils.calculateCalories(Male, age = 35, time = 0f, weight = 70f, hr = 140))
    }

    @Test
    fun savedResultUsesNonZeroPulseElseDefault() = runBlocking {
        results.saveNewResult(TimerResultModel(id = "hr", totalSec = 1800, hrValues = listOf(0, 120, 0, 120)))
        results.saveNewResult(TimerResultModel(id = "none", totalSec = 1800, hrValues = listOf(0, 0)))

        // Only the two nonzero readings of 120 count, and the zeros are ignored.
        assertEquals(298, results.getWorkoutResult("hr")!!.calories)
        val none = results.getWorkoutResult("none")!!
        // With only zero readings, calories come from a default pulse, here 388 for 1800 s. The
        // stored hrValues list is left empty.
        assertEquals(388, none.calories)
        assertEquals(emptyList<Int>(), none.hrValues)
    }
}
