/*
 * Drives the open-program screen. On first attach it loads the catalog program for the constructor
 * id and passes it to the view state. openProgram unlocks a price, then posts an event and leaves
 * the screen. Dependencies are field-injected from the application component in init, so they are
 * set before Moxy calls onFirstViewAttach. Subscriptions are registered through addDisposable, and
 * errors in either chain are only logged.
 */
package ru.pritario.timer.presentation.ui.openprogram

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import org.slf4j.Logger
import org.solovyev.android.checkout.Billing

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.ui.openprogram.view.OpenProgramView
import ru.terrakok.cicerone.Router

import rx.subscriptions.CompositeSubscription

@InjectViewState
class OpenProgramPresenter(
        private val programId: String
) : BasePresenter<OpenProgramView>() {

    @Inject
    lateinit var achivesInteractor: AchivesInteractor

    @Inject
    lateinit var billing: Billing

    @Inject
    lateinit var interactor: OpenProgramInteractor

    @Inject
    lateinit var router: Router

    private val compositeDisposable = CompositeSubscription()

    val logger: Logger = LoggerFactory.create(this)

    init {
        // This must run in init, because each lateinit field above throws if it is read before
        // this injection.
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // If the load fails, the error is logged and the view gets no program.
        interactor.getProgram(programId)
                .subscribe (
                        { program -> viewState.showProgramInfo(program) },
                        { logger.error(it.message, it) }
                )
                .apply(::addDisposable)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun openProgram(priceId: String){
        // Opens the program and records the purchase achievement, then notifies listeners and
        // leaves this screen. A failed achievement does not keep the user here.
        interactor.openProgram(priceId)
                .andThen(achivesInteractor.sendAchiveEvent("purchase_program").toCompletable().onErrorComplete())
                .subscribe({
                    // Only reached after unlocking succeeds. If openProgram fails, the error
                    // branch logs it and the user stays on this screen.
                    EventBus.send(Events.OnWorkoutProgramOpenEvent)
                    router.exit()
                }, { logger.error(it.message, it) })
                .addDisposable()
    }
}
