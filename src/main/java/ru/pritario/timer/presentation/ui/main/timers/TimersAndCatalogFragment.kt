/*
 * Shows the main screen's mixed list of catalogs, statistics, titles and in-progress programs in
 * one RecyclerView. The presenter is injected through its binder and pushes content in through
 * setItems. setItems builds an adapter that chooses a row layout and view holder by each item's
 * class. Clicks either start an activity directly or call back into the presenter. onResume and
 * onOpenScreenEvent forward lifecycle and analytics events.
 */
package ru.pritario.timer.presentation.ui.main.timers

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.main.timers.adapter.FeedStatViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.ProgramInProgressViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.ProgramsViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.TitleViewHolder
import ru.pritario.timer.presentation.ui.main.vo.CatalogVO
import ru.pritario.timer.presentation.ui.main.vo.TimersTitleVO
import ru.pritario.timer.presentation.ui.main.vo.TitleVO
import ru.pritario.timer.presentation.ui.program.ProgramActivity
import ru.pritario.timer.presentation.ui.programs.ProgramsActivity

class TimersAndCatalogFragment : BaseFragment(), TimersAndCatalogView {

    override val layoutRes = R.layout.fr_timers_and_catalog
    override val backgroundColorId = R.color.background_content

    @InjectPresenter
    lateinit var presenter: TimersAndCatalogPresenter

    private val recycler by bindView<RecyclerView>(R.id.recycler)

    private val logger: WrappedLogger = LoggerFactory.create(this)

    companion object {

        fun newInstance() = TimersAndCatalogFragment()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setItems only replaces the adapter, so the layout manager has to be set here, once the
        // view exists.
        recycler.layoutManager = LinearLayoutManager(context)
        logger.trace("onViewCreated")
    }

    override fun setItems(list: List<Any>) {
        logger.trace("setItems")
        // Each AdapterItemBuilder pairs an instance check with a row layout and a holder factory.
        // The result of and() is passed through let into the next builder. The kinds are
        // registered in the order CatalogVO, StatisticVO, TitleVO, Program, and build() produces
        // the adapter assigned here. Each call replaces the whole adapter instead of updating the
        // old one.
        recycler.adapter = SomeAdapter.AdapterItemBuilder(
                SomeAdapter(list), CatalogVO::class.java::isInstance, R.layout.row_catalogs,
                {
                    ProgramsViewHolder(
                            it,
                            {
                                // context!! throws if the fragment is detached when the click is
                                // handled.
                                startActivity(ProgramsActivity.intent(context!!))
                            },
                            { _, model ->
                                startActivity(ProgramActivity.intent(context!!, model.info.programId))
                            }
                    )
                }
        ).and()
        .let { adapter -> SomeAdapter.AdapterItemBuilder(
                adapter, StatisticVO::class.java::isInstance, R.layout.row_feed_stat,
                {
                    FeedStatViewHolder(it, {
                        // History navigation is left to the presenter, not started from the
                        // fragment.
                        presenter.openWorkoutHistory()
                    })
                }
        ) }.and()
        .let { adapter -> SomeAdapter.AdapterItemBuilder(
                adapter, TitleVO::class.java::isInstance, R.layout.row_catalog_and_timer_item,
                { TitleViewHolder(it, { _, model ->
                    when(model) {
                        // The model is compared by equality with TimersTitleVO. Any other TitleVO
                        // matches no branch, so clicking it does nothing.
                        TimersTitleVO -> {
                            presenter.openMyTimers()
                        }
                    }
                }) }
        ) }.and()
        .let { adapter -> SomeAdapter.AdapterItemBuilder(
                adapter, Program::class.java::isInstance, R.layout.row_program_in_progress,
                {
                    // Opens the same ProgramActivity by programId as a program clicked inside a
                    // catalog row.
                    ProgramInProgressViewHolder(it, { _, model ->
                        startActivity(ProgramActivity.intent(context!!, model.info.programId))
                    })
                }
        ) }.and()
        .build()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter can refresh each time the
        // screen returns.
        presenter.onResume()
    }

    override fun onOpenScreenEvent() {
        // Reports the screen to analytics under the name "main".
        analytics.track(OpenScreenEvent("main", this))
    }
}
