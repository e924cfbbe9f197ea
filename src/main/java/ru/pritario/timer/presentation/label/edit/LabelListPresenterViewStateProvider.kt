/*
 * Tells the MVP library which view-state object to build for LabelListPresenter: a new
 * LabelListView$$State on each call.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LabelListPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `LabelListView$$State`()
  }
}
