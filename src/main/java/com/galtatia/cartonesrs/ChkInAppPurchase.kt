/*
 * Checks one-time in-app purchases with Play Billing and writes the premium result both to shared
 * preferences through FuncionesKT.grabarSharedPrefs and to the SharedViewModel. Constructing the
 * object starts everything: with an internet connection it builds a BillingClient and connects,
 * and otherwise it does nothing at all. After a successful setup, compruebaCompras queries
 * purchases. Acknowledged purchases are rechecked on a server by checkToken, and unacknowledged
 * ones go to verifyPurchase, which acknowledges approved ones and thanks the user in a dialog. An
 * empty purchase list clears premium, and every result path casts context to Activity and
 * ViewModelStoreOwner, so the context passed in must be both.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.galtatia.cartonesrs.databinding.DialogGraciasBinding
import org.json.JSONObject

class ChkInAppPurchase(var context: Context, desdedonde: String) {
    /**
     * Stays null when there was no connection at construction, and the methods below dereference
     * it with !!, which they reach only after connectToGooglePlayBilling has run.
     */
    private var billingClient: BillingClient? = null

    init {
        if (FuncionesKT.isInternetConnection(context)) {
            // The purchases-updated listener does nothing, so purchases are picked up only by the
            // query in compruebaCompras.
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .setListener { _: BillingResult, _: List<Purchase>? -> }
                .build()
            connectToGooglePlayBilling()
        }
    }

    private fun connectToGooglePlayBilling() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        // An exception while starting the query is printed and swallowed, which
                        // leaves the stored premium flag as it was.
                        compruebaCompras("CL onBillingSetupFinished")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // A disconnect starts a new connection, and each successful setup runs the purchase
            // check again.
            override fun onBillingServiceDisconnected() {
                connectToGooglePlayBilling()
            }
        })
    }


    // La compra es "silenciosa", el usuario no se entera de nada pero la app termina compobando que seguira siendo Premium
    private fun compruebaCompras(desdedonde: String) {
        // Only one-time (INAPP) products are queried, and subscriptions play no part here.
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult: BillingResult, purchases: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A pending purchase fails both PURCHASED checks below, so a list holding only
                // pending purchases changes nothing.
                if (purchases.size > 0) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.isAcknowledged) { //Ya verificada
                                // An already acknowledged purchase is still rechecked, and the
                                // server's answer can turn premium off.
                                checkToken(purchase, "compruebacomprasCL")
                            }
                        }
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged) { //Verificamos
                                verifyPurchase(purchase)
                            }
                        }
                    }
                } else { //No hay compras todavia
                    // The empty list is the one path that clears premium without a server call,
                    // and the ViewModel work is posted to the UI thread.
                    FuncionesKT.grabarSharedPrefs(context, false)
                    (context as Activity).runOnUiThread {
                        val sharedViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
                            SharedViewModel::class.java
                        )
                        sharedViewModel.setPremium(false)
                        sharedViewModel.setDataChangedPremium(true)
                    }
                }
            }
        }
    }

    private fun checkToken(purchase: Purchase, desdedonde: String) {
        // All data travels as query parameters of a POST with no body, with Constants.KEY_APP sent
        // as the app parameter.
        val url = "https://billing-functions.example/checkToken" +
                "?purchaseToken=" + purchase.purchaseToken + "&orderId=" + purchase.orderId +
                "&purchaseTime=" + purchase.purchaseTime + "&app=" + Constants.KEY_APP
        val request = StringRequest(Request.Method.POST, url,
            { response: String? ->
                try {
                    // The reply must be a JSON object with a boolean isValid. Anything else
                    // throws, is printed and leaves the stored flag untouched.
                    val resJson = JSONObject(response)
                    val isSubcribed = resJson.getBoolean("isValid")
                    FuncionesKT.grabarSharedPrefs(context, isSubcribed)
                    (context as Activity).runOnUiThread {
                        val sharedViewModel =
                            ViewModelProvider(context as ViewModelStoreOwner).get(
                                SharedViewModel::class.java
                            )
                        sharedViewModel.setPremium(isSubcribed)
                        // setDataChangedPremium(true) follows setPremium so that observers learn a
                        // new premium value has arrived.
                        sharedViewModel.setDataChangedPremium(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { })
        val queue = Volley.newRequestQueue(context)
        queue.add(request)
    }

    private fun verifyPurchase(purchase: Purchase) {
        val url = "https://billing-functions.example/verifyPurchases" +
                "?purchaseToken=" + purchase.purchaseToken + "&orderId=" + purchase.orderId +
                "&purchaseTime=" + purchase.purchaseTime + "&app=" + Constants.KEY_APP
        val request = StringRequest(Request.Method.POST, url,
            { response: String? ->
                try {
                    val resJson = JSONObject(response)
                    val isValid = resJson.getBoolean("isValid")
                    // Only a server-approved purchase is acknowledged. When isValid is false
                    // nothing is stored and the purchase stays unacknowledged, so the next check
                    // sends it here again.
                    if (isValid) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { result: BillingResult ->
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) { //Verificada
                                (context as Activity).runOnUiThread {
                                    FuncionesKT.grabarSharedPrefs(
                                        context, true
                                    )
                                    val sharedViewModel =
                                        ViewModelProvider(context as ViewModelStoreOwner).get(
                                            SharedViewModel::class.java
                                        )
                                    sharedViewModel.setPremium(true)
                                    sharedViewModel.setDataChangedPremium(true)
                                    // The dialog is built on the held context, so that activity
                                    // must still be alive when the acknowledgement returns.
                                    val dialog = Dialog(context)
                                    val binding: DialogGraciasBinding =
                                        DialogGraciasBinding.inflate(
                                            LayoutInflater.from(context)
                                        )
                                    dialog.setContentView(binding.root)

                                    binding.tvGracias.text =
                                        context.resources.getString(R.string.comprar_gracias)
                                    binding.buttonOk.setOnClickListener { v: View? -> dialog.dismiss() }
                                    dialog.show()
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            },
            { })
        val queue = Volley.newRequestQueue(context)
        queue.add(request)
    }
}
