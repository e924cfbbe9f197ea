/*
 * Shows one catalog program, whose id comes from the fragment arguments and is also passed to the
 * ProgramDetailViewModel factory. The view model's state flow is rendered into a RecyclerView as a
 * header row (the program) followed by a day row. Clicks from rows, the row popup and the toolbar
 * are forwarded to the view model. One-shot results come back on a separate side-effect flow and
 * become a progress dialog, a timer start, a share intent or the rating dialog.
 */
package ru.pritario.timer.presentation.ui.program

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pritario.core.common.converter.ProgramConverter
import ru.pritario.core.common.model.ProgramInfo
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.SomeAdapter
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.ProgramAnalytics
import ru.pritario.timer.domain.viewmodel.lfScope
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.bundle.BundleExtractorDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.base.MenuLayout
import ru.pritario.timer.presentation.ui.base.ToolbarMenu
import ru.pritario.timer.presentation.ui.common.TimerViews
import ru.pritario.timer.presentation.ui.program.adapter.ProgramDayViewHolder
import ru.pritario.timer.presentation.ui.program.adapter.ProgramWeeksHeaderViewHolder
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesActivity
import ru.pritario.timer.presentation.ui.programrating.ProgramRatingDialogFragment
import ru.pritario.timer.presentation.ui.workouteditor.dialog.WorkoutChainDialog

/**
 * The screen-name lambda reads the argument key "program_id" directly, which is the same string as
 * ARG_PROGRAM_ID, so analytics get the id that instance() stored.
 */
