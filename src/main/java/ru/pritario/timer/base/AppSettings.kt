package ru.pritario.timer.base

/**
 * Build flags. This is the release build: no dev or debug tools.
 */
object AppSettings {

    @get:JvmName("isDevBuild")
    val isDev: Boolean = false

    @get:JvmName("isDebugBuild")
    val isDebug: Boolean = false

    val isRelease: Boolean = !isDev && !isDebug

    fun isDev(): Boolean = isDev

    fun isDebug(): Boolean = isDebug
}
