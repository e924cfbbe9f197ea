/*
 * Each extension returns a new RequestPermissionState and leaves the receiver unchanged:
 * clearPermissions removes entries by name, and updatePermissions appends one entry per name, with
 * its status from the supplied lookup.
 */
package ru.pritario.timer.infrastructure.android.permissions

internal interface RequestPermissionStateMutator {

    fun RequestPermissionState.clearPermissions(permissions: List<String>): RequestPermissionState {
        // Each name filters the list again, so an empty names list returns the receiver itself.
        var after = this
        for (it in permissions) {
            after = after.not(it)
        }
        return after
    }

    fun RequestPermissionState.updatePermissions(
        permissions: Array<String>,
        grantResults: IntArray,
        getPermissionStatus: (String) -> PermissionStatus,
    ): RequestPermissionState {
        var after = this
        for (i in permissions.indices) {
            // Existing entries are not checked, so a name that is already stored appears twice.
            after = after.add(Permission(permissions[i], getPermissionStatus(permissions[i]), true))
        }
        return after
    }

    //region privates
    private fun RequestPermissionState.not(permission: String): RequestPermissionState =
        RequestPermissionState(requestedPermissions.filter { it.name != permission })

    private fun RequestPermissionState.add(permission: Permission): RequestPermissionState =
        RequestPermissionState(
            requestedPermissions + permission
        )
    //endregion
}