class ProgramFragment : BaseFragment(
    R.layout.fr_program_level,
    GeneralAnalytics.ScreenNames.PROGRAM.screenName(
        { fr: Fragment -> listOf<Pair<String, Any?>>("id" to fr.arguments?.get("program_id")) }
    )
) {

    companion object {
        const val ARG_PROGRAM_ID = "program_id"

        /**
         * Use this factory: programId, the view-model factory and the analytics lambda all read
         * the id from the arguments, and the first two cast it with `as String`, so a fragment
         * built without it fails on first access.
         */
        fun instance(programId: String): ProgramFragment {
            return ProgramFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PROGRAM_ID, programId)
                }
            }
        }
    }

    override val backgroundColorId: Int = R.color.background_content_with_cards

    override var toolbarMenu: ToolbarMenu = MenuLayout(R.menu.menu_program)

    // Lazily reads and casts the id, so it is only usable after arguments are set, that is, after
    // instance().
    private val programId: String by BundleExtractorDelegate { thisRef: Fragment ->
        thisRef.arguments?.get(ARG_PROGRAM_ID) as String
    }

    // The factory receives the id in a one-element list and reads the arguments itself instead of
    // going through programId.
    private val viewModel: ProgramDetailViewModel by viewModels {
        vmFactory(listOf(arguments?.get(ARG_PROGRAM_ID) as String))
    }

    private val recycler: RecyclerView by bindView(R.id.recycler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.layoutManager = LinearLayoutManager(context)

        // Posting defers the call until the view's message queue runs, after onViewCreated has
        // returned.
        view.post {
            viewModel.checkShowed()
        }

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so UI
        // updates never run against a stopped view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // An error state shows a toast and leaves the screen, and the empty state draws
                // nothing. Any other state must carry both catalogProgramVO and programDay, or the
                // `!!` throws. The list order puts the header first and the day second.
                when (it) {
                    ProgramDetailViewModel.ProgramDetailState.error -> {
                        showErrorUrlFormat()
                    }
                    ProgramDetailViewModel.ProgramDetailState.empty -> {
                    }
                    else -> {
                        showProgram(
                            program = it.catalogProgramVO!!,
                            list = listOf<Any>(
                                it.catalogProgramVO,
                                it.programDay!!,
                            )
                        )
                    }
                }
            }
        }
        viewModel.sideEffects
            .onEach(::processSideEffects)
            .launchIn(viewLifecycleOwner.lfScope)
    }

    private fun processSideEffects(sideEffect: ProgramDetailViewModel.ProgramDetailSideEffect) {
        when (sideEffect) {

            is ProgramDetailViewModel.ProgramDetailSideEffect.TimerShowTodoMessage -> {
                // The dialog's buttons call back into lambdas carried by the side effect, not into
                // the fragment.
                showTodoTimerDialog(sideEffect)
            }
            is ProgramDetailViewModel.ProgramDetailSideEffect.TimerStart -> {
                // timerPosition indexes day.timers directly, so it must be within range; for
                // example, position 2 needs at least three timers.
                startTimer(
                    sideEffect.programId,
                    sideEffect.day,
                    sideEffect.day.timers[sideEffect.timerPosition]
                )
            }
            is ProgramDetailViewModel.ProgramDetailSideEffect.ProgramShare -> {
                // The share URL is built from this fragment's programId argument, while the name
                // comes from the side effect's program.
                showShareProgram(
                    sideEffect.program.info.name,
                    ProgramConverter().toShareUrl(programId)
                )
            }
            is ProgramDetailViewModel.ProgramDetailSideEffect.ProgramRate -> {
                showRateProgram(sideEffect.program.info)
            }
        }
    }

    private fun showErrorUrlFormat() {
        Toast.makeText(context, R.string.open_timer_deep_link_error, Toast.LENGTH_LONG).show()
        // Without a usable program there is nothing to show, so the screen is left after the
        // toast.
        viewModel.router.exit()
    }

    // Runs on every non-error, non-empty state, so each emission replaces the adapter and retracks
    // the show event.
    private fun showProgram(program: CatalogProgramVO, list: List<Any>) {
        showHome()
        setTitle(program.info.name)
        val mnuUnlock = toolbar?.menu?.findItem(R.id.mnuUnlock)
        // The unlock item is shown only while the program is not open; when the toolbar or item is
        // missing, nothing changes.
        mnuUnlock?.isVisible = !program.isOpen

        analytics.track(ProgramAnalytics.programShowEvent(program))

        // Each builder pairs a type test with a layout and a view-holder factory. This one wraps a
        // base adapter holding the list and claims CatalogProgramVO items for the weeks header.
        val headerAdapter = SomeAdapter.AdapterItemBuilder(
            SomeAdapter(list),
            { it is CatalogProgramVO },
            R.layout.program_weeks_header,
            { itemView: View ->
                ProgramWeeksHeaderViewHolder(itemView) { programDay ->
                    viewModel.onDayClick(programDay)
                }
            }
        ).and()

        // This builder wraps the header adapter and claims ProgramDayVO items, and build()
        // produces the adapter the recycler uses.
        recycler.adapter = SomeAdapter.AdapterItemBuilder(
            headerAdapter,
            { it is ProgramDayVO },
            R.layout.program_day_detail,
            { itemView: View ->
                ProgramDayViewHolder(itemView, object : ProgramDayViewHolder.OnItemClickListener {
                    override fun onDayTimerClick(item: ProgramDayVO, timerPosition: Int) {
                        viewModel.onDayTimerClick(item, timerPosition)
                    }

                    override fun onDayTimerMenuClick(
                        view: View,
                        item: ProgramDayVO,
                        timerPosition: Int
                    ) {
                        // The popup reuses the generic timer-list menu. Play goes through the same
                        // view-model path as a row click.
                        val popupMenu = PopupMenu(context!!, view)
                        popupMenu.inflate(R.menu.menu_timer_list_item)
                        popupMenu.setOnMenuItemClickListener {
                            when (it.itemId) {
                                R.id.mnuPlay -> viewModel.onDayTimerClick(
                                    item,
                                    timerPosition
                                )
                                R.id.mnuShare -> TimerViews.shareTimer(
                                    context!!,
                                    "program",
                                    item.timers[timerPosition]
                                )
                                R.id.mnuShow -> WorkoutChainDialog(requireContext()).show(
                                    item.timers[timerPosition].items
                                )
                            }
                            // Returning true consumes every popup click, including ids the when
                            // does not match.
                            true
                        }
                        // Edit, duplicate and delete are hidden because the handler above has no
                        // branch for them.
                        popupMenu.menu.findItem(R.id.mnuEdit).isVisible = false
                        popupMenu.menu.findItem(R.id.mnuDuplicate).isVisible = false
                        popupMenu.menu.findItem(R.id.mnuDelete).isVisible = false
                        popupMenu.show()
                    }

                    override fun onDayDoneClick(item: ProgramDayVO) {
                        viewModel.onDayDoneClick(item)
                    }
                })
            }
        ).and().build()
        // Asks the activity to rebuild the options menu after the unlock visibility change.
        activity?.invalidateOptionsMenu()
    }

    fun startTimer(programId: String, dayVO: ProgramDayVO, timer: TimerDataModel) {
        // dayIndex is zero-based, so the event reports a one-based day, for example index 0 as day
        // 1.
        analytics.track(
            ProgramAnalytics.ProgramDayOpenWorkoutEvent(
                programId,
                dayVO.dayIndex + 1
            )
        )
        viewModel.openTimer(timer, programId)
    }

    private fun showTodoTimerDialog(item: ProgramDetailViewModel.ProgramDetailSideEffect.TimerShowTodoMessage) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.progress)
            setMessage(R.string.do_previous_workouts)
            setPositiveButton(R.string.progress_start_from_here) { _, _ ->
                item.changeProgressAction()
            }
            // "Just start" is offered only when the day has a timer. Otherwise the dialog gives
            // only the "start from here" choice.
            if (item.dayHasTimer) {
                setNegativeButton(R.string.progress_just_start) { _, _ ->
                    item.startTimerAction()
                }
            }
            show()
        }
    }

    // Each handled item returns true. Unknown ids go to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mnuExercises -> {
                startActivity(ProgramExercisesActivity.intent(requireContext(), programId))
            }
            R.id.mnuUnlock -> {
                viewModel.onClickCheckoutProgram()
            }
            R.id.mnuReset -> {
                viewModel.onClickResetProgress()
            }
            R.id.mnuRate -> {
                viewModel.onClickRateProgram()
            }
            R.id.mnuShare -> {
                viewModel.onClickShareProgram()

            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showRateProgram(item: ProgramInfo) {
        ProgramRatingDialogFragment.show(childFragmentManager, item)
    }

    // The shared text is the name and URL joined by a space, sent through a chooser titled with
    // the share menu string.
    private fun showShareProgram(name: String, url: String) {
        analytics.track(ProgramAnalytics.ProgramShareEvent(name))

        IntentUtils.shareText(
            requireContext(),
            getString(R.string.menu_share),
            "$name $url",
        )
    }

}
