/*
 * Produces a PROGRAM_OPEN_PURCHASE_SUCCESS analytics event carrying only the "id" parameter.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.PROGRAM_OPEN_PURCHASE_SUCCESS

data class ProgramOpenPurchaseSuccessEvent(val id: String) : AnalyticEventProducer {
    /**
     * Same shape as the click and failure events minus the error field, so all three use the same
     * "id" parameter key.
     */
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = PROGRAM_OPEN_PURCHASE_SUCCESS)
                .withParam("id", id)
                .build()
        }

}
