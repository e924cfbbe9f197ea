/*
 * Supplies Moxy with the view state for this presenter, returning a new command-queuing
 * OpenProgramView$$State on each call.
 */
package ru.pritario.timer.presentation.ui.openprogram

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.pritario.timer.presentation.ui.openprogram.view.`OpenProgramView$$State`

// Moxy looks this class up by its generated name
open class `OpenProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OpenProgramView$$State`()
    }
}
