/*
 * Drives the screen that edits one workout set: its name, lap count, rest time and an ordered list
 * of interval and numeric rows. Every user action is forwarded to SetEditorPresenter. The
 * presenter pushes state back through the SetEditorView methods (showSetItemsData, showLaps,
 * showRest, showName, scrollTo, showRestDialog). Edits happen in dialogs opened with this fragment
 * as target and a request code, and their results return through the listener callbacks, which
 * route on that code. Per-row dialogs also carry the row position in a bundle under ARG_POSITION.
 * The presenter is built from the SetDataNavigation that newInstance puts into the arguments.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperAdapter
import ru.pritario.droidtools.library.list.adapter.itemtouch.SimpleItemTouchHelperCallback
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.FixAppBarLayoutBehavior
import ru.pritario.timer.presentation.ui.components.HorizontalPickerNumberView
import ru.pritario.timer.presentation.ui.components.dialog.ColorPickerDialog
import ru.pritario.timer.presentation.ui.components.dialog.ColorPickerSimpleDialog
import ru.pritario.timer.presentation.ui.components.dialog.DurationPickerDialog
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.workouteditor.adapter.IntervalHolder
import ru.pritario.timer.presentation.ui.workouteditor.adapter.NumericHolder
import ru.pritario.timer.presentation.ui.workouteditor.adapter.WorkoutItemMenuListener
import ru.pritario.timer.presentation.ui.workouteditor.dialog.IntervalBuilderDialog
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.Utils

/**
 * Implements the listener interfaces so that each dialog targeted at this fragment can deliver its
 * result here.
 */
