/*
 * Presenter behind the main screen. On its first view attach it runs the database presets off the
 * main thread, counts app starts in shared preferences, and uses that count to ask the view for
 * onboarding or the rate-app sheet. It also opens programs for purchased products and shows
 * pending achievements one at a time. External routes go through ExternalActionHandlerImpl, which
 * calls back into the ActionController methods here that navigate with the router.
 */
package ru.pritario.timer.presentation.ui.main

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.solovyev.android.checkout.Billing
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.datasource.ProgramProvider
import ru.pritario.timer.data.db.AppDB
import ru.pritario.timer.data.db.DBPreset
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.domain.interactor.MainActivityInteractor
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.utils.TempUtils
import ru.terrakok.cicerone.Router

@InjectViewState
class MainPresenter : BasePresenter<MainView>(), ActionController {

    companion object {
        /**
         * The rate-app sheet is offered from this app start on, until the user has answered it.
         */
        const val RATE_APP_OPEN_COUNT = 5
    }

    @Inject
    lateinit var sp: SPProvider

    @Inject
    lateinit var billing: Billing

    @Suppress("DEPRECATION")
    @Inject
    lateinit var appDB: AppDB

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var programProvider: ProgramProvider

    @Inject
    lateinit var achiveInteractor: AchivesInteractor

    @Inject
    lateinit var stridesService: StridesService

    @Inject
    lateinit var dispatcher: Dispatcher

    @Inject
    lateinit var dbPreset: DBPreset

    @Inject
    lateinit var interactor: MainActivityInteractor

    private val logger = LoggerFactory.create(this)

    /**
     * Runs during construction, so the lateinit fields are set before any method can read them; an
     * initializer placed above this block must not touch them.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The default labels and workouts are written once, on the first start; the lists that
        // loaded before them reload.
        dispatcher.scope.launch {
            // The launch waits for tune on the io dispatcher, so the event goes out only after
            // tune returns; if tune throws, no event is sent.
            withContext(dispatcher.io) { dbPreset.tune() }
            EventBus.send(Events.OnWorkoutChangedEvent)
        }
        // The stored count is this start's number: it reads 1 until the first start has saved 2.
        val openCount = sp.getOpenAppCount()
        sp.setOpenAppCount(openCount + 1)
        // The first start asks for the profile (onboarding) before the main screen.
        if (openCount == 1) {
            viewState.startProfileActivity()
        }
        // Example: starts 1 to 4 skip the sheet, and from start 5 on it shows on each start until
        // isShowedRateApp is true. Start 1 never reaches 5, so onboarding and the sheet never show
        // together.
        if (openCount >= RATE_APP_OPEN_COUNT && !sp.isShowedRateApp()) {
            viewState.showRateApp()
        }
    }

    /**
     * The products the store reports as bought: their programs open, and pro follows "pro".
     */
    fun updateOpenPrograms(skus: List<String>) {
        // Only failures get a reaction, which is logging; the subscription is tracked through
        // addDisposable.
        addDisposable(
            interactor.openPurchases(skus)
                .subscribe({}, { logger.error(it.message, it) })
        )
    }

    fun checkAchives() {
        // Shows the first achievement in the list, if there is one, and then reports it as shown
        // by its id; an empty list shows nothing.
        addDisposable(
            achiveInteractor.achivesToShow()
                .subscribe({ list ->
                    list.firstOrNull()?.let { achive ->
                        viewState.showAchive(achive)
                        addDisposable(achiveInteractor.achiveShowed(achive.id).subscribe({}, {}))
                    }
                }, { logger.error(it.message, it) })
        )
    }

    /**
     * A new handler gets the route arguments, with this presenter as its ActionController, so the
     * screen it picks opens through the methods below.
     */
    fun handleRoute(args: Map<String, Any>) {
        ExternalActionHandlerImpl().argsActionProvider(args, this)
    }

    /**
     * Each of these pushes a screen with the router's navigateTo, which leaves the main screen
     * beneath it; the TimerModel is first converted with TempUtils.
     */
    override fun onTimerScreenOpen(timer: TimerModel) {
        router.navigateTo(Screens.TimerScreen(TempUtils.timerConvertToNewModel(timer)))
    }

    override fun onWorkoutScreenOpen(timerUrl: String) {
        router.navigateTo(Screens.WorkoutDetailScreen("", timerUrl))
    }

    override fun onProgramScreenOpen(programId: String) {
        router.navigateTo(Screens.ProgramScreen(programId))
    }

    override fun onBackupScreenOpen(importUri: String) {
        router.navigateTo(Screens.BackupScreen(importUri))
    }

    override fun onWorkoutResult(id: String, isNew: Boolean) {
        router.navigateTo(Screens.TimerResultScreen(id, isNew))
    }
}
