/*
 * Unlocks pro by passing the call straight to AppSettingsRepository, which is supplied through
 * constructor injection.
 */
package ru.pritario.timer.presentation.ui.openpro

import javax.inject.Inject
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.presentation.base.BaseInteractor

class OpenProInteractor @Inject constructor(
        private val repository: AppSettingsRepository
) : BaseInteractor() {
    fun openPro() {
        repository.openPro()
    }
}
