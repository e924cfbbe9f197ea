/*
 * Produces the rate_app_click_feedback analytics event, sending the rating under the same rate key
 * that RateAppChoiceEvent uses.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent

data class RateAppClickSendFeedback(
    val rating: Int
) : AnalyticEventProducer {

    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("rate_app_click_feedback")
            .withParam("rate", rating)
            .build()
}
