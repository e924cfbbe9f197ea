/*
 * Wraps one named, private SharedPreferences file behind Kotlin operators, so callers write
 * prefs[key] = value and test key in prefs. The file is opened lazily on first use. Each write
 * opens its own editor and calls apply, so values are queued to disk in the background one at a
 * time rather than batched.
 */
package ru.pritario.timer.infrastructure.android.prefs

import android.content.Context
import android.content.SharedPreferences

class Prefs(private var appContext: Context, val name: String) {
    /**
     * Opened only on first access, so constructing a Prefs does not touch storage.
     */
    private val prefs by lazy { appContext.getSharedPreferences(name, Context.MODE_PRIVATE) }

    operator fun contains(key: String) = key in prefs
    operator fun set(key: String, value: String) = prefs.edit().putString(key, value).apply()
    operator fun set(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    operator fun set(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value).apply()
    operator fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    operator fun set(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    operator fun set(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    fun getString(key: String, defValue : String? = null) = prefs.getString(key, defValue)
    fun getBoolean(key: String, defValue : Boolean = false) = prefs.getBoolean(key, defValue)
    /**
     * The elvis turns a null from the platform into an empty set, so callers never receive null.
     */
    fun getStringSet(key: String, defValue : Set<String> = emptySet()) = prefs.getStringSet(key, defValue)?: emptySet()
    fun getFloat(key: String, defValue : Float = 0f) = prefs.getFloat(key, defValue)
    fun getInt(name:String, key: String, defValue : Int = 0) = prefs.getInt(key, defValue)
    fun getLong(name:String, key: String, defValue : Long = 0) = prefs.getLong(key, defValue)

    fun remove(name:String, key: String) = prefs?.edit()?.remove(key)?.apply()
    fun all() = prefs.all


    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }
}
