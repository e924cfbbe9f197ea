/*
 * Wraps a rating the user picked into the rate_app_choice analytics event, sent under the rate
 * key.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent

data class RateAppChoiceEvent(
    private val rating: Int
) : AnalyticEventProducer {

    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("rate_app_choice")
            .withParam("rate", rating)
            .build()
}
