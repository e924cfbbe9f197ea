/*
 * The view contract that the presenter uses to hand the fragment its list of sound settings.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

/**
 * With AddToEndSingleStrategy, only the latest showSoundSettings call is kept and replayed to a
 * view that attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SoundSettingsView: MvpView {
    fun showSoundSettings(list: List<SoundSettingVO>)
}
