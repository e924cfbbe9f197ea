package analytics.consumer.firebase

import analytics.AnalyticsConsumer
import analytics.event.AnalyticsEvent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the listed events to Firebase. Whole numbers go in as long, fractions as double, null
 * params are left out and anything else is sent as its text.
 */
class FirebaseConsumer(
    private val firebaseAnalytics: FirebaseAnalytics,
    events: List<String>,
) : AnalyticsConsumer {

    private val events = events.toSet()

    override fun canAccept(event: String): Boolean = event in events

    override fun acceptEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, toBundle(event.params))
    }

    private fun toBundle(params: Map<String, Any?>) = Bundle().apply {
        for ((key, value) in params) {
            when (value) {
                null -> Unit
                is String -> putString(key, value)
                is Int -> putLong(key, value.toLong())
                is Long -> putLong(key, value)
                is Short -> putLong(key, value.toLong())
                is Byte -> putLong(key, value.toLong())
                is Double -> putDouble(key, value)
                is Float -> putDouble(key, value.toDouble())
                else -> putString(key, value.toString())
            }
        }
    }
}
