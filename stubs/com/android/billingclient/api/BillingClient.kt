// Stand-in for Play Billing's BillingClient: no store here. It connects at once, describes the
// products asked for (with a stand-in price), owns nothing, and answers every billing flow as not
// paid (USER_CANCELED, no purchases). Callbacks come on the main looper.
// Test hook: tests (never main code) may add to BillingClient.purchases; queryPurchasesAsync then
// reports those, and acknowledgePurchase marks the one with that token acknowledged.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        /**
         * This is 2 here, but in Play Billing ITEM_ALREADY_OWNED is 7, and 2 is
         * SERVICE_UNAVAILABLE.
         */
        const val ITEM_ALREADY_OWNED = 2
    }

    class Builder internal constructor(context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * This builds with no listener and without pending purchases enabled; Play Billing's
         * build() throws in both cases.
         */
        fun build() = BillingClient(listener)
    }

    companion object {
        /** Test-only: purchases the stand-in store reports as owned. Empty unless a test fills it. */
        val purchases: MutableList<Purchase> = mutableListOf()

        fun newBuilder(context: Context) = Builder(context)
    }

    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map {
            ProductDetails(it.productId, "Producto ${it.productId} (tienda simulada)",
                ProductDetails.OneTimePurchaseOfferDetails("1,00 €"))
        }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details) }
    }

    /**
     * This returns OK without checking isReady; Play Billing returns SERVICE_DISCONNECTED when the
     * client is not connected.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = purchases.toList()
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }
}
