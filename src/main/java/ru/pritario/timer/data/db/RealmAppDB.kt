/*
 * Stores and loads sound settings in Realm through the inherited read and transaction helpers,
 * returning detached copies and saving by insert-or-replace.
 */
package ru.pritario.timer.data.db

import android.content.Context
import ru.pritario.timer.data.db.model.SoundSettingDTO

class RealmAppDB(val context: Context) : AppDB, BaseRepository {

    override fun getSoundSettings(): List<SoundSettingDTO> {
        return read {
            it.copyFromRealm(it.where(SoundSettingDTO::class.java).findAll())
        }
    }

    override fun saveSoundSetting(item: SoundSettingDTO) {
        transaction {
            it.copyToRealmOrUpdate(item)
        }
    }

}
