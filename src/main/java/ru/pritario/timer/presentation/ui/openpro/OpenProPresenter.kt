/*
 * Presenter for the pro-upgrade screen. Once the purchase has gone through, openPro records pro
 * through the interactor and closes the screen with the router.
 */
package ru.pritario.timer.presentation.ui.openpro

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import org.solovyev.android.checkout.Billing
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.presentation.base.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class OpenProPresenter : BasePresenter<OpenProView>() {

    @Inject
    lateinit var billing: Billing

    @Inject
    lateinit var interactor: OpenProInteractor

    @Inject
    lateinit var router: Router

    init {
        TimerApplication.component.inject(this)
    }

    /**
     * Called once the purchase of "pro" went through (or it was owned already).
     */
    fun openPro() {
        // Pro is recorded first; router.exit then leaves this screen for the one below it.
        interactor.openPro()
        router.exit()
    }
}
