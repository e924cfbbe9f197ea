/*
 * Gives callers IO and main dispatchers plus a shared scope, so they need not use Dispatchers
 * directly.
 */
package ru.pritario.timer.infrastructure.coroutines.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

interface Dispatcher {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher

    val scope: CoroutineScope

    @Deprecated("Use viewmodel scope")
    val vmScope: CoroutineScope
        get() = scope + main
}
