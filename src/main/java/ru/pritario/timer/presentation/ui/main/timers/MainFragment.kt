/*
 * Shows the main screen as one RecyclerView whose rows are catalog programs, saved workouts,
 * statistics, a title and programs in progress. The presenter pushes a mixed item list through
 * setItems, and the adapter picks a holder by each item's type. Row clicks call back into
 * presenter methods, except creating a workout, which starts the editor directly. The adapter is
 * built in init and attached only once the view exists in onViewCreated.
 */
package ru.pritario.timer.presentation.ui.main.timers

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.withItem
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.databinding.MainFragmentMyWorkoutsHolderBinding
import ru.pritario.timer.databinding.RowProgramInProgressBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.domain.programs.Program
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.main.timers.adapter.FeedStatViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.MyWorkoutsHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.ProgramInProgressViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.ProgramsViewHolder
import ru.pritario.timer.presentation.ui.main.timers.adapter.TitleViewHolder
import ru.pritario.timer.presentation.ui.main.vo.CatalogVO
import ru.pritario.timer.presentation.ui.main.vo.MyWorkoutsVO
import ru.pritario.timer.presentation.ui.main.vo.TitleVO
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity

/**
 * Implementing TimersAndCatalogView is what lets the presenter call setItems on this fragment.
 */
class MainFragment : BaseFragment(R.layout.fr_timers_and_catalog, GeneralAnalytics.ScreenNames.MAIN.screenName()), TimersAndCatalogView {
    companion object {

        fun newInstance(): MainFragment = MainFragment()
    }

    /**
     * The presenter binder assigns this field; reading it earlier throws because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: TimersAndCatalogPresenter

    private val recycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Logs the open with the source "main_screen" before launching the editor; requireContext
     * throws if the fragment is detached.
     */
    private val createWorkout: () -> Unit = {
        analytics.track(WorkoutAnalytics.workoutOpenConstructor("main_screen"))
        startActivity(WorkoutEditorActivity.createIntent(requireContext()))
    }

    private val openWorkouts: () -> Unit = {
        presenter.openMyTimers()
    }

    private val openWorkout: (Workout) -> Unit = {
        presenter.openWorkout(it)
    }

    private val adapter: SomeAdapter

    /**
     * Runs at construction, before the presenter is injected, which works only because the lambdas
     * below read presenter when clicked, not when registered.
     */
    init {
        val builder = SomeAdapter.Builder()

        // Both callbacks open programs: the first opens the whole list, the second opens one item
        // by its programId and ignores the position.
        builder.withItem<CatalogVO>(R.layout.row_catalogs) {
            ProgramsViewHolder(it, { presenter.openPrograms() })
            { _: Int, item: CatalogProgram ->
                presenter.openProgram(item.info.programId)
            }
        }

        // Registered through a binding inflater and a diff callback instead of a layout id, so
        // this holder's rows are compared with MyWorkoutsHolder's own rules.
        builder.withItem(MainFragmentMyWorkoutsHolderBinding::inflate, MyWorkoutsHolder.diffCallback) {
            MyWorkoutsHolder(it, this.createWorkout, this.openWorkout, this.openWorkouts)
        }

        builder.withItem<StatisticVO>(R.layout.row_feed_stat) {
            FeedStatViewHolder(it) { presenter.openWorkoutHistory() }
        }

        builder.withItem<TitleVO>(R.layout.row_catalog_and_timer_item) {
            TitleViewHolder(it) { _: Int, _: TitleVO ->
                presenter.openMyTimers()
            }
        }

        builder.withItem(RowProgramInProgressBinding::inflate) {
            ProgramInProgressViewHolder(it) { _: Int, program: Program ->
                presenter.openProgram(program.info.programId)
            }
        }

        adapter = builder.build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter

    }

    /**
     * Only the first MyWorkoutsVO is tracked, and a list without one sends no event. For example,
     * [CatalogVO, MyWorkoutsVO, MyWorkoutsVO] logs one event, and every call logs again.
     */
    override fun setItems(list: List<Any>) {
        list.filterIsInstance<MyWorkoutsVO>().firstOrNull()?.let {
            analytics.track(WorkoutAnalytics.workoutsEvent(it.workouts))
        }
        adapter.submitList(list)
    }

    /**
     * Forwarding each resume lets the presenter refresh the items after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}
