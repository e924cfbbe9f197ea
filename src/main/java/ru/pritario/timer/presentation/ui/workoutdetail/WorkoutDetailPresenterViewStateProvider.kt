/*
 * Supplies the presenter with a fresh WorkoutDetailView$$State, which records and replays its view
 * commands.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WorkoutDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WorkoutDetailView$$State`()
    }

}
