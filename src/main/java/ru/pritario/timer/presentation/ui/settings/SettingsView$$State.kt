/*
 * Implements SettingsView by wrapping each call in a command object. beforeApply hands the command
 * to the queue, where its strategy decides whether it is kept. The call then runs on each attached
 * view, and afterApply lets the strategy drop it. With no views attached the command stays queued
 * and is replayed when a view attaches.
 */
package ru.pritario.timer.presentation.ui.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {
    override fun applyNightMode(value: Boolean) {
        val command = ApplyNightModeCommand(value)
        // Called before the view check so the command is recorded even when no view is attached.
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.applyNightMode(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSettingsItems(items: List<Any>) {
        val command = ShowSettingsItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showSettingsItems(items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution: after it runs on a view it is removed, so it is never replayed.
     */
    inner class ApplyNightModeCommand(val value: Boolean) :
        ViewCommand<SettingsView>("applyNightMode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.applyNightMode(value)
        }
    }

    /**
     * Add-to-end-single: a new list command replaces any earlier one, so only the newest list is
     * replayed.
     */
    inner class ShowSettingsItemsCommand(val items: List<Any>) :
        ViewCommand<SettingsView>("showSettingsItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showSettingsItems(items)
        }
    }
}
