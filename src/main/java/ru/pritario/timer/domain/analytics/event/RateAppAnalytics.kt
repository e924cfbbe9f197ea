/*
 * Produces rating-dialog analytics events as AnalyticEventProducer data classes. Each one rebuilds
 * its Event from its constructor values whenever event is read, and takes its name from the nested
 * Events enum.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import ru.pritario.timer.domain.analytics.AnalyticEventProducer

object RateAppAnalytics {
    /**
     * The rating is private, so it is reachable only through the built event's "rate" param and
     * data-class equality.
     */
    data class RateAppChoiceEvent(private val rating: Int): AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.RATE_APP_CHOICE).withParam("rate", rating).build()
    }

    data class RateAppClickGooglePlayEvent(val auto: Boolean): AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.RATE_APP_OPEN_GOOGLE_PLAY)
                .withParam("auto", auto)
                .build()
    }

    data class RateAppClickSendFeedback(val rating: Int): AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.RATE_APP_CLICK_FEEDBACK)
                .withParam("rate", rating)
                .build()
    }

    enum class Events(override val event: String): EventScope {
        RATE_APP_CHOICE("rate_app_choice"),
        RATE_APP_OPEN_GOOGLE_PLAY("rate_app_open_google_play"),
        RATE_APP_CLICK_FEEDBACK("rate_app_click_feedback"),
    }
}
