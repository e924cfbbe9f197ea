package analytics.consumer.yandex

import analytics.AnalyticsConsumer
import analytics.event.AnalyticsEvent
import com.yandex.metrica.YandexMetrica

/**
 * Sends the listed events to Yandex Metrica. The app must have called YandexMetrica.activate
 * first: before that, reportEvent throws.
 */
class YandexMetricaConsumer(events: List<String>) : AnalyticsConsumer {

    private val events = events.toSet()

    override fun canAccept(event: String): Boolean = event in events

    override fun acceptEvent(event: AnalyticsEvent) {
        YandexMetrica.reportEvent(event.name, event.params)
    }
}
