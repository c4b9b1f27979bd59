// Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases.
package com.android.billingclient.api

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
