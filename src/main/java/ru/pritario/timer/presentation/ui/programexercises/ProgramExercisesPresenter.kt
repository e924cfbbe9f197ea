/*
 * Holds the exercise list for the program exercises screen and reloads it through the interactor.
 * The view gets the list once, on first attach. Each refresh replaces the list's contents in place
 * and then tells the view to redraw.
 */
package ru.pritario.timer.presentation.ui.programexercises

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

import ru.pritario.core.common.model.Exercise
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.RemoteConfig
import ru.pritario.timer.infrastructure.logger.LoggerFactory

@InjectViewState
class ProgramExercisesPresenter : MvpPresenter<ProgramExercisesView>() {

    private val logger = LoggerFactory.create(this)

    @Inject
    lateinit var interactor: ProgramExercisesInteractor

    @Inject
    lateinit var remoteConfig: RemoteConfig

    init {
        // Injection runs in the constructor, so interactor is set before onFirstViewAttach or
        // refreshData use it.
        TimerApplication.component.inject(this)
    }

    val exercises = mutableListOf<Exercise>()
    var programId = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initAdapter(exercises)
        refreshData()
    }

    fun initProgramId(programId: String) {
        this.programId = programId
    }

    fun refreshData() {
        viewState.showLoader(true)
        interactor.loadProgramExercises(programId)
                .subscribe(
                        {
                            exercises.clear()
                            exercises.addAll(it)
                            viewState.showLoader(false)
                            viewState.updateAdapter()
                        },
                        { error ->
                            logger.error(error.message, error)
                            // On failure the error is logged and the previous list stays on
                            // screen; only the spinner is hidden.
                            viewState.showLoader(false)
                        })
    }

}
