/*
 * Its one command, showPro, uses AddToEndSingleStrategy, so only the latest value is kept and
 * replayed to reattached views.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MainNavigationView : MvpView {

    fun showPro(isPro: Boolean)

}
