/*
 * View contract for the open-program screen. The add-to-end-single strategy keeps only the latest
 * showProgramInfo command, which is replayed to a view that reattaches.
 */
package ru.pritario.timer.presentation.ui.openprogram.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.timer.domain.programs.CatalogProgram

@StateStrategyType(AddToEndSingleStrategy::class)
interface OpenProgramView : MvpView {

    fun showProgramInfo(program: CatalogProgram)

}
