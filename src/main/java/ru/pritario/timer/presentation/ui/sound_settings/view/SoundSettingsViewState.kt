/*
 * Sits between the presenter and the attached views. Each showSoundSettings call is stored as a
 * command, forwarded to every attached view, and replayed later to views that attach after the
 * call, according to the strategy.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

class `SoundSettingsView$$State`: MvpViewState<SoundSettingsView>(), SoundSettingsView {

    override fun showSoundSettings(list: List<SoundSettingVO>) {
        val command = ShowSoundSettingsCommand(list)
        // The command is recorded before the early return, so a call made with no view attached is
        // still replayed when one attaches.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSoundSettings(list)
        }

        // Lets the strategy finish its handling of the command once all attached views have
        // received it.
        mViewCommands.afterApply(command)
    }

    inner class ShowSoundSettingsCommand internal constructor(@JvmField val list: List<SoundSettingVO>) :
            ViewCommand<SoundSettingsView>("showSoundSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SoundSettingsView) {
            view.showSoundSettings(list)
        }
    }

}
