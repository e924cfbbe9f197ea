/*
 * Serves the main navigation fragment: it routes settings and pro taps through the Cicerone router
 * and, on each resume, reads the pro flag and sends it to the view state. Dependencies are
 * injected in init, so they are set before any method runs.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.presentation.base.Screens
import ru.terrakok.cicerone.Router

@InjectViewState
class MainNavigationPresenter : MvpPresenter<MainNavigationView>() {

    @Inject
    lateinit var interactor: MainNavigationInteractor

    @Inject
    lateinit var router: Router

    init {
        TimerApplication.getComponent().inject(this)
    }

    fun onClickSettings() {
        router.navigateTo(Screens.Settings())
    }

    fun onClickPro() {
        router.navigateTo(Screens.OpenPro)
    }

    private fun checkAccount() {
        viewState.showPro(interactor.isPro())
    }

    fun onResume() {
        checkAccount()
    }
}
