package analytics

import java.util.Currency
import kotlin.math.roundToLong

/**
 * A money amount in the given currency.
 */
data class Sum(val amount: Double, val currency: Currency) {

    fun amountMicros(): Long = (amount * 1_000_000).roundToLong()
}
