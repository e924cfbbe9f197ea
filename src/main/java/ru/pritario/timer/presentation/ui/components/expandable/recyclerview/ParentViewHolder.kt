/*
 * Lets a parent row expand or collapse its own children by asking the adapter that created it to
 * change that parent's state. The parent is found from the holder's flat position.
 */
package ru.pritario.timer.presentation.ui.components.expandable.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.model.Parent

/**
 * The holder of a parent row. A tap on the row expands or collapses its children.
 */
open class ParentViewHolder<P : Parent<C>, C>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal var expandableAdapter: ExpandableRecyclerAdapter<*, *, *, *>? = null

    var parent: P? = null
        internal set

    var isExpanded: Boolean = false
        internal set

    val parentAdapterPosition: Int
        get() {
            val adapter = expandableAdapter ?: return RecyclerView.NO_POSITION
            val flatPosition = bindingAdapterPosition
            if (flatPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
            return adapter.parentIndexOf(flatPosition)
        }

    init {
        itemView.setOnClickListener {
            // A subclass can return false from shouldItemViewClickToggleExpansion so taps on the
            // row do not toggle, and then call toggleExpansion itself.
            if (shouldItemViewClickToggleExpansion()) toggleExpansion()
        }
    }

    open fun shouldItemViewClickToggleExpansion(): Boolean = true

    /**
     * Called after the rows of the children were shown or hidden.
     */
    open fun onExpansionToggled(expanded: Boolean) {}

    fun toggleExpansion() {
        val adapter = expandableAdapter ?: return
        val flatPosition = bindingAdapterPosition
        // A holder that is unbound or being removed has no position, so the tap does nothing.
        if (flatPosition == RecyclerView.NO_POSITION) return
        val parentPosition = adapter.parentIndexOf(flatPosition)
        if (isExpanded) adapter.collapseParent(parentPosition) else adapter.expandParent(parentPosition)
        // Reads the state back from the adapter so the holder's flag matches it even if the
        // holder's copy was stale.
        isExpanded = adapter.isExpanded(parentPosition)
        onExpansionToggled(isExpanded)
    }
}
