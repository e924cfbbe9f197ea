/*
 * Drives the profile tab opened by ProfileDriving.openTab. It enters weight and height in the
 * profile form, creates a goal in the goal editor, and types a lone dot as the weight. Each result
 * is checked on screen and in the strides service.
 */
package ru.pritario.timer.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.timer.domain.strides.model.MeasuresType

class ProfileTabTest : ProfileDriving() {

    @Test
    fun weightAndHeightGiveTheBmiShownOnTheTab() {
        val phone = openTab()
        phone.tap("Fill in your profile")
        // Each "--" placeholder opens the measure picker that enter fills. Once the weight is set,
        // the next "--" belongs to the height.
        phone.tap("--")
        phone.enter("70")
        phone.tap("--")
        phone.enter("175")
        phone.back()

        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.857143, as the tab prints it.
        phone.await { "22.857143" in texts() }
        assertEquals(70f, strides.findStridesById("weight")!!.lastMeasure.value)
        // The height is stored in centimetres, matching the 175 entered.
        assertEquals(MeasuresType.CM, strides.findStridesById("height")!!.measuresType)
    }

    @Test
    fun createdGoalAppearsOnTheTab() {
        val phone = openTab()
        phone.tap("fab")
        phone.tap("name")
        phone.type("edit_text", "Pushups")
        phone.tap("OK")
        phone.tap("current")
        phone.enter("10")
        phone.tap("destination")
        phone.enter("30")
        phone.tap("Create")

        phone.await { "Pushups" in texts() && "10" in texts() }
        val goal = strides.getStrides().single()
        assertEquals(30f, goal.destination)
        assertEquals(listOf(10f), goal.measures.map { it.value })
    }

    @Test
    fun aLoneDotTypedAsTheWeightReadsAsZero() {
        val phone = openTab()
        phone.tap("Fill in your profile")
        phone.tap("--")
        // A dot with no digits must store a weight of 0 rather than fail.
        phone.enter(".")

        phone.await { strides.findStridesById("weight") != null }
        assertEquals(0f, strides.findStridesById("weight")!!.lastMeasure.value)
    }
}
