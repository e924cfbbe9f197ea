/*
 * Builds the workout_constructor_create analytics event from a timer, sending the timer's name and
 * its workout rendered as text by WorkoutConverter.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.core.common.model.Language
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.workout.WorkoutConverter
import ru.pritario.core.common.workout.WorkoutDictionary

data class WorkoutConstructorCreateEvent(
    val timer: TimerDataModel
) : AnalyticEventProducer {

    /**
     * Because event is a getter, each read creates a new converter and converts the timer again.
     */
    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("workout_constructor_create")
            .withParam("name", timer.name)
            .withParam(
                name = "workout",
                value = WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToTxt(timer)
            )
            .build()
}
