/*
 * Records calls to IntegrationSettingsView so they reach views that attach later. Each method
 * wraps its arguments in a command, passes it to mViewCommands.beforeApply, forwards the call to
 * every attached view, then calls afterApply. A view that attaches later gets the stored commands
 * through each command's apply. All three commands use AddToEndSingleStrategy.
 */
package ru.pritario.timer.presentation.ui.integration

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.pritario.timer.domain.model.Integration

public open class `IntegrationSettingsView$$State` : MvpViewState<IntegrationSettingsView>(),
    IntegrationSettingsView {
  public override fun showIntegraions(integraions: List<Integration>): Unit {
    val command: ViewCommand<IntegrationSettingsView> = ShowIntegraionsCommand(integraions)
    // beforeApply runs even when no view is attached, so the command is still kept for later
    // replay.
    mViewCommands.beforeApply(command)
    // With no attached views it returns early, skipping afterApply; the call only reaches views on
    // replay.
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.showIntegraions(integraions)
    }
    mViewCommands.afterApply(command)
  }

  public override fun updateIntegrationView(integraion: Integration): Unit {
    val command: ViewCommand<IntegrationSettingsView> = UpdateIntegrationViewCommand(integraion)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.updateIntegrationView(integraion)
    }
    mViewCommands.afterApply(command)
  }

  public override fun showError(msg: String): Unit {
    val command: ViewCommand<IntegrationSettingsView> = ShowErrorCommand(msg)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.showError(msg)
    }
    mViewCommands.afterApply(command)
  }

    /**
     * Holds the list so the same call can be replayed; under AddToEndSingleStrategy a newer
     * command of this kind replaces the stored one.
     */
    inner class ShowIntegraionsCommand(
        public val integraions: List<Integration>
    ) : ViewCommand<IntegrationSettingsView>("showIntegraions", AddToEndSingleStrategy::class.java) {
    public override fun apply(view: IntegrationSettingsView): Unit {
      view.showIntegraions(integraions)
    }
  }

    /**
     * Under AddToEndSingleStrategy only the latest row update is kept, so replay re-renders just
     * the last updated integration.
     */
    inner class UpdateIntegrationViewCommand(
        public val integraion: Integration
    ) : ViewCommand<IntegrationSettingsView>("updateIntegrationView", AddToEndSingleStrategy::class.java) {
    public override fun apply(view: IntegrationSettingsView): Unit {
      view.updateIntegrationView(integraion)
    }
  }

    inner class ShowErrorCommand(
        public val msg: String
    ) : ViewCommand<IntegrationSettingsView>("showError", AddToEndSingleStrategy::class.java) {
    public override fun apply(view: IntegrationSettingsView): Unit {
      view.showError(msg)
    }
  }
}
