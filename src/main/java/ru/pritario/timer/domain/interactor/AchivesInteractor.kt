/*
 * Exposes the achievement service as Rx streams: each method hands one service call to the base
 * class's load or completable helper, so lookups come back as Single and the shown-mark as
 * Completable.
 */
package ru.pritario.timer.domain.interactor

import javax.inject.Inject
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Completable
import rx.Single

class AchivesInteractor @Inject constructor(
        private val achiveService: AchiveService
) : BaseInteractor() {

    fun achivesToShow(): Single<List<Achive>> {
        return load { achiveService.achiveToShow() }
    }

    fun achiveShowed(id: String): Completable {
        return completable { achiveService.showed(id) }
    }

    fun getAchives(): Single<List<Achive>> {
        return load { achiveService.achives() }
    }

    /**
     * This goes through load rather than completable, so the caller gets a Single carrying Unit.
     */
    fun sendAchiveEvent(achiveId: String): Single<Unit> {
        return load { achiveService.openEvent(achiveId) }
    }
}
