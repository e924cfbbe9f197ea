package ru.pritario.timer.presentation.ui.programs.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.timer.domain.programs.CatalogProgram

/**
 * With AddToEndSingle, only the latest showCatalog call is kept and replayed to a view that
 * attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProgramsView : MvpView {

    fun showCatalog(programs: List<CatalogProgram>)

    /**
     * The catalog failed to load: the spinner stops and the list keeps what it shows.
     */
    fun hideRefresh()
}
