/*
 * Shares a timer through TimerViews.shareTimer, takes the shared text, and parses it back with
 * TimerUrlParser to check that the name and items survive. The timer mixes non-Latin text, the
 * characters ':', '×', '?' and '=', a set nested in a set, and a reps block. The encoding must
 * carry all of these.
 */
package ru.pritario.timer.lib

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pritario.core.common.converter.TimerUrlParser
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.AppTest
import ru.pritario.timer.presentation.ui.common.TimerViews

class ShareLinkTest : AppTest() {

    @Test
    fun sharedWorkoutLinkReadsBackIntoTheSameWorkout() {
        val timer = TimerDataModel(
            name = "Утро: 5 × 30? = ok",
            items = listOf(
                IntervalDataModel(Exercise("Бег трусцой"), 30, "#FF4CAF50"),
                SetDataModel("Круг 1", 15, 3, listOf(
                    IntervalDataModel(Exercise("Jumping jacks"), 40, "#FFF44336"),
                    SetDataModel("inner", 0, 2, listOf(IntervalDataModel(Exercise("Rest"), 10, "#FF2196F3")))
                )),
                NumericDataModel(listOf(NumericChildDataModel(Exercise("Push-ups"), 12), NumericChildDataModel(Exercise("Приседания"), 20)))
            )
        )

        TimerViews.shareTimer(app, "test", timer)

        // shareTimer starts a chooser. The share intent rides inside it as EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the name, a space, then the link, so only what follows the name is
        // parsed.
        val read = TimerUrlParser().toModel(text.removePrefix(timer.name + " "))
        assertEquals(timer.name, read.name)
        // Timer ids are not compared, only the name and items.
        assertEquals(timer.items, read.items)
    }
}
