/*
 * invoke() lets ExceptionHandler() read like a constructor call, yet it returns the shared logging
 * handler.
 */
package ru.pritario.timer.infrastructure.coroutines.dispatchers

import kotlinx.coroutines.CoroutineExceptionHandler

interface ExceptionHandler {
    companion object {
        operator fun invoke(): CoroutineExceptionHandler {
            return ExceptionHandlerImpl.create()
        }
    }
}
