package ru.pritario.timer.infrastructure.android.permissions

import kotlinx.coroutines.flow.Flow

interface PermissionFlow {
    /**
     * @return a [Flow] that emits each of the given [permissions] after requesting it if needed.
     */
    fun requestEachPermission(vararg permissions: String): Flow<Permission>

    /**
     * @return a [Flow] that emits a [PermissionResult] for the given [permissions].
     */
    fun requestPermission(vararg permissions: String): Flow<PermissionResult>
}

fun PermissionResult.granted(): List<Permission> = permissions.filter { it.granted }

/**
 * True only if every given name is among the granted ones. With no names, containsAll makes it
 * true.
 */
fun PermissionResult.isGranted(vararg permissions: String): Boolean =
    granted().map { it.name }.containsAll(permissions.asList())
