/*
 * Moxy view state that forwards `showItems` to each attached view and keeps the command so views
 * attaching later receive the latest items.
 */
package ru.pritario.timer.presentation.ui.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ProfileCabinetView$$State` : MvpViewState<ProfileCabinetView>(), ProfileCabinetView {
    override fun showItems(items: List<Any>) {
        val command = ShowItemsCommand(items)
        // `beforeApply` runs before the empty-views check, so the command is stored even with no
        // view attached and is replayed through `apply` later.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showItems(items)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowItemsCommand internal constructor(@JvmField val items: List<Any>) :
        ViewCommand<ProfileCabinetView>("showItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileCabinetView) {
            view.showItems(items)
        }
    }
}
