/*
 * Infix form that wraps an Async so its values also reach the callback.
 */
@file:JvmName("OnResultKt")

package com.velrevik.async.operators

import ru.pritario.timer.presentation.base.async.Async

infix fun <T> Async<T>.onResult(resultConsumer: suspend (T) -> Unit): Async<T> {
    return AsyncWithResultConsumer(this, resultConsumer)
}
