/*
 * Feeds a two-level expandable list in which each parent row is a JournalHeaderVO and each child
 * row is one of its TimerResultModel entries. The adapter inflates the layout each holder declares
 * and leaves all view filling to the holders. The listener stored on the adapter is handed to
 * every child bind, so item and menu taps reach whichever listener was set when that row was last
 * bound.
 */
package ru.pritario.timer.presentation.ui.workouthistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.ui.components.expandable.recyclerview.ExpandableRecyclerAdapter
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO

class JournalAdapter(
    ctx: Context,
    items: MutableList<JournalHeaderVO> = mutableListOf()
) : ExpandableRecyclerAdapter<JournalHeaderVO, TimerResultModel, JournalHeaderViewHolder, JournalItemViewHolder>(items) {

    /**
     * Read at each child bind rather than held by the holders, so setting it after rows are bound
     * only takes effect once those rows are rebound.
     */
    var listener: JournalListener? = null
    var inflater: LayoutInflater = LayoutInflater.from(ctx)

    /**
     * Attaching is left to the RecyclerView, hence attachToRoot false.
     */
    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): JournalHeaderViewHolder {
        val view = inflater.inflate(JournalHeaderViewHolder.viewLayoutId, parentViewGroup, false)
        return JournalHeaderViewHolder(view);
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): JournalItemViewHolder {
        val view = inflater.inflate(JournalItemViewHolder.viewLayoutId, childViewGroup, false)
        return JournalItemViewHolder(view)
    }

    override fun onBindParentViewHolder(parentViewHolder: JournalHeaderViewHolder, parentPosition: Int, parent: JournalHeaderVO) {
        parentViewHolder.bind(parent)
    }

    override fun onBindChildViewHolder(childViewHolder: JournalItemViewHolder, parentPosition: Int, childPosition: Int, child: TimerResultModel) {
        childViewHolder.bind(child, listener)
    }

    interface JournalListener {
        fun onClickItemListener(item: TimerResultModel)
        /**
         * Gets the tapped menu view plus the parent and child positions as read at click time.
         */
        fun onItemClickMenu(v: View, item: TimerResultModel, parentPosition: Int, childPosition: Int)
    }
}
