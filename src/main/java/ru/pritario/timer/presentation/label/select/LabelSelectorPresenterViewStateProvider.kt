/*
 * Supplies a new LabelSelectorView$$State as the presenter's viewState, which buffers view
 * commands between the presenter and attached views.
 */
package ru.pritario.timer.presentation.label.select

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LabelSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LabelSelectorView$$State`()
    }
}
