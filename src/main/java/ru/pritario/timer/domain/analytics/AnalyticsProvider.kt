/*
 * Builds the app's single Analytics instance on first use and caches it for later calls. Firebase
 * always receives events. Release builds add Yandex Metrica and Amplitude consumers, while dev
 * builds log events through TestConsumer instead. Each consumer gets its own event-name list from
 * AppEvents.
 */
package ru.pritario.timer.domain.analytics

import analytics.Analytics
import analytics.consumer.amplitude.AmplitudeConsumer
import analytics.consumer.firebase.FirebaseConsumer
import analytics.consumer.yandex.YandexMetricaConsumer
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.base.TimerApplication

object AnalyticsProvider {

    /**
     * Stays null until the first provide() call builds it.
     */
    private var analytics: Analytics? = null

    fun provide() = analytics ?: Analytics.Builder().let { builder ->
        builder.addConsumer(
            FirebaseConsumer(
                FirebaseAnalytics.getInstance(TimerApplication.instance),
                AppEvents.FIREBASE_EVENTS
            )
        )

        // Dev builds log events instead of sending them to the real backends.
        if (!AppSettings.isDev) {
            builder.addConsumer(
                YandexMetricaConsumer(AppEvents.YANDEX_EVENTS)
            )
            builder.addConsumer(
                AmplitudeConsumer(
                    Amplitude.getInstance(), AppEvents.AMPLITUDE_EVENTS
                )
            )
        } else builder.addConsumer(TestConsumer())

        builder.addInterceptor(YandexAnalyticsInterceptor())
            .build().also {
                analytics = it
            }
    }

}
