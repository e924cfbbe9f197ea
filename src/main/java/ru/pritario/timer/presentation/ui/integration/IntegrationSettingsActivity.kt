/*
 * Screen whose only content is the IntegrationSettingsFragment returned by initFragment; callers
 * start it with the explicit intent that createIntent builds from any Context.
 */
package ru.pritario.timer.presentation.ui.integration

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class IntegrationSettingsActivity : BaseSingleFragmentActivity() {

    public override fun initFragment(): Fragment = IntegrationSettingsFragment()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, IntegrationSettingsActivity::class.java)
        }
    }

}
