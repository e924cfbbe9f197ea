/*
 * Holds the routing keys and turns an incoming Intent into a flat argument map. An
 * ExternalActionHandler implementation then maps that map onto ActionController calls.
 */
package ru.pritario.timer.presentation.ui.main

import android.content.Intent
import org.slf4j.Logger
import ru.pritario.timer.infrastructure.logger.LoggerFactory

interface ExternalActionHandler {
    fun argsActionProvider(
        args: Map<String, Any>,
        actionController: ActionController
    )

    companion object {
        internal val logger: Logger = LoggerFactory.create("FittRouter")

        const val ROUTE_SCHEMA_NAME_INTENT = "timer://"
        const val ROUTE_SCHEMA_NAME = "fittgu.ru/"
        const val EXTRA_KEY_ACTION_URL = "url"
        const val EXTRA_KEY_TIMER_SCREEN = "timer_units"
        const val EXTRA_KEY_CONTENT = "content:"
        const val EXTRA_KEY_WORKOUT = "timer"
        const val EXTRA_KEY_PROGRAM = "program"
        const val EXTRA_KEY_WORKOUT_RESULT = "workout_result"

        // Copies every extra under its own key, then stores the Intent's data URI string under
        // "url". A data URI therefore replaces any extra that is already named "url".
        fun processArgs(intent: Intent): HashMap<String, Any> {
            val args = HashMap<String, Any>()
            intent.extras?.apply {
                keySet().forEach { key ->
                    val value = get(key) ?: ""
                    args[key] = value
                    logger.trace("put arg: $value")
                }
            }
            intent.data?.apply {
                args[EXTRA_KEY_ACTION_URL] = toString()
            }
            return args
        }
    }
}
