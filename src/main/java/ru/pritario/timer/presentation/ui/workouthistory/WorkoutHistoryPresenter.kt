/*
 * Drives the workout history screen. On the first view attach, and again on every
 * UpdateWorkoutsResults event from the event bus, it reloads grouped history through the
 * interactor and shows or hides the loader. It also forwards deletes to the interactor and opens a
 * single result through the router.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import com.arellomobile.mvp.InjectViewState
import com.velrevik.async.operators.onResult
import javax.inject.Inject
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.base.async.operators.onError
import ru.terrakok.cicerone.Router

@InjectViewState
class WorkoutHistoryPresenter: BasePresenter<WorkoutHistoryView>() {

    @Inject lateinit var interactor: WorkoutHistoryInteractor
    @Inject lateinit var router: Router

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    init {
        // Injection has to happen before the subscription or loadData can run; otherwise reading
        // the lateinit interactor would throw.
        TimerApplication.component.inject(this)
        // Reload the history whenever the workout results change
        eventBusSubscriptions.listAction.add(eventBusSubscriptions.SubscribeAction(
                { _: WorkoutResultsService.UpdateWorkoutsResults -> loadData() },
                { it is WorkoutResultsService.UpdateWorkoutsResults },
                { it as WorkoutResultsService.UpdateWorkoutsResults }
        ))
    }

    /**
     * Initializers run in textual order, so this is assigned after the init block. It is only read
     * later, inside the error callback.
     */
    private val logger = LoggerFactory.create(this)

    private fun loadData() {
        // The loader is hidden on both the result path and the error path, so it never stays
        // visible after a finished request.
        viewState.showLoader(true)
        consume(interactor.getAllHistory()
                .onResult {
                    viewState.showHistory(it)
                    viewState.showLoader(false)
                }.onError {
                    viewState.showLoader(false)
                    // On failure the error is only logged, and any history already shown stays on
                    // screen.
                    logger.error(it.message, it)
                }
        )
    }

    fun deleteItem(item: TimerResultModel) {
        // No reload is triggered here. The list refreshes only through the UpdateWorkoutsResults
        // subscription registered in init.
        consume(interactor.deleteResult(item.id))
    }

    fun openTimerResult(id: String) {
        router.navigateTo(Screens.TimerResultScreen(id))
    }

}
