/*
 * Supplies the PermissionImplementation that PermissionFlowImpl reads on every request.
 */
package ru.pritario.timer.infrastructure.android.permissions

interface PermissionImplementationProvider {
    val implementation: PermissionImplementation
}
