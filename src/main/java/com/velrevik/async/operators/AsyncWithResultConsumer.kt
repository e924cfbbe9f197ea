/*
 * Wraps an Async so each value from the source first goes to a suspending callback, then to the
 * downstream consumer.
 */
package com.velrevik.async.operators

import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.base.async.Consumer
import ru.pritario.timer.presentation.base.async.operators.consume

class AsyncWithResultConsumer<T>(
    source: Async<T>,
    private val resultConsumer: suspend (T) -> Unit
) : Async<T> {
    
    private val source: Async<T> = source
    
    override suspend fun consume(consumer: Consumer<T>) {
        source.consume { 
            // The callback must finish before the consumer receives the value.
            resultConsumer(it)
            consumer.onResult(it)
        }
    }
}
