/*
 * Produces a BLE_CONNECTED analytics event that carries the given name as its "name" parameter.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.BLE_CONNECTED

/**
 * name is private, so outside code reaches it only through the built event or the generated
 * data-class members such as toString.
 */
data class BleConnectedEvent(private val name: String) : AnalyticEventProducer {
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = BLE_CONNECTED)
                .withParam("name", name)
                .build()
        }
}
