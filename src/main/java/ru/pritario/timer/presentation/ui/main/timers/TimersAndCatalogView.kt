/*
 * The screen contract takes a list of mixed item types. Only the latest setItems call is kept for
 * replay.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TimersAndCatalogView : MvpView {

    fun setItems(list: List<Any>)
}
