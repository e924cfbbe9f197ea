/*
 * Drives dragging in a RecyclerView through ItemTouchHelper, with swiping turned off. The layout
 * manager and a per-position predicate decide which directions a holder may move. Each hop goes to
 * the listener as a pair of positions, while onSelectedChanged and clearView bracket a drag with
 * holder callbacks and START/FINISH events. Only the last registered listener gets these calls.
 */
package com.github.pritario.someadapter.delegate

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragAndDropTouchCallbackDefault(
    private val isDragEnabled: (position: Int) -> Boolean
) : DragAndDropTouchCallback() {

    private var listener: Listener? = null

    override fun registerListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Grids may move in all four directions and other layouts only up and down; swipe flags are
     * always zero, and a position the predicate rejects gets no drag flags, so it cannot be picked
     * up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val flags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        val dragFlags = if (isDragEnabled(viewHolder.bindingAdapterPosition)) flags else null
        return makeMovementFlags(dragFlags ?: 0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Positions come from bindingAdapterPosition and can be RecyclerView.NO_POSITION (-1) for
        // an unbound holder; returning true makes ItemTouchHelper treat the hop as done, so the
        // listener has to reorder the data itself.
        listener?.onMove?.invoke(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state counts as a start, and with swipe off that can only be a drag; the
        // idle call at drop time is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? DragAndDropHolderListener)?.onMoveStarted?.invoke()
            viewHolder?.bindingAdapterPosition?.also { position ->
                listener?.onMoveStateChanged?.invoke(Listener.START, position)
            }


        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? DragAndDropHolderListener)?.onMoveFinish
            ?.invoke()
        // Runs after the drop, so the reported position is where the item landed, or -1 if the
        // holder is unbound.
        listener?.onMoveStateChanged?.invoke(Listener.FINISH, viewHolder.bindingAdapterPosition)

    }

    /**
     * Left empty because the swipe flags are zero, so no swipe is ever recognized.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
