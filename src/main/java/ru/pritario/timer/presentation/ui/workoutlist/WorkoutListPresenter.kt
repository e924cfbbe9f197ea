/*
 * Drives the workout list view by asking WorkoutListInteractor for the list and passing the result
 * to the view. It reloads on first attach, on label or workout change events, after a sort change
 * and after each label selection change. The selected label ids exist only in this presenter and
 * go into every load. Backup creation runs through the same interactor and shows a dialog only on
 * success.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.backup.backUpLogger
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.terrakok.cicerone.Router

@InjectViewState
class WorkoutListPresenter : BasePresenter<WorkoutListView>() {

    private val logger = LoggerFactory.create(this)

    @Inject
    lateinit var interactor: WorkoutListInteractor

    @Inject
    lateinit var router: Router

    /**
     * Insertion-ordered set of selected label ids, and adding a duplicate does nothing. The same
     * instance, not a copy, is handed to getWorkoutList.
     */
    private val selectLabels = linkedSetOf<String>()

    init {
        // Injection must run first because interactor and router are lateinit. Each
        // SubscribeAction takes a handler, a type check and a cast, so only the matching event
        // type triggers a reload.
        TimerApplication.component.inject(this)
        val subscriptions = eventBusSubscriptions
        subscriptions.listAction.add(
            subscriptions.SubscribeAction(
                { _: Events.OnLabelsChangedEvent -> loadData() },
                { it: Any -> it is Events.OnLabelsChangedEvent },
                { it: Any -> it as Events.OnLabelsChangedEvent }
            )
        )
        subscriptions.listAction.add(
            subscriptions.SubscribeAction(
                { _: Events.OnWorkoutChangedEvent -> loadData() },
                { it: Any -> it is Events.OnWorkoutChangedEvent },
                { it: Any -> it as Events.OnWorkoutChangedEvent }
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        addDisposable(
            interactor.getWorkoutList(selectLabels)
                .subscribe({
                    viewState.showWorkouts(it)
                }, {
                    // Failures are only logged, and the view keeps the list it last showed.
                    logger.error(it.message, it)
                }))
    }

    fun openWorkoutDetail(id: String) {
        router.navigateTo(Screens.WorkoutDetailScreen(id))
    }

    fun sortByDate() {
        // The mode is stored before reloading so that the new load reads it.
        interactor.sortChange(WorkoutListInteractor.SORT_BY_DATE)
        loadData()
    }

    fun sortByName() {
        interactor.sortChange(WorkoutListInteractor.SORT_BY_NAME)
        loadData()
    }

    fun unselectLabel(label: String) {
        selectLabels.remove(label)
        loadData()
    }

    fun selectLabel(label: String) {
        selectLabels.add(label)
        loadData()
    }

    fun onClickCreateBackup() {
        addDisposable(
            interactor.backupWorkouts()
                .subscribe({
                    viewState.showBackupDialog()
                    backUpLogger.trace("create backup success")
                }, {
                    backUpLogger.trace("create backup failed")
                })
        )
    }
}
