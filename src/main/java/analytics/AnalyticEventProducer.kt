package analytics

/**
 * Old-family counterpart of ru.pritario.timer.domain.analytics.AnalyticEventProducer.
 */
interface AnalyticEventProducer {
    val event: ErAnalyticsEvent
}
