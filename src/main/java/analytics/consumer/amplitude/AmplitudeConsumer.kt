package analytics.consumer.amplitude

import analytics.AnalyticsConsumer
import analytics.event.AnalyticsEvent
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

/**
 * Sends the listed events to Amplitude, with the params as the event properties.
 */
class AmplitudeConsumer(
    private val client: AmplitudeClient,
    events: List<String>,
) : AnalyticsConsumer {

    private val events = events.toSet()

    override fun canAccept(event: String): Boolean = event in events

    override fun acceptEvent(event: AnalyticsEvent) {
        client.logEvent(event.name, JSONObject(event.params))
    }
}
