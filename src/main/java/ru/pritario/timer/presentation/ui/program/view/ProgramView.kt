package ru.pritario.timer.presentation.ui.program.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO

/**
 * Unless a method sets its own strategy, a command keeps only its latest call per method and is
 * replayed to a view that attaches later, including a recreated one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProgramView: MvpView {
    /**
     * list is untyped, so each item's type is decided where it is rendered.
     */
    fun showProgram(program: CatalogProgramVO, list: List<Any>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckoutProgram(programId: String)
    fun showTodoTimerMessage(day: ProgramDayVO, timerPosition: Int)
    fun showErrorUrlFormat()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startTimer(programId: String, dayVO: ProgramDayVO, timer: TimerDataModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShareProgram(name: String, url: String)
}
