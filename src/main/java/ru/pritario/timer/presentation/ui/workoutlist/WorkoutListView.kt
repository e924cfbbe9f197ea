/*
 * Declares what the workout list presenter can make its screen do: render the list items, and show
 * a backup dialog without keeping it for replay.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface WorkoutListView : MvpView {

    fun showWorkouts(items: List<Any>)

    @StateStrategyType(SkipStrategy::class)
    fun showBackupDialog()

}
