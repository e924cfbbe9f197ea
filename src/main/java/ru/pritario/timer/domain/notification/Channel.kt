/*
 * Holds a notification channel's id, name and description string resources, and lights, vibration
 * and sound flags that all default to on.
 */
package ru.pritario.timer.domain.notification

import androidx.annotation.StringRes

open class Channel(
    val id: String,
    @StringRes val nameResourceId: Int,
    @StringRes val descriptionResourceId: Int,
    val enableLights: Boolean = true,
    val enableVibration: Boolean = true,
    val enableSound: Boolean = true,
)
