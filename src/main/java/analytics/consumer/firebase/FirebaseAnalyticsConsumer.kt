/*
 * Sends analytics events to Firebase by turning their parameters into a bundle. acceptEvent picks
 * a path by event type: generic events are logged under their own name, and purchase events are
 * logged under a fixed name.
 */
package analytics.consumer.firebase

import analytics.AnalyticsEvent
import analytics.CommonAnalyticsConsumer
import analytics.ErAnalyticsEvent
import analytics.consumer.firebase.converter.toBundle
import analytics.consumer.firebase.converter.toParams
import analytics.consumer.firebase.event.ErFirebasePurchaseEvent

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Потребитель событий, который отправляет их в Firebase
 */
class FirebaseAnalyticsConsumer(
    private val firebaseAnalytics: FirebaseAnalytics,
    events: Collection<String>
) : CommonAnalyticsConsumer(events) {

    override fun acceptEvent(event: AnalyticsEvent) {
        // An event of any other type matches no branch and is dropped without logging.
        when (event) {
            is ErAnalyticsEvent -> acceptErEvent(event)
            is ErFirebasePurchaseEvent -> acceptPurchaseEvent(event)
        }
    }

    private fun acceptPurchaseEvent(event: ErFirebasePurchaseEvent) {
        firebaseAnalytics.logEvent("purchase", toBundle().invoke(event.toMap()))
    }

    override fun acceptErEvent(event: ErAnalyticsEvent) {
        // Sum params are added after the event's own params, so on a duplicate key the sum's value
        // wins. A null sum adds nothing.
        val eventParams = event.params
            .plus(event.sum?.toParams() ?: mapOf())

        firebaseAnalytics.logEvent(event.event, toBundle().invoke(eventParams))
    }
}
