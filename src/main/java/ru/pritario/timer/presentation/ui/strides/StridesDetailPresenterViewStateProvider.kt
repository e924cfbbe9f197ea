/*
 * Hands Moxy a new StridesDetailView$$State, which holds and replays the view commands for
 * StridesDetailPresenter.
 */
package ru.pritario.timer.presentation.ui.strides

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.pritario.timer.presentation.ui.strides.view.`StridesDetailView$$State`

open class `StridesDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `StridesDetailView$$State`()
    }

}
