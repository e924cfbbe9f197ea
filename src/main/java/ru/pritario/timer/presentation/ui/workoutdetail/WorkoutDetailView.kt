/*
 * Declares the calls the detail presenter makes on its screen.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.domain.model.Workout

interface WorkoutDetailView : MvpView {

    fun showItems(workout: Workout, items: List<Any>)

    /**
     * SkipStrategy keeps no record, so a dialog, share or editor request is not replayed when the
     * view reattaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showRenameDialog(name: String)

    @StateStrategyType(SkipStrategy::class)
    fun showShare(timerDataModel: TimerDataModel)

    @StateStrategyType(SkipStrategy::class)
    fun openTimerEditor(workoutId: String, timer: TimerDataModel)
}
