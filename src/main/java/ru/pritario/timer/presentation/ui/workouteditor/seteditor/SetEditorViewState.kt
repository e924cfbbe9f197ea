/*
 * Sits between a set editor presenter and the SetEditorView instances attached to it, and records
 * every call as a ViewCommand before forwarding it. Each public method builds its command and
 * registers it in mViewCommands under that command's strategy. It then calls each attached view
 * and finally calls afterApply. When no view is attached, the forwarding step is skipped, so
 * stored commands wait and are replayed through their apply methods once a view attaches.
 * AddToEndSingle commands keep only the latest of their kind. Skip commands are not kept, so a
 * rest dialog or scroll requested with no view present is lost.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.pritario.core.common.model.TimerChild

class `SetEditorView$$State` : MvpViewState<SetEditorView>(), SetEditorView {

    override fun showSetItemsData(list: List<TimerChild>) {
        val command = ShowSetItemsDataCommand(list)
        // This must run before the view check, so that a call made while no view is attached is
        // still stored for replay.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSetItemsData(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The name string and the strategy class decide how the queue merges this command with earlier
     * showSetItemsData calls.
     */
    inner class ShowSetItemsDataCommand(val list: List<TimerChild>) : ViewCommand<SetEditorView>(
        "showSetItemsData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.showSetItemsData(list)
        }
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

    inner class ShowNameCommand(val name: String) : ViewCommand<SetEditorView>(
        "showName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.showName(name)
        }
    }

    override fun showLaps(laps: Int) {
        val command = ShowLapsCommand(laps)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLaps(laps)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLapsCommand(val laps: Int) : ViewCommand<SetEditorView>(
        "showLaps",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.showLaps(laps)
        }
    }

    /**
     * For example, showRest(30) followed by showRest(45) while detached leaves only the 45-second
     * command to replay.
     */
    override fun showRest(sec: Int) {
        val command = ShowRestCommand(sec)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRest(sec)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowRestCommand(val sec: Int) : ViewCommand<SetEditorView>(
        "showRest",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.showRest(sec)
        }
    }

    override fun showRestDialog(sec: Int) {
        val command = ShowRestDialogCommand(sec)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRestDialog(sec)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy this command is not stored, so the rest dialog opens only on views
     * attached at call time and does not reopen when a view is recreated.
     */
    inner class ShowRestDialogCommand(val sec: Int) : ViewCommand<SetEditorView>(
        "showRestDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.showRestDialog(sec)
        }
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

    inner class ScrollToCommand(val pos: Int) : ViewCommand<SetEditorView>(
        "scrollTo",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SetEditorView) {
            view.scrollTo(pos)
        }
    }

}
