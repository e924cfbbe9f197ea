/*
 * Supplies the presenter with a fresh TimerResultView$$State, which queues and replays its view
 * commands.
 */
package ru.pritario.timer.presentation.ui.timerresult

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TimerResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TimerResultView$$State`()
}
