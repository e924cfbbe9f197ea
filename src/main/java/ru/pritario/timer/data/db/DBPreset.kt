/*
 * Seeds the app with default data the first time it is tuned. It builds two timer templates, a
 * running session and a Tabata timer, from localized string resources. On the first call to tune
 * it saves two labels through LabelService and two workouts through WorkoutService, each workout
 * wrapping one template and one label. A SharedPreferences-style flag from SPProvider records that
 * the seeding happened.
 */
package ru.pritario.timer.data.db

import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.core.resource.ResourceReader
import ru.pritario.timer.R
import ru.pritario.timer.domain.color.Color
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.workout.WorkoutService

class DBPreset(
        private val resourceReader: ResourceReader,
        private val prefs: SPProvider,
        private val workoutService: WorkoutService,
        private val labelService: LabelService
) {

    /**
     * Exercise names are read from string resources when DBPreset is constructed, so they use the
     * locale active at that moment.
     */
    private val exerciseRun = Exercise(resourceReader.getString(R.string.exercise_run))

    private val exerciseQuickWalk = Exercise(resourceReader.getString(R.string.exercise_quick_walk))

    private val exerciseWork = Exercise(resourceReader.getString(R.string.work))

    /**
     * Tabata: 8 laps of a 20-s work interval with 10 s of rest between laps, 230 in total.
     */
    private val tabataTimer = TimerDataModel(
            name = resourceReader.getString(R.string.tabata),
            items = listOf(
                    SetDataModel(
                            name = resourceReader.getString(R.string.laps),
                            rest = 10,
                            laps = 8,
                            items = listOf(
                                    IntervalDataModel(
                                            exercise = exerciseWork,
                                            duration = 20,
                                            color = Color.GREEN.colorRgb
                                    )
                            )
                    )
            )
    )

    /**
     * Warm-up of 300 s, then 2 laps of 90+90+180+180 = 540 s each (1080 s), then a 120 s
     * cool-down, for 1500 s in total. No rest is taken between laps because rest is 0.
     */
    private val runTimer = TimerDataModel(
            name = exerciseRun.name,
            items = listOf(
                    SetDataModel(
                            name = resourceReader.getString(R.string.warm_up),
                            rest = 0,
                            laps = 1,
                            items = listOf(
                                    IntervalDataModel(
                                            exercise = exerciseQuickWalk,
                                            duration = 300,
                                            color = Color.GREEN.colorRgb
                                    )
                            )
                    ),
                    SetDataModel(
                            name = resourceReader.getString(R.string.set),
                            rest = 0,
                            laps = 2,
                            items = listOf(
                                    IntervalDataModel(
                                            exercise = exerciseRun,
                                            duration = 90,
                                            color = Color.RED.colorRgb
                                    ),
                                    IntervalDataModel(
                                            exercise = exerciseQuickWalk,
                                            duration = 90,
                                            color = Color.GREEN.colorRgb
                                    ),
                                    IntervalDataModel(
                                            exercise = exerciseRun,
                                            duration = 180,
                                            color = Color.RED.colorRgb
                                    ),
                                    IntervalDataModel(
                                            exercise = exerciseQuickWalk,
                                            duration = 180,
                                            color = Color.GREEN.colorRgb
                                    )
                            )
                    ),
                    SetDataModel(
                            name = resourceReader.getString(R.string.cool_down),
                            rest = 0,
                            laps = 1,
                            items = listOf(
                                    IntervalDataModel(
                                            exercise = exerciseQuickWalk,
                                            duration = 120,
                                            color = Color.GREEN.colorRgb
                                    )
                            )
                    )
            )
    )

    /**
     * Seeds labels and workouts only while the "user_timers_inited" flag is false. The flag is set
     * only after both loops finish, so an exception in either loop leaves it unset and the next
     * call repeats the seeding.
     */
    fun tune() {
        if (!prefs.getBoolean("user_timers_inited")) {
            // Labels are saved before the workouts that refer to them.
            defaultLabelList().forEach { labelService.saveOrUpdate(it) }

            getDefaultWorkouts().forEach { workoutService.saveWorkout(it) }

            prefs.setBoolean("user_timers_inited", true)
        }
    }

    private fun defaultLabelList(): List<Label> {
        // Label ids come from list positions, so the run label gets "0" and the Tabata label gets
        // "1". Each call picks a new random color.
        return listOf(exerciseRun.name, resourceReader.getString(R.string.tabata))
                .mapIndexed { index, name -> Label(index.toString(), name, Color.random().id) }
    }

    /**
     * Builds the label list again instead of reusing the saved one. The ids and names match those
     * saved in tune.
     */
    private fun getDefaultWorkouts(): List<Workout> {
        val labels = defaultLabelList()

        // Pairs by index: runTimer takes labels[0] (the run label) and tabataTimer takes labels[1]
        // (the Tabata label). Each workout gets a newly generated id, takes its name from the
        // template, and receives an empty string as its last argument.
        return listOf(runTimer, tabataTimer).mapIndexed { index, timerModel ->
            Workout(IdentifierGenerator.generateId(), timerModel.name, listOf(timerModel), listOf(labels[index]), "")
        }
    }
}
