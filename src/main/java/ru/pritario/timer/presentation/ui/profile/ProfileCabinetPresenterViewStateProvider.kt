/*
 * Gives Moxy the view state for `ProfileCabinetPresenter` by returning a new
 * `ProfileCabinetView$$State` each time it is asked.
 */
package ru.pritario.timer.presentation.ui.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileCabinetPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileCabinetView$$State`()
    }
}
