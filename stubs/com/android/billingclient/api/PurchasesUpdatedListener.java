// Stand-in for Play Billing's PurchasesUpdatedListener: receives a billing flow's outcome. Java, so
// that Iap can override it with a MutableList<Purchase>? parameter while ChkInAppPurchase passes a
// Kotlin lambda.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
