/*
 * Stands in for ProgramView on the presenter side: each method wraps its arguments in a command,
 * hands it to the command queue, forwards the call to every attached view and then marks the
 * command applied. The inner command classes keep the arguments and replay the same call through
 * apply when a view attaches later. Each command's strategy class matches the @StateStrategyType
 * that ProgramView sets for its method. That strategy decides whether the queue keeps only the
 * latest call or drops the command once it has run.
 */
package ru.pritario.timer.presentation.ui.program.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.presentation.ui.program.model.CatalogProgramVO
import ru.pritario.timer.presentation.ui.program.model.ProgramDayVO

class `ProgramView$$State`: MvpViewState<ProgramView>(), ProgramView {
    override fun showShareProgram(name: String, url: String) {
        val command = ShowShareProgramCommand(name, url)
        // This runs before the early return. Skipping it would lose calls made while detached.
        // Under OneExecutionStateStrategy it is dropped once applied.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // exactly as beforeApply left it until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showShareProgram(name, url)
        }

        // afterApply runs only once every attached view has received the call, so a one-execution
        // command is not removed while some view still lacks it.
        mViewCommands.afterApply(command)
    }

    override fun showProgram(program: CatalogProgramVO, list: List<Any>) {

        // The command keeps the same list reference rather than a copy, so a replay passes the
        // view that very list object.
        val command = ShowProgramCommand(program, list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgram(program, list)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCheckoutProgram(programId: String) {

        val command = ShowCheckoutProgramCommand(programId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCheckoutProgram(programId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTodoTimerMessage(day: ProgramDayVO, timerPosition: Int) {

        val command = ShowTodoTimerMessageCommand(day, timerPosition)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTodoTimerMessage(day, timerPosition)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorUrlFormat() {

        val command = ShowErrorUrlFormatCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorUrlFormat()
        }

        mViewCommands.afterApply(command)

    }

    /**
     * startTimer is stored until one view has run it, so a view that attaches later does not get
     * it again.
     */
    override fun startTimer(programId: String, dayVO: ProgramDayVO, timer: TimerDataModel) {

        val command = StartTimerCommand(programId, dayVO, timer)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startTimer(programId, dayVO, timer)
        }

        mViewCommands.afterApply(command)
    }




    /**
     * ViewCommand
     */
    inner class ShowProgramCommand(val program: CatalogProgramVO, val list: List<Any>): ViewCommand<ProgramView>("showProgram", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when replaying to a newly attached view, so it must make the same
         * view call as the proxy method above.
         */
        override fun apply(view: ProgramView) {
            view.showProgram(program, list)
        }
    }

    inner class ShowCheckoutProgramCommand(val programId: String): ViewCommand<ProgramView>("showCheckoutProgram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProgramView) {
            view.showCheckoutProgram(programId)
        }
    }

    inner class ShowTodoTimerMessageCommand(val day: ProgramDayVO, val timerPosition: Int): ViewCommand<ProgramView>("showTodoTimerMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProgramView) {
            view.showTodoTimerMessage(day, timerPosition)
        }
    }

    /**
     * With no arguments every instance is alike, and the replayed command carries only the fact
     * that the error occurred.
     */
    inner class ShowErrorUrlFormatCommand(): ViewCommand<ProgramView>("showErrorUrlFormat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProgramView) {
            view.showErrorUrlFormat()
        }
    }

    /**
     * Carries all three values needed to start the timer, so a call made while no view is attached
     * can still start it once a view appears.
     */
    inner class StartTimerCommand(val programId: String, val dayVO: ProgramDayVO, val timer: TimerDataModel): ViewCommand<ProgramView>("startTimer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProgramView) {
            view.startTimer(programId, dayVO, timer)
        }
    }

    inner class ShowShareProgramCommand(val name: String, val url: String): ViewCommand<ProgramView>("showShareProgram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProgramView) {
            view.showShareProgram(name, url)
        }
    }


}
