/*
 * Produces a PROGRAM_DAY_CLICK_WORKOUT analytics event that pairs an id with a day number.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.PROGRAM_DAY_CLICK_WORKOUT

data class ProgramDayOpenWorkoutEvent(val id: String, val day: Int) : AnalyticEventProducer {
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = PROGRAM_DAY_CLICK_WORKOUT)
                .withParam("id", id)
                .withParam("day", day)
                .build()
        }

}
