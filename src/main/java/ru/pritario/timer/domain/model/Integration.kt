package ru.pritario.timer.domain.model

import android.content.Context
import android.content.Intent

/**
 * One health app in the settings list; enabled is flipped in place by the settings screen.
 */
data class Integration(
    val id: String,
    val name: String,
    var enabled: Boolean,
    val intentProvider: (Context) -> Intent?,
) {
    companion object {
        /**
         * Product names are not translated, so context is not read; an unknown id is its own name.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getName(id: String, context: Context): String = when (id) {
            "google_fit" -> "Google Fit"
            "google_health" -> "Health Connect"
            else -> id
        }
    }
}
