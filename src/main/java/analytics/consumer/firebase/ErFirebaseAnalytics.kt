package analytics.consumer.firebase

import analytics.Sum
import analytics.consumer.firebase.event.ErFirebasePurchaseEvent

/**
 * Объект для создания пользовательских событий, которые отправляет только Firebase
 */
object ErFirebaseAnalytics {
    /**
     * Событие - совершена покупка
     */
    const val PURCHASE = "fa_purchase"

    /**
     * Создает событие о совершении покупки.
     */
    inline fun purchase(
        sum: Sum,
        builder: ErFirebasePurchaseEvent.PurchaseEventBuilder.() -> Unit
    ): ErFirebasePurchaseEvent {
        val eventBuilder = ErFirebasePurchaseEvent.PurchaseEventBuilder(sum)
        // The caller's block runs on the builder after the sum is set and before build(), so the
        // fields it sets end up in the returned event.
        eventBuilder.builder()
        return eventBuilder.build()
    }
}
