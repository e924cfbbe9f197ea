package ru.pritario.timer.infrastructure.android.permissions

/**
 * A runtime permission's state; requested is true when it comes back from a request.
 */
data class Permission(
    val name: String,
    val status: PermissionStatus,
    val requested: Boolean = false
) {
    val granted: Boolean get() = status == PermissionStatus.GRANTED

    val denied: Boolean get() = !granted
}
