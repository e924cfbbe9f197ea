/*
 * Declares the commands a workout editor presenter sends to its screen, and the Moxy strategies
 * decide how each is replayed: list and name calls queue up for views that attach later, dialog
 * and scroll calls are dropped when no view is attached, and the chain is shown only once.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.core.common.model.TimerChild

@StateStrategyType(value = AddToEndStrategy::class)
interface WorkoutEditorView : MvpView {
    fun setTimerItemsData(list: List<TimerChild>)

    fun showName(name: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showDiscardDialog()


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWorkoutChain(items: List<TimerChild>)

    @StateStrategyType(value = SkipStrategy::class)
    fun scrollTo(pos: Int)
}
