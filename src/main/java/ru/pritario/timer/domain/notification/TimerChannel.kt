/*
 * A fixed channel for timer notifications, with lights, vibration and sound all turned off.
 */
package ru.pritario.timer.domain.notification

import ru.pritario.timer.R

object TimerChannel : Channel(
    "ru.pritario.timer.timer_id",
    R.string.notification_timer_channel_name,
    R.string.notification_timer_channel_name,
    false,
    false,
    false
)
