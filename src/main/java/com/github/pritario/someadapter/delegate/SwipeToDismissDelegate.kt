/*
 * Adds swipe-to-dismiss. On attach it builds an ItemTouchHelper around
 * SwipeToDismissTouchCallback, checks each position's item with isSwipeEnabled, and on a dismissal
 * removes that item, notifies the adapter and reports the item and its position.
 */
package com.github.pritario.someadapter.delegate

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeToDismissDelegate(
    private val isSwipeEnabled: (item: Any, position: Int) -> Boolean = { _, _ -> true },
    private val callback: (SwipeToDismissResult) -> Unit
) : SomeDelegate() {

    private var touchHelper: ItemTouchHelper? = null

    override fun onAttachRecyclerView(recyclerView: RecyclerView){
        // Detaches any earlier helper first, so attaching again never leaves two helpers active.
        touchHelper?.attachToRecyclerView(null)
        touchHelper = ItemTouchHelper(SwipeToDismissTouchCallback(
            { isSwipeEnabled(itemsProvider()[it], it) }
        ) { direction ->
            val items = itemsProvider() as MutableList
            val item = items[direction]
            items.removeAt(direction)
            recyclerView.adapter?.notifyItemRangeRemoved(direction, 1)

            callback(SwipeToDismissResult(item, direction))
        }).also { it.attachToRecyclerView(recyclerView) }
    }

}
