/*
 * Drives the result screen for one stored result. On first view attach it connects integrations,
 * loads the result by id, drops a heart-rate series with no nonzero values, and pushes photo,
 * chart and result to the view. Edits change only the in-memory result, which is persisted in
 * clickSave. The result field is set only in onFirstViewAttach, so every other method needs that
 * to have run.
 */
package ru.pritario.timer.presentation.ui.timerresult

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.Utils
import ru.terrakok.cicerone.Router

@InjectViewState
class TimerResultPresenter (val id: String, val isNewResult: Boolean): BasePresenter<TimerResultView>() {

    @Inject
    lateinit var interactor: TimerResultInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var sp: SPProvider

    private lateinit var result : TimerResultModel

    init {
        TimerApplication.component.inject(this)
    }

    val logger: WrappedLogger = LoggerFactory.create(this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        interactor.connectAll()

        result = interactor.findResult(id)

        // средний пульс без нулевых значений
        val avgHr = result.hrValues.filter { it != 0 }.average().toInt()
        if (avgHr == 0) {
            // The chart then gets an empty series when there is no usable reading.
            result.hrValues = emptyList()
        }

        if (result.photoPath.isEmpty()) {
            viewState.hidePhoto()
        } else {
            showPhoto()
        }
        viewState.showNewChartView(Utils.normalize(result.hrValues), avgHr)
        viewState.showTimerResult(result)
    }



    fun clickSave(name: String, comment: String) {

        result.name = name
        result.comment = comment

        interactor.saveTimerResult(result)

        // Only new results are sent to integrations, so reopening a saved result does not insert
        // it again. Errors are only logged, and setResultOK does not wait for the insert.
        if (isNewResult) {
            val subscribe = interactor.integrationsInsertWorkout(result)
                    .subscribe({

                    }, {
                        logger.trace("integrationsInsertWorkout error: $it")
                    })
            addDisposable(subscribe)
        }

        viewState.setResultOK()
    }


    fun onPhotoUpdate(path: String) {
        // An empty path is ignored, so any current photo is kept.
        if (path.isNotEmpty()) {
            result.photoPath = path
            showPhoto()
        }
    }

    fun showPhoto() {
        viewState.showPhoto(result.photoPath)
    }

    fun removePhoto() {
        result.photoPath = ""
        viewState.hidePhoto()
    }

    fun onPhotoClick() {
        logger.trace(result.photoPath)

        val photoPath = result.photoPath
        val time = FormatUtil.timeFormat(result.totalSec)
        val calories = result.calories.toString()



        router.navigateTo(Screens.TimerResultShare(photoPath, time, calories))
    }

    fun onBackPressed() {
        if (isNewResult) {
            exit()
        } else {
            exit()
        }
    }

    fun exit() {
        router.exit()
    }

}
