/*
 * Hosts a single VibrationSettingsFragment through the base single-fragment activity; createIntent
 * builds the explicit intent that callers use to open it.
 */
package ru.pritario.timer.presentation.ui.vibrationsettings

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class VibrationSettingsActivity : BaseSingleFragmentActivity() {

    override fun initFragment(): Fragment = VibrationSettingsFragment()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, VibrationSettingsActivity::class.java)
        }
    }
}
