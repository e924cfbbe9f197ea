/*
 * Reorders list items through adjacent swaps and finds the index where a value should be inserted.
 * moveItem changes the list it is given, so that list must be mutable at runtime even though it is
 * typed as List.
 */
package ru.pritario.timer.utils

import java.util.Collections

object CollectionUtils {
    /**
     * Bubbles the item one step at a time. Moving from 1 to 3 swaps (1,2) and then (2,3), so the
     * items in between shift back by one, the same as a remove followed by an insert.
     */
    fun moveItem(items: List<Any>, fromPosition: Int, toPosition: Int) {

        var p = fromPosition

        if (p < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, p, p + 1)
                p++
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, p, p - 1)
                p--
            }
        }
    }

    /**
     * The l1 < l2 test fits lists sorted in descending order. For [5, 3, 1] and value 2, the first
     * smaller item is 1, so the result is 2.
     */
    fun findSwapPositionDate(items: List<Long>, millis: Long, fromPosition: Int = -1): Int {
        return findSwapPosition(items, millis, { l1, l2 -> l1 < l2}, fromPosition)
    }


    /**
     * Works on a copy. Removing fromPosition keeps the moved item from being compared with itself.
     * Returns the first index where predicate(item, value) holds, or the list size if the value
     * should go at the end.
     */
    fun <T> findSwapPosition(items: List<T>, millis: T, predicate: (T, T) -> Boolean, fromPosition: Int = -1): Int {
        val list = items.toMutableList()
        if(fromPosition != -1)
            list.removeAt(fromPosition)

        val index = list.indexOfFirst { predicate(it, millis) }

        return if(index == -1)
            list.size
        else
            index
    }
}
