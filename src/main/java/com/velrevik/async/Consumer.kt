package com.velrevik.async

@Suppress("unused")
interface Consumer<in T> {

    /**
     * Exceptions thrown here propagate back out of the source's consume call.
     */
    suspend fun onResult(value: T)
}

// Consumer that ignores every value it receives
val EmptyConsumer: Consumer<Any> = object : Consumer<Any> {
    override suspend fun onResult(value: Any) {
    }
}
