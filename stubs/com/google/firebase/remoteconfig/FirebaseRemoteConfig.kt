// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (old API): in-app defaults only, as no server is reached.
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = LinkedHashMap<String, String>()

    @Synchronized
    fun setDefaults(resourceId: Int) {
        val parser = currentApplication().resources.getXml(resourceId)
        try {
            defaults.clear()
            defaults.putAll(readDefaults(parser))
        } finally {
            parser.close()
        }
    }

    fun fetch(cacheExpirationSeconds: Long): Task<Void> = Tasks.forResult(null)

    /**
     * Always false, as nothing is fetched, where the library returns true when fetched values are
     * activated.
     */
    fun activateFetched(): Boolean = false

    @Synchronized
    fun getString(key: String): String = defaults[key] ?: ""

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val entries = LinkedHashMap<String, String>()
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "entry" -> {
                        key = null
                        value = null
                    }
                    "key" -> key = parser.nextText().trim()
                    "value" -> value = parser.nextText()
                }
                XmlPullParser.END_TAG -> if (parser.name == "entry") {
                    val entryKey = key
                    if (entryKey != null) {
                        entries[entryKey] = value ?: ""
                    }
                }
            }
            event = parser.next()
        }
        return entries
    }

    private fun currentApplication(): Application =
        checkNotNull(
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application?
        ) { "No application to read the defaults from" }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
