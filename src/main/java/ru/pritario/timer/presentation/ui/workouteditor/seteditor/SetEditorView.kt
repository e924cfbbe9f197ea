/*
 * Declares the commands a set editor presenter can send to its screen. Each call is kept by
 * default, and only the latest call of each kind is replayed to a view that attaches later.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.core.common.model.TimerChild

@StateStrategyType(AddToEndSingleStrategy::class)
interface SetEditorView : MvpView {

    fun showSetItemsData(list: List<TimerChild>)

    fun showName(name: String)

    fun showLaps(laps: Int)

    fun showRest(sec: Int)

    /**
     * Dialog and scroll requests use SkipStrategy, so they are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showRestDialog(sec: Int)

    @StateStrategyType(SkipStrategy::class)
    fun scrollTo(pos: Int)

}
