// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: receives an acknowledgement's result.
package com.android.billingclient.api

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
