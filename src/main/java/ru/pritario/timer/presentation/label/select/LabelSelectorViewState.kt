/*
 * Stands between the presenter and any attached LabelSelectorView, forwarding each show call to
 * every attached view and recording it as a command. Both commands use AddToEndStrategy, so they
 * queue up and are replayed in order to a view that attaches later, such as after recreation.
 */
package ru.pritario.timer.presentation.label.select

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import ru.pritario.timer.domain.label.Label

class `LabelSelectorView$$State` :
    MvpViewState<LabelSelectorView>(),
    LabelSelectorView {

    override fun showLabels(labels: List<Label>, selectedIds: List<String>) {
        val command = ShowLabelsCommand(labels, selectedIds)
        mViewCommands.beforeApply(command)
        
        // With no view attached, the call returns after recording, so the command waits in the
        // queue for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view in mViews) {
            view.showLabels(labels, selectedIds)
        }
        
        mViewCommands.afterApply(command)
    }

    override fun showPro(isPro: Boolean) {
        val command = ShowProCommand(isPro)
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        
        for (view in mViews) {
            view.showPro(isPro)
        }
        
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the arguments so the call can be replayed later.
     */
    inner class ShowLabelsCommand(val labels: List<Label>, val selectedIds: List<String>) : ViewCommand<LabelSelectorView>("showLabels", AddToEndStrategy::class.java) {
        override fun apply(view: LabelSelectorView) {
            view.showLabels(labels, selectedIds)
        }
    }

    inner class ShowProCommand(val isPro: Boolean) : ViewCommand<LabelSelectorView>("showPro", AddToEndStrategy::class.java) {
        override fun apply(view: LabelSelectorView) {
            view.showPro(isPro)
        }
    }
}
