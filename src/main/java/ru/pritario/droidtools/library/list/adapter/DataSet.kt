/*
 * Declares the mutable operations that an adapter's backing data supports. These cover positional
 * and bulk insertion, removal by element, index or predicate, in-place updates, replacement by
 * predicate, swap and move.
 */
package ru.pritario.droidtools.library.list.adapter

interface DataSet<T> {

    val size: Int

    companion object {

        const val CHANGE_FULL = "change_full"

        /**
         * With no argument, the AdapterList starts empty.
         */
        fun <T> create(collection: Collection<T> = emptyList()): DataSet<T> = AdapterList(collection)
    }

    fun add(element: T): Boolean

    fun add(index: Int, element: T)

    fun addAll(elements: Collection<T>): Boolean

    fun addAll(index: Int, elements: Collection<T>): Boolean

    fun remove(element: T): Boolean

    /**
     * The modification lambdas return a list of strings or null for each updated element.
     */
    fun update(index: Int, modification: (element: T) -> List<String>?)

    fun removeAt(index: Int): T

    fun update(predicate: (element: T) -> Boolean, modification: (element: T) -> List<String>?)

    fun <P : T> update(klass: Class<P>, modification: (element: P) -> List<String>?)

    fun set(predicate: (element: T) -> Boolean, element: T)

    fun swap(fromPosition: Int, toPosition: Int)

    fun move(fromPosition: Int, toPosition: Int)

    fun removeBy(predicate: (element: T) -> Boolean): Boolean

    fun removeAll()
}
