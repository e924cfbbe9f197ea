package analytics.consumer.firebase.event

import analytics.event.DirectEvent
import analytics.event.EventParamsBuilder

/**
 * This event signifies that a user has logged in to your app using the supplied method.
 *
 * @property method The method used to login, for example: email, Facebook, etc.
 */
data class FirebaseLoginEvent(
    val method: String
) : DirectEvent(name = "firebase_login") {

    /**
     * The map holds only the "method" entry. The event name is passed to DirectEvent rather than
     * placed in this map.
     */
    internal fun toMap(): Map<String, Any?> = EventParamsBuilder().withParam(key = "method", value = method).build()
}
