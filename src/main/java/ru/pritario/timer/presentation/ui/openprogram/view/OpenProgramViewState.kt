/*
 * Moxy view state that records each showProgramInfo call as a command and forwards it to attached
 * views, so a view attaching later still gets the last program.
 */
package ru.pritario.timer.presentation.ui.openprogram.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.pritario.timer.domain.programs.CatalogProgram

// Moxy looks this class up by its generated name
open class `OpenProgramView$$State` : MvpViewState<OpenProgramView>(), OpenProgramView {
   override fun showProgramInfo(program: CatalogProgram) {
        val command = ShowProgramInfoCommand(program)
        // The command is queued before the view check, so the program is kept even with no view
        // attached.
        mViewCommands.beforeApply(command)

        if(mViews == null || mViews.isEmpty()){
            return;
        }

        for (view in mViews) {
            view.showProgramInfo(program)
        }

        mViewCommands.afterApply(command)
    }

    open inner class ShowProgramInfoCommand internal constructor(
            @JvmField val program: CatalogProgram
    ) : ViewCommand<OpenProgramView>("showProgramInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Runs on replay, for a view that attaches after the command was queued.
         */
        override fun apply(view: OpenProgramView) {
            view.showProgramInfo(program)
        }
    }

}
