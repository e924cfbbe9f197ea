/*
 * Drives the workout detail screen by building a workout from a shared timer URL or from the
 * interactor, keeping it in workoutState and showing it as a header followed by its timers. Edits,
 * label changes, copying and deletion go through the interactor and set sendEvent on success, so
 * onDestroy sends OnWorkoutChangedEvent once. Receiving that event from elsewhere triggers a
 * reload.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import analytics.Analytics
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.pritario.core.common.converter.TimerUrlParser
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.workoutdetail.model.WorkoutHeader
import ru.terrakok.cicerone.Router

@InjectViewState
class WorkoutDetailPresenter(
    private val workoutId: String,
    private val workoutUrl: String
) : BasePresenter<WorkoutDetailView>() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var interactor: WorkoutDetailInteractor

    @Inject
    lateinit var analytics: Analytics

    private val logger = LoggerFactory.create(this)

    /**
     * A non-empty URL marks a shared workout, which is parsed locally and never fetched by
     * workoutId.
     */
    private val isShare = workoutUrl.isNotEmpty()

    /**
     * Set by any successful write and read only in onDestroy, so the change is announced once
     * however many edits were made.
     */
    private var sendEvent = false

    init {
        TimerApplication.component.inject(this)

        eventBusSubscriptions.subscribe<Events.OnWorkoutChangedEvent> {
            loadData()
        }
    }

    /**
     * Holds the last applied or edited workout; every click handler reads from it rather than from
     * the view.
     */
    private var workoutState: Workout = Workout.DEFAULT

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun parseWorkout() {
        val timerModel = TimerUrlParser().toModel(workoutUrl)
        // A shared URL yields one timer, so the workout is the default one, named after that timer
        // and holding only it.
        applyWorkout(Workout.DEFAULT.copy(
            name = timerModel.name,
            timers = listOf(timerModel)
        ))
    }

    private fun loadData() {
        if (isShare) {
            parseWorkout()
        } else {
            addDisposable(interactor.getWorkout(workoutId)
                .subscribe({
                    applyWorkout(it)
                }, {
                    logger.error(it.message, it)
                }))
        }
    }

    private fun applyWorkout(workout: Workout) {
        workoutState = workout
        // The header goes first, then one item per timer: a workout with two timers gives a
        // three-item list.
        viewState.showItems(workout, listOf(WorkoutHeader(
            labels = workout.labels,
            description = workout.description
        )) + workout.timers)
    }

    private fun saveWorkout() {
        addDisposable(interactor.saveWorkout(workoutState)
            .subscribe({
                sendEvent = true
            }, {
                logger.error(it.message, it)
            }))
    }

    fun updateDescription(description: String) {
        workoutState = workoutState.copy(description = description)
        saveWorkout()
    }

    fun updateName(name: String) {
        workoutState = workoutState.copy(name = name)
        saveWorkout()
    }

    fun onLabelsClick(screenCondition: (Fragment) -> Unit) {
        router.navigateTo(Screens.LabelsSelectorScreen(
            selectedLabels = workoutState.labels.map { it.id },
            screenCondition = screenCondition
        ))
    }

    fun onLabelsSelected(labelIds: List<String>) {
        // Labels are updated by workoutId, and the workout the interactor returns replaces the
        // local state and redraws the list.
        addDisposable(interactor.updateLabels(workoutId, labelIds)
            .subscribe({
                applyWorkout(it)
                sendEvent = true
            }, {
                logger.error(it.message, it)
            }))
    }

    override fun onDestroy() {
        super.onDestroy()

        if (sendEvent) {
            EventBus.send(Events.OnWorkoutChangedEvent)
        }
    }

    fun onRenameClick() {
        viewState.showRenameDialog(workoutState.name)
    }

    fun onCreateCopyClick() {
        addDisposable(interactor.createCopy(workoutState)
            .subscribe({
                sendEvent = true

                // The copy returned by the interactor opens in place of this screen, so going back
                // does not return here.
                router.replaceScreen(Screens.WorkoutDetailScreen(it))
            }, {
                logger.error(it.message, it)
            }))
    }

    fun onDeleteTimerClick() {
        addDisposable(interactor.deleteWorkout(workoutId)
            .subscribe({
                sendEvent = true
                // The screen closes only after the delete succeeds; on failure the error is logged
                // and the screen stays.
                router.exit()
            }, {
                logger.error(it.message, it)
            }))
    }

    fun onClickShare() {
        // Only the first timer is shared; with no timers nothing happens.
        workoutState.timers.firstOrNull()?.let { viewState.showShare(it) }
    }

    fun onTimerClick(id: String) {
        workoutState.timers.find { it.id == id }?.let {
            router.navigateTo(Screens.TimerScreen(it))
        }
    }

    fun onTimerEditClick(id: String) {
        // Tracked before the lookup, so the event is recorded even when no timer has the given id.
        analytics.track(WorkoutAnalytics.workoutOpenConstructor("workout_detail"))
        workoutState.timers.find { it.id == id }?.let {
            viewState.openTimerEditor(workoutId, it)
        }
    }
}
