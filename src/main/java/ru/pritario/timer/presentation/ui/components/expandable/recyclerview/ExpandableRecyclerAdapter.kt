/*
 * Maps between parent indices and the flat row positions RecyclerView uses. For each parent it
 * keeps an expanded flag and the number of child rows now shown, and rows are laid out parent by
 * parent: a parent row, then its shown children. Every lookup walks these counts from the start,
 * so all position math depends on both lists staying in step with parentList. The expand, collapse
 * and notify methods update the counts first, then send the matching RecyclerView notification.
 */
package ru.pritario.timer.presentation.ui.components.expandable.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.model.Parent

/**
 * A RecyclerView adapter over a list of parents, each shown as a row followed, while expanded, by
 * a row per child. The list is not copied: after changing it, call the matching notify method
 * with parent and child indices.
 */
abstract class ExpandableRecyclerAdapter<P : Parent<C>, C, PVH : ParentViewHolder<P, C>, CVH : ChildViewHolder<C>>(
    protected val parentList: List<P>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once from each parent at construction; later expansion state lives here, not in the
     * parent objects.
     */
    private val expandedStates: MutableList<Boolean> = parentList.mapTo(ArrayList()) { it.isInitiallyExpanded() }

    /**
     * How many child rows each parent shows now: its child count while expanded, else 0.
     */
    private val shownChildCounts: MutableList<Int> = parentList.mapIndexedTo(ArrayList()) { index, parent ->
        if (expandedStates[index]) parent.getChildList().size else 0
    }

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, parentPosition: Int, parent: P)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, parentPosition: Int, childPosition: Int, child: C)

    /**
     * One row per parent plus every shown child; for example, counts [2, 0, 3] give 3 + 5 = 8
     * rows.
     */
    override fun getItemCount(): Int = expandedStates.size + shownChildCounts.sum()

    override fun getItemViewType(position: Int): Int {
        // A row is a parent row exactly when it has no child index, that is, when it is the first
        // row of its parent's block.
        return if (childIndexOf(position) == RecyclerView.NO_POSITION) TYPE_PARENT else TYPE_CHILD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PARENT) {
            // Each holder gets a reference back to this adapter so it can later work out its own
            // parent and child indices.
            onCreateParentViewHolder(parent, viewType).also { it.expandableAdapter = this }
        } else {
            onCreateChildViewHolder(parent, viewType).also { it.expandableAdapter = this }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parentPosition = parentIndexOf(position)
        val childPosition = childIndexOf(position)
        val parent = parentList[parentPosition]
        if (childPosition == RecyclerView.NO_POSITION) {
            val parentHolder = holder as PVH
            // parent and isExpanded are set before the subclass callback so the holder's
            // properties are current while it binds.
            parentHolder.parent = parent
            parentHolder.isExpanded = expandedStates[parentPosition]
            onBindParentViewHolder(parentHolder, parentPosition, parent)
        } else {
            val childHolder = holder as CVH
            val child = parent.getChildList()[childPosition]
            childHolder.child = child
            onBindChildViewHolder(childHolder, parentPosition, childPosition, child)
        }
    }

    fun isExpanded(parentPosition: Int): Boolean = expandedStates[parentPosition]

    fun expandParent(parentPosition: Int) {
        if (expandedStates[parentPosition]) return
        expandedStates[parentPosition] = true
        val count = parentList[parentPosition].getChildList().size
        shownChildCounts[parentPosition] = count
        // Children are inserted right after the parent row; for an empty child list the state
        // still changes but no rows are announced.
        if (count > 0) notifyItemRangeInserted(flatPositionOf(parentPosition) + 1, count)
    }

    fun collapseParent(parentPosition: Int) {
        if (!expandedStates[parentPosition]) return
        expandedStates[parentPosition] = false
        val count = shownChildCounts[parentPosition]
        shownChildCounts[parentPosition] = 0
        if (count > 0) notifyItemRangeRemoved(flatPositionOf(parentPosition) + 1, count)
    }

    /**
     * The child was already removed from the parent's child list.
     */
    fun notifyChildRemoved(parentPosition: Int, childPosition: Int) {
        // Nothing is announced for a collapsed parent or for an index past the shown rows, since
        // no such row is on screen.
        if (!expandedStates[parentPosition] || childPosition >= shownChildCounts[parentPosition]) return
        shownChildCounts[parentPosition] = shownChildCounts[parentPosition] - 1
        notifyItemRemoved(flatPositionOf(parentPosition) + 1 + childPosition)
    }

    /**
     * Rebinds the parent row and, while it is expanded, its child rows, whose count may have
     * changed.
     */
    fun notifyParentChanged(parentPosition: Int) {
        val flatPosition = flatPositionOf(parentPosition)
        notifyItemChanged(flatPosition)
        if (!expandedStates[parentPosition]) return

        val oldCount = shownChildCounts[parentPosition]
        val newCount = parentList[parentPosition].getChildList().size
        shownChildCounts[parentPosition] = newCount
        // Rows that the old and new counts share are rebound in place, and the difference is
        // inserted or removed at the end of the block. For example, going from 3 shown to 1
        // rebinds row flat+1 and removes rows flat+2 and flat+3.
        val common = minOf(oldCount, newCount)
        if (common > 0) notifyItemRangeChanged(flatPosition + 1, common)
        if (newCount > oldCount) {
            notifyItemRangeInserted(flatPosition + 1 + oldCount, newCount - oldCount)
        } else if (oldCount > newCount) {
            notifyItemRangeRemoved(flatPosition + 1 + newCount, oldCount - newCount)
        }
    }

    /**
     * The parent was already removed from the list; its row and its child rows go.
     */
    fun notifyParentRemoved(parentPosition: Int) {
        val flatPosition = flatPositionOf(parentPosition)
        // The count is read before the entries are dropped, because every parent after this one
        // shifts down by one index.
        val count = 1 + shownChildCounts[parentPosition]
        expandedStates.removeAt(parentPosition)
        shownChildCounts.removeAt(parentPosition)
        notifyItemRangeRemoved(flatPosition, count)
    }

    private fun flatPositionOf(parentPosition: Int): Int {
        // Each earlier parent takes its own row plus its shown children; with counts [2, 0, 3],
        // parent 2 sits at 2 + 2 + 0 = 4.
        var position = parentPosition
        for (index in 0 until parentPosition) {
            position += shownChildCounts[index]
        }
        return position
    }

    internal fun parentIndexOf(flatPosition: Int): Int {
        var position = 0
        for (index in shownChildCounts.indices) {
            // next is the first flat position past this parent's block, and the first block whose
            // end passes flatPosition holds it. With [2, 0, 3], the blocks end at 3, 4 and 8, so
            // position 6 belongs to parent 2.
            val next = position + 1 + shownChildCounts[index]
            if (flatPosition < next) return index
            position = next
        }
        return RecyclerView.NO_POSITION
    }

    internal fun childIndexOf(flatPosition: Int): Int {
        var position = 0
        for (index in shownChildCounts.indices) {
            val next = position + 1 + shownChildCounts[index]
            if (flatPosition < next) {
                // The block's first row is the parent itself, and later rows give the child index,
                // for example 6 - 4 - 1 = 1 for parent 2 at position 4.
                return if (flatPosition == position) RecyclerView.NO_POSITION else flatPosition - position - 1
            }
            position = next
        }
        return RecyclerView.NO_POSITION
    }

    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }
}
