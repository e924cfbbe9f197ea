/*
 * Gives Moxy a new ProgramsView$$State, which keeps the commands sent to ProgramsPresenter's
 * viewState for views that attach later.
 */
package ru.pritario.timer.presentation.ui.programs.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.pritario.timer.presentation.ui.programs.view.`ProgramsView$$State`

open class `ProgramsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProgramsView$$State`()
    }

}
