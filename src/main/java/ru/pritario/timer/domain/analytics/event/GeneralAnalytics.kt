/*
 * Defines general analytics: screen identifiers, and producers for screen-open and link-open
 * events. ScreenNames values become the screen_name parameter of OpenScreenEvent rather than event
 * names, so they are absent from the AppEvents lists. Both producer classes rebuild their Event on
 * every read of event.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import androidx.fragment.app.Fragment
import ru.pritario.timer.domain.analytics.AnalyticEventProducer
import ru.pritario.timer.presentation.ui.base.ScreenName

object GeneralAnalytics {

    /**
     * Each constant's string is a screen identifier, not an event name; this enum does not
     * implement EventScope.
     */
    enum class ScreenNames(val event: String) {

        MAIN("s_main"),

        HISTORY("s_history"),

        OPEN_PRO_ACCOUNT("s_open_pro"),

        PROGRAM_OPEN("s_open_program"),

        WORKOUT_LIST("s_workout_list"),
        WORKOUT("s_workout_detail"),
        WORKOUT_TIMER("s_workout_timer"),
        WORKOUT_RESULT("s_workout_result"),
        WORKOUT_RESULT_SHARE("s_workout_result_share"),

        WORKOUT_EDITOR("s_workout_editor"),
        WORKOUT_EDITOR_REPS("s_workout_editor_reps"),
        WORKOUT_EDITOR_SET("s_workout_editor_set"),
        LABELS_EDITOR("s_labels_editor"),
        LABEL_SELECTOR("s_label_selector"),

        // stride
        STRIDES_EDITOR("s_strides_editor"),
        STRIDES_DETAIL_NEW("s_strides_detail_new"),

        ACHIEVE_LIST("s_achievements"),

        // profile -> settings
        SETTINGS("s_settings"),
        SETTINGS_BLE_SCAN("s_settings_ble_scan"),
        SETTINGS_BACKUP("s_settings_backup"),
        SETTINGS_VIBRATION("s_settings_vibration"),
        SETTINGS_INTEGRATION("s_settings_integration"),
        SETTINGS_SOUNDS("s_settings_sounds"),

        // profile
        PROFILE_DETAIL("s_profile_detail"),
        PROFILE_INFO("s_profile_info"),

        // program
        PROGRAM_LIST("s_program_list"),
        PROGRAM("s_program_detail"), // details
        PROGRAM_RATE("s_program_rate"),
        PROGRAM_EXERCISES("s_program_exercises"),

        ABOUT("s_about"),
        RATE_APP("s_rate_app"),
        ;

        /**
         * Wraps this constant's string with a function that derives extra parameters from a
         * Fragment; the default adds none.
         */
        fun screenName(
            params: (Fragment) -> List<Pair<String, Any?>> = { emptyList() },
        ) = ScreenName(event, params)
    }


    /**
     * Params are stored as given and read again at each event access.
     */
    class OpenScreenEvent(
        private val screenName: String,
        private val params: List<Pair<String, Any?>> = emptyList(),
    ) : AnalyticEventProducer {
        override val event: Event
            get() {
                // screen_name goes first, then caller params in list order; e.g.
                // OpenScreenEvent("s_main", listOf("id" to 5)) yields open_screen with
                // screen_name=s_main and id=5.
                val builder = Event.Builder(Events.OPEN_SCREEN.event)
                    .withParam("screen_name", screenName)
                for (param in params) {
                    builder.withParam(param)
                }
                return builder.build()
            }
    }

    /**
     * Builds open_link with name and url parameters each time event is read.
     */
    data class OpenLinkEvent(
        private val name: String = "",
        private val url: String = "",
    ) : AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.OPEN_LINK)
                .withParam("name", name)
                .withParam("url", url)
                .build()
    }

    /**
     * OPEN_SCREEN is the only general event also listed for Firebase and Yandex.
     */
    enum class Events(override val event: String) : EventScope {
        OPEN_SCREEN("open_screen"),
        OPEN_LINK("open_link")
    }
}
