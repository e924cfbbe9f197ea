/*
 * Keeps per-permission boolean flags in two private SharedPreferences files, keyed by the
 * permission name passed in. One file marks that a permission was requested; the other records a
 * stored granted value.
 */
package ru.pritario.timer.infrastructure.android.permissions

import android.content.Context

interface PermissionPreferences {

    /**
     * Defaults to false, so a permission that was never saved reads as not requested.
     */
    fun Context.isPermissionWasRequested(key: String): Boolean {
        return this.getSharedPreferences(PERMISSION_PREF, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun Context.setPermissionRequested(key: String) {
        this.getSharedPreferences(PERMISSION_PREF, Context.MODE_PRIVATE).edit()
                .apply {
                    this.putBoolean(key, true)
                    // The outer apply is Kotlin's scope function; this inner call is the Editor's
                    // asynchronous save, which updates the in-memory values at once.
                    this.apply()
                }
    }

    fun Context.isPermissionGranted(key: String): Boolean {
        return this.getSharedPreferences(PERMISSION_IS_GRANTED_PREF, Context.MODE_PRIVATE).getBoolean(key, false)
    }


    fun Context.setPermissionIsGranted(key: String, isGranted: Boolean) {
        this.getSharedPreferences(PERMISSION_IS_GRANTED_PREF, Context.MODE_PRIVATE).edit()
                .apply {
                    this.putBoolean(key, isGranted)
                    this.apply()
                }
    }

    companion object {
        const val PERMISSION_PREF = "permission_pref"
        const val PERMISSION_IS_GRANTED_PREF = "permission_is_granted"
    }
}
