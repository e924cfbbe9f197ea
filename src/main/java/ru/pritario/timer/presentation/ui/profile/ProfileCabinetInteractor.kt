/*
 * Builds the rows for the profile cabinet list inside load, in display order: the stored profile,
 * a strides title, every strides entry, then the achievements block.
 */
package ru.pritario.timer.presentation.ui.profile

import javax.inject.Inject
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.presentation.base.BaseInteractor
import ru.pritario.timer.presentation.ui.profile.vo.AchivesVO
import ru.pritario.timer.presentation.ui.profile.vo.TitleStridesVO
import rx.Single

class ProfileCabinetInteractor @Inject constructor(
        private val repository: AppSettingsRepository,
        private val achiveService: AchiveService,
        private val stridesService: StridesService
) : BaseInteractor() {

    fun getItems(): Single<ArrayList<Any>> = load {
        // The title row is always added, even when there are no strides; for an empty list the
        // takeIf skips the addAll.
        arrayListOf<Any>().also {
            it.add(repository.getProfile())
            it.add(TitleStridesVO())
            (stridesService.getStrides().takeIf { listFrom -> listFrom.isNotEmpty() })?.let { stridesList -> it.addAll(stridesList) }
            // The whole achievements collection becomes a single row.
            it.add(AchivesVO(achiveService.achives()))
        }
    }
}
