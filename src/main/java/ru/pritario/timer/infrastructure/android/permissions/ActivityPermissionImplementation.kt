/*
 * Runtime permission requests for a ComponentActivity. PermissionFlow wraps an
 * ActivityPermissionImplementation in PermissionFlowImpl. ensurePermission registers a one-off
 * launcher, launches it, and sends the answers as Permission values on a flow. getPermission reads
 * the current status without asking the user.
 */
package ru.pritario.timer.infrastructure.android.permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Builds the PermissionFlow of an activity: the system's permission request through the
 * activity's result registry.
 */
fun PermissionFlow(activity: ComponentActivity): PermissionFlow =
    PermissionFlowImpl(object : PermissionImplementationProvider {
        override val implementation: PermissionImplementation =
            ActivityPermissionImplementation(activity)
    })

internal class ActivityPermissionImplementation(
    private val activity: ComponentActivity
) : PermissionImplementation, PermissionChecker, RequestPermissionStateMutator {

    override fun getPermission(permission: String): Permission =
        Permission(permission, getPermissionStatus(activity, permission))

    /**
     * Emits each requested permission with its state after the user answered, then completes.
     */
    override fun ensurePermission(permissions: List<String>): Flow<Permission> = callbackFlow {
        // Registering on activityResultRegistry with an explicit key allows a request after the
        // activity has started, which registerForActivityResult does not. The nanoTime key keeps
        // separate requests from sharing a slot.
        val launcher = activity.activityResultRegistry.register(
            "permission_request_${System.nanoTime()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val names = result.keys.toTypedArray()
            names.forEach {
                activity.setPermissionRequested(it)
                activity.setPermissionIsGranted(it, result[it] == true)
            }
            RequestPermissionState()
                .updatePermissions(names, IntArray(names.size)) { getPermissionStatus(activity, it) }
                .requestedPermissions
                .forEach { trySend(it) }
            // Closing ends the flow after one answer; awaitClose then unregisters the launcher,
            // and it does so too when the collector cancels first.
            close()
        }
        launcher.launch(permissions.toTypedArray())
        awaitClose { launcher.unregister() }
    }
}
