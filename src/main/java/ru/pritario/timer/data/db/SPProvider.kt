/*
 * Wraps the private preferences file "tt_pref" with typed getters and setters for settings and
 * profile values. Each method fetches the file through getPref. Setters write with apply, which
 * updates memory at once and disk in the background. The exception is saveLong, which can commit
 * synchronously. Missing keys fall back to per-method defaults.
 */
package ru.pritario.timer.data.db

import android.content.Context
import android.content.SharedPreferences
import ru.pritario.timer.domain.profile.Female
import ru.pritario.timer.domain.profile.Gender
import ru.pritario.timer.domain.profile.Male

class SPProvider(val context: Context) {

    /**
     * Asks the Context on each call; Android caches the instance per file name, so calls share one
     * object.
     */
    private fun getPref(): SharedPreferences {
        return context.getSharedPreferences("tt_pref", Context.MODE_PRIVATE)
    }

    /**
     * A missing or null entry becomes an empty string, so with nothing saved the result is a pair
     * of two empty strings.
     */
    fun getLastSuccessHR(): Pair<String, String> {
        return (getPref().getString("hr_adr", "") ?: "") to
                (getPref().getString("hr_name", "") ?: "")
    }

    fun setLastSuccessHR(hrAddress: String, hrName: String) {
        getPref()
            .edit()
            .putString("hr_adr", hrAddress)
            .putString("hr_name", hrName)
            .apply()
    }

    fun clearLastSuccessHR() {
        getPref()
            .edit()
            .remove("hr_adr")
            .remove("hr_name")
            .apply()
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean {
        return getPref().getBoolean(key, def)
    }

    fun setBoolean(key: String, value: Boolean) {
        getPref().edit().putBoolean(key, value).apply()
    }

    fun isShowedRateApp(): Boolean {
        return getPref().getBoolean("rate_app_showed", false)
    }

    fun setShowedRateApp() {
        getPref().edit().putBoolean("rate_app_showed", true).apply()
    }

    private val genderMan = 1
    private val genderWoman = 2
    /**
     * Only a stored 2 maps to Female; the default 0, a stored 1 or any other number yields Male.
     */
    fun getGender(): Gender {
        return if (getPref().getInt("gender", 0) == genderWoman) Female
        else Male
    }

    fun setGender(gender: Gender) {
        getPref().edit().putInt("gender", if (gender == Male) genderMan else genderWoman).apply()
    }

    @Deprecated("use profileService")
    fun getWeight(): Float {
        return getPref().getFloat("weight", 0f)
    }

    /**
     * Returns 0 when no birthday was saved.
     */
    fun getBirthday(): Long {
        return getPref().getLong("birthday", 0)
    }

    fun setBirthday(birthday: Long) {
        return getPref().edit().putLong("birthday", birthday).apply()
    }

    fun getFirstDialogId(): Int {
        return getPref().getInt("firstDialog", 0)
    }

    fun setFirstDialogId(id: Int) {
        return getPref().edit().putInt("firstDialog", id).apply()
    }

    fun setNewsShowed(id: String) {
        getPref().edit().putString("news_showed", id).apply()
    }

    fun isVibrateEnable(): Boolean {
        return getPref().getBoolean("vibrate_enable", false)
    }

    fun setVibrateEnable(enable: Boolean) {
        getPref().edit().putBoolean("vibrate_enable", enable).apply()
    }

    fun isNightModeEnable(): Boolean {
        return getPref().getBoolean("nigtmode", false)
    }

    fun setNightModeEnable(enable: Boolean) {
        getPref().edit().putBoolean("nigtmode", enable).apply()
    }

    /**
     * The integration name itself is the key, so it shares one namespace with every other key
     * here; unset names read as false.
     */
    fun setIntegration(integration: String, value: Boolean) {
        getPref().edit().putBoolean(integration, value).apply()
    }

    fun getIntegration(integration: String): Boolean {
        return getPref().getBoolean(integration, false)
    }

    /**
     * Defaults to 1, not 0, when no count has been saved.
     */
    fun getOpenAppCount(): Int {
        return getPref().getInt("open_app_count", 1)
    }

    fun setOpenAppCount(count: Int) {
        return getPref().edit().putInt("open_app_count", count).apply()
    }

    fun getInt(name: String, defValue: Int): Int = getPref().getInt(name, defValue)

    fun setInt(name: String, value: Int) {
        getPref().edit().putInt(name, value).apply()
    }

    fun getLong(id: String, defValue: Long = 0): Long = getPref().getLong(id, defValue)

    /**
     * The outer apply is Kotlin's scope function; inside it, apply() resolves to the editor's own
     * method. With immediately = true, commit writes before returning; with false, the write is
     * queued in the background.
     */
    fun saveLong(id: String, value: Long, immediately: Boolean = false) {
        getPref().edit().putLong(id, value).apply {
            if (immediately) commit()
            else
                apply()
        }
    }

    companion object {
        const val TIMER_SORTING = "timer_sorting"
    }
}
