/*
 * Gives Moxy the view state for TimersAndCatalogPresenter, and builds a new
 * TimersAndCatalogView$$State on every request.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TimersAndCatalogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TimersAndCatalogView$$State`()
    }
}
