/*
 * Turns a screen view into an OPEN_SCREEN analytics event with screen_name, screen_class and an
 * optional id. Callers take screenName from the companion's string constants. They either give the
 * class label directly or pass any object, whose runtime simple class name is then used. The event
 * is rebuilt from the three properties each time it is read.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.AnalyticEventBuilder
import analytics.AnalyticEventProducer
import analytics.ErAnalyticsEvent
import ru.pritario.timer.domain.analytics.OPEN_SCREEN

class OpenScreenEvent(val screenName: String, val screenClass: String, val id: String? = null) :
    AnalyticEventProducer {
    /**
     * An object of class Foo is reported with screen_class "Foo". A String second argument selects
     * the primary constructor instead, because String is more specific than Any.
     */
    constructor(screenName: String, cl: Any, id: String? = null) : this(
        screenName, cl.javaClass.simpleName, id
    )

    override val event: ErAnalyticsEvent
        get() {
            return AnalyticEventBuilder(name = OPEN_SCREEN)
                .withParam("screen_name", screenName)
                .withParam("screen_class", screenClass)
                .withParam("id", id)
                .build()
        }

    /**
     * Screen-name constants, grouped by app area and used as screen_name values.
     */
    companion object {
        //screen names
        const val MAIN = "main"
        const val ABOUT = "about"

        const val WORKOUT = "workout"
        const val WORKOUT_EDITOR = "workout_editor"
        const val WORKOUT_EDITOR_REPS = "workout_editor_reps"
        const val WORKOUT_EDITOR_SET = "workout_editor_set"
        const val WORKOUT_TIMER = "workout_timer"
        const val WORKOUT_RESULT = "workout_result"
        const val WORKOUT_RESULT_SHARE = "workout_result_share"
        const val WORKOUT_LIST = "workout_list"

        const val PROFILE = "profile"
        const val PROFILE_EDIT = "profile_edit"

        const val BACKUP = "backup"
        const val SETTINGS = "settings"
        const val SETTINGS_SOUNDS = "settings_sounds"
        const val SETTINGS_VIBRATION = "settings_vibration"
        const val SETTINGS_BLE_SCAN = "settings_ble_scan"
        const val SETTINGS_INTEGRATION = "settings_integration"

        const val RATE_APP = "rate_app"

        const val OPEN_PRO_ACCOUNT = "open_pro_account"

        const val STRIDES = "strides"
        const val STRIDES_CREATE = "strides_create"

        const val FEED = "feed"

        const val ACHIVES_LIST = "achives_list"

        const val PROGRAM_OPEN = "program_open"
        const val PROGRAM_LIST = "programs_list"
        const val PROGRAM_EXERCISES = "program_exercises"
        const val PROGRAM = "program"

        const val LABEL_SELECTOR = "label_selector"
        const val LABEL_LIST = "label_list"
    }
}
