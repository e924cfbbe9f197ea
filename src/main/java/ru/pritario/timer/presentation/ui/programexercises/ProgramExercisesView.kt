/*
 * Declares the screen calls a presenter can make for a program's exercise list, and the annotation
 * keeps only the latest call of each kind for replay.
 */
package ru.pritario.timer.presentation.ui.programexercises

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.core.common.model.Exercise

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProgramExercisesView : MvpView {

    fun showLoader(show: Boolean)

    fun updateAdapter()

    fun initAdapter(items: List<Exercise>)
}
