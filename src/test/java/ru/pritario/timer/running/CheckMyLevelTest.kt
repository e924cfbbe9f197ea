/*
 * Starts TestActivity by its class name and checks that its texts include the Cooper Endurance
 * check and its warmup and run phases; the text list is the failure message.
 */
package ru.pritario.timer.running

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.timer.AppTest
import ru.pritario.timer.driver.PhoneDriver

class CheckMyLevelTest : AppTest() {

    @Test
    fun testScreenShowsTheCooperEnduranceCheckWithItsTimer() {
        val texts = PhoneDriver().start("ru.pritario.timer.presentation.ui.ttt.TestActivity").texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Cooper Endurance", "warmup", "run")))
    }
}
