/*
 * Stores timer interval records in Realm. Saves run inside the connector's transaction block and
 * first give an id to any record that lacks one. Reads return copies detached from Realm through
 * copyFromRealm, so callers hold plain objects rather than live ones.
 */
package ru.pritario.timer.domain.workout

import io.realm.RealmQuery
import ru.pritario.core.infrastructure.identifier.IdentifierGenerator
import ru.pritario.timer.data.db.dao.Dao
import ru.pritario.timer.data.db.dao.RealmConnector
import ru.pritario.timer.domain.dep.DBTimerIntervalModel

class TimerDao : Dao<DBTimerIntervalModel>, RealmConnector {
    override fun saveOrUpdate(data: DBTimerIntervalModel) {
        // copyToRealmOrUpdate inserts the record or overwrites the stored object with the same
        // primary key, so saving an edited timer replaces it instead of adding a duplicate.
        transaction { realm ->
            realm.copyToRealmOrUpdate(prepareToSave(data))
        }
    }

    override fun getAll(): List<DBTimerIntervalModel> {
        return read { realm ->
            realm.copyFromRealm(
                realm.where(DBTimerIntervalModel::class.java)
                    .findAll()
            )
        }
    }

    /**
     * findFirst gives null when no row matches, and the safe call passes that null through as the
     * result.
     */
    override fun findById(id: String): DBTimerIntervalModel? {
        return read { realm ->
            realm.where(DBTimerIntervalModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let {
                    realm.copyFromRealm(it)
                }
        }
    }

    /**
     * Deleting an id that matches nothing does nothing.
     */
    override fun deleteById(id: String) {
        transaction { realm ->
            realm.where(DBTimerIntervalModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.deleteFromRealm()
        }
    }

    override fun deleteBy(query: (RealmQuery<DBTimerIntervalModel>) -> RealmQuery<DBTimerIntervalModel>) {

    }

    @Deprecated("use dao")
    override fun find(query: (RealmQuery<DBTimerIntervalModel>) -> RealmQuery<DBTimerIntervalModel>): List<DBTimerIntervalModel> {
        return listOf()
    }

    @Deprecated("use dao")
    override fun findFirst(query: (RealmQuery<DBTimerIntervalModel>) -> RealmQuery<DBTimerIntervalModel>): DBTimerIntervalModel? {
        return null
    }

    /**
     * Changes the argument in place. An id of "abc" is kept, and an empty id is replaced by a
     * generated one before storage.
     */
    private fun prepareToSave(e: DBTimerIntervalModel): DBTimerIntervalModel {
        if (e.id.isEmpty())
            e.id = IdentifierGenerator.generateId()
        return e
    }
}
