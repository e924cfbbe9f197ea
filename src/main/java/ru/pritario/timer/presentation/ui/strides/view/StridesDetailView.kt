/*
 * Declares the commands a presenter sends to the strides detail screen through Moxy's view state.
 * By default each command uses AddToEndSingleStrategy, so only its latest call is replayed when a
 * view reattaches. Commands marked SkipStrategy are one-off events that are not stored and reach
 * only a view that is attached at that moment.
 */
package ru.pritario.timer.presentation.ui.strides.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.presentation.ui.strides.StridesDetailVO

@StateStrategyType(AddToEndSingleStrategy::class)
interface StridesDetailView : MvpView {

    fun setHeaderName(name: String)
    fun setHeaderSubtitle(measures: List<MeasureStrides>, type: MeasuresType, destination: Float)

    fun showStridesDetail(stridesDetail: StridesDetailVO)

    /**
     * Dialogs, moves and animations use SkipStrategy so that reattaching never reopens or replays
     * them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showNameDialog(name: String)
    @StateStrategyType(SkipStrategy::class)
    fun swapMeasuresPositions(pos: Int, toPos: Int, data: StridesDetailVO)
    @StateStrategyType(SkipStrategy::class)
    fun showMeasureValueDialog(poisiton: Int, measure: MeasureStrides, type: MeasuresType)
    @StateStrategyType(SkipStrategy::class)
    fun showInsertMeasureAnimation(pos: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showAddMeasureDialog(type: MeasuresType)
    @StateStrategyType(SkipStrategy::class)
    fun updateMeasureDiff(position: Int, diff: Float)
    @StateStrategyType(SkipStrategy::class)
    fun updateType(type: MeasuresType)
    @StateStrategyType(SkipStrategy::class)
    fun updateMeasure(pos: Int)
}
