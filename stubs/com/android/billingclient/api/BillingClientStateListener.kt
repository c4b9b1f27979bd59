// Stand-in for Play Billing's BillingClientStateListener: told when a connection is set up or lost.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
