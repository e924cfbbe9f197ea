/*
 * Produces the rate_app_open_google_play analytics event, with the auto flag passed through
 * unchanged as its only parameter.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent

data class RateAppClickGooglePlayEvent(
    val auto: Boolean
) : AnalyticEventProducer {

    /**
     * A custom getter, so each read builds a new event.
     */
    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("rate_app_open_google_play")
            .withParam("auto", auto)
            .build()
}
