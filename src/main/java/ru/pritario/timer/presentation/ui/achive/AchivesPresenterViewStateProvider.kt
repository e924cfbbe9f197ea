/*
 * Supplies the view state that records and replays AchivesView commands.
 */
package ru.pritario.timer.presentation.ui.achive

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AchivesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AchivesView$$State`()
}
