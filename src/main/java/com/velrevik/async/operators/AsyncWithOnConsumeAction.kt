/*
 * Runs the action before every consume of the source; if the action throws, the source is never
 * consumed.
 */
package com.velrevik.async.operators

import com.velrevik.async.Async
import com.velrevik.async.Consumer

class AsyncWithOnConsumeAction<T>(
    private val source: Async<T>,
    private val onConsumeAction: suspend () -> Unit
) : Async<T> {

    override suspend fun consume(consumer: Consumer<in T>) {
        onConsumeAction()
        source.consume(consumer)
    }
}
