// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * Base of stored classes. An object returned by a query or a copyToRealm call is managed: it is the
 * stored object itself until it is deleted.
 */
abstract class RealmObject : RealmModel {

    @Transient
    internal var realmStore: RealmStore? = null

    fun deleteFromRealm() {
        val store = realmStore
            ?: throw IllegalStateException("Object not managed by Realm, so it cannot be removed.")
        store.remove(this)
    }
}
