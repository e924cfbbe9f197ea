package ru.pritario.timer.presentation.ui.timerresult.share

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state for TimerResultSharePresenter, a new
 * TimerResultShareView$$State on each call.
 */
class `TimerResultSharePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TimerResultShareView$$State`()
    }
}
