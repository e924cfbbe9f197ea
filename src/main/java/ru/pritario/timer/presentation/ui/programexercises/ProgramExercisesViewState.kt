/*
 * Implements the exercise-list view contract by passing each call on to every attached view and
 * also recording it as a command. Each method builds a command, hands it to the command queue,
 * calls the live views in a loop, and then reports the command as applied. Each inner command
 * class stores its call's arguments and, in apply, calls the same view method again, so the
 * recorded call can be replayed on a view that attaches later.
 */
package ru.pritario.timer.presentation.ui.programexercises

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.pritario.core.common.model.Exercise

class `ProgramExercisesView$$State` : MvpViewState<ProgramExercisesView>(), ProgramExercisesView {

    override fun showLoader(show: Boolean) {
        val command = ShowLoaderCommand(show)
        // The command is queued before the early return, so a call made while no view is attached
        // is still kept for replay.
        mViewCommands?.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.showLoader(show)
        }

        mViewCommands?.afterApply(command)
    }

    override fun updateAdapter() {
        val command = UpdateAdapterCommand()
        mViewCommands?.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.updateAdapter()
        }

        mViewCommands?.afterApply(command)
    }

    override fun initAdapter(items: List<Exercise>) {
        val command = InitAdapterCommand(items)
        mViewCommands?.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            view.initAdapter(items)
        }

        mViewCommands?.afterApply(command)
    }

    /**
     * Holds the list reference itself, so a replay passes the same list object to a newly attached
     * view.
     */
    inner class InitAdapterCommand(
                val items: List<Exercise>
        ) : ViewCommand<ProgramExercisesView>(
            "initAdapter",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProgramExercisesView) {
            view.initAdapter(items)
        }
    }

    inner class UpdateAdapterCommand : ViewCommand<ProgramExercisesView>(
            "updateAdapter",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProgramExercisesView) {
            view.updateAdapter()
        }
    }

    inner class ShowLoaderCommand(
                val show: Boolean
        ) : ViewCommand<ProgramExercisesView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProgramExercisesView) {
            view.showLoader(show)
        }
    }
}
