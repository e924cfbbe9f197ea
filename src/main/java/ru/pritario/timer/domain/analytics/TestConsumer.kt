/*
 * Development consumer that accepts every event name and writes each event to a trace log.
 */
package ru.pritario.timer.domain.analytics

import analytics.AnalyticsConsumer
import analytics.event.AnalyticsEvent
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class TestConsumer : AnalyticsConsumer {

    private val logger = LoggerFactory.create("fitt_analytics")

    /**
     * No filtering, unlike the list-based consumers.
     */
    override fun canAccept(event: String): Boolean = true

    override fun acceptEvent(event: AnalyticsEvent) {
        logger.trace("send=> $event")
    }
}
