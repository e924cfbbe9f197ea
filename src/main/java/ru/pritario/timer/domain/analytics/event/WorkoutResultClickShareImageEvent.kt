/*
 * Produces the workout_result_click_share_photo analytics event, which has no parameters, so the
 * class holds no state.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent

class WorkoutResultClickShareImageEvent : AnalyticEventProducer {

    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("workout_result_click_share_photo")
            .build()
}
