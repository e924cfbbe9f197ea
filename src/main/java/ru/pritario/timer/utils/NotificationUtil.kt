/*
 * Supplies the system NotificationManager and a NotificationCompat.Builder preset with public
 * lock-screen visibility, the app's notification icon, a fixed color and maximum priority. Callers
 * add content and build. On Android 8 and later, the channel ID must name an existing channel.
 */
package ru.pritario.timer.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import ru.pritario.timer.R

object NotificationUtil {

    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun getNotificationBuilder(context: Context, chanelId: String) : NotificationCompat.Builder {
        return NotificationCompat.Builder(context, chanelId)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setSmallIcon(R.mipmap.ic_notification)
            .setColor(Color.parseColor("#1E5FC3"))
            .setPriority(NotificationCompat.PRIORITY_MAX)
    }


}
