/*
 * Supplies the presenter with a new WorkoutEditorView state object, which records view commands
 * for the attached view.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WorkoutEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `WorkoutEditorView$$State`()
}
