/*
 * Platform-side contract: look up one permission, or request several and stream the results.
 */
package ru.pritario.timer.infrastructure.android.permissions

import kotlinx.coroutines.flow.Flow

interface PermissionImplementation {
    fun ensurePermission(permissions: List<String>): Flow<Permission>
    fun getPermission(permission: String): Permission
}
