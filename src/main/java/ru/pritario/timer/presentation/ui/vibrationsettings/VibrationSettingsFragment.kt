/*
 * Shows one switch that turns vibration on or off. The switch starts from the flag stored in
 * SPProvider, and every change is written straight back to it.
 */
package ru.pritario.timer.presentation.ui.vibrationsettings

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import javax.inject.Inject

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.presentation.ui.base.BaseFragment

class VibrationSettingsFragment : BaseFragment(GeneralAnalytics.ScreenNames.SETTINGS_VIBRATION.screenName()) {

    @Inject
    lateinit var sp: SPProvider

    private lateinit var switcher: SwitchCompat
    override val layoutRes: Int = R.layout.ac_vibration_settings

    /**
     * Injection runs at construction, so sp is ready before onViewCreated reads it.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHome()

        setTitle(getString(R.string.vibration))

        switcher = view.findViewById(R.id.vibration_switcher)
        val container = view.findViewById<View>(R.id.container)

        // A tap anywhere in the container flips the switch, which fires the same listener as
        // tapping the switch itself.
        container.onClick { switcher.isChecked = !switcher.isChecked }

        // The stored value is set before the listener is attached, so loading it does not write it
        // back.
        switcher.isChecked = sp.isVibrateEnable()

        switcher.setOnCheckedChangeListener { _, isChecked ->
            sp.setVibrateEnable(isChecked)
        }
    }
}
