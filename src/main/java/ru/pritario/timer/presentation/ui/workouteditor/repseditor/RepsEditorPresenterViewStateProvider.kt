/*
 * Gives the MVP library a new RepsEditorView$$State on each getViewState call, to serve as the
 * presenter's view state.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RepsEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `RepsEditorView$$State`()
	}
}
