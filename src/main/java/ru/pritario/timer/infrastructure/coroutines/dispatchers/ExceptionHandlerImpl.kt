/*
 * Holds one CoroutineExceptionHandler that sends uncaught coroutine failures to a logger tagged
 * "ExceptionHandler".
 */
package ru.pritario.timer.infrastructure.coroutines.dispatchers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.pritario.timer.infrastructure.logger.LoggerFactory

internal object ExceptionHandlerImpl : ExceptionHandler {
    private val logger = LoggerFactory.create("ExceptionHandler")

    /**
     * Keyed by CoroutineExceptionHandler, so adding it to a context replaces any existing handler.
     */
    private val excHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // It only logs the error and does not rethrow it.
            logger.error(exception.message, exception)
        }
    }

    fun create(): CoroutineExceptionHandler {
        // Every call returns the same instance, so all scopes share one handler.
        return excHandler
    }

}
