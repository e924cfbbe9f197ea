/*
 * Holds the product identifier string used for the pro purchase.
 */
package ru.pritario.timer.domain.billing

object Sku {
    const val PRO = "pro"
}
