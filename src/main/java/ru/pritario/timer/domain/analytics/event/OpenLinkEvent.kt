/*
 * Produces an OPEN_LINK analytics event with "name" and "url" parameters, added in that order.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.OPEN_LINK

/**
 * Both constructor parameters have defaults, so OpenLinkEvent() compiles, and a named argument
 * such as OpenLinkEvent(url = x) sets url alone.
 */
data class OpenLinkEvent(private val name: String = "j", private val url: String = "") : AnalyticEventProducer {
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = OPEN_LINK)
                .withParam("name", name)
                .withParam("url", url)
                .build()
        }

}
