/*
 * Requests permissions through the provider's PermissionImplementation, which is read again on
 * every call. requestPermission emits one combined PermissionResult and asks only for permissions
 * whose denied flag is set. requestEachPermission emits permissions one at a time.
 */
package ru.pritario.timer.infrastructure.android.permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.fold

internal class PermissionFlowImpl(private val impl: PermissionImplementationProvider) :
    PermissionFlow {

    override fun requestPermission(vararg permissions: String): Flow<PermissionResult> = flow {
        val result = permissions
            .map { permission -> getPermission(permission) }
            .partition { permission -> permission.denied }
            .run {
                val (denied, notDenied) = this
                // With no denied entries nothing is requested. Otherwise the request results come
                // first: for example, A not denied and B denied yields B's emissions, then A.
                if (denied.isEmpty()) PermissionResult(notDenied)
                else ensurePermission(*denied.map { it.name }.toTypedArray()).aggregate(notDenied)
            }

        emit(result)
    }

    /**
     * flatMapConcat runs the requests one after another in the given order. GRANTED and
     * DENIED_FOREVER permissions pass through without a request.
     */
    override fun requestEachPermission(vararg permissions: String): Flow<Permission> {
        return flowOf(*permissions)
            .next(::getPermission)
            .flatMapConcat { permission ->
                if (permission.status.canRequest) ensurePermission(permission.name) else flowOf(permission)
            }
    }

    /**
     * fold suspends until the request flow completes, then the untouched permissions are appended
     * after the emitted ones.
     */
    private suspend fun Flow<Permission>.aggregate(permissions: List<Permission>): PermissionResult {
        return fold(PermissionResult(emptyList())) { accumulator, value ->
            accumulator.copy(permissions = accumulator.permissions + value)
        }
            .permissions
            .plus(permissions)
            .let { permission -> PermissionResult(permission) }
    }


    private fun ensurePermission(vararg permissions: String): Flow<Permission> =
        impl.implementation.ensurePermission(permissions.toList())

    private fun getPermission(permission: String): Permission =
        impl.implementation.getPermission(permission)
}
