/*
 * Contract for remotely fetched string values: update requests a refresh, and registered listeners
 * receive success or failure callbacks.
 */
package ru.pritario.timer.data.db

interface RemoteConfig {
    interface ConfigListener {
        fun onConfigUpdateSuccess()
        fun onConfigUpdateFail()
    }

    fun update()
    fun getString(key: String): String
    fun addConfigListener(listener: ConfigListener)
    fun removeListener(listener: ConfigListener)
}
