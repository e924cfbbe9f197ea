/*
 * Maps a Sum to price, amountMicros() and currency-code entries under fixed keys.
 */
package analytics.consumer.yandex.converter

import analytics.Sum

fun Sum.toParams(): Map<String, Any> {
    return mapOf(
        "Price" to amount,
        "PriceMicros" to amountMicros(),
        "Currency" to currency.currencyCode
    )
}
