/*
 * Traces each outgoing event with its consumer's class name, at trace level only.
 */
package analytics.logging

import analytics.AnalyticsConsumer
import analytics.AnalyticsEvent
import analytics.AnalyticsEventLogger

import org.slf4j.Logger

class AnalyticsLogger(private val logger: Logger) : AnalyticsEventLogger {
    override fun log(
        consumer: AnalyticsConsumer,
        event: AnalyticsEvent
    ) {
        // Blank line separates one event's entries from the next.
        logger.trace("")
        logger.trace("Send to ==> ${consumer::class.java.simpleName}")
        logger.trace("Event ==> $event")
    }
}
