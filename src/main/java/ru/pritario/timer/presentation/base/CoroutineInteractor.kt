package ru.pritario.timer.presentation.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.base.async.Consumer

/**
 * The block runs on the io dispatcher each time the returned Async is consumed; the consumer gets
 * the value back in the consuming coroutine's context.
 */
interface CoroutineInteractor {

    fun <T> async(block: suspend () -> T): Async<T> = object : Async<T> {
        override suspend fun consume(consumer: Consumer<T>) {
            consumer.onResult(withContext(Dispatchers.IO) { block() })
        }
    }

    fun asyncJob(block: suspend () -> Unit): Async<Unit> = async(block)
}
