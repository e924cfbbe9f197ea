package analytics

/**
 * Old-family event: a name, an optional sum and the parameters in the order they were added.
 */
data class ErAnalyticsEvent(
    val event: String,
    val sum: Sum?,
    val params: Map<String, Any?>,
) : AnalyticsEvent
