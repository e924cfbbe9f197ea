/*
 * Gives the MVP library a new view-state object for SetEditorPresenter on each call, sitting
 * between presenter and view.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SetEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
  
  override fun getViewState(): MvpViewState<out MvpView> {
    return `SetEditorView$$State`()
  }
}
