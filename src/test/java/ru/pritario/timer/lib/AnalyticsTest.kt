/*
 * Builds an Analytics pipeline with three recording consumers and two interceptors, tracks three
 * events, and checks what each consumer received. A Recorder accepts only the event names it was
 * built with and keeps every delivered event. One recorder throws after recording, so a failing
 * consumer can be seen alongside the others. The expected payloads carry both interceptors'
 * changes.
 */
package ru.pritario.timer.lib

import analytics.Analytics
import analytics.AnalyticsConsumer
import analytics.Interceptor
import analytics.event.AnalyticsEvent
import analytics.event.Event
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.timer.AppTest

class AnalyticsTest : AppTest() {

    private class Recorder(private vararg val names: String, val fail: Boolean = false) : AnalyticsConsumer {
        /**
         * Synchronized because the test thread reads the list while waitUntil polls, and delivery
         * may run on another thread.
         */
        val got: MutableList<AnalyticsEvent> = Collections.synchronizedList(mutableListOf())
        override fun canAccept(event: String) = event in names
        override fun acceptEvent(event: AnalyticsEvent) {
            got += event
            // Throws only after the event is recorded, so the test can see the event arrived and
            // that the other consumers still get theirs.
            if (fail) error("consumer down")
        }
    }

    @Test
    fun eventGoesOnlyToAcceptingConsumersAfterInterceptors() {
        val failing = Recorder("workout_start", fail = true)
        val starts = Recorder("workout_start")
        val screens = Recorder("screen_open", "session_start")
        val analytics = Analytics.Builder()
            .addConsumer(failing)
            .addConsumer(starts)
            .addConsumer(screens)
            .addInterceptor(object : Interceptor {
                override suspend fun intercept(event: Event) = Event(event.name, event.params + ("pro" to false))
            })
            .addInterceptor(object : Interceptor {
                override suspend fun intercept(event: Event) =
                    if (event.name == "app_open") Event("session_start", event.params) else event
            })
            .build()

        // No recorder accepts "unknown", so it must reach none of them.
        analytics.track(Event.Builder("unknown").build())
        analytics.track(Event.Builder("workout_start").withParam("name", "Tabata").build())
        // The second interceptor renames app_open to session_start, which only screens accepts.
        // The first interceptor adds pro=false.
        analytics.track(Event.Builder("app_open").withParam("from" to "launcher").build())

        waitUntil { starts.got.size == 1 && screens.got.size == 1 }
        assertEquals(listOf(Event("workout_start", mapOf("name" to "Tabata", "pro" to false))), starts.got)
        assertEquals(listOf(Event("session_start", mapOf("from" to "launcher", "pro" to false))), screens.got)
        // The failing consumer received workout_start once before throwing.
        assertEquals(1, failing.got.size)
    }
}
