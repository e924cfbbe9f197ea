/*
 * Supplies the view state for ProgramPresenter, building a new ProgramView$$State on each
 * getViewState call.
 */
package ru.pritario.timer.presentation.ui.program

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.pritario.timer.presentation.ui.program.view.`ProgramView$$State`

open class `ProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProgramView$$State`()
}
