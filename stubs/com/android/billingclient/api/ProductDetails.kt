// Stand-in for Play Billing's ProductDetails: a product id, its description and its one-time price.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
}
