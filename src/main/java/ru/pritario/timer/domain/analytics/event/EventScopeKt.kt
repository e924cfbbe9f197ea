/*
 * Helpers that turn EventScope constants into event builders and name arrays.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event

fun Event.Companion.Builder(eventScope: EventScope) = Event.Builder(eventScope.event)

/**
 * Reified so that enumValues can read all constants of T.
 */
inline fun <reified T> eventArray(): Array<String> where T : Enum<T>, T : EventScope =
    enumValues<T>().map { it.event }.toTypedArray()
