/*
 * Creates each channel listed in channels through NotificationManager on Android O and later. The
 * name and description are read from the given context's string resources, and each channel's
 * lights, vibration and sound flags are applied.
 */
package ru.pritario.timer.domain.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Registers the app's notification channels; registering one again only updates its texts.
 */
object NotificationChannelProvider {

    private val channels = listOf<Channel>(TimerChannel)

    fun initChannels(context: Context) {
        // Notification channels do not exist before API 26, so older versions skip registration
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        channels.forEach { channel ->
            manager.createNotificationChannel(
                NotificationChannel(
                    channel.id,
                    context.getString(channel.nameResourceId),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = context.getString(channel.descriptionResourceId)
                    enableLights(channel.enableLights)
                    enableVibration(channel.enableVibration)
                    // A null sound makes the channel silent; when enableSound is true, the system
                    // default sound stays.
                    if (!channel.enableSound) setSound(null, null)
                }
            )
        }
    }
}
