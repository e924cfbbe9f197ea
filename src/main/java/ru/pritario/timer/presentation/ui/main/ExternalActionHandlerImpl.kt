/*
 * Decides which ActionController callback an argument map triggers. A "url" entry has its scheme
 * removed and is split into an action name and an argument. If that gives no name, the first map
 * entry is used as the key and value instead. processInner then matches the key against the known
 * routes and calls the matching callback.
 */
package ru.pritario.timer.presentation.ui.main

import ru.pritario.timer.domain.dep.TimerModel

class ExternalActionHandlerImpl : ExternalActionHandler {

    override fun argsActionProvider(
        args: Map<String, Any>,
        actionController: ActionController
    ) {
        // processInner returns Unit, never null, so the fallback after ?: runs only when there is
        // no url string or its action name is empty; a url with an unknown action does nothing.
        val url = args[ExternalActionHandler.EXTRA_KEY_ACTION_URL] as? String
        (parseActionName(url ?: "").takeIf { it.isNotEmpty() })?.let { action ->
            val argument = when (action) {
                ExternalActionHandler.EXTRA_KEY_CONTENT -> {
                    url ?: ""
                }
                else -> parseArgs(url.orEmpty(), action)
            }

            Pair(action, argument)
        }?.let { inner ->
            ExternalActionHandler.logger.trace("parsemap -> $inner")
            processInner(inner, actionController)
        } ?: args.entries.firstOrNull()?.let {
            processInner(Pair(it.key, it.value), actionController)
        }
    }

    private fun processInner(
        arg: Pair<String, Any>,
        actionController: ActionController
    ) {
        ExternalActionHandler.logger.apply { trace("processInner: $arg") }.let {
            // Keys that match no route are ignored.
            when (arg.first) {
                ExternalActionHandler.EXTRA_KEY_TIMER_SCREEN -> {
                    // The value must be a TimerModel, as put there by MainActivity.intent; any
                    // other value throws ClassCastException.
                    actionController.onTimerScreenOpen(arg.second as TimerModel)
                }

                ExternalActionHandler.EXTRA_KEY_CONTENT -> {
                    actionController.onBackupScreenOpen(arg.second.toString())
                }

                ExternalActionHandler.EXTRA_KEY_WORKOUT -> {
                    actionController.onWorkoutScreenOpen(arg.second.toString())
                }

                ExternalActionHandler.EXTRA_KEY_PROGRAM -> {
                    actionController.onProgramScreenOpen(arg.second.toString())
                }

                MainActivity.KEY_TIMER_RESULT_ID -> {
                    actionController.onWorkoutResult(arg.second.toString(), true)
                }
            }
        }
    }

    private fun parseActionName(url: String): String {
        val noSchemaUrl = removeScheme(url)
        var newUrl = ""
        noSchemaUrl.indexOfFirst { it == '/' || it == '?' }.apply {
            if (this != -1) {
                newUrl = noSchemaUrl.substring(0, this)
            } else {
                newUrl = noSchemaUrl
            }
        }

        return newUrl
    }

    /**
     * Continuing the example, removing the first "program" leaves "/abc", and dropping one leading
     * '/' or '?' gives "abc".
     */
    private fun parseArgs(url: String, routeName: String): String {
        var noSchemaUrl = removeScheme(url)
            .replaceFirst(routeName, "")
        if (noSchemaUrl.startsWith("?") ||
            noSchemaUrl.startsWith("/")
        ) {
            noSchemaUrl = noSchemaUrl.substring(1)
        }

        return noSchemaUrl
    }

    /**
     * Plain string replacement removes these prefixes wherever they occur in the url, not only at
     * the start.
     */
    private fun removeScheme(url: String) =
        url.replace("http://", "")
            .replace(ExternalActionHandler.ROUTE_SCHEMA_NAME, "")
            .replace(ExternalActionHandler.ROUTE_SCHEMA_NAME_INTENT, "")
}
