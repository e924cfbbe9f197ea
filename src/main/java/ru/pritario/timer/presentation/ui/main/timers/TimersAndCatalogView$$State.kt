/*
 * Each setItems call is recorded as a command before it is forwarded to every attached view, so
 * views that attach later still receive the latest list.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `TimersAndCatalogView$$State` : MvpViewState<TimersAndCatalogView>(), TimersAndCatalogView {

    override fun setItems(list: List<Any>) {

        val command = SetItemsCommand(list)
        // This runs before the no-view check, so the command is kept for replay even when nothing
        // is attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setItems(list)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetItemsCommand(val list: List<Any>) :
            ViewCommand<TimersAndCatalogView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimersAndCatalogView) {
            view.setItems(list)
        }
    }

}
