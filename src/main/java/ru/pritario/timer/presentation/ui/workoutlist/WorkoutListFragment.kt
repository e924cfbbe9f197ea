/*
 * Shows the workout list screen, where the presenter pushes a mixed list of headers and workouts
 * through showWorkouts. Label toggles, row clicks and sort menu choices go to the injected
 * presenter. The floating button tracks an analytics event and then opens the workout editor. The
 * presenter field must be assigned before any of these callbacks run; the presenter binder assigns
 * it.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity
import ru.pritario.timer.presentation.ui.workoutlist.adpater.WorkoutViewHolder
import ru.pritario.timer.presentation.ui.workoutlist.adpater.WorkoutsHeader
import ru.pritario.timer.presentation.ui.workoutlist.adpater.WorkoutsHeaderViewHolder

class WorkoutListFragment : BaseFragment(R.layout.fr_my_timers, GeneralAnalytics.ScreenNames.WORKOUT_LIST), WorkoutListView {

    companion object {

        fun newInstance(): WorkoutListFragment {
            return WorkoutListFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: WorkoutListPresenter

    override var optionsMenuId = R.menu.menu_workout_list

    private val recycler: RecyclerView by bindView(R.id.recycler)

    private val emptyView: View by bindView(R.id.empty_view)

    private val fab: View by bindView(R.id.fab)

    /**
     * The layout manager and divider are set up once per view; the adapter is replaced on every
     * showWorkouts call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.my_timers))
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        fab.onClick {
            // The source string marks this screen as the place the editor was opened from.
            analytics.track(WorkoutAnalytics.workoutOpenConstructor("workout_list"))
            startActivity(WorkoutEditorActivity.createIntent(requireContext()))
        }
    }

    override fun showWorkouts(items: List<Any>) {
        // The empty view is toggled from the same list that gets rendered, so an empty list still
        // receives a fresh, empty adapter.
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Each builder registers one row type: item predicate, row layout and view holder factory
        val headerAdapter = SomeAdapter.AdapterItemBuilder<WorkoutsHeader>(SomeAdapter(items),
                { it is WorkoutsHeader },
                R.layout.row_workouts_header_list_view_holder) {
                    // A checked label goes to selectLabel and an unchecked one to unselectLabel;
                    // only the label name is passed.
                    WorkoutsHeaderViewHolder(it) { labelName, checked ->
                        if (checked)
                            presenter.selectLabel(labelName)
                        else
                            presenter.unselectLabel(labelName)
                    }
                }
                .and()
        // A second builder is chained onto the header adapter so that one adapter serves both row
        // types. build is called only after both types are registered.
        recycler.adapter = SomeAdapter.AdapterItemBuilder<Workout>(headerAdapter,
                { it is Workout },
                R.layout.row_workout_list_view_holder) {
                    // The position argument is ignored; only the workout id reaches the presenter.
                    WorkoutViewHolder(it) { position, item ->
                        presenter.openWorkoutDetail(item.id)
                    }
                }
                .and()
                .build()
    }

    /**
     * The two sort items are consumed and return true; any other menu item falls through to the
     * base fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mnu_sort_by_date -> {
                presenter.sortByDate()
                true
            }
            R.id.mnu_sort_by_name -> {
                presenter.sortByName()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showBackupDialog() {
        // requireContext throws if the fragment is not attached when the presenter asks for the
        // backup dialog.
        BackupService.shareBackup(requireContext())
    }
}
