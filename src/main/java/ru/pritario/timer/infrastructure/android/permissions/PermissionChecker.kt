/*
 * Classifies a runtime permission as a PermissionStatus by combining the live system check, the
 * flags saved through PermissionPreferences and the system's rationale hint.
 */
package ru.pritario.timer.infrastructure.android.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

interface PermissionChecker : PermissionPreferences {
    fun isPermissionGranted(activity: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The order of checks matters. A live grant always wins. A permission never marked as
     * requested is NOT_ASKED even when no rationale would be shown, so DENIED_FOREVER is reached
     * only after a recorded request.
     */
    fun getPermissionStatus(activity: Activity, permission: String): PermissionStatus = when {
        isPermissionGranted(activity, permission) -> PermissionStatus.GRANTED
        !activity.isPermissionWasRequested(permission) -> PermissionStatus.NOT_ASKED
        activity.isDeniedForever(permission) -> PermissionStatus.DENIED_FOREVER
        else -> PermissionStatus.DENIED
    }

    // Requested before, no rationale to show and not stored as granted
    private fun Activity.isDeniedForever(permission: String) =
        isPermissionWasRequested(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission) && !isPermissionGranted(permission)

    /**
     * Stateless default instance, so callers can write
     * PermissionChecker.getPermissionStatus(activity, permission).
     */
    companion object : PermissionChecker
}
