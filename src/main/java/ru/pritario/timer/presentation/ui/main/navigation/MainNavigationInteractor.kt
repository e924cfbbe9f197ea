/*
 * Exposes whether pro access is open by reading it from the app settings repository.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import javax.inject.Inject

import ru.pritario.timer.data.AppSettingsRepository

class MainNavigationInteractor @Inject constructor(
    private val settingsRepository: AppSettingsRepository
) {

    fun isPro() = settingsRepository.isProOpen()
}
