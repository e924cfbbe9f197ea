/*
 * Realm-backed store for achievement records, built on the BaseRepository transaction and read
 * helpers.
 */
package ru.pritario.timer.domain.achive

import ru.pritario.timer.data.db.BaseRepository
import ru.pritario.timer.data.db.model.AchiveEntity

class AchiveRepository : BaseRepository {

    /**
     * Upsert: a record with the same primary key is replaced, not duplicated.
     */
    fun updateAchive(achive: AchiveEntity) {
        transaction { it.copyToRealmOrUpdate(achive) }
    }

    /**
     * Returns unmanaged copies, so the list stays usable after the read ends.
     */
    fun getAll(): List<AchiveEntity> {
        return read { realm ->
            realm.copyFromRealm(realm.where(AchiveEntity::class.java).findAll())
        }
    }
}
