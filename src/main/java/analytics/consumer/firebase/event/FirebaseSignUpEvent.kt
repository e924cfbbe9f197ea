package analytics.consumer.firebase.event

import analytics.event.DirectEvent
import analytics.event.EventParamsBuilder

/**
 * This event signifies that a user has signed up for an account to your app using the supplied method.
 *
 * @property method The method used to signup, for example: Google, email, Facebook, etc.
 */
data class FirebaseSignUpEvent(
    val method: String
) : DirectEvent(name = "firebase_signup") {

    /**
     * Uses the same "method" key as the login event. Only the event name, "firebase_signup", tells
     * the two apart.
     */
    internal fun toMap(): Map<String, Any?> = EventParamsBuilder().withParam(key = "method", value = method).build()
}
