package ru.pritario.timer.presentation.ui.sound_settings.view

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

/**
 * Supplies a new SoundSettingsFragment through initFragment as the activity's single fragment.
 */
class SoundSettingsActivity : BaseSingleFragmentActivity() {
    override fun initFragment(): Fragment = SoundSettingsFragment()
}
