/*
 * ItemTouchHelper callback that maps drag and swipe gestures onto SimpleItemTouchHelperAdapter
 * actions by row position. The two flags switch long-press drag and swipe on and off, both in the
 * enable checks and in the movement flags. Positions that are no longer valid are dropped before
 * the adapter is called.
 */
package ru.pritario.droidtools.library.list.adapter.itemtouch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A long press drags a row up or down; a swipe to either side dismisses it.
 */
class SimpleItemTouchHelperCallback(
    private val adapter: SimpleItemTouchHelperAdapter,
    private val longPressDragEnabled: Boolean,
    private val itemViewSwipeEnabled: Boolean
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = itemViewSwipeEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Drag stays vertical; with the flag off, no drag direction is allowed.
        val dragFlags = if (longPressDragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        // START and END follow the layout direction, so a right-to-left layout swaps them on
        // screen.
        val swipeFlags = if (itemViewSwipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // NO_POSITION appears while a row is being removed or updated; returning false refuses the
        // move.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // The adapter's result tells ItemTouchHelper whether the row really moved.
        return adapter.onItemMove(from, to)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // A swipe on a row without a valid position is ignored.
        if (position != RecyclerView.NO_POSITION) adapter.onItemDismiss(position)
    }
}
