/*
 * Produces the strides_create analytics event, which carries the given name and goal strings as
 * two parameters under the keys name and goal.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent

data class StridesCreateEvent(
    private val name: String,
    private val goal: String
) : AnalyticEventProducer{

    override val event: ErAnalyticsEvent
        get() = AnalyticEventBuilder("strides_create")
            .withParam("name", name)
            .withParam("goal", goal)
            .build()
}
