/*
 * Gives the MVP library a new view state object for the program exercises presenter.
 */
package ru.pritario.timer.presentation.ui.programexercises

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProgramExercisesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProgramExercisesView$$State`()
}
