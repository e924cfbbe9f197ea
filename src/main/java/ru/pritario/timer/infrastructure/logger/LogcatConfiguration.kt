/*
 * Logback appender block for logcat, using a 12-character abbreviated logger tag and a "[thread]
 * message" body.
 */
package ru.pritario.timer.infrastructure.logger

object LogcatConfiguration : Configuration(
    name = "logcat",
    appender = " <appender name='logcat' class='ch.qos.logback.classic.android.LogcatAppender'>\n" +
            "  <tagEncoder>\n" +
            "    <pattern>%logger{12}</pattern>\n" +
            "  </tagEncoder>\n" +
            "  <encoder>\n" +
            "    <pattern>[%thread] %msg</pattern>\n" +
            "  </encoder>\n" +
            " </appender>\n"
)
