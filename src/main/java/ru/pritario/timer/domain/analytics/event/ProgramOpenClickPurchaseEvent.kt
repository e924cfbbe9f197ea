/*
 * Produces a PROGRAM_OPEN_CLICK_PURCHASE analytics event whose only parameter is "id".
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.PROGRAM_OPEN_CLICK_PURCHASE

data class ProgramOpenClickPurchaseEvent(val id: String) : AnalyticEventProducer {
    /**
     * As a data class, two instances with the same id are equal, but the getter still builds a new
     * event on each read.
     */
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = PROGRAM_OPEN_CLICK_PURCHASE)
                .withParam("id", id)
                .build()
        }

}
