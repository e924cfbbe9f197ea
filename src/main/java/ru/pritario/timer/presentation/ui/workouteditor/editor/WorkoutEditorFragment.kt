/*
 * Runs the workout editor screen. It shows the workout name and a reorderable list of intervals,
 * rep counters and sets, and passes user edits to WorkoutEditorPresenter, which sends results back
 * through the WorkoutEditorView methods. Edits open dialogs that target this fragment. Each dialog
 * answers through a listener interface with a request code, and that code plus an optional
 * position bundle decide which presenter call runs. The presenter is built from navigation data
 * stored in the fragment arguments under DATA, as newInstance arranges. The list adapter is
 * rebuilt each time the presenter sends items.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperCallback
import ru.pritario.timer.R
import ru.pritario.timer.databinding.FrTimerEditorBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.FixAppBarLayoutBehavior
import ru.pritario.timer.presentation.ui.components.dialog.ColorPickerDialog
import ru.pritario.timer.presentation.ui.components.dialog.ColorPickerSimpleDialog
import ru.pritario.timer.presentation.ui.components.dialog.DurationPickerDialog
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorNavigationData
import ru.pritario.timer.presentation.ui.workouteditor.adapter.IntervalHolder
import ru.pritario.timer.presentation.ui.workouteditor.adapter.NumericHolder
import ru.pritario.timer.presentation.ui.workouteditor.adapter.SetHolder
import ru.pritario.timer.presentation.ui.workouteditor.adapter.WorkoutItemMenuListener
import ru.pritario.timer.presentation.ui.workouteditor.dialog.IntervalBuilderDialog
import ru.pritario.timer.presentation.ui.workouteditor.dialog.WorkoutChainDialog
import ru.pritario.timer.utils.Utils

/**
 * Implements the view contract plus four dialog result listeners, so every dialog result returns
 * to this class and is dispatched by request code.
 */
