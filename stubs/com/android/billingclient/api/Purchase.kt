// Stand-in for Play Billing's Purchase: the fields the app reads. Only tests build one (see
// BillingClient.purchases); the stand-in store never makes a purchase itself.
package com.android.billingclient.api

/**
 * Play Billing builds a Purchase from its JSON and a signature instead.
 */
class Purchase(
    val purchaseToken: String,
    val orderId: String,
    val purchaseTime: Long,
    val purchaseState: Int = PurchaseState.PURCHASED,
    isAcknowledged: Boolean = false
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    var isAcknowledged = isAcknowledged
        internal set
}
