/*
 * Attaches a suspend error handler to an Async by wrapping it in the library's AsyncErrorConsumer.
 */
package ru.pritario.timer.presentation.base.async.operators

import com.velrevik.async.operators.AsyncErrorConsumer
import ru.pritario.timer.presentation.base.async.Async

fun <T> Async<T>.onError(errorConsumer: suspend (Throwable) -> Unit): Async<T> =
    AsyncErrorConsumer(this, errorConsumer)

/**
 * A plain-function form for Java callers. The JvmName keeps it from clashing with the extension,
 * whose JVM signature is the same.
 */
@JvmName("onErrorOf")
fun <T> onError(source: Async<T>, errorConsumer: suspend (Throwable) -> Unit): Async<T> =
    source.onError(errorConsumer)
