/*
 * Gives the Moxy presenter its view state: each call to getViewState builds a fresh
 * SoundSettingsView$$State that records commands for SoundSettingsView.
 */
package ru.pritario.timer.presentation.ui.sound_settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.pritario.timer.presentation.ui.sound_settings.view.`SoundSettingsView$$State`

open class `SoundSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SoundSettingsView$$State`()
    }
}
