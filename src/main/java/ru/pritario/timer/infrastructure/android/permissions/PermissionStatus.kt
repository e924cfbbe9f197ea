/*
 * Permission states. canRequest tells requestEachPermission whether to ask the user again.
 */
package ru.pritario.timer.infrastructure.android.permissions

enum class PermissionStatus(val canRequest: Boolean) {
    GRANTED(canRequest = false),
    NOT_ASKED(canRequest = true),
    DENIED(canRequest = true),
    DENIED_FOREVER(canRequest = false)
}
