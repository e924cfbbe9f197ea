/*
 * Deprecated storage contract that lists the saved sound settings and saves one SoundSettingDTO at
 * a time.
 */
package ru.pritario.timer.data.db

import ru.pritario.timer.data.db.model.SoundSettingDTO

@Deprecated(message = "use domain repository")
interface AppDB {
    fun getSoundSettings(): List<SoundSettingDTO>
    fun saveSoundSetting(item: SoundSettingDTO)
}
