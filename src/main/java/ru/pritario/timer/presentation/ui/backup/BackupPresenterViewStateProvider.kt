/*
 * Builds a new BackupView$$State on each getViewState call to serve as the presenter's view state.
 */
package ru.pritario.timer.presentation.ui.backup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BackupPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BackupView$$State`()
    }


}
