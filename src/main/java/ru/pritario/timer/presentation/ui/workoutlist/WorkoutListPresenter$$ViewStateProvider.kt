/*
 * Gives the MVP library the view-state object behind WorkoutListPresenter's viewState, of type
 * WorkoutListView$$State.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Each call returns a new view-state instance.
 */
public open class `WorkoutListPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `WorkoutListView$$State`()
}
