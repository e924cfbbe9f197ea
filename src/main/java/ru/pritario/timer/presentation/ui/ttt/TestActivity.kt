/*
 * Hosts CheckMyLevelFragment as the single fragment of a base single-fragment activity.
 */
package ru.pritario.timer.presentation.ui.ttt

import androidx.fragment.app.Fragment
import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity
import ru.pritario.timer.presentation.ui.checkmylevel.CheckMyLevelFragment

class TestActivity : BaseSingleFragmentActivity() {

    override fun initFragment(): Fragment = CheckMyLevelFragment()
}
