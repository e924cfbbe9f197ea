/*
 * Produces a PROGRAM_OPEN_PURCHASE_FAILED analytics event with the id and an error text as its
 * "id" and "error" parameters.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.PROGRAM_OPEN_PURCHASE_FAILED

/**
 * error must already be a String, so callers convert a failure to text before constructing this.
 */
data class ProgramOpenPurchaseFailedEvent(val id: String, val error: String) :
    AnalyticEventProducer {
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = PROGRAM_OPEN_PURCHASE_FAILED)
                .withParam("id", id)
                .withParam("error", error)
                .build()
        }

}
