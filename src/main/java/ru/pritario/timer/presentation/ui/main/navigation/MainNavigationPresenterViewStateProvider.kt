/*
 * Supplies MainNavigationPresenter with a new MainNavigationView$$State to act as its viewState,
 * which records showPro commands.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainNavigationView$$State`()
}
