/*
 * Screen contract for the reps editor: by default each command replaces its own earlier call in
 * the Moxy replay queue, while showKeyboard is dropped when no view is attached.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.core.common.model.NumericChildDataModel

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RepsEditorView : MvpView {

    fun setNumericItemsData(list: List<NumericChildDataModel>)

    fun clearInput()

    @StateStrategyType(value = SkipStrategy::class)
    fun showKeyboard()

    fun scrollToPos(pos: Int)
}
