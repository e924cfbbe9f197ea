/*
 * Supplies the view state for the integration settings presenter: each call to getViewState builds
 * a new, empty IntegrationSettingsView$$State.
 */
package ru.pritario.timer.presentation.ui.integration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

public open class `IntegrationSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> =
      `IntegrationSettingsView$$State`()
}
