/*
 * Declares a profile Events enum with no constants.
 */
package ru.pritario.timer.domain.analytics.event

object ProfileAnalytics {

    enum class Events(override val event: String) : EventScope
}
