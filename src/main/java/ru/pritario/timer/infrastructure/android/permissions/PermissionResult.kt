/*
 * Holds the permissions gathered by one requestPermission call, in emission order.
 */
package ru.pritario.timer.infrastructure.android.permissions

data class PermissionResult(val permissions: List<Permission>)
