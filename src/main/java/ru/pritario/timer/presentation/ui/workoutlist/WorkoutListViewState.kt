/*
 * Relays workout list commands to every attached view and records them so Moxy can replay them
 * when a view reattaches. Each method builds a command, hands it to the queue before applying,
 * calls every attached view, and then marks it applied.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `WorkoutListView$$State` : MvpViewState<WorkoutListView>(), WorkoutListView {

    override fun showWorkouts(list: List<Any>) {
        val command = ShowWorkoutsCommand(items = list)
        mViewCommands.beforeApply(command)
        // With no view attached, a showWorkouts command waits in the queue for the next view,
        // while a SkipStrategy backup dialog request is lost.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showWorkouts(list)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showBackupDialog() {
        val command = ShowBackupDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBackupDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowWorkoutsCommand(@JvmField val items: List<Any>) : ViewCommand<WorkoutListView>("showWorkouts", AddToEndStrategy::class.java) {
        override fun apply(view: WorkoutListView) {
            view.showWorkouts(items)
        }
    }

    inner class ShowBackupDialogCommand : ViewCommand<WorkoutListView>("showBackupDialog", SkipStrategy::class.java) {
        override fun apply(view: WorkoutListView) {
            view.showBackupDialog()
        }
    }
}
