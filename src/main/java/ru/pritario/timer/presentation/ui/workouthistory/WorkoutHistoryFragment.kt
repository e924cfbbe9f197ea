/*
 * Shows workout history as grouped journal entries and passes item actions to
 * WorkoutHistoryPresenter. The presenter drives the screen through showLoader and showHistory.
 * showHistory swaps in a new adapter over the received groups and toggles the empty placeholder.
 * Deletion happens locally first: the fragment trims its own grouped list and notifies the
 * adapter, then asks the presenter to delete the stored result. Opening a result, whether by tap
 * or from the row menu, goes to the presenter by id.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.workouthistory.adapter.JournalAdapter
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO

class WorkoutHistoryFragment : BaseFragment(
    layoutId = R.layout.fr_feed,
    screenNames = GeneralAnalytics.ScreenNames.HISTORY
),
    WorkoutHistoryView,
    JournalAdapter.JournalListener {

    @InjectPresenter
    lateinit var presenter: WorkoutHistoryPresenter

    private val refresh: SwipeRefreshLayout by bindView(R.id.refresh)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val emptyView: View by bindView(R.id.empty_view)

    private var items: MutableList<JournalHeaderVO> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, and so the items list, across configuration changes.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.main_menu_home))

        recycler.adapter = JournalAdapter(requireContext(), items)
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun showLoader(show: Boolean) {
        refresh.isRefreshing = show
    }

    override fun showHistory(data: List<JournalHeaderVO>) {
        // Copies the data into a mutable list so that onDeleteItem can remove headers later; the
        // adapter is rebuilt here rather than notified.
        items = data.toMutableList()
        refresh.isRefreshing = false
        recycler.adapter = JournalAdapter(requireContext(), items).apply {
            listener = this@WorkoutHistoryFragment
        }
        emptyView.isVisible = items.isEmpty()
    }

    override fun onClickItemListener(item: TimerResultModel) {
        presenter.openTimerResult(item.id)
    }

    override fun onItemClickMenu(v: View, item: TimerResultModel, parentPosition: Int, childPosition: Int) {
        val menu = PopupMenu(context, v)
        menu.inflate(R.menu.menu_timer_result_list_item)
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.mnuDelete -> onDeleteItem(item, parentPosition, childPosition)
                R.id.mnuOpen -> onClickItemListener(item)
            }

            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
        menu.show()
    }

    fun onDeleteItem(item: TimerResultModel, parentPosition: Int, childPosition: Int) {
        // Out-of-range positions are ignored; in that case nothing is removed and the presenter is
        // not called.
        if (items.size > parentPosition && items[parentPosition].items.size > childPosition) {
            items[parentPosition].items.removeAt(childPosition)
            (recycler.adapter as JournalAdapter).notifyChildRemoved(parentPosition, childPosition)
            (recycler.adapter as JournalAdapter).notifyParentChanged(parentPosition)
            // For example, deleting child 0 of a group that holds one result empties that group,
            // so its header at parentPosition is removed too; if it was the last group, the empty
            // view appears.
            if (items[parentPosition].items.isEmpty()) {
                items.removeAt(parentPosition)
                (recycler.adapter as JournalAdapter).notifyParentRemoved(parentPosition)
            }
            presenter.deleteItem(item)
            emptyView.isVisible = items.isEmpty()
        }
    }

}
