/*
 * Helpers that chain transformations, either over the values of a Flow or over the result of a
 * receiver function.
 */
@file:JvmName("TransformsKt")

package ru.pritario.timer.infrastructure.android.permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public inline fun <T, E> Flow<T>.next(crossinline action: (value: T) -> E): Flow<E> =
    object : Flow<E> {
        override suspend fun collect(collector: FlowCollector<E>) {
            // Runs only when collected; each upstream value is mapped and emitted in order.
            this@next.collect { value ->
                collector.emit(action(value))
            }
        }
    }

public fun <A, B, C> (A.() -> B).bind(f: B.() -> C): A.() -> C =
    {
        this@bind(this).next(f)
    }

fun <T, E> T.next(action: (T) -> E): E =
    action(this)
