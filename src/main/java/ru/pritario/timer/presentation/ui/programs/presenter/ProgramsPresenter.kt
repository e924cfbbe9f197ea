/*
 * Loads the program catalog through the interactor and sends the result to the view state, or
 * hides the refresh spinner if the load fails. It also opens a chosen program through the router.
 * Dependencies are injected in the init block. Every subscription goes into one composite, and
 * that composite is cleared when the presenter is destroyed.
 */
package ru.pritario.timer.presentation.ui.programs.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import javax.inject.Inject
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.programs.ProgramsInteractor
import ru.pritario.timer.presentation.ui.programs.view.ProgramsView
import ru.terrakok.cicerone.Router
import rx.subscriptions.CompositeSubscription

@InjectViewState
class ProgramsPresenter : MvpPresenter<ProgramsView>() {

    @Inject lateinit var interactor: ProgramsInteractor
    @Inject
    lateinit var router: Router

    /**
     * This runs before the property initializers that follow, so the interactor and router are set
     * before any method can use them.
     */
    init {
        TimerApplication.component.inject(this)
    }

    private val compositeDisposable = CompositeSubscription()

    fun getCatalog() {
        // With an error handler given, a failed load does not throw; the view keeps its list and
        // stops the spinner.
        compositeDisposable.add(interactor.getCatalog().subscribe({
            viewState.showCatalog(it)
        }, {
            viewState.hideRefresh()
        }))
    }

    override fun onDestroy() {
        // Unsubscribes any load still running, so no result reaches the view state after the
        // presenter is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun openProgram(programId: String) {
        router.navigateTo(Screens.ProgramScreen(programId))
    }
}
