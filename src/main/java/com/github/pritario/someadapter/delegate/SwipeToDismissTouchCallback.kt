/*
 * Turns a horizontal swipe on an enabled row into a call to onSwiped with that row's adapter
 * position, using the two lambdas given at construction.
 */
package com.github.pritario.someadapter.delegate

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-only callback: rows move sideways to either side and never drag. Holders that implement
 * SwipeHolderListener are told when their swipe starts and ends.
 */
class SwipeToDismissTouchCallback(
    private val isSwipeEnabled: (position: Int) -> Boolean,
    private val onSwiped: (position: Int) -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // NO_POSITION appears while the adapter has a pending update or the row is gone; checking
        // for it first keeps isSwipeEnabled from ever receiving -1.
        val position = viewHolder.bindingAdapterPosition
        val swipeFlags = if (position != RecyclerView.NO_POSITION && isSwipeEnabled(position)) {
            ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            0
        }
        // With no drag flags, the row can only be swiped.
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Only the position is reported; removing the item or putting the row back is left to the
        // onSwiped lambda.
        if (position != RecyclerView.NO_POSITION) onSwiped(position)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            (viewHolder as? SwipeHolderListener)?.onSwipeStarted?.invoke()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super resets the row's view before onSwipeFinish runs. ItemTouchHelper also calls
        // clearView after a cancelled swipe, so the hook fires whether or not onSwiped did.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? SwipeHolderListener)?.onSwipeFinish?.invoke()
    }
}
