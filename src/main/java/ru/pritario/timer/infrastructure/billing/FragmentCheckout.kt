/*
 * Makes the library's UI checkout work from a Fragment: it serves as its own IntentStarter, so
 * purchase flows launch through the fragment, which then receives the results.
 */
package ru.pritario.timer.infrastructure.billing

import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.IntentStarter
import org.solovyev.android.checkout.UiCheckout

class FragmentCheckout(
    private val mFragment: Fragment,
    billing: Billing?,
) : UiCheckout(mFragment, billing!!), IntentStarter {
    override fun makeIntentStarter(): IntentStarter = this

    @Throws(IntentSender.SendIntentException::class)
    override fun startForResult(intentSender: IntentSender, requestCode: Int, intent: Intent) {
        // Zero flag masks and null options keep the sender's intent flags unchanged.
        mFragment.startIntentSenderForResult(intentSender, requestCode, intent, 0, 0, 0, null)
    }
}