class SetEditorFragment : BaseFragment(R.layout.fr_set_editor, GeneralAnalytics.ScreenNames.WORKOUT_EDITOR_SET),
        SetEditorView,
        EditTextDialog.EditTextPickerListener,
        DurationPickerDialog.DurationPickerListener,
        ColorPickerDialog.ColorPickerListener,
        IntervalBuilderDialog.IntervalBuilderListener {

    /**
     * Declared lateinit because the presenter binder assigns it after construction, using
     * providePresenter.
     */
    @InjectPresenter lateinit var presenter: SetEditorPresenter

    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val nameView: TextView by bindView(R.id.name)
    private val lapsView: HorizontalPickerNumberView by bindView(R.id.number_view_laps)
    private val appbar: AppBarLayout by bindView(R.id.appbar)
    private val collapsingToolbar: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val restButton: TextView by bindView(R.id.rest_btn)

    /**
     * Needs the DATA argument that newInstance writes; a fragment created any other way has no
     * arguments for this call to read.
     */
    @ProvidePresenter fun providePresenter() = SetEditorPresenter(arguments!!.getSerializable(DATA) as SetDataNavigation)

    /**
     * One listener is shared by both row types, so remove and duplicate from any row's menu reach
     * the presenter with that row's adapter position.
     */
    val itemMenuListener = object: WorkoutItemMenuListener {
        override fun onRemove(position: Int) {
            presenter.removeItemAt(position)
        }

        override fun onDuplicate(position: Int) {
            presenter.duplicateItemAt(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showClose()
        // Sets the lowest value the laps picker allows to 1.
        lapsView.min = 1
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        view.findViewById<View>(R.id.add_interval).onClick {
            // The built interval comes back through onIntervalCreate with
            // REQUEST_CODE_ADD_INTERVAL.
            IntervalBuilderDialog.newInstance().apply { setTargetFragment(this@SetEditorFragment, REQUEST_CODE_ADD_INTERVAL) }.show(fragmentManager!!, "")
        }
        view.findViewById<View>(R.id.add_numeric).onClick { presenter.onClickAddReps() }
        view.findViewById<View>(R.id.name_container).onClick {
                // Prefills the dialog with the name currently shown; the result returns to
                // onEditTextDone under REQUEST_CODE_NAME.
                EditTextDialog.newInstance(
                        value = nameView.text.toString(),
                        title = getString(R.string.set_interval_name)
                ).apply { setTargetFragment(this@SetEditorFragment, REQUEST_CODE_NAME) }.show(fragmentManager!!, "")
        }

        val itemTouchHelperAdapter = SimpleItemTouchHelperAdapter().apply {
            // Drag-and-drop reports the source and destination adapter positions to the presenter,
            // which owns the list order. Returning true accepts the move.
            setMoveAction { from, to ->
                presenter.onItemMove(from, to)
                return@setMoveAction true
            }
        }

        ItemTouchHelper(SimpleItemTouchHelperCallback(itemTouchHelperAdapter, true, false)).attachToRecyclerView(recycler)

        lapsView.setOnNumberChangeListener { presenter.onChangeLaps(it) }
        restButton.setOnClickListener { presenter.onClickRest() }

        (appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior = FixAppBarLayoutBehavior(context, null)
    }

    /**
     * Called by the presenter after onClickRest. The picker starts at the current rest seconds,
     * and the result returns to onDurationDone under REQUEST_CODE_REST.
     */
    override fun showRestDialog(sec: Int) {
        DurationPickerDialog.Factory.newInstance(sec).apply { setTargetFragment(this@SetEditorFragment, REQUEST_CODE_REST) }.show(fragmentManager!!, "")
    }

    override fun scrollTo(pos: Int) {
        // Posting defers the scroll until the queued layout work has run, for example after
        // showSetItemsData has just installed a new adapter, so the target row can exist.
        recycler.post {
            recycler.smoothScrollToPosition(pos)
        }
    }

    override fun onIntervalCreate(data: IntervalDataModel, requestCode: Int) {
        // Results with any other request code are ignored.
        when (requestCode) {
            REQUEST_CODE_ADD_INTERVAL -> presenter.addInterval(data)
        }
    }

    override fun onEditTextDone(text: String, data: Bundle?, requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_NAME -> presenter.setName(text)
            REQUEST_CODE_UPDATE_INTERVAL -> {
                // A cleared name such as "" gives a null position, so the interval keeps its old
                // name. A missing bundle also gives null, and nothing is updated.
                val position = if (text.isEmpty()) null else data?.getInt(ARG_POSITION)
                position?.let {
                    presenter.updateIntervalExerciseAt(it, text)
                }
            }
        }
    }

    override fun onDurationDone(sec: Int, data: Bundle?, requestCode: Int) {
        when (requestCode) {
            // The position comes from the bundle that onDurationClick attached. The rest branch
            // below carries no bundle and only uses the seconds.
            REQUEST_CODE_UPDATE_INTERVAL -> data?.getInt(ARG_POSITION)?.let {
                if (sec == 0) { //если время задано в 0, удаляем этот блок
                    presenter.removeItemAt(it)
                } else {
                    presenter.updateIntervalDurationAt(it, sec)
                }
            }
            REQUEST_CODE_REST -> {
                presenter.setRest(sec)
            }
        }
    }

    override fun onColorDone(color: Int, data: Bundle?, requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_UPDATE_INTERVAL -> data?.getInt(ARG_POSITION)?.let {
                // Stores the colour in the string form that onColorClick later reads back with
                // Color.parseColor.
                presenter.updateIntervalColorAt(it, Utils.toColorString(color))
            }
        }
    }

    /**
     * Always reports the back press as handled; what happens next is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Each call replaces the adapter with a new one built from the given list. Name, colour and
     * duration dialogs all use REQUEST_CODE_UPDATE_INTERVAL. They are told apart by which listener
     * callback fires (onEditTextDone, onColorDone, onDurationDone), and the row position travels
     * in the bundle.
     */
    override fun showSetItemsData(list: List<TimerChild>) {

        recycler.adapter = SomeAdapter(list)
                .withItem<IntervalDataModel>(R.layout.row_timer_interval) { IntervalHolder(
                        view = it,
                        onColorClick = { position, data ->
                            val color = Color.parseColor(data.color)
                            ColorPickerSimpleDialog.newInstance(color = color, bundle = Bundle().apply {
                                putInt(ARG_POSITION, position)
                            }, title = data.exercise.name).apply {
                                setTargetFragment(this@SetEditorFragment, REQUEST_CODE_UPDATE_INTERVAL)
                            }.show(fragmentManager!!, "")
                        },
                        onNameClick = { position, data ->
                            data.exercise.name.let { name ->
                                EditTextDialog.newInstance(name, "",
                                        args = Bundle().apply {
                                            putInt(ARG_POSITION, position)
                                        }
                                ).apply {
                                    setTargetFragment(this@SetEditorFragment, REQUEST_CODE_UPDATE_INTERVAL)
                                }.show(fragmentManager!!, "")
                            }
                        },
                        onDurationClick = { position, data ->
                            DurationPickerDialog.Factory.newInstance(
                                    sec = data.duration,
                                    bundle = Bundle().apply {
                                        putInt(ARG_POSITION, position)
                                    }
                            ).apply { setTargetFragment(this@SetEditorFragment, REQUEST_CODE_UPDATE_INTERVAL) }.show(fragmentManager!!, "")
                        },
                        menuListener = itemMenuListener
                ) }
                .and()
                .withItem<NumericDataModel>(R.layout.row_timer_numeric) {
                    // Numeric rows open no dialog here; the click is passed to the presenter with
                    // the row position.
                    NumericHolder(
                        it,
                        onItemClick = { position, _ ->
                            presenter.onClickEditReps(position)
                        },
                        menuListener = itemMenuListener)
                }
                .and()
                .build()
    }

    override fun showLaps(laps: Int) {
        lapsView.setNumber(laps)
    }

    override fun showRest(sec: Int) {
        // The rest duration arrives in seconds and is shown as formatted time text on the button.
        restButton.text = FormatUtil.timeFormat(sec)
    }

    override fun showName(name: String) {
        nameView.text = name
        collapsingToolbar.title = name
        // With a transparent expanded title, the toolbar title only becomes visible once
        // collapsed, while nameView shows the name in the expanded header.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
    }

    override fun onResume() {
        super.onResume()

        // Redraws all rows on every resume. Posting lets this run after the resume pass completes,
        // and the safe call skips it if no list has been shown yet.
        recycler.post {
            recycler.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Key for the row position inside dialog bundles; it is written in the row click handlers
         * and read in the result callbacks.
         */
        private const val ARG_POSITION = "position"
        private const val DATA = "data"
        /**
         * The request codes must stay distinct, because each callback routes its result by
         * matching one of them.
         */
        private const val REQUEST_CODE_NAME = 11
        private const val REQUEST_CODE_ADD_INTERVAL = 12
        private const val REQUEST_CODE_UPDATE_INTERVAL = 13
        private const val REQUEST_CODE_REST = 14

        /**
         * Serializes the navigation data under DATA, the only source providePresenter reads it
         * from.
         */
        fun newInstance(data: SetDataNavigation): Fragment {
            return SetEditorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATA, data)
                }
            }
        }
    }
}
