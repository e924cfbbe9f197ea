/*
 * Builds workouts through the editor UI and checks what the workouts store holds afterwards. The
 * UI steps are script lines fed to driver.step, each naming an action and its target, plus text
 * for type. Saved new timers are expected to begin with a 300-second Warm-up interval. Other tests
 * cover the unsaved-changes prompt and check that the chain sheet's row times add up to the timer
 * total.
 */
package ru.pritario.timer.workouts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity
import ru.pritario.timer.utils.FormatUtil

class WorkoutEditorTest : WorkoutsDriving() {

    @Test
    fun editorSavesAnIntervalASetAndRepsThatReadBackTheSame() {
        // The script below goes line by line to step, including the empty first line and the
        // indentation-only last line that lines() yields.
        val driver = startApp()
        """
        tap add
        tap name_container
        type edit_text Morning
        tap button_done
        tap add_interval
        type name Run
        type duration 2
        tap button_done
        tap add_set_interval
        tap add_interval
        type name Jump
        type duration 1
        tap button_done
        back
        tap add_numeric
        type add_numeric Squats
        type add_numeric_count 10
        tap add_numeric_icon
        back
        menu mnuDone
        """.lines().forEach { driver.step(it) }
        // Saving returns to the main screen, where the counter goes from the 2 seeded workouts to
        // 3.
        driver.await { "My timers: 3" in texts() && "Morning" in texts() }

        val workout = workouts.getWorkouts().single { it.name == "Morning" }
        val timer = workout.timers.single()
        // Four items in order: the default warm-up, then the three added by the script;
        // destructuring fails with fewer.
        val (warmUp, run, set, reps) = timer.items
        assertEquals(IntervalDataModel(Exercise("Warm-up"), 300, Color.GREEN.colorRgb), warmUp)
        assertEquals(Exercise("Run") to 2, (run as IntervalDataModel).exercise to run.duration)
        set as SetDataModel
        // The new set keeps rest 10 and laps 4, since the script only added its child.
        assertEquals(listOf("Set", 10, 4), listOf(set.name, set.rest, set.laps))
        assertEquals(Exercise("Jump") to 1, (set.items.single() as IntervalDataModel).let { it.exercise to it.duration })
        assertEquals(NumericDataModel(listOf(NumericChildDataModel(Exercise("Squats"), 10))), reps)

        // Reopening the saved timer and backing out with no edits must leave it unchanged in the
        // store.
        driver.launch(WorkoutEditorActivity.createIntent(app, timer.id, workout.id))
        driver.await { "Squats" in texts() }
        driver.back()
        driver.await { activity is MainActivity }
        assertEquals(timer, workouts.findTimer(workout.id, timer.id))
    }

    @Test
    fun deletingASetsOnlyIntervalRemovesTheSetAndTheEditorGoesOn() {
        val driver = startApp()
        """
        tap add
        tap add_set_interval
        tap add_interval
        type name Jumps
        type duration 40
        tap button_done
        back
        tap Jumps
        tap delete
        back
        tap add_interval
        type name Run
        type duration 30
        tap button_done
        menu mnuDone
        """.lines().forEach { driver.step(it) }
        driver.await { "My timers: 3" in texts() }

        // The new workout is the one not named Tabata or Run; deleting Jumps emptied the set,
        // which went with it, leaving Warm-up and Run.
        val items = workouts.getWorkouts().single { it.name !in listOf("Tabata", "Run") }.timers.single().items
        assertEquals(listOf("Warm-up", "Run"), items.map { (it as IntervalDataModel).exercise.name })
    }

    @Test
    fun backWithUnsavedChangesAsksAndDiscardingSavesNothing() {
        val driver = startApp()
        driver.tap("add")
        // Back right after adding asks to save; OK here discards, so the store keeps only the 2
        // seeded workouts.
        driver.back()
        assertTrue(driver.texts().contains("Save changes?"))

        driver.tap("OK")
        driver.await { activity is MainActivity }
        assertEquals(2, workouts.getWorkouts().size)
    }

    @Test
    fun chainSheetTotalIsTheSumOfItsRows() {
        val items = listOf(
            IntervalDataModel(Exercise("Walk"), 30, Color.GREEN.colorRgb),
            SetDataModel("Round", 10, 3, listOf(
                IntervalDataModel(Exercise("Jump"), 20, Color.RED.colorRgb),
                NumericDataModel(listOf(NumericChildDataModel(Exercise("Squats"), 5)))
            ))
        )
        val timer = TimerDataModel("t1", "Circuit", items)
        // Stored directly, so startApp is told to expect 3 workouts.
        workouts.saveWorkout(Workout("w1", "Circuit", listOf(timer), emptyList(), ""))
        val driver = startApp(workoutCount = 3)
        driver.launch(WorkoutEditorActivity.createIntent(app, timer.id, "w1"))
        driver.await { "Jump" in texts() }

        driver.menu("show_chain")
        val rows = ShadowDialog.getLatestDialog().texts()
        // Sums only rows starting with mm:ss and a space: Walk 30, Jump 20 per lap times 3 laps,
        // and rest 10 between laps times 2, for 110 seconds.
        val seconds = rows.mapNotNull { Regex("^(\\d\\d):(\\d\\d) ").find(it) }
            .sumOf { it.groupValues[1].toInt() * 60 + it.groupValues[2].toInt() }
        assertEquals(30 + 3 * 20 + 2 * 10, seconds)
        // The timer total formatted by FormatUtil must also appear in the sheet.
        assertTrue(FormatUtil.durationFormat(timer.duration()) in rows)
        // Reps carry no time, so Squats shows once per lap as a count row, 3 times.
        assertEquals(3, rows.count { it == "5× Squats" })
    }
}
