/*
 * Runs the timers-and-catalog screen. It loads items through the interactor when the first view
 * attaches. It loads them again whenever the event bus delivers a workout-results update, a
 * program-progress update or a workout-changed event. Each loaded list goes into the view state.
 * The navigation methods pass the user's choices to the Cicerone router as screen objects.
 * Injection happens in init before any subscription is registered, so the lateinit fields are set
 * before any reload can run.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.InjectViewState
import com.velrevik.async.operators.onResult
import javax.inject.Inject
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.base.async.operators.onError
import ru.terrakok.cicerone.Router

@InjectViewState
class TimersAndCatalogPresenter : BasePresenter<TimersAndCatalogView>() {

    @Inject
    lateinit var interactor: TimersAndCatalogInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var spProvider: SPProvider

    private val logger = LoggerFactory.create(this)

    init {
        // This must come first, because loadData reads the lateinit interactor, and that would
        // throw if it were still unset.
        TimerApplication.component.inject(this)

        // Reload the list whenever results, program progress or workouts change
        eventBusSubscriptions.SubscribeAction(
                { loadData() },
                { it is WorkoutResultsService.UpdateWorkoutsResults },
                { it as WorkoutResultsService.UpdateWorkoutsResults }
        ).apply {
            // In each block the second lambda matches events by type and the third casts them, but
            // the action ignores the event and simply reloads.
            eventBusSubscriptions.listAction.add(this)
        }

        eventBusSubscriptions.SubscribeAction(
                { loadData() },
                { it is ProgramService.UpdateProgramProgressEvent },
                { it as ProgramService.UpdateProgramProgressEvent }
        ).apply {
            eventBusSubscriptions.listAction.add(this)
        }

        eventBusSubscriptions.SubscribeAction(
                { loadData() },
                { it is Events.OnWorkoutChangedEvent },
                { it as Events.OnWorkoutChangedEvent }
        ).apply {
            eventBusSubscriptions.listAction.add(this)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only this call passes true; reloads triggered by events use the default false, so the
        // interactor can tell the initial load apart.
        loadData(true)
    }

    private fun loadData(first: Boolean = false) {
        logger.trace("loadData")
        // Items go through viewState, which stores the command even when no view is attached.
        // Errors are only logged, so the list already shown stays in place.
        onError(interactor.getItems(first) onResult { list ->
            viewState.setItems(list)
        }) { e -> logger.error(e.message, e) }
                .consume()
    }

    fun openMyTimers() {
        router.navigateTo(Screens.WorkoutListScreen)
    }

    fun openWorkoutHistory() {
        router.navigateTo(Screens.WorkoutHistoryScreen)
    }

    fun openWorkout(workout: Workout) {
        router.navigateTo(Screens.WorkoutDetailScreen(workout.id))
    }

    fun openProgram(programId: String) {
        router.navigateTo(Screens.ProgramScreen(programId))
    }

    fun openPrograms() {
        router.navigateTo(Screens.ProgramsScreen())
    }

    fun onResume() {}
}
