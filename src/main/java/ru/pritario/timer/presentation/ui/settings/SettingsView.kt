/*
 * Declares the settings screen commands. By default only the latest call is kept for re-attached
 * views, while applyNightMode runs once.
 */
package ru.pritario.timer.presentation.ui.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsView : MvpView {
    fun showSettingsItems(items: List<Any>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun applyNightMode(value: Boolean)
}
