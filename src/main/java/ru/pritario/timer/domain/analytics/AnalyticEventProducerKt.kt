/*
 * Lets Analytics track any AnalyticEventProducer by reading its event and passing it on.
 */
package ru.pritario.timer.domain.analytics

import analytics.Analytics

fun Analytics.track(producer: AnalyticEventProducer) {
    track(producer.event)
}
