/*
 * Produces an ACHIVE_OPEN analytics event whose only parameter, "id", is the constructor's id.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.ACHIVE_OPEN

data class AchiveOpenEvent(val id: String) : AnalyticEventProducer {
    /**
     * This getter has no backing field, so each read builds a fresh event.
     */
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = ACHIVE_OPEN)
                .withParam("id", id)
                .build()
        }
}
