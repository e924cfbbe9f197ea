/*
 * Relays each WorkoutEditorView call to every attached view while recording it as a command in the
 * view-command queue, so that views attached later can be brought up to date. Each method wraps
 * its arguments in the matching inner command and lets the queue apply that command's strategy. It
 * then calls the views, and finally lets the queue finish the command. The command classes only
 * hold the arguments and call the same view method again, so their strategy classes must match the
 * annotations on WorkoutEditorView.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.pritario.core.common.model.TimerChild

class `WorkoutEditorView$$State` : MvpViewState<WorkoutEditorView>(), WorkoutEditorView {
    override fun setTimerItemsData(list: List<TimerChild>) {
        val command = SetTimerItemsDataCommand(list)
        // The command is queued before the empty-view check, so an AddToEndStrategy call made
        // while no view is attached is still kept for replay.
        mViewCommands.beforeApply(command)

        // With no views attached, the method returns before afterApply, so the command stays in
        // whatever state beforeApply left it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTimerItemsData(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun showName(name: String) {
        val command = ShowNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showName(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDiscardDialog() {
        val command = ShowDiscardDialogCommand()
        // SkipStrategy stores nothing in beforeApply, so a discard dialog requested while no view
        // is attached is lost.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDiscardDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showWorkoutChain(items: List<TimerChild>) {
        val command = ShowWorkoutChainCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showWorkoutChain(items)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once it has reached the
        // attached views, so reattaching a view does not show the chain again.
        mViewCommands.afterApply(command)
    }

    override fun scrollTo(pos: Int) {
        val command = ScrollToCommand(pos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollTo(pos)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTimerItemsDataCommand internal constructor(val list: List<TimerChild>) :
        ViewCommand<WorkoutEditorView>("setTimerItemsData", AddToEndStrategy::class.java) {

        override fun apply(view: WorkoutEditorView) {
            view.setTimerItemsData(list)
        }
    }

    inner class ShowNameCommand internal constructor(val name: String) :
        ViewCommand<WorkoutEditorView>("showName", AddToEndStrategy::class.java) {

        override fun apply(view: WorkoutEditorView) {
            view.showName(name)
        }
    }

    inner class ShowDiscardDialogCommand internal constructor() :
        ViewCommand<WorkoutEditorView>("showDiscardDialog", SkipStrategy::class.java) {

        override fun apply(view: WorkoutEditorView) {
            view.showDiscardDialog()
        }
    }

    inner class ShowWorkoutChainCommand internal constructor(val items: List<TimerChild>) :
        ViewCommand<WorkoutEditorView>("showWorkoutChain", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WorkoutEditorView) {
            view.showWorkoutChain(items)
        }
    }

    inner class ScrollToCommand internal constructor(val pos: Int) :
        ViewCommand<WorkoutEditorView>("scrollTo", SkipStrategy::class.java) {

        override fun apply(view: WorkoutEditorView) {
            view.scrollTo(pos)
        }
    }
}
