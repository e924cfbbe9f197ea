package analytics.event

/**
 * What a consumer receives: an event name and its parameters.
 */
interface AnalyticsEvent {
    val name: String
    val params: Map<String, Any?>
}
