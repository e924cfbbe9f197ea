/*
 * Builds settings-screen analytics events. A Bluetooth-connection producer rebuilds its Event on
 * each read of event. Plain functions for sound choice and for integration clicks and results each
 * return a finished Event. All names come from the nested Events enum.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import ru.pritario.timer.domain.analytics.AnalyticEventProducer

object SettingsAnalytics {
    data class BleConnectedEvent(private val name: String) : AnalyticEventProducer {
        override val event : Event
            get() = Event.Builder(Events.BLE_CONNECTED)
            .withParam("name", name)
            .build()
    }

    /**
     * The sound type is sent twice under separate params, once as its numeric code and once as a
     * name.
     */
    fun selectSound(typeName: String, type: Int, soundId: Int, soundName: String) : Event = Event.Builder(Events.SELECT_SOUND)
        .withParam("type", type)
        .withParam("typeName", typeName)
        .withParam("soundId", soundId)
        .withParam("soundName", soundName)
        .build()

    fun clickIntegration(name: String, isEnable: Boolean) : Event = Event.Builder(Events.INTEGRATION_CLICK)
        .withParam("name", name)
        .withParam("isEnable", isEnable)
        .build()

    /**
     * Callers that omit error send the default, so "error" is attached to every integration
     * result, successful or not.
     */
    fun integrationResult(integrationName: String, success: Boolean, error: String = "") : Event = Event.Builder(Events.INTEGRATION_RESULT)
        .withParam("name", integrationName)
        .withParam("result", success)
        .withParam("error", error)
        .build()


    enum class Events(override val event: String) : EventScope {
        BLE_CONNECTED("bluetooth_connected"),
        SELECT_SOUND("settings_sound_select"),
        INTEGRATION_CLICK("settings_integration_click"),
        INTEGRATION_RESULT("settings_integration_result")
    }
}
