/*
 * Declares a source for the current time in milliseconds.
 */
package ru.pritario.core.common.utils

interface PlatformUtils {
    fun currentTimerMillis(): Long
}
