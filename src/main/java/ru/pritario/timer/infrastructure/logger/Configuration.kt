/*
 * Pairs an appender name with its XML block; the name must equal the block's name attribute for
 * the root reference to resolve.
 */
package ru.pritario.timer.infrastructure.logger

sealed class Configuration(val name: String, val appender: String)
