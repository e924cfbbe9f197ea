/*
 * Declares the logger shared by the timer service classes in this package.
 */
@file:JvmName("TaskSecIncrementedKt")

package ru.pritario.timer.presentation.service.timer

import org.slf4j.Logger
import ru.pritario.timer.infrastructure.logger.LoggerFactory

val frLogger: Logger = LoggerFactory.create("fforegroundLogger")
