/*
 * Stands between the presenter and its attached views. Each call is wrapped in a command, offered
 * to the command queue, passed to every attached view and then reported back to the queue. The
 * command classes hold the arguments so the queue can replay a call on a view that attaches later.
 * Only showItems uses AddToEndStrategy; the other three calls use SkipStrategy.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.model.Workout

class `WorkoutDetailView$$State` : MvpViewState<WorkoutDetailView>(), WorkoutDetailView {

    override fun showItems(workout: Workout, items: List<Any>) {
        val command = ShowItemsCommand(workout, items)
        // beforeApply lets the strategy store the command before any view sees it; with
        // AddToEndStrategy the list is kept for views that attach later.
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is skipped; the items still
        // reach a later view through the stored command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showItems(workout, items)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowItemsCommand(
        val workout: Workout,
        val items: List<Any>
    ) : ViewCommand<WorkoutDetailView>("showItems", AddToEndStrategy::class.java) {

        /**
         * Replays the stored arguments when the queue restores state on an attached view.
         */
        override fun apply(view: WorkoutDetailView) {
            view.showItems(workout, items)
        }
    }

    override fun showRenameDialog(name: String) {
        val command = ShowRenameDialogCommand(name)
        // Under SkipStrategy nothing is stored, so a rename request made while no view is attached
        // is lost.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRenameDialog(name)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRenameDialogCommand(val name: String) :
        ViewCommand<WorkoutDetailView>("showRenameDialog", SkipStrategy::class.java) {

        override fun apply(view: WorkoutDetailView) {
            view.showRenameDialog(name)
        }
    }

    override fun showShare(timerDataModel: TimerDataModel) {
        val command = ShowShareCommand(timerDataModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showShare(timerDataModel)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowShareCommand(val timerDataModel: TimerDataModel) :
        ViewCommand<WorkoutDetailView>("showShare", SkipStrategy::class.java) {

        override fun apply(view: WorkoutDetailView) {
            view.showShare(timerDataModel)
        }
    }

    override fun openTimerEditor(workoutId: String, timer: TimerDataModel) {
        val command = OpenTimerEditorCommand(workoutId, timer)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openTimerEditor(workoutId, timer)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenTimerEditorCommand(val workoutId: String, val timer: TimerDataModel) :
        ViewCommand<WorkoutDetailView>("openTimerEditor", SkipStrategy::class.java) {

        override fun apply(view: WorkoutDetailView) {
            view.openTimerEditor(workoutId, timer)
        }
    }
}
