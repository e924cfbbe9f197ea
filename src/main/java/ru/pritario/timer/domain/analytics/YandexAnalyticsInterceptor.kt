/*
 * Passes every event through to consumers as is, without changes.
 */
package ru.pritario.timer.domain.analytics

import analytics.Interceptor
import analytics.event.Event

class YandexAnalyticsInterceptor : Interceptor {
    override suspend fun intercept(event: Event): Event = event
}
