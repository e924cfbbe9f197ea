/*
 * Immutable list of Permission entries; the lookup keeps entries whose name is among the given
 * strings, in stored order.
 */
package ru.pritario.timer.infrastructure.android.permissions

data class RequestPermissionState(
    val requestedPermissions: List<Permission> = emptyList()
) {

    fun findRequestedPermissions(permissions: List<String>) =
        requestedPermissions.filter {
            permissions.contains(it.name)
        }
}
