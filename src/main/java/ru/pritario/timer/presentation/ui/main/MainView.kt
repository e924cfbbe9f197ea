/*
 * Defines the commands a presenter sends to the main screen. Opening the profile, the rate prompt
 * and an achievement each use SkipStrategy, so they reach only views attached at call time and are
 * never replayed.
 */
package ru.pritario.timer.presentation.ui.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.timer.domain.achive.Achive

@StateStrategyType(AddToEndSingleStrategy::class)
interface MainView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun startProfileActivity()

    @StateStrategyType(SkipStrategy::class)
    fun showRateApp()

    @StateStrategyType(SkipStrategy::class)
    fun showAchive(achive: Achive)

}
