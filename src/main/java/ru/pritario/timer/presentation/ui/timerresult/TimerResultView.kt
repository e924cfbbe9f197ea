/*
 * Declares what the result presenter can ask of its screen. The interface-level strategy makes
 * every method keep only its latest call for replay.
 */
package ru.pritario.timer.presentation.ui.timerresult

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.core.common.timerresult.model.TimerResultModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface TimerResultView : MvpView {
    fun showTimerResult(result: TimerResultModel)
    fun setResultOK()
    fun showNewChartView(hrValues: List<Int>, avg: Int)
    fun hidePhoto()
    fun showPhoto(path: String)
}
