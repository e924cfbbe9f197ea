/*
 * Builds the workout_click_share analytics event from a share source and a timer. Along with the
 * source and the timer's name, it sends the whole workout as text, which WorkoutConverter renders
 * with an English WorkoutDictionary.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.core.common.model.Language
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.workout.WorkoutConverter
import ru.pritario.core.common.workout.WorkoutDictionary

data class WorkoutClickShareEvent(
    val source: String,
    val timer: TimerDataModel
) : AnalyticEventProducer {

    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("workout_click_share")
            .withParam("source", source)
            .withParam("name", timer.name)
            .withParam(
                name = "workout",
                value = WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToTxt(timer)
            )
            .build()
}
