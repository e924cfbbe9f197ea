/*
 * Logback appender block that routes events to CrashlyticsLogbackAppender, using a 12-character
 * abbreviated logger tag and a "[thread] message" body.
 */
package ru.pritario.timer.infrastructure.logger

object CrashlyticsConfiguration : Configuration(
    name = "crashlytics",
    appender = " <appender name='crashlytics' class='ru.pritario.timer.infrastructure.logger.CrashlyticsLogbackAppender'>\n" +
            "  <tagEncoder>\n" +
            "    <pattern>%logger{12}</pattern>\n" +
            "  </tagEncoder>\n" +
            "  <encoder>\n" +
            "    <pattern>[%thread] %msg</pattern>\n" +
            "  </encoder>\n" +
            " </appender>\n"
)
