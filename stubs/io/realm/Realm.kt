// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * A handle on the in-memory store of its configuration's name. Writes go straight to the store;
 * begin keeps a copy of it that cancel puts back.
 */
class Realm private constructor(val configuration: RealmConfiguration) {

    internal val store = RealmStore.forName(configuration.realmFileName)

    private var closed = false
    private var inTransaction = false
    private var undo: RealmStore.Snapshot? = null

    val isInTransaction: Boolean
        get() = inTransaction

    fun beginTransaction() {
        checkOpen()
        check(!inTransaction) { "The Realm is already in a write transaction" }
        undo = store.snapshot()
        inTransaction = true
    }

    fun cancelTransaction() {
        checkOpen()
        check(inTransaction) { "There is no write transaction to cancel" }
        undo?.let { store.restore(it) }
        inTransaction = false
    }

    fun commitTransaction() {
        checkOpen()
        check(inTransaction) { "Changes cannot be committed outside of a write transaction" }
        inTransaction = false
    }

    fun close() {
        inTransaction = false
        closed = true
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /**
     * No write transaction or thread is checked here, while Realm throws IllegalStateException
     * when it is written to outside a transaction.
     */
    fun <E : RealmModel> copyToRealm(obj: E): E {
        checkOpen()
        return store.insert(obj)
    }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkOpen()
        return store.insertOrUpdate(obj)
    }

    fun <E : RealmModel> copyFromRealm(realmObject: E): E {
        checkOpen()
        require(realmObject !is RealmObject || realmObject.realmStore === store) {
            "Only valid managed objects can be copied from Realm."
        }
        return store.copyOut(realmObject)
    }

    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> =
        realmObjects.map { copyFromRealm(it) }

    internal fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    companion object {
        /**
         * Always gives a new handle and never runs the configuration's migration or checks its
         * schema version, unlike Realm.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) = Realm(configuration)
    }
}
