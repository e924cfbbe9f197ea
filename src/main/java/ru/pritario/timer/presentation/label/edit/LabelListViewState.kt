/*
 * Stands between presenter and views: showLabels wraps the list in a command, registers it with
 * the command queue, calls each attached view, and runs afterApply only if a view was attached.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.pritario.timer.domain.label.Label

class `LabelListView$$State` : MvpViewState<LabelListView>(), LabelListView {
  override fun showLabels(labels: List<Label>) {
    val command = ShowLabelsCommand(labels)
    mViewCommands.beforeApply(command)
    if (mViews != null && !mViews.isEmpty()) {
      for (view in mViews) {
        view.showLabels(labels)
      }
      mViewCommands.afterApply(command)
    }
  }

  /**
   * Replays the list to a view that attaches later.
   */
  inner class ShowLabelsCommand (val labels: List<Label>): ViewCommand<LabelListView>("showLabels", AddToEndStrategy::class.java) {
    override fun apply(view: LabelListView) {
      view.showLabels(labels)
    }
  }
}
