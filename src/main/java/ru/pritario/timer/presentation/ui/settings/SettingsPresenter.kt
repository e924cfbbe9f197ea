/*
 * Drives the settings screen as one mixed list of section titles, clickable rows and a night-mode
 * switch, and stores the night-mode choice. Construction injects dependencies and reads the saved
 * flag. The list is built from that flag on first attach and rebuilt when clickNightMode changes
 * it, so the switch row reflects the latest value. Every command goes through viewState, which
 * keeps or drops it for later views according to its strategy.
 */
package ru.pritario.timer.presentation.ui.settings

import android.os.Build

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.core.resource.ResourceReader
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingId
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingSwitcherId
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingsTitleId
import ru.pritario.timer.presentation.ui.settings.SettingsFragment.SettingsVO
import ru.pritario.timer.presentation.ui.settings.model.SettingSwitcherItem

@InjectViewState
class SettingsPresenter : BasePresenter<SettingsView>() {

    @Inject
    lateinit var resourceReader: ResourceReader

    @Inject
    lateinit var sp: SPProvider

    /**
     * Cached copy of the stored night-mode flag. It is read when the switch item is built, so it
     * must be current before initItems runs.
     */
    private var nightMode: Boolean

    init {
        // Must run before the next line, since sp is lateinit and reading it uninitialized throws.
        TimerApplication.component.inject(this)
        nightMode = sp.isNightModeEnable()
    }

    /**
     * Builds a new list on each call. On API 18 and up in a dev build the order is: WORKOUTS
     * title, BLE, SOUND, VIBRATION, INTEGRATION, BACKUP, GENERAL title, NIGHT_MODE switch, ABOUT,
     * DEBUG. Below API 18 BLE is absent, and outside dev builds DEBUG is absent.
     */
    private fun initItems() = AdapterList(arrayListOf<Any>(
        SettingsTitleId.WORKOUTS,
        SettingsVO(SettingId.SOUND, R.drawable.ic_fluent_speaker_2_24_filled),
        SettingsVO(SettingId.VIBRATION, R.drawable.ic_fluent_phone_shake_24_filled),
        SettingsVO(SettingId.INTEGRATION, R.drawable.ic_fluent_cloud_checkmark_24_filled)
    ).apply {
        // BLE item goes right after the section title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            add(1, SettingsVO(SettingId.BLE, R.drawable.ic_fluent_heart_pulse_24_filled))
        add(SettingsVO(SettingId.BACKUP, R.drawable.ic_fluent_save_24_filled))
        add(SettingsTitleId.GENERAL)
        add(
            SettingSwitcherItem(
                SettingSwitcherId.NIGHT_MODE,
                nightMode
            )
        )
        add(SettingsVO(SettingId.ABOUT))
        if (AppSettings.isDev) add(SettingsVO(SettingId.DEBUG))
    })

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Built here and again when night mode changes. Views attached later receive the latest
        // list replayed from the view state.
        viewState.showSettingsItems(initItems())
    }

    fun clickNightMode(isEnable: Boolean) {
        // Save first, then rebuild the list, so the new switch item is created with the new value.
        nightMode = isEnable
        sp.setNightModeEnable(nightMode)
        viewState.showSettingsItems(initItems())
        // This one-shot command is not replayed, so a view that is recreated later does not apply
        // the theme again.
        viewState.applyNightMode(nightMode)
    }

}
