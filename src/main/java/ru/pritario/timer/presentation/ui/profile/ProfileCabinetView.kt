/*
 * Declares the single view call, `showItems`, whose latest call alone is kept for replay to
 * reattached views.
 */
package ru.pritario.timer.presentation.ui.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileCabinetView: MvpView {

    fun showItems(items: List<Any>)

}
