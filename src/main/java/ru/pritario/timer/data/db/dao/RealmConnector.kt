/*
 * Gives implementers short-lived Realm access with one shared configuration. read opens an
 * instance, runs the callback and closes it. transaction also begins a write, commits on success,
 * and cancels and rethrows on any error. Results must be unmanaged copies, since objects from a
 * closed instance are unusable.
 */
package ru.pritario.timer.data.db.dao

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import ru.pritario.timer.data.db.MyMigration

interface RealmConnector {

    fun <T> read(callback: (Realm) -> T): T {
        val realm = realmConfig().let { Realm.getInstance(it) }

        val result = callback(realm)
        realm.close()

        return result
    }

    fun <T> transaction(callback: (Realm) -> T): T {
        val realm = Realm.getInstance(realmConfig())
        try {
            realm.beginTransaction()

            val result = callback(realm)

            realm.commitTransaction()

            return result
        } catch (e: Throwable) {
            if (realm.isInTransaction) realm.cancelTransaction()
            throw e
        } finally {
            realm.close()
        }
    }

    /**
     * Returns a converter rather than a list; calling it copies the items in order into a new
     * RealmList, so an empty input gives an empty RealmList.
     */
    fun <T> toRealmList(): (List<T>) -> RealmList<T>? {
        return { list: List<T> ->
            val realmList = RealmList<T>()
            list.forEach {
                realmList.add(it)
            }

            realmList
        }
    }

    /**
     * All helpers open "timer.realm" at schema version 14; an older file is upgraded through
     * MyMigration.
     */
    private fun realmConfig(): RealmConfiguration {
        return RealmConfiguration.Builder()
            .name("timer.realm")
            .schemaVersion(14)
            .migration(MyMigration())
            .build()
    }

    // Returns the current maximum "id" of the given model, or 0 if there is none.
    fun Realm.getNextId(cl: Class<out RealmModel>): Int {
        val number = where(cl).max("id")
        return if (number == null) 0 else number.toInt();
    }
}
