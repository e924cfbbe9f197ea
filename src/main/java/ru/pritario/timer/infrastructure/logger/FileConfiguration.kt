/*
 * Logback file appender block that writes to logs_<id>.txt in the app's files directory. The id is
 * generated once, when this object initializes. With append set to false, an existing file is
 * truncated on start.
 */
package ru.pritario.timer.infrastructure.logger

import ru.pritario.core.infrastructure.identifier.IdentifierGenerator

object FileConfiguration : Configuration(
    name = "FILE",
    appender = " <appender name='FILE' class='ch.qos.logback.core.FileAppender'>\n" +
            "  <file>/data/data/ru.pritario.timer/files/logs_${IdentifierGenerator.generateId()}" +
            ".txt</file>\n" +
            "  <append>false</append>\n" +
            "  <encoder>\n" +
            "     <pattern>%-4r [%t] %-5p %c{35} - %m%n</pattern>\n" +
            "  </encoder>\n" +
            " </appender>\n"
)
