/*
 * Mutable list, backed by an ArrayList, that reports each structural or content change as
 * ListUpdateCallback events to every registered callback, which is how CompositeAdapter feeds a
 * RecyclerView. Each mutator changes the backing list first and dispatches afterwards, so
 * callbacks see the new state. Besides MutableList, it implements DataSet's predicate-, class- and
 * payload-based updates. In those updates, a modification lambda returns the names of what
 * changed.
 */
package ru.pritario.droidtools.library.list.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import java.util.Collections

/**
 * A mutable list that reports each change to the adapters attached to it.
 */
class AdapterList<T>(collection: Collection<T> = emptyList()) : AbstractMutableList<T>(), DataSet<T> {

    /**
     * A copy of the given collection, so later changes to that collection are not seen here.
     */
    private val items = ArrayList<T>(collection)

    private val callbacks = mutableListOf<ListUpdateCallback>()

    internal fun registerCallback(callback: ListUpdateCallback) {
        // Registering the same callback twice has no effect, so it gets each event once.
        if (callback !in callbacks) callbacks.add(callback)
    }

    internal fun unregisterCallback(callback: ListUpdateCallback) {
        callbacks.remove(callback)
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]

    /**
     * A null payload marks the whole row as changed.
     */
    override fun set(index: Int, element: T): T =
        items.set(index, element).also { dispatch { onChanged(index, 1, null) } }

    override fun add(element: T): Boolean {
        // Appending goes through add(index), so it is reported as an insert at the end.
        add(items.size, element)
        return true
    }

    override fun add(index: Int, element: T) {
        items.add(index, element)
        dispatch { onInserted(index, 1) }
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(items.size, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        // An empty addAll changes nothing, sends no event and returns false.
        if (elements.isEmpty()) return false
        items.addAll(index, elements)
        dispatch { onInserted(index, elements.size) }
        return true
    }

    override fun removeAt(index: Int): T =
        items.removeAt(index).also { dispatch { onRemoved(index, 1) } }

    override fun remove(element: T): Boolean {
        // Only the first equal element is removed.
        val index = items.indexOf(element)
        if (index == -1) return false
        removeAt(index)
        return true
    }

    /**
     * Removes by position, like removeAt.
     */
    @JvmName("removeAtPosition")
    fun remove(pos: Int) {
        removeAt(pos)
    }

    override fun removeBy(predicate: (element: T) -> Boolean): Boolean {
        var removed = false
        // Walks from the end so each removal leaves the indices still to visit unchanged; each
        // removal is its own event, e.g. removing indices 1 and 3 from five items reports 3 then
        // 1.
        for (index in items.indices.reversed()) {
            if (predicate(items[index])) {
                removeAt(index)
                removed = true
            }
        }
        return removed
    }

    override fun clear() {
        val count = items.size
        items.clear()
        // One range event covers the whole list; clearing an empty list sends none.
        if (count > 0) dispatch { onRemoved(0, count) }
    }

    override fun removeAll() = clear()

    override fun set(predicate: (element: T) -> Boolean, element: T) {
        // Only the first matching element is replaced.
        val index = items.indexOfFirst(predicate)
        if (index != -1) set(index, element)
    }

    override fun swap(fromPosition: Int, toPosition: Int) {
        // A swap is reported as two row changes, not moves, so both rows rebind in place.
        if (fromPosition == toPosition) return
        Collections.swap(items, fromPosition, toPosition)
        dispatch {
            onChanged(fromPosition, 1, null)
            onChanged(toPosition, 1, null)
        }
    }

    override fun move(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        // Remove-then-insert shifts the rows in between, which matches one onMoved event: moving 0
        // to 2 in [a, b, c] gives [b, c, a].
        items.add(toPosition, items.removeAt(fromPosition))
        dispatch { onMoved(fromPosition, toPosition) }
    }

    override fun update(index: Int, modification: (element: T) -> List<String>?) {
        // No structural change happens here; only the events from notifyChanges follow, based on
        // what modification returns.
        notifyChanges(index, modification(items[index]))
    }

    override fun update(predicate: (element: T) -> Boolean, modification: (element: T) -> List<String>?) {
        // Every matching element is modified, not just the first.
        for (index in items.indices) {
            val element = items[index]
            if (predicate(element)) notifyChanges(index, modification(element))
        }
    }

    override fun <P : T> update(klass: Class<P>, modification: (element: P) -> List<String>?) {
        for (index in items.indices) {
            val element = items[index]
            if (klass.isInstance(element)) notifyChanges(index, modification(klass.cast(element)))
        }
    }

    /**
     * CHANGE_FULL rebinds the row; other names reach ViewBinder.applyChanges as payloads; null or
     * an empty list means nothing changed.
     */
    private fun notifyChanges(index: Int, changes: List<String>?) {
        when {
            changes.isNullOrEmpty() -> Unit
            // CHANGE_FULL wins over any other names in the same list; otherwise each name is its
            // own onChanged with that payload, e.g. [title, time] sends two events at the same
            // index.
            DataSet.CHANGE_FULL in changes -> dispatch { onChanged(index, 1, null) }
            else -> changes.forEach { change -> dispatch { onChanged(index, 1, change) } }
        }
    }

    private inline fun dispatch(event: ListUpdateCallback.() -> Unit) {
        // Iterates a copy, so a callback that registers or unregisters during an event does not
        // break the loop.
        callbacks.toList().forEach(event)
    }
}
