// Stands in for Realm Java (in-memory, no native library).
package io.realm

/**
 * The stored objects a query matched, as they were when it ran.
 */
class RealmResults<E> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>,
    private val items: MutableList<E>
) : AbstractList<E>() {

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    /**
     * Ascending, nulls first; equal values keep their order.
     */
    fun sort(fieldName: String): RealmResults<E> {
        val field = RealmFields.find(clazz, fieldName)
        val sorted = items.sortedWith(compareBy { field.get(it) as Comparable<*>? })
        return RealmResults(store, clazz, sorted.toMutableList())
    }

    /**
     * Removes every object here from the store and empties these results. False when there was
     * nothing to delete.
     */
    fun deleteAllFromRealm(): Boolean {
        if (items.isEmpty()) return false
        items.forEach { store.remove(it as Any) }
        items.clear()
        return true
    }
}
