/*
 * Shows one workout as a header row followed by one row per timer, and passes user actions
 * (toolbar menu, timer popup menu, row taps, label picks, rename) to WorkoutDetailPresenter. The
 * presenter answers through the WorkoutDetailView methods showItems, showShare, openTimerEditor
 * and showRenameDialog. The MVP library builds the presenter through providePresenter, which reads
 * the same arguments that newInstance stores. A non-empty workout URL marks share mode, which
 * hides rename, delete and per-timer edit.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.presentation.label.select.LabelSelectorCallback
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.base.MenuLayout
import ru.pritario.timer.presentation.ui.base.ToolbarMenu
import ru.pritario.timer.presentation.ui.common.TimerViews
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.workoutdetail.adapter.WorkoutHeaderViewHolder
import ru.pritario.timer.presentation.ui.workoutdetail.adapter.WorkoutTimerViewHolder
import ru.pritario.timer.presentation.ui.workoutdetail.model.WorkoutHeader
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity
import ru.pritario.timer.presentation.ui.workouteditor.dialog.WorkoutChainDialog

class WorkoutDetailFragment : BaseFragment(R.layout.fr_workout_detail, GeneralAnalytics.ScreenNames.WORKOUT),
    WorkoutDetailView,
    LabelSelectorCallback {

    override val backgroundColorId: Int = R.color.background_content_with_cards
    override var toolbarMenu: ToolbarMenu = MenuLayout(R.menu.menu_workout_detail)

    @InjectPresenter
    lateinit var presenter: WorkoutDetailPresenter

    @ProvidePresenter
    fun providePresenter(): WorkoutDetailPresenter {
        // The casts to non-null String throw if arguments are missing, so the fragment must be
        // created through newInstance.
        val workoutId = arguments?.get(ARG_WORKOUT_ID) as String
        // newInstance always stores this key (empty string by default), so this cast succeeds even
        // outside share mode.
        val shareUrl = arguments?.get(ARG_WORKOUT_URL) as String
        return WorkoutDetailPresenter(workoutId, shareUrl)
    }

    private val recycler by bindView<RecyclerView>(R.id.recycler)

    // A non-empty workout URL means the workout was opened from a share link
    private val isShare by lazy { (arguments?.get(ARG_WORKOUT_URL) as String?).orEmpty().isNotEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.layoutManager = LinearLayoutManager(context)
        showHome()

        // Runs after super.onViewCreated so the toolbar menu exists; if there is no toolbar,
        // nothing is hidden.
        toolbar?.menu?.apply {
            findItem(R.id.menu_rename)?.isVisible = !isShare
            findItem(R.id.menu_delete)?.isVisible = !isShare
        }
    }

    override fun showItems(workout: Workout, items: List<Any>) {
        setTitle(workout.name)
        // Each builder step registers one row type, chosen by a type check on each item, with its
        // layout and view holder factory; and() returns to the same chain, and the timer step
        // below is added to it before build() makes the adapter.
        val headerAdapter = SomeAdapter.AdapterItemBuilder<WorkoutHeader>(
            SomeAdapter(items),
            { it is WorkoutHeader },
            R.layout.row_workout_header_vh,
            { view ->
                WorkoutHeaderViewHolder(
                    view,
                    requireFragmentManager(),
                    {
                        // The label selector reports its result back to this fragment
                        presenter.onLabelsClick { fragment ->
                            fragment.setTargetFragment(this@WorkoutDetailFragment, 123)
                        }
                    },
                    { presenter.updateDescription(it) }
                )
            }
        ).and()
        // Timer rows get two callbacks: an overflow tap that opens a popup menu, and a row tap
        // that starts the timer.
        recycler.adapter = SomeAdapter.AdapterItemBuilder<TimerDataModel>(
            headerAdapter,
            { it is TimerDataModel },
            R.layout.row_workout_timer_vh,
            { view ->
                WorkoutTimerViewHolder(
                    view,
                    { anchor, _, item ->
                        val popupMenu = PopupMenu(requireContext(), anchor)
                        // This menu resource has more entries than this screen uses, so share,
                        // duplicate and delete are hidden below, and edit is hidden in share mode.
                        popupMenu.inflate(R.menu.menu_timer_list_item)
                        popupMenu.setOnMenuItemClickListener {
                            when (it.itemId) {
                                R.id.mnuPlay -> presenter.onTimerClick(item.id)
                                R.id.mnuEdit -> presenter.onTimerEditClick(item.id)
                                // Shows the timer's chain in a dialog directly, without going
                                // through the presenter.
                                R.id.mnuShow -> WorkoutChainDialog(requireContext()).show(item.items)
                            }
                            // Returns true for every item, so any click counts as handled,
                            // including ids not listed above.
                            true
                        }

                        popupMenu.menu.findItem(R.id.mnuEdit).isVisible = !isShare
                        popupMenu.menu.findItem(R.id.mnuShare).isVisible = false
                        popupMenu.menu.findItem(R.id.mnuDuplicate).isVisible = false
                        popupMenu.menu.findItem(R.id.mnuDelete).isVisible = false
                        popupMenu.show()
                    },
                    { _, item ->
                        presenter.onTimerClick(item.id)
                    }
                )
            }
        ).and().build()
    }

    override fun onLabelSelected(labelIds: List<String>) {
        presenter.onLabelsSelected(labelIds)
    }

    /**
     * Unknown ids go to super, so menu items handled elsewhere still work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_rename -> {
            presenter.onRenameClick()
            true
        }
        R.id.menu_create_copy -> {
            presenter.onCreateCopyClick()
            true
        }
        R.id.menu_delete -> {
            presenter.onDeleteTimerClick()
            // The toast appears as soon as the presenter is called; it does not wait for the
            // delete to finish.
            Toast.makeText(requireContext(), getString(R.string.deleted), Toast.LENGTH_SHORT).show()
            true
        }
        R.id.menu_share -> {
            presenter.onClickShare()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showShare(timerDataModel: TimerDataModel) {
        // The fixed "workout" string is the type argument that TimerViews.shareTimer receives with
        // the model.
        TimerViews.shareTimer(requireContext(), "workout", timerDataModel)
    }

    override fun openTimerEditor(workoutId: String, timer: TimerDataModel) {
        // Passes both the timer id and the parent workout id, so the editor opens this timer
        // inside this workout.
        startActivity(WorkoutEditorActivity.createIntent(requireContext(), timer.id, workoutId))
    }

    override fun showRenameDialog(name: String) {
        EditTextDialog.newInstance(
            name,
            title = getString(R.string.name)
        ) {
            presenter.updateName(it)
            // The title changes right away from the dialog text, without waiting for the presenter
            // to reload the workout.
            setTitle(it)
        }.show(requireFragmentManager(), "tag")
    }

    companion object {

        private const val ARG_WORKOUT_ID = "arg_workout_id"
        private const val ARG_WORKOUT_URL = "arg_workout_url"

        /**
         * Leaving workoutUrl empty opens the normal editable screen; a non-empty URL turns on
         * share mode through isShare.
         */
        fun newInstance(workoutId: String, workoutUrl: String = ""): WorkoutDetailFragment {
            val fragment = WorkoutDetailFragment()
            val bundle = Bundle()
            bundle.putString(ARG_WORKOUT_ID, workoutId)
            bundle.putString(ARG_WORKOUT_URL, workoutUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

}
