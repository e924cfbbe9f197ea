package analytics

/**
 * Old-family event type, as seen by AnalyticsEventLogger.
 */
interface AnalyticsEvent
