/*
 * Creates a WrappedLogger named by a string or by an object's simple class name; when isEnable is
 * false, it wraps the no-op logger.
 */
package ru.pritario.timer.infrastructure.logger

import org.slf4j.helpers.NOPLogger

object LoggerFactory {
    fun create(root: String, isEnable: Boolean = true): WrappedLogger {
        return if (isEnable) {
            WrappedLogger(org.slf4j.LoggerFactory.getLogger(root))
        } else {
            WrappedLogger(NOPLogger.NOP_LOGGER)
        }
    }

    fun create(cl: Any, isEnable: Boolean = true): WrappedLogger {
        return create(cl.javaClass.simpleName, isEnable)
    }
}
