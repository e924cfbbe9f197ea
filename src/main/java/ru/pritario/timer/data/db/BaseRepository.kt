/*
 * Deprecated Realm helpers shared by every implementer. There is one configuration for the
 * timer.realm file at MyMigration.version with MyMigration attached, plus transaction and read
 * wrappers that each open a Realm, run the callback and close the Realm.
 */
package ru.pritario.timer.data.db

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel

@Deprecated(message = "use dao")
interface BaseRepository {
    fun realmConfig() = RealmConfiguration.Builder()
            .name("timer.realm")
            .schemaVersion(MyMigration.version)
            .migration(MyMigration())
            .build()

    fun Realm.getNextId(cl: Class<out RealmModel>): Int {
        // Gives the largest stored id, or 0 when max finds no rows and returns null.
        val nextId = where(cl).max("id")?.toInt()
        return nextId ?: 0
    }

    /**
     * The callback runs inside a write transaction that is committed before the Realm is closed
     * and the result is returned.
     */
    fun <T> transaction(callback: (Realm) -> T): T {
        val realm = Realm.getInstance(realmConfig())
        realm.beginTransaction()
        val result = callback.invoke(realm)
        realm.commitTransaction()
        realm.close()
        return result
    }

    fun <T> read(callback: (Realm) -> T): T {
        val realm = Realm.getInstance(realmConfig())
        val result = callback.invoke(realm)
        realm.close()
        return result
    }
}
