/*
 * Builds the Logback XML configuration as a string. Dev builds get the logcat, Crashlytics and
 * file appenders; other builds get only Crashlytics. Each Configuration supplies one appender
 * block and the name that the root logger references. A separate Logger extension shares the logs
 * file from the app's files directory.
 */
package ru.pritario.timer.infrastructure.logger

import android.content.Context
import java.io.File
import org.slf4j.Logger
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.utils.Intentt

object ConfigFactory {
    fun create(): String {
        return if (AppSettings.isDev()) {
            ConfigBuilder()
                .append(configuration = LogcatConfiguration)
                .append(configuration = CrashlyticsConfiguration)
                .append(FileConfiguration)
                .build()
        } else {
            ConfigBuilder()
                .append(configuration = CrashlyticsConfiguration)
                .build()
        }
    }

    class ConfigBuilder() {
        /**
         * mutableSetOf keeps insertion order and ignores duplicates, so appending the same object
         * twice yields one appender and one reference.
         */
        private val configurations = mutableSetOf<Configuration>()

        fun append(configuration: Configuration): ConfigBuilder = apply {
            configurations.add(configuration)
        }

        /**
         * All appender definitions are emitted first, then a TRACE root that references each of
         * them by name. With two configurations, for example, the root gets two appender-ref lines
         * in the same order.
         */
        fun build(): String {
            return "<configuration>" +
                    "\n" +
                    "${configurations.joinToString("\n") { it.appender }}\n" +
                    "<root level='TRACE'>\n" +
                    configurations.joinToString("\n") { " <appender-ref ref='${it.name}' />" } +
                    "\n</root>\n" +
                    "\n" +
                    "</configuration>"
        }
    }
}

fun Logger.shareLogs(context: Context) {
    val directory = File(context.filesDir, "")
    if (!directory.exists()) {
        directory.mkdirs()
    }
    // The target is always files/logs.txt in the app's files directory; File(dir, "") resolves to
    // that directory itself.
    val logDestFile = "${directory.path}${File.separator}logs.txt"
    val logFile = File(logDestFile)
    Intentt.shareFile(context, logFile)
}
