/*
 * Reads and writes the pro flag through SPProvider, and merges stored sound choices from AppDB
 * over the default sound list.
 */
package ru.pritario.timer.data

import ru.pritario.timer.data.db.AppDB
import ru.pritario.timer.data.db.SPKeys
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.data.db.model.SoundSettingDTO
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

/**
 * The pro flag (in SPProvider) and the sound settings (in AppDB).
 */
@Suppress("DEPRECATION")
class AppSettingsRepository(
    private val appDB: AppDB,
    private val sp: SPProvider
) {

    fun isProOpen(): Boolean = sp.getBoolean(SPKeys.USER_PRO)

    fun openPro(isOpen: Boolean = true) {
        // Passing false turns pro off again.
        sp.setBoolean(SPKeys.USER_PRO, isOpen)
    }

    /**
     * One entry per setting type: the stored sound, else the default one.
     */
    fun getSettingsSounds(): List<SoundSettingVO> {
        // Builds a map keyed by type, so if one type has duplicate rows, the last row wins.
        val stored = appDB.getSoundSettings().associate { it.type to it.soundId }
        // The defaults fix the order and the set of types: a stored type absent from the defaults
        // is ignored, and a stored sound id matching no Sounds value falls back to the default.
        return SoundSettingsHelper.getDefaultSettings().map { default ->
            stored[default.type]
                ?.let { id -> Sounds.values().firstOrNull { it.id == id } }
                ?.let { SoundSettingVO(default.type, it) }
                ?: default
        }
    }

    fun saveSoundSetting(item: SoundSettingDTO) {
        appDB.saveSoundSetting(item)
    }
}
