/*
 * Ties an enum constant to the analytics event name it sends.
 */
package ru.pritario.timer.domain.analytics.event

interface EventScope {
    val event: String get() = ""
}
