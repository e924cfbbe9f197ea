/*
 * Drives a goal's detail screen, opened from the profile tab, after the goal is stored through
 * ProfileDriving.goal. It covers adding a measure, swiping it away, editing the target, deleting
 * the goal, and the STRIDES_COMPLETE achievement. chartValues reads the chart's first source.
 * swipe hands a row straight to the list's ItemTouchHelper callback. The last test calls
 * StridesDetailViewModel without a screen to check the rule on the goal's direction.
 */
package ru.pritario.timer.profile

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.AchiveId
import ru.pritario.timer.driver.PhoneDriver
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailViewModel
import ru.pritario.timer.presentation.ui.strides.detail.view.StridesChartWidget

class StridesDetailTest : ProfileDriving() {

    private fun openGoal(name: String): PhoneDriver = openTab().apply {
        tap(name)
        // The detail screen counts as loaded once a text starts with the target marker.
        await { texts().any { it.startsWith("\uD83C\uDFAF") } }
    }

    /**
     * The chart's first source holds the goal's measures. Here 10 and 15 appear as 1000 and 1500.
     */
    private fun PhoneDriver.chartValues(): List<Int> =
        (find("chart_measures") as StridesChartWidget).main.chartView.chart.sources[0].values.toList()

    /** What the swipe of row [position] hands to the list's touch helper. */
    private fun PhoneDriver.swipe(position: Int) {
        val list = find("recycler") as RecyclerView
        // ItemTouchHelper attaches itself as an item decoration. single() fails if the list has
        // none or more than one.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // The callback sits in a private field and is read by reflection, which ties the test to
        // that field name.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Row 0 is the newest measure. START is the swipe direction passed on.
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.START)
        // The condition is always true, so the call is used only for the settling await does
        // before it checks.
        await { true }
    }

    @Test
    fun addedMeasureShowsInDetailAndChartAndSwipeDeletesIt() {
        val id = goal("Pushups", 10f, 30f)
        val phone = openGoal("Pushups")
        phone.tap("fab")
        phone.enter("15")

        // From 10 to 15 the new row shows a change of +5, and the summary shows the latest value.
        phone.await { "+5" in texts() && "▲ 15" in texts() }
        assertEquals(listOf(1000, 1500), phone.chartValues())
        // Measures are listed newest first.
        assertEquals(listOf(15f, 10f), strides.getMeasures(id).map { it.value })

        phone.swipe(0)
        phone.await { "+5" !in texts() && "▲ 10" in texts() }
        assertEquals(listOf(1000), phone.chartValues())
        assertEquals(listOf(10f), strides.getMeasures(id).map { it.value })
    }

    @Test
    fun editingTheTargetKeepsTheMeasuresAndDeleteRemovesTheGoal() {
        val id = goal("Pushups", 10f, 30f)
        val phone = openGoal("Pushups")
        phone.menu("edit")
        phone.tap("destination")
        phone.enter("40")
        phone.tap("Save")

        phone.await { "\uD83C\uDFAF 40" in texts() }
        // Changing the target leaves the stored measures untouched.
        assertEquals(listOf(10f), strides.getMeasures(id).map { it.value })

        phone.menu("delete")
        phone.await { "Goals" in texts() && "Pushups" !in texts() }
        assertNull(strides.findStridesById(id))
        // Deleting the goal also removes its measures.
        assertEquals(emptyList<Any>(), strides.getMeasures(id))
    }

    @Test
    fun reachingTheTargetOpensItsAchievementOnce() {
        goal("Pushups", 10f, 30f)
        val phone = openGoal("Pushups")
        phone.tap("fab")
        phone.enter("30")
        phone.tap("fab")
        phone.enter("35")
        // Two measures reach and then pass the target of 30, yet only one STRIDES_COMPLETE
        // achievement is queued.
        assertEquals(listOf(AchiveId.STRIDES_COMPLETE), services.achiveService.achiveToShow().map { it.id })

        // Starting the main activity shows the queued achievement and empties the queue. Its
        // dialog title is Navigator.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { services.achiveService.achiveToShow().isEmpty() }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Navigator", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())

        main.pause().resume()
        waitUntil { true }
        // Pausing and resuming must not show it again, so the latest dialog is still the same one.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun achievementNeedsTheTargetReachedInTheGoalsDirection() {
        val achives = services.achiveService
        // Each call builds a fresh view model, binds it to the goal through initState, and adds
        // one measure.
        fun addTo(id: String, value: Float) = StridesDetailViewModel(strides, achives).apply { initState(id) }.addMeasure(value)

        // Falling 80 → 75 moved away to 85, rising 10 → 30 dropped to 9, and rising 60 → 90
        // stopped short at 89. None reach their target.
        addTo(goal("Weight loss", 80f, 75f), 85f)
        addTo(goal("Pushups", 10f, 30f), 9f)
        addTo(goal("Plank", 60f, 90f), 89f)
        assertEquals(emptyList<Any>(), achives.achiveToShow())

        // Falling 90 → 80 and passed at 79 counts as reached.
        addTo(goal("Waist", 90f, 80f), 79f)
        assertEquals(listOf(AchiveId.STRIDES_COMPLETE), achives.achiveToShow().map { it.id })
    }
}
