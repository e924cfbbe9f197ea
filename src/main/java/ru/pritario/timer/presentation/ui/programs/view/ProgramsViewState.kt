/*
 * Sits between ProgramsPresenter and any attached ProgramsView. Each call is wrapped in a command,
 * recorded in the command queue and then forwarded to every attached view. When no view is
 * attached, the call returns right after recording, so the command waits for the next view to
 * attach. AddToEndSingleStrategy keeps only the latest command of each kind.
 */
package ru.pritario.timer.presentation.ui.programs.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import ru.pritario.timer.domain.programs.CatalogProgram

open class `ProgramsView$$State` : MvpViewState<ProgramsView>(), ProgramsView {

    inner class ShowCatalogCommand(val programs: List<CatalogProgram>) :
            ViewCommand<ProgramsView>("showCatalog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProgramsView) {
            view.showCatalog(programs)
        }
    }

    inner class HideRefreshCommand :
            ViewCommand<ProgramsView>("hideRefresh", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProgramsView) {
            view.hideRefresh()
        }
    }

    override fun showCatalog(programs: List<CatalogProgram>) {
        val command = ShowCatalogCommand(programs)
        mViewCommands.beforeApply(command)

        // afterApply runs only when at least one view has received the call.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCatalog(programs)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideRefresh() {
        val command = HideRefreshCommand()
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideRefresh()
        }

        mViewCommands.afterApply(command)
    }
}
