/*
 * Holds the event-name lists that AnalyticsProvider hands to each analytics consumer. Amplitude
 * gets every name from the listed Events enums, while Firebase and Yandex get only the open-screen
 * event.
 */
package ru.pritario.timer.domain.analytics

import ru.pritario.timer.domain.analytics.event.AchiveAnalytics
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.ProgramAnalytics
import ru.pritario.timer.domain.analytics.event.RateAppAnalytics
import ru.pritario.timer.domain.analytics.event.SettingsAnalytics
import ru.pritario.timer.domain.analytics.event.StridesAnalytics
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.analytics.event.eventArray

object AppEvents {
    /**
     * Spreads each Events enum's names via eventArray; an enum missing from this list contributes
     * nothing to Amplitude.
     */
    private val ALL_EVENTS = listOf(
        *eventArray<ProgramAnalytics.Events>(),
        *eventArray<WorkoutAnalytics.Events>(),
        *eventArray<SettingsAnalytics.Events>(),
        *eventArray<GeneralAnalytics.Events>(),
        *eventArray<AchiveAnalytics.Events>(),
        *eventArray<RateAppAnalytics.Events>(),
        *eventArray<StridesAnalytics.Events>(),
    )

    val AMPLITUDE_EVENTS = ALL_EVENTS

    /**
     * Only open_screen, so no other events are in this list.
     */
    val FIREBASE_EVENTS = listOf(
        GeneralAnalytics.Events.OPEN_SCREEN.event
    )

    val YANDEX_EVENTS = listOf(
        GeneralAnalytics.Events.OPEN_SCREEN.event
    )
}
