package analytics

import analytics.event.Event

/**
 * Sees every tracked event before the consumers do and returns the event to pass on.
 */
interface Interceptor {
    suspend fun intercept(event: Event): Event
}
