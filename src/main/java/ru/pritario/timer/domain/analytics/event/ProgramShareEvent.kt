/*
 * Produces a PROGRAM_CLICK_SHARE analytics event carrying the given name as "name".
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.PROGRAM_CLICK_SHARE

data class ProgramShareEvent(val name: String) : AnalyticEventProducer {
    /**
     * Unlike the other program events, this one is keyed by a name parameter rather than an id.
     */
    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = PROGRAM_CLICK_SHARE)
                .withParam("name", name)
                .build()
        }

}
