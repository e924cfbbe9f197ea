/*
 * Wraps Firebase Remote Config. At construction the defaults are loaded from the firebase_config
 * XML. update fetches with a cache window, activates the fetched values when the fetch succeeds,
 * and then tells every registered listener whether it succeeded. getString returns the currently
 * active value for a key.
 */
package ru.pritario.timer.data.db

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.pritario.timer.data.db.RemoteConfig.ConfigListener
import ru.pritario.timer.R

class FBRemoteConfig : RemoteConfig {

    /**
     * Given to fetch in seconds (12 × 3600). Values fetched more recently than this are served
     * from the cache instead of the network.
     */
    private val cacheExpiration = 43200.toLong() // 12 hour

    private var listenerList = arrayListOf<ConfigListener>()

    var config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    init {
        config.setDefaults(R.xml.firebase_config)
    }

    override fun update() {
        // Listeners are notified after activation, so on success they read the new values. On
        // failure the previously active or default values stay in place.
        config.fetch(cacheExpiration).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                config.activateFetched()
            }
            updateListeners(task.isSuccessful)
        }

    }

    private fun updateListeners(answer: Boolean) {
        listenerList.forEach {
            if (answer)
                it.onConfigUpdateSuccess()
            else
                it.onConfigUpdateFail()
        }
    }

    /**
     * Duplicate registrations are ignored, so each listener is called at most once per update.
     */
    override fun addConfigListener(listener: ConfigListener) {
        if (!listenerList.contains(listener))
            listenerList.add(listener)
    }

    override fun removeListener(listener: ConfigListener) {
        if (listenerList.contains(listener))
            listenerList.remove(listener)
    }

    override fun getString(key: String): String {
        return config.getString(key)
    }
}
