/*
 * Wraps a source so that exceptions it raises go to an error callback, while exceptions from the
 * downstream consumer and cancellations still reach the caller.
 */
package com.velrevik.async.operators

import com.velrevik.async.Async
import com.velrevik.async.Consumer
import ru.pritario.timer.presentation.base.async.operators.consume

import java.util.concurrent.CancellationException

class AsyncErrorConsumer<T>(
    private val source: Async<T>,
    private val errorConsumer: suspend (Throwable) -> Unit
) : Async<T> {

    override suspend fun consume(consumer: Consumer<in T>) {
        var downStreamException: Throwable? = null
        try {
            source.consume { value: T ->
                try {
                    consumer.onResult(value)
                } catch (e: Throwable) {
                    // Recorded so the outer catch can tell a consumer failure apart from a source
                    // failure.
                    downStreamException = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // errors thrown by the downstream consumer and cancellations are not handled here
            if (e == downStreamException || e is CancellationException) {
                throw e
            } else {
                // The source error is swallowed here, and consume then returns normally.
                errorConsumer.invoke(e)
            }
        }
    }
}
