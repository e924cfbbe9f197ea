/*
 * Lets a suspend lambda serve as the Consumer when consuming an Async.
 */
package ru.pritario.timer.presentation.base.async.operators

import ru.pritario.timer.presentation.base.async.Async
import ru.pritario.timer.presentation.base.async.Consumer

suspend fun <T> Async<T>.consume(block: suspend (T) -> Unit) = consume(object : Consumer<T> {
    override suspend fun onResult(value: T) = block(value)
})
