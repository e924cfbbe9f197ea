/*
 * Gives the MVP library the view-state object behind MainPresenter's viewState, of type
 * MainView$$State.
 */
package ru.pritario.timer.presentation.ui.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Each call returns a new view-state instance.
 */
public open class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
