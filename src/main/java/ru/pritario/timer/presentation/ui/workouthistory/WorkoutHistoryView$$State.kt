/*
 * Stands in for the real view. Each call is recorded as a command in mViewCommands and then
 * forwarded to every attached view. Because AddToEndStrategy appends each command, a view attached
 * later gets the recorded calls replayed in order.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO

open class `WorkoutHistoryView$$State` : MvpViewState<WorkoutHistoryView>(), WorkoutHistoryView {
    override fun showLoader(show: Boolean) {
        val command = ShowLoaderCommand(show)
        // The command is recorded before the check for attached views, so it is kept even when no
        // view is attached at the moment.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            // Returning early skips afterApply, and the recorded command stays in the queue for
            // the next view that attaches.
            return
        }

        for (view in mViews) {
            view.showLoader(show)
        }

        mViewCommands.afterApply(command)

    }

    inner class ShowLoaderCommand internal constructor(val show: Boolean)
        : ViewCommand<WorkoutHistoryView>("showLoader", AddToEndStrategy::class.java) {

        override fun apply(view: WorkoutHistoryView) {
            view.showLoader(show)
        }

    }

    override fun showHistory(data: List<JournalHeaderVO>) {
        val command = ShowHistoryCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showHistory(data)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Holds the list reference so that a replay shows the same grouped history the view was given.
     */
    inner class ShowHistoryCommand internal constructor(val data: List<JournalHeaderVO>)
        : ViewCommand<WorkoutHistoryView>("showHistory", AddToEndStrategy::class.java) {

        override fun apply(view: WorkoutHistoryView) {
            view.showHistory(data)
        }

    }

}
