/*
 * Contract between the presenter and the integration settings screen; every method uses
 * AddToEndSingleStrategy, so only the newest call of each kind is kept for replay.
 */
package ru.pritario.timer.presentation.ui.integration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.timer.domain.model.Integration

@StateStrategyType(AddToEndSingleStrategy::class)
interface IntegrationSettingsView : MvpView {
    fun showIntegraions(integraions: List<Integration>)
    fun updateIntegrationView(integraion: Integration)
    fun showError(msg: String)
}
