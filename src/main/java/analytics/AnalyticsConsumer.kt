package analytics

import analytics.event.AnalyticsEvent

/**
 * A destination for events. Analytics hands it only the events whose name it can accept.
 */
interface AnalyticsConsumer {
    fun canAccept(event: String): Boolean

    fun acceptEvent(event: AnalyticsEvent)
}
