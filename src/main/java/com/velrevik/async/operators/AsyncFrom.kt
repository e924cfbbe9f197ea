/*
 * Builds an Async that yields the provider's result, via AsyncFromLambda.
 */
package com.velrevik.async.operators

import com.velrevik.async.Async

fun <T> asyncFrom(provider: suspend () -> T): Async<T> = AsyncFromLambda(provider)
