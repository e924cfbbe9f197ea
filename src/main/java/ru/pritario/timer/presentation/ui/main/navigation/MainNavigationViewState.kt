/*
 * Relays showPro from the presenter to attached views. Each call wraps the flag in a
 * ShowProCommand and queues it with beforeApply, where AddToEndSingleStrategy drops any earlier
 * showPro. A view that attaches later therefore still receives the latest flag, even if no view
 * was attached at call time.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `MainNavigationView$$State` : MvpViewState<MainNavigationView>(), MainNavigationView {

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

    inner class ShowProCommand(@JvmField val isPro: Boolean) : ViewCommand<MainNavigationView>(
        "showPro",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MainNavigationView) {
            view.showPro(isPro)
        }
    }
}
