/*
 * Holds shared-preference key names as compile-time string constants.
 */
package ru.pritario.timer.data.db

object SPKeys {
    const val USER_PRO = "user_account"
    const val USER_TIMERS_INITED = "user_timers_inited"
}
