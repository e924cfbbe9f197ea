/*
 * Each consume call runs the provider once and delivers its result.
 */
package com.velrevik.async.operators

import com.velrevik.async.Async
import com.velrevik.async.Consumer

class AsyncFromLambda<T>(private val provider: suspend () -> T) : Async<T> {

    override suspend fun consume(consumer: Consumer<in T>) {
        consumer.onResult(provider.invoke())
    }
}
