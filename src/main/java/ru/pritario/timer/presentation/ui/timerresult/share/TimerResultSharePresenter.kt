/*
 * Drives the share screen. On first attach it renders the workout image once and keeps the
 * resulting file, share taps use that file, and each resume checks for a pending share
 * achievement. Router, interactor and achivesInteractor are injected in init, so they are set
 * before any view attaches. Every subscription is handed to addDisposable from BasePresenter.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import com.arellomobile.mvp.InjectViewState
import org.slf4j.Logger
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.domain.workoutimageshare.ImageShareWorkoutData
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.BasePresenter
import ru.terrakok.cicerone.Router
import java.io.File
import javax.inject.Inject

@InjectViewState
class TimerResultSharePresenter(private val data: ImageShareWorkoutData) : BasePresenter<TimerResultShareView>() {
    var file: File? = null
    val logger: Logger

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var interactor: TimerResultShareInteractor

    @Inject
    lateinit var achivesInteractor: AchivesInteractor

    init {
        logger = LoggerFactory.create("TimerResultSharePresenter")
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        logger.trace(data.toString())
        super.onFirstViewAttach()
        generateFile()
    }

    /**
     * On success it stores the file, shows it and ends loading. On failure it logs, ends loading
     * and exits the screen through the router, since there is nothing to share.
     */
    fun generateFile() {
        viewState.startLoading()
        val subscription = interactor
                .getImage(data)
                .subscribe({
                    file = it
                    logger.trace("generateFile${file?.usableSpace}")
                    viewState.showImage(it)
                    viewState.finishLoading()
                }, {
                    logger.error(it.message, it)
                    viewState.finishLoading()
                    router.exit()
                })
        addDisposable(subscription)
    }

    fun onClickShare() {
        // Does nothing while file is null, that is, before generation has succeeded.
        file?.run {
            logger.trace("clickShare${file?.usableSpace}")
            // The achievement event is fired without waiting for it, and its errors are only
            // logged, so sharing goes ahead either way.
            addDisposable(interactor
                    .sendAchiveEvent("share_photo")
                    .subscribe({ }, { logger.error(it.message, it) }))
            viewState.runShare(this)
        }
    }

    fun checkAchives() {
        val subscription = achivesInteractor
                .achivesToShow()
                .subscribe { achivesList ->
                    if (achivesList.isNotEmpty()) {
                        // Only the achievement with id share_photo is shown, and it is then
                        // reported through achiveShowed.
                        achivesList
                                .find { it.id == "share_photo" }?.let {
                                    viewState.showAchive(it)
                                    addDisposable(achivesInteractor
                                            .achiveShowed(it.id)
                                            .subscribe())

                                }
                    }
                }
        addDisposable(subscription)
    }

    fun onResume() {
        checkAchives()
    }
}
