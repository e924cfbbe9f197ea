/*
 * Relays MainView calls from a presenter to every attached view and records each call as a command
 * in the view-command queue. Each method builds a command and passes it to beforeApply. It then
 * forwards the call to all attached views and calls afterApply. With no view attached it returns
 * right after beforeApply. All three commands carry SkipStrategy, so none is kept for replay, and
 * a call made while no view is attached is lost. The inner command classes let the queue invoke
 * the matching view method again through apply.
 */
package ru.pritario.timer.presentation.ui.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.pritario.timer.domain.achive.Achive

class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun startProfileActivity() {
        val command = StartProfileActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startProfileActivity()
        }

        mViewCommands.afterApply(command)
    }

    override fun showRateApp() {
        val command = ShowRateAppCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRateApp()
        }

        mViewCommands.afterApply(command)
    }

    override fun showAchive(achive: Achive) {
        val command = ShowAchiveCommand(achive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAchive(achive)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartProfileActivityCommand : ViewCommand<MainView>(
        "startProfileActivity",
        SkipStrategy::class.java
    ) {

        override fun apply(view: MainView) {
            view.startProfileActivity()
        }
    }

    inner class ShowRateAppCommand : ViewCommand<MainView>("showRateApp", SkipStrategy::class.java) {

        override fun apply(view: MainView) {
            view.showRateApp()
        }
    }

    /**
     * Holds the achievement so that apply passes the same object to the view as the direct call
     * did.
     */
    inner class ShowAchiveCommand(@JvmField val achive: Achive) :
        ViewCommand<MainView>(
            "showAchive",
            SkipStrategy::class.java
        ) {

        override fun apply(view: MainView) {
            view.showAchive(achive)
        }
    }
}
