/*
 * Defines the achievement event name and a helper that builds its event.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event

object AchiveAnalytics {

    /**
     * Example: achiveOpenEvent("7") builds achive_open with id=7.
     */
    fun achiveOpenEvent(id: String) =
        Event
            .Builder(Events.ACHIVE_OPEN)
            .withParam("id", id)
            .build()

    enum class Events(override val event: String) : EventScope {
        ACHIVE_OPEN("achive_open")
    }
}
