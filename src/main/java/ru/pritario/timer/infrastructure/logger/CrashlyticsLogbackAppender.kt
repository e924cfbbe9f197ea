/*
 * Logback appender that forwards each event to Crashlytics as a breadcrumb line and also records
 * any attached throwable. Logback's AppenderBase calls append, and events are dropped until the
 * appender is started. The encoder is set by Logback from the configuration's encoder element.
 */
package ru.pritario.timer.infrastructure.logger

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.ThrowableProxy
import ch.qos.logback.core.AppenderBase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogbackAppender : AppenderBase<ILoggingEvent>() {
    var encoder: PatternLayoutEncoder? = null

    override fun append(eventObject: ILoggingEvent) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The appender may be attached but not yet started, or already stopped, and those events
        // are discarded.
        if (!isStarted) {
            return
        }
        // The line is the level letter plus the encoder's layout output, for example "W: [main]
        // retrying".
        crashlytics.log(
            "${getLevelString(eventObject.level)}: ${
                encoder?.layout?.doLayout(eventObject)
            }"
        )
        // Only a ThrowableProxy exposes the original Throwable, which Crashlytics records as a
        // non-fatal exception.
        if (eventObject.throwableProxy is ThrowableProxy) {
            val throwableProxy = eventObject.throwableProxy as ThrowableProxy
            throwableProxy.throwable?.let { throwable ->
                crashlytics.recordException(throwable)
            }
        }
    }

    /**
     * Maps levels to logcat-style letters, with TRACE as "V"; any other level, such as OFF, falls
     * back to "I".
     */
    private fun getLevelString(level: Level): String {
        when (level.levelInt) {
            Level.ERROR_INT -> return "E"
            Level.WARN_INT -> return "W"
            Level.INFO_INT -> return "I"
            Level.DEBUG_INT -> return "D"
            Level.TRACE_INT -> return "V"
            Level.ALL_INT -> return "A"
        }
        return "I"
    }
}
