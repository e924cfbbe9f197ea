/*
 * Passes each source value through the transform function and delivers the result downstream,
 * running the transform again on every consume.
 */
package com.velrevik.async.operators

import com.velrevik.async.Async
import com.velrevik.async.Consumer
import ru.pritario.timer.presentation.base.async.operators.consume

class AsyncTransform<T, R>(
    private val source: Async<T>,
    private val tranformFun: suspend (T) -> R
) : Async<R> {

    override suspend fun consume(consumer: Consumer<in R>) {
        source.consume { value: T ->
            consumer.onResult(tranformFun.invoke(value))
        }
    }
}
