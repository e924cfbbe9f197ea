/*
 * Runs the share screen's work through BaseInteractor.load. It builds the result bitmap from the
 * workout data and saves it to a cache file, which the Single emits. It also reports an
 * achievement event by its id.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.workoutimageshare.ImageShareService
import ru.pritario.timer.domain.workoutimageshare.ImageShareWorkoutData
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Single
import java.io.File
import javax.inject.Inject

class TimerResultShareInteractor @Inject constructor(private val service: ImageShareService,
                                                     private val achiveService: AchiveService) : BaseInteractor() {
    fun getImage(data: ImageShareWorkoutData): Single<File> =
            load {
                val b = service.createResultBitmap(data)
                service.saveImageToCache(b)
            }

    fun sendAchiveEvent(achiveId: String): Single<Unit> =
            load {
                achiveService.openEvent(achiveId)
            }
}
