/*
 * PlatformUtils on the JVM, reading the wall clock in milliseconds.
 */
package ru.pritario.core.jvm.utils

import ru.pritario.core.common.utils.PlatformUtils

class PlatformUtilsJvm : PlatformUtils {
    override fun currentTimerMillis(): Long = System.currentTimeMillis()
}
