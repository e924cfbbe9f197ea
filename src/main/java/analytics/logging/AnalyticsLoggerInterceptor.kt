/*
 * Traces the consumer's class name and the event, sum and params of each intercepted event, then
 * returns that same object.
 */
package analytics.logging

import analytics.AnalyticsConsumer
import analytics.AnalyticsEventInterceptor
import analytics.ErAnalyticsEvent

import org.slf4j.Logger

class AnalyticsLoggerInterceptor(
    val logger: Logger,
) : AnalyticsEventInterceptor {
    override fun intercept(
        consumer: AnalyticsConsumer,
        eventEr: ErAnalyticsEvent,
    ): ErAnalyticsEvent {
        logger.trace("")
        logger.trace("Send ==> ${consumer::class.java.simpleName}")
        logger.trace("Event: ${eventEr.event}")
        logger.trace("Sum: ${eventEr.sum}")
        logger.trace("Params: ${eventEr.params}")

        // Returning the input as is means this interceptor never alters what gets sent.
        return eventEr
    }
}
