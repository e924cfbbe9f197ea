/*
 * Gives the MVP library a new WorkoutHistoryView$$State whenever it asks for this presenter's view
 * state.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `WorkoutHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkoutHistoryView$$State`()
}
