/*
 * Given a consumer and an old-family event, returns an ErAnalyticsEvent.
 */
package analytics

interface AnalyticsEventInterceptor {
    fun intercept(consumer: AnalyticsConsumer, eventEr: ErAnalyticsEvent): ErAnalyticsEvent
}
