/*
 * Marks an object that can supply a ready analytics Event whenever asked.
 */
package ru.pritario.timer.domain.analytics

import analytics.event.Event

interface AnalyticEventProducer {
    val event: Event
}
