/*
 * Implements Dao for one Realm entity class, running lookups inside read and saves or deletes
 * inside transaction. Reads return copies detached with copyFromRealm, which stay usable after the
 * instance closes. Saves insert or replace by primary key.
 */
package ru.pritario.timer.data.db.dao

import io.realm.RealmObject
import io.realm.RealmQuery
import ru.pritario.core.infrastructure.identifier.IdentifierGenerator

/**
 * tClass supplies the runtime class that realm.where needs, since T is erased.
 */
open class RealmDao<T>(val tClass: Class<T>) : Dao<T>, RealmConnector
        where T : RealmObject, T : Entity {
    override fun saveOrUpdate(data: T) {
        transaction { realm ->
            realm.copyToRealmOrUpdate(prepareToSave(data))
        }
    }

    override fun getAll(): List<T> {
        return read { realm ->
            realm.where(tClass).findAll().let {
                realm.copyFromRealm(it)
            }
        }
    }

    // The lambda's return value is discarded; its filters take effect because RealmQuery methods
    // modify the same query object.
    override fun findFirst(query: (RealmQuery<T>) -> RealmQuery<T>): T? {
        return read { realm ->
            realm.where(tClass)
                .apply { query(this) }
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    override fun find(query: (RealmQuery<T>) -> RealmQuery<T>): List<T> {
        return read { realm ->
            realm.where(tClass)
                .apply { query(this) }
                .findAll()
                ?.let { realm.copyFromRealm(it) } ?: emptyList()
        }
    }

    override fun findById(id: String): T? {
        return read { realm ->
            realm.where(tClass)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    override fun deleteById(id: String) {
        transaction { realm ->
            realm.where(tClass)
                .equalTo("id", id)
                .findFirst()
                ?.deleteFromRealm()
        }
    }

    // Deletes only the first object matching the query.
    override fun deleteBy(query: (RealmQuery<T>) -> RealmQuery<T>) {
        transaction { realm ->
            realm.where(tClass)
                .apply { query(this) }
                .findFirst()
                ?.deleteFromRealm()
        }
    }

    // Changes the given object in place: an empty id is replaced by a generated one, while a set
    // id is kept, so saving updates that record.
    private fun prepareToSave(entity: T): T {
        if (entity.id.isEmpty())
            entity.id = IdentifierGenerator.generateId()

        return entity
    }
}