class WorkoutEditorFragment :
    BaseFragment(R.layout.fr_timer_editor, GeneralAnalytics.ScreenNames.WORKOUT_EDITOR),
    WorkoutEditorView,
    EditTextDialog.EditTextPickerListener,
    DurationPickerDialog.DurationPickerListener,
    ColorPickerDialog.ColorPickerListener,
    IntervalBuilderDialog.IntervalBuilderListener {

    /**
     * Assigned by the presenters binder after it calls providePresenter; as a lateinit property it
     * throws if read before that binding.
     */
    @InjectPresenter
    lateinit var presenter: WorkoutEditorPresenter

    /**
     * Binding for fr_timer_editor, used for the recycler and the add and name click targets; the
     * three views below are looked up by id instead.
     */
    private val binding by FragmentViewBindingDelegate(FrTimerEditorBinding::class.java, this)
    private val nameView: TextView by bindView(R.id.name)
    private val appbar: AppBarLayout by bindView(R.id.appbar)
    private val collapsingToolbar: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    /**
     * The menu this screen contributes; its mnuDone and show_chain items are handled in
     * onOptionsItemSelected.
     */
    override var optionsMenuId: Int = R.menu.menu_workout_editor

    /**
     * Called by Moxy when it needs a new presenter. requireArguments throws if no arguments were
     * set, and the cast fails if the DATA entry is absent or of another type, so the fragment has
     * to come from newInstance.
     */
    @ProvidePresenter
    fun providePresenter(): WorkoutEditorPresenter {
        val data = requireArguments().getSerializable(DATA) as WorkoutEditorNavigationData
        return WorkoutEditorPresenter(data)
    }

    /**
     * Shared by all three row holder types, so removal and duplication from any row's menu reach
     * the presenter with that row's position.
     */
    private val itemMenuListener = object : WorkoutItemMenuListener {

        override fun onRemove(position: Int) {
            presenter.removeItemAt(position)
        }

        override fun onDuplicate(position: Int) {
            presenter.duplicateItemAt(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        binding.recycler.run {
            // A vertical list with dividers between rows.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
            // Dragging a row reports the move to the presenter, and the action answers true, so
            // the touch helper treats each move as accepted.
            val itemTouchHelperAdapter =
                SimpleItemTouchHelperAdapter().apply { setMoveAction { f, t -> presenter.onItemMove(f, t); true } }
            // drag enabled, swipe disabled
            val callback =
                SimpleItemTouchHelperCallback(itemTouchHelperAdapter, true, false)
            ItemTouchHelper(callback).attachToRecyclerView(binding.recycler)
        }
        (appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            FixAppBarLayoutBehavior(context, null)


        // The dialog targets this fragment, so the new interval returns to onIntervalCreate under
        // REQUEST_CODE_ADD_INTERVAL.
        binding.addInterval.onClick {
            val dialog = IntervalBuilderDialog.newInstance()
            dialog.setTargetFragment(this, REQUEST_CODE_ADD_INTERVAL)
            dialog.show(requireFragmentManager(), "")
        }

        // Sets and rep counters are created by the presenter directly, with no dialog in between.
        binding.addSetInterval.onClick {
            presenter.onClickAddSet()
        }

        binding.addNumeric.onClick {
            presenter.onClickAddReps()
        }

        // Prefills the dialog with the name now shown; the answer returns to onEditTextDone under
        // REQUEST_CODE_NAME.
        binding.nameContainer.onClick {
            val dialog = EditTextDialog.newInstance(
                nameView.text.toString(),
                null,
                getString(R.string.workout_name)
            )
            dialog.setTargetFragment(this, REQUEST_CODE_NAME)
            dialog.show(requireFragmentManager(), "")
        }
    }

    /**
     * Both the name dialog and the interval exercise dialog land here, told apart by request code;
     * any other code is ignored.
     */
    override fun onEditTextDone(text: String, arg: Bundle?, requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_NAME -> {
                presenter.setName(text)
            }
            REQUEST_CODE_UPDATE_INTERVAL -> {
                // position is null when the dialog carried no bundle. For example, text "Squats"
                // at position 3 calls updateIntervalExerciseAt(3, "Squats"), while an empty text
                // at position 3 does nothing.
                val position = arg?.getInt(ARG_POSITION)
                // an empty exercise name is ignored
                when {
                    text.isEmpty() -> null
                    else -> position
                }?.let {
                    presenter.updateIntervalExerciseAt(it, text)
                }
            }
        }
    }

    /**
     * Only the add-interval request creates an item; results under any other code are dropped.
     */
    override fun onIntervalCreate(data: IntervalDataModel, requestCode: Int) {
        if (requestCode == REQUEST_CODE_ADD_INTERVAL) {
            presenter.addInterval(data)
        }
    }

    /**
     * Duration edits for an existing interval, with the position taken from the bundle the row
     * attached. For example, 45 seconds at position 2 updates that row, while 0 at position 2
     * removes it.
     */
    override fun onDurationDone(sec: Int, arg: Bundle?, requestCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE_INTERVAL && arg != null) {
            val position = arg.getInt(ARG_POSITION)
            // a zero duration removes the interval
            if (sec == 0) {
                presenter.removeItemAt(position)
            } else {
                presenter.updateIntervalDurationAt(position, sec)
            }
        }
    }

    override fun onColorDone(color: Int, arg: Bundle?, requestCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE_INTERVAL && arg != null) {
            val position = arg.getInt(ARG_POSITION)
            // The picked color int is stored as a string; the interval row reads it back with
            // Color.parseColor when the picker is reopened.
            presenter.updateIntervalColorAt(position, Utils.toColorString(color))
        }
    }

    /**
     * Save and chain preview go to the presenter; other items fall through to the base
     * implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mnuDone -> {
                presenter.onClickSave()
                true
            }
            R.id.show_chain -> {
                presenter.showWorkoutChain()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Consumes every back press and leaves the decision to the presenter; the discard dialog's
     * confirm button later calls exit(true).
     */
    override fun onBackPressed(): Boolean {
        presenter.exit()
        return true
    }

    /**
     * Shows the presenter's item list in a WorkoutChainDialog built on the current context.
     */
    override fun showWorkoutChain(items: List<TimerChild>) {
        requireContext().run { WorkoutChainDialog(this).show(items) }
    }

    /**
     * Builds a new adapter on each call. Builders are chained through and(): the first wraps
     * SomeAdapter(items), and each link adds a type test, a row layout and a holder factory. Rows
     * are matched to IntervalHolder, NumericHolder or SetHolder by the model's class.
     */
    override fun setTimerItemsData(items: List<TimerChild>) {
        val intervalAdapter = SomeAdapter.AdapterItemBuilder<IntervalDataModel>(
            SomeAdapter(items),
            { it is IntervalDataModel },
            R.layout.row_timer_interval,
            { view: View ->
                IntervalHolder(
                    view,
                    { position, interval ->
                        val color = Color.parseColor(interval.color)
                        // The color, name and duration actions of an interval row all use
                        // REQUEST_CODE_UPDATE_INTERVAL. The position bundle names the row, and the
                        // listener method that answers (onColorDone, onEditTextDone,
                        // onDurationDone) names the field.
                        val arg = Bundle().apply { putInt(ARG_POSITION, position) }
                        val dialog = ColorPickerSimpleDialog.newInstance(
                            color,
                            arg,
                            interval.exercise.name
                        )
                        dialog.setTargetFragment(this, REQUEST_CODE_UPDATE_INTERVAL)
                        dialog.show(requireFragmentManager(), "")
                    },
                    { position, interval ->
                        val name = interval.exercise.name
                        val arg = Bundle().apply { putInt(ARG_POSITION, position) }
                        val dialog = EditTextDialog.newInstance(name, "", args = arg)
                        dialog.setTargetFragment(this, REQUEST_CODE_UPDATE_INTERVAL)
                        dialog.show(requireFragmentManager(), "")
                    },
                    { position, interval ->
                        val duration = interval.duration
                        val arg = Bundle().apply { putInt(ARG_POSITION, position) }
                        // Opens with the interval's current duration; a result of 0 removes the
                        // interval in onDurationDone.
                        val dialog = DurationPickerDialog.newInstance(duration, arg)
                        dialog.setTargetFragment(this, REQUEST_CODE_UPDATE_INTERVAL)
                        dialog.show(requireFragmentManager(), "")
                    },

                    itemMenuListener
                )
            }).and()
        // Rep rows report only their position; the presenter handles the edit itself.
        val numericAdapter = SomeAdapter.AdapterItemBuilder<NumericDataModel>(
            intervalAdapter,
            { it is NumericDataModel },
            R.layout.row_timer_numeric,
            { view: View ->
                NumericHolder(view, { repsPosition, _: NumericDataModel ->
                    presenter.onClickEditReps(
                        repsPosition
                    )
                }, itemMenuListener)
            }).and()
        // Set rows pass their position and model to the presenter. build() closes the chain, and
        // the result replaces any adapter set before.
        binding.recycler.adapter = SomeAdapter.AdapterItemBuilder<SetDataModel>(
            numericAdapter,
            { it is SetDataModel },
            R.layout.row_timer_set,
            { view: View ->
                SetHolder(view, { setPosition, data ->
                    presenter.onClickEditSet(setPosition, data)
                }, itemMenuListener)
            }).and().build()
    }

    /**
     * The same name fills the name view and the collapsing toolbar title.
     */
    override fun showName(name: String) {
        nameView.text = name
        collapsingToolbar.run {
            title = name
            // A color of 0 is fully transparent in ARGB, so the toolbar title is hidden while
            // expanded and appears as the toolbar collapses.
            setExpandedTitleColor(0)
        }
    }

    override fun scrollTo(pos: Int) {
        // Posting defers the smooth scroll to the recycler's message queue, so it runs after work
        // already queued there.
        binding.recycler.post { binding.recycler.smoothScrollToPosition(pos) }
    }

    /**
     * Confirming calls exit(true); cancelling only closes the dialog and stays on the editor.
     */
    override fun showDiscardDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.alert_saving_title)
            .setMessage(R.string.alert_saving_mes)
            .setPositiveButton(R.string.agree) { _, _ -> presenter.exit(true) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * Argument key shared by newInstance and providePresenter.
         */
        private const val DATA = "data"
        /**
         * Bundle key under which interval rows pass their position to dialogs.
         */
        private const val ARG_POSITION = "position"

        /**
         * Results are matched by equality, so the three codes only need to differ from each other.
         */
        private const val REQUEST_CODE_NAME = 11
        private const val REQUEST_CODE_ADD_INTERVAL = 12
        private const val REQUEST_CODE_UPDATE_INTERVAL = 13

        /**
         * Stores the navigation data as a Serializable argument, which providePresenter reads back
         * when Moxy creates the presenter.
         */
        fun newInstance(data: WorkoutEditorNavigationData): Fragment {
            return WorkoutEditorFragment().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume, the posted notifyDataSetChanged redraws all rows from the adapter's
        // current data.
        binding.recycler.post { binding.recycler.adapter?.notifyDataSetChanged() }
    }
}
