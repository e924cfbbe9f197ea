package ru.pritario.timer.infrastructure.logger

import org.slf4j.Logger

/**
 * An slf4j logger that hands every call to the logger it wraps.
 */
class WrappedLogger(private val logger: Logger) : Logger by logger
