/*
 * Wraps a Fragment and its Billing in a fragment-bound UiCheckout, so callers never reference
 * FragmentCheckout directly.
 */
package ru.pritario.timer.infrastructure.billing

import androidx.fragment.app.Fragment
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.UiCheckout

object CheckoutFactory {
    fun forFragment(fragment: Fragment, billing: Billing): UiCheckout {
        return FragmentCheckout(fragment, billing)
    }
}
