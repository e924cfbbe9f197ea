/*
 * Shows the program catalog as a pull-to-refresh list and leaves loading and navigation to
 * ProgramsPresenter. Each refresh, on resume or on a pull, turns the spinner on and asks the
 * presenter for the catalog. The presenter answers through ProgramsView: showCatalog fills or
 * updates the list, and hideRefresh stops the spinner when loading fails. A tap on a row goes back
 * to the presenter as the program's id.
 */
package ru.pritario.timer.presentation.ui.programs.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.programs.adapter.ProgramsAdapter
import ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter

class ProgramsFragment : BaseFragment(GeneralAnalytics.ScreenNames.PROGRAM_LIST.screenName()),
    ProgramsAdapter.onItemClickLiestener, ProgramsView {

    override val layoutRes: Int = R.layout.fr_program
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val refresh: SwipeRefreshLayout by bindView(R.id.refresh)

    override val backgroundColorId: Int
        get() = R.color.background_content_with_cards

    @InjectPresenter
    lateinit var presenter: ProgramsPresenter

    companion object {
        fun instance(): Fragment {
            return ProgramsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pulling uses the same refreshData path as onResume, so both loads turn on the spinner
        // the same way.
        refresh.setOnRefreshListener { refreshData() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes to the foreground, including the first time it is
        // shown.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set here, before any catalog arrives, because showCatalog only
        // attaches an adapter.
        recycler.layoutManager = LinearLayoutManager(context)
        showHome()
        setTitle(getString(R.string.all_programs))
    }

    private fun refreshData() {
        // The spinner is turned off in showCatalog, or in hideRefresh when the load fails.
        refresh.isRefreshing = true
        presenter.getCatalog()
    }

    override fun showCatalog(programs: List<CatalogProgram>) {
        // The first result creates the adapter and registers this fragment for clicks, so the
        // listener is set only once. Later results reuse the adapter and only swap its items.
        // context!! requires the fragment to be attached when this runs.
        if (recycler.adapter == null) {
            recycler.adapter = ProgramsAdapter(context!!, programs)
            with(recycler.adapter as ProgramsAdapter) {
                listener = this@ProgramsFragment
            }
        } else {
            (recycler.adapter as ProgramsAdapter).updateItems(programs.toMutableList())
        }
        refresh.isRefreshing = false
    }

    override fun hideRefresh() {
        refresh.isRefreshing = false
    }

    override fun onItemClick(item: CatalogProgram, position: Int) {
        // Navigation is left to the presenter, which receives only the program id.
        presenter.openProgram(item.info.programId)
    }
}
