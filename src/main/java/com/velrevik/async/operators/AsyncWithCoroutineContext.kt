/*
 * Runs the source's consumption inside withContext with the given context, keeps the value it
 * delivers, then passes that value to the consumer after withContext has returned.
 */
package com.velrevik.async.operators

import kotlinx.coroutines.withContext
import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.base.async.Consumer
import ru.pritario.timer.presentation.base.async.operators.consume
import kotlin.coroutines.CoroutineContext

class AsyncWithCoroutineContext<T>(
    source: Async<T>,
    private val context: CoroutineContext
) : Async<T> {
    
    private val source: Async<T> = source
    
    override suspend fun consume(consumer: Consumer<T>) {
        var result: T? = null
        withContext(context) {
            source.consume { result = it }
        }
        // Throws IllegalArgumentException when the source delivered nothing or only null; if it
        // delivered several values, only the last reaches the consumer.
        requireNotNull(result?.let { consumer.onResult(it) }) { "Expected value not to be null" }
    }
}
