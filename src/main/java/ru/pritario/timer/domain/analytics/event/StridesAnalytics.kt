/*
 * Turns a newly created Strides model into a "strides_create" event carrying its name,
 * destination, measure type and latest measured value, sent as "current".
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import ru.pritario.timer.domain.strides.model.Strides

object StridesAnalytics {

    fun stridesCreate(strides: Strides): Event {
        return Event.Builder(Events.STRIDES_CREATE)
            .withParam("name", strides.name)
            .withParam("destination", strides.destination)
            .withParam("current", strides.lastMeasure.value)
            .withParam("type", strides.measuresType)
            .build()
    }

    enum class Events(override val event: String): EventScope {
        STRIDES_CREATE("strides_create"),
    }
}
