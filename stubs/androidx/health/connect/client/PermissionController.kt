// Stand-in for Health Connect's PermissionController (1.0.0-alpha API); its request contract stands for the system's permission screen.
package androidx.health.connect.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.permission.HealthPermission

interface PermissionController {

    suspend fun getGrantedPermissions(permissions: Set<HealthPermission>): Set<HealthPermission>

    companion object {
        @JvmStatic
        fun createRequestPermissionResultContract():
            ActivityResultContract<Set<HealthPermission>, Set<HealthPermission>> =
            RequestPermissionContract()
    }
}

private class RequestPermissionContract :
    ActivityResultContract<Set<HealthPermission>, Set<HealthPermission>>() {

    private var requested: Set<HealthPermission> = emptySet()

    override fun createIntent(context: Context, input: Set<HealthPermission>): Intent {
        requested = input
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, ArrayList(input.map { it.toString() }))
    }

    /**
     * Always answers at once and grants every requested permission, so no screen is launched,
     * where the real request shows the system permission screen.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Set<HealthPermission>,
    ): SynchronousResult<Set<HealthPermission>> {
        requested = input
        return SynchronousResult(parseResult(Activity.RESULT_OK, null))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Set<HealthPermission> {
        if (resultCode == Activity.RESULT_OK) {
            HealthConnectStore.grant(requested)
        }
        return HealthConnectStore.grantedPermissions.intersect(requested)
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"
    }
}
