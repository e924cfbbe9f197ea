/*
 * Turns the holder's flat adapter position into parent and child indices through the adapter that
 * created it. Without that adapter, or without a current position, both properties give
 * NO_POSITION.
 */
package ru.pritario.timer.presentation.ui.components.expandable.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of a child row; it can tell its parent's index and its own index within that parent.
 */
open class ChildViewHolder<C>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal var expandableAdapter: ExpandableRecyclerAdapter<*, *, *, *>? = null

    var child: C? = null
        internal set

    val parentAdapterPosition: Int
        get() {
            val adapter = expandableAdapter ?: return RecyclerView.NO_POSITION
            val flatPosition = bindingAdapterPosition
            if (flatPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
            return adapter.parentIndexOf(flatPosition)
        }

    val childAdapterPosition: Int
        get() {
            val adapter = expandableAdapter ?: return RecyclerView.NO_POSITION
            val flatPosition = bindingAdapterPosition
            if (flatPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
            // Counts from 0 within the parent, so the first child row under any parent gives 0.
            return adapter.childIndexOf(flatPosition)
        }
}
