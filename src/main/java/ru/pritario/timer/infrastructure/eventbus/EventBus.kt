/*
 * Publishes events of any type through one shared broadcast channel and exposes them as flows
 * filtered by type or predicate; a collector sees only events sent after it starts collecting.
 */
package ru.pritario.timer.infrastructure.eventbus

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object EventBus {

    @OptIn(DelicateCoroutinesApi::class)
    fun send(event: Any) {
        // Launching a coroutine keeps the caller from suspending while send waits on a full
        // one-slot buffer.
        GlobalScope.launch() { bus.send(event) }
    }

    val bus = BroadcastChannel<Any>(1)

    val bbus = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    inline fun <reified T> subscribe(noinline f: (T) -> Unit): Flow<T> {
        // Nothing runs until the flow is collected; events of other types are dropped before f
        // sees them.
        return bus.asFlow()
            .filter { it is T }
            .map { it as T }
            .onEach { f(it) }
    }

    fun <T> asChannelFlow(predicate: (Any) -> Boolean, map: (Any) -> T): Flow<T> {
        return bus.asFlow().filter { predicate(it) }.map { map(it) }
    }
}
