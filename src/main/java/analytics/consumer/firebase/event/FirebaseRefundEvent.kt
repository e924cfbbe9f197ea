package analytics.consumer.firebase.event

import analytics.consumer.firebase.converter.toParams
import analytics.event.DirectEvent
import analytics.event.EventParamsBuilder
import analytics.event.Sum

import android.os.Parcelable

/**
 * This event signifies that an item(s) was refunded.
 *
 * @property sum The sum.
 * @property items The items that were refunded.
 * @property affiliation A product affiliation to designate a supplying company or brick and mortar location.
 * @property coupon The coupon name/code associated with the transaction.
 * @property shipping The shipping cost associated with the transaction.
 * @property tax The tax cost associated with the transaction.
 * @property transactionId The unique identifier of a transaction.
 */
data class FirebaseRefundEvent(
    val sum: Sum,
    val items: List<Parcelable> = emptyList(),
    val affiliation: String? = null,
    val coupon: String? = null,
    val shipping: Double? = null,
    val tax: Double? = null,
    val transactionId: String? = null
) : DirectEvent(name = "firebase_refund") {

    /**
     * The sum params are merged last with Map.plus, so any key they share with the builder's keys
     * takes the sum's value. The parameter keys use snake_case, as in "transaction_id". Items go
     * in as the list itself, so an empty list is passed as it stands.
     */
    internal fun toMap(): Map<String, Any?> = EventParamsBuilder()
        .withParam(key = "affiliation", value = affiliation)
        .withParam(key = "items", value = items)
        .withParam(key = "coupon", value = coupon)
        .withParam(key = "shipping", value = shipping)
        .withParam(key = "tax", value = tax)
        .withParam(key = "transaction_id", value = transactionId)
        .build() + sum.toParams()
}
