/*
 * Suspendable source that hands its values of T to a Consumer.
 */
package com.velrevik.async

@Suppress("unused")
interface Async<out T> {

    suspend fun consume(consumer: Consumer<in T>)
}
