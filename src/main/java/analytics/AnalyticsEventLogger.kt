/*
 * Takes a consumer and an old-family AnalyticsEvent and returns nothing.
 */
package analytics

interface AnalyticsEventLogger {
    fun log(consumer: AnalyticsConsumer, event: AnalyticsEvent)
}
