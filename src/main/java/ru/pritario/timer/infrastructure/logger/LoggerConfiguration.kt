/*
 * Reconfigures Logback at runtime. It stops and resets the current LoggerContext, then parses the
 * XML from ConfigFactory into it. On a parse error the stack trace is printed and the method
 * returns normally.
 */
package ru.pritario.timer.infrastructure.logger

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.joran.JoranConfigurator
import ch.qos.logback.core.joran.spi.JoranException
import java.io.ByteArrayInputStream

object LoggerConfiguration {
    fun config() {
        val configurator = JoranConfigurator()
        val context = org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext
        // Stopping first resets the context, so the new appenders replace the old ones instead of
        // adding to them.
        context.stop()
        configurator.context = context
        try {
            configurator.doConfigure(ByteArrayInputStream(ConfigFactory.create().toByteArray(Charsets.UTF_8)))
        } catch (e: JoranException) {
            e.printStackTrace()
        }
    }
}
