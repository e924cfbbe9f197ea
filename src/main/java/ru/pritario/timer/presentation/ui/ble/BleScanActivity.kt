/*
 * Hosts a single BleScanFragment through the base single-fragment activity.
 */
package ru.pritario.timer.presentation.ui.ble

import androidx.fragment.app.Fragment
import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class BleScanActivity : BaseSingleFragmentActivity() {
    override fun initFragment(): Fragment = BleScanFragment()
}
