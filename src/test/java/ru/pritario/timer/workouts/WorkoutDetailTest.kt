/*
 * UI tests of the workout detail screen on the WorkoutsDriving base. They cover copying a workout,
 * choosing labels in the label selector with and without pro, and opening a shared link. Besides
 * the screen, each test checks the outcome in the workouts store, and polls where the save lands
 * after navigation.
 */
package ru.pritario.timer.workouts

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pritario.core.common.converter.toShareUrl
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPKeys
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.domain.label.LabelServiceImpl
import ru.pritario.timer.presentation.label.edit.LabelsEditorFragment
import ru.pritario.timer.presentation.label.select.LabelSelectorFragment
import ru.pritario.timer.presentation.ui.openpro.OpenProFragment
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailFragment

class WorkoutDetailTest : WorkoutsDriving() {

    @Test
    fun copyFromTheDetailAppearsInTheList() {
        val driver = openTabata()

        // The copy is named with a " copy" suffix and shown on the detail screen; after back, the
        // list shows it too.
        driver.menu("menu_create_copy")
        driver.await { "Tabata copy" in texts() }
        driver.back()
        driver.await { "Tabata copy" in texts() }

        // Ascending by name puts "Tabata" before "Tabata copy", so the reversed list destructures
        // as copy, then source.
        val (copy, source) = workouts.getWorkouts().filter { it.name.startsWith("Tabata") }.sortedBy { it.name }.reversed()
        // The copy must get new workout and timer ids but keep the same items and labels.
        assertNotEquals(source.id, copy.id)
        assertNotEquals(source.timers.single().id, copy.timers.single().id)
        assertEquals(source.timers.single().items, copy.timers.single().items)
        assertEquals(source.labels, copy.labels)
    }

    @Test
    fun labelSelectorHandsTheChosenLabelsBackToTheDetail() {
        val driver = openTabata()
        val id = workouts.getWorkouts().single { it.name == "Tabata" }.id

        // Tapping Run adds it to the label Tabata already has; back hands the selection to the
        // detail screen.
        driver.tap("labels")
        driver.await { screen() is LabelSelectorFragment && "Run" in texts() }
        driver.tap("Run")
        driver.back()

        driver.await { screen() is WorkoutDetailFragment && "Run" in texts() }
        // The label change is saved after returning, so the test polls for two labels before
        // comparing names.
        waitUntil { workouts.findWorkout(id)!!.labels.size == 2 }
        assertEquals(setOf("Run", "Tabata"), workouts.findWorkout(id)!!.labels.map { it.name }.toSet())
    }

    @Test
    fun unpaidLabelSelectorOffersProInsteadOfEdit() {
        val driver = openTabata()
        driver.tap("labels")
        driver.await { screen() is LabelSelectorFragment }

        // Unpaid, the selector offers menu_pro and hides menu_edit, and menu_pro leads to the pro
        // screen.
        assertTrue(driver.toolbarItem(R.id.menu_pro)!!.isVisible)
        assertFalse(driver.toolbarItem(R.id.menu_edit)!!.isVisible)
        driver.menu("menu_pro")
        assertTrue(driver.screen() is OpenProFragment)
    }

    @Test
    fun paidUserCreatesALabelFromTheSelectorAndFindsItThere() {
        val driver = openTabata()
        val id = workouts.getWorkouts().single { it.name == "Tabata" }.id
        // Pro is set directly in preferences before the selector opens, so it shows menu_edit
        // instead of menu_pro.
        SPProvider(app).setBoolean(SPKeys.USER_PRO, true)
        driver.tap("labels")
        driver.await { screen() is LabelSelectorFragment && "Run" in texts() }
        assertFalse(driver.toolbarItem(R.id.menu_pro)!!.isVisible)
        // Run is selected before editing labels, and the selection must survive the trip through
        // the editor.
        driver.tap("Run")

        driver.menu("menu_edit")
        assertTrue(driver.screen() is LabelsEditorFragment)
        // fab opens the new-label input; the new label is awaited in the label store, not on
        // screen.
        driver.tap("fab")
        driver.type("label", "Yoga")
        driver.tap("button_done")
        waitUntil { LabelServiceImpl(RepositoryModule().provideLabelRepository()).getAll().any { it.name == "Yoga" } }

        driver.back()
        driver.await { screen() is LabelSelectorFragment && "Yoga" in texts() }
        driver.back()
        waitUntil { workouts.findWorkout(id)!!.labels.size == 2 }
        // Yoga was only created, not selected, so the workout ends with Run and Tabata.
        assertEquals(setOf("Run", "Tabata"), workouts.findWorkout(id)!!.labels.map { it.name }.toSet())
    }

    @Test
    fun sharedLinkOpensTheWorkoutItNamesAndCreatingACopySavesIt() {
        // An interval, a set and a reps block are encoded into a share URL, so every item kind
        // must survive the link.
        val timer = TimerDataModel("Evening", listOf(
            IntervalDataModel(Exercise("Plank"), 2, "#FF4CAF50"),
            SetDataModel("Round", 1, 2, listOf(IntervalDataModel(Exercise("Hop"), 1, "#FFF44336"))),
            NumericDataModel(listOf(NumericChildDataModel(Exercise("Lunges"), 8)))
        ))
        val driver = startApp()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(toShareUrl(timer)))
        // Resolves the activity that handles the link; single fails unless exactly one does, and
        // the explicit class name launches it.
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo

        driver.launch(link.setClassName(target.packageName, target.name))
        driver.await { screen() is WorkoutDetailFragment && "Lunges" in texts() }
        assertTrue(listOf("Evening", "Plank", "Hop").all { it in driver.texts() })
        // A workout opened from a link can't be renamed or deleted, and it isn't stored: the count
        // stays at the 2 seeded ones.
        assertFalse(driver.toolbarItem(R.id.menu_rename)!!.isVisible)
        assertFalse(driver.toolbarItem(R.id.menu_delete)!!.isVisible)
        assertEquals(2, workouts.getWorkouts().size)

        driver.menu("menu_create_copy")
        waitUntil { workouts.getWorkouts().any { it.name == "Evening copy" } }
        // The stored copy's items must equal the ones that went into the link.
        assertEquals(timer.items, workouts.getWorkouts().single { it.name == "Evening copy" }.timers.single().items)
    }
}
