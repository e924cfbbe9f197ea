/*
 * Gives Moxy the view state for SettingsPresenter, returning a new SettingsView$$State on each
 * getViewState call.
 */
package ru.pritario.timer.presentation.ui.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
