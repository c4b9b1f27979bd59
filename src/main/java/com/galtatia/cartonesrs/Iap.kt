/*
 * Sells one in-app product, "quitar_ads", through the Play Billing library and records whether the
 * user is premium. onCreate builds the BillingClient and connects. A successful connection first
 * re-checks existing purchases through compruebaCompras and then loads the product's price into
 * the buy button. A new purchase arrives in onPurchasesUpdated, which starts a wait screen and,
 * after a short timer, sends the token to a remote verifyPurchases endpoint; only a response with
 * isValid true leads to acknowledgement. The outcome is written both to shared preferences via
 * FuncionesKT.grabarSharedPrefs and to the premium flags of SharedViewModel.
 */
package com.galtatia.cartonesrs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.galtatia.cartonesrs.databinding.ActivityIapBinding
import com.galtatia.cartonesrs.databinding.DialogGraciasBinding
import org.json.JSONObject
import java.util.Random

class Iap : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * Assigned in onCreate and replaced in purchase when the client is not ready, so later
     * callbacks such as connectToGooglePlayBilling always act on the newest instance.
     */
    private lateinit var billingClient: BillingClient
    lateinit var binding: ActivityIapBinding
    /**
     * Holds the activity itself; the network callbacks cast it back to Activity and
     * ViewModelStoreOwner to reach the UI thread and the view model.
     */
    var context: Context = this

    /**
     * Forces landscape with no status bar, then builds the client with pending one-time purchases
     * enabled and this activity as the purchase listener. It connects last, because the listener
     * has to be set before any purchase can be reported.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_iap)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = this.resources.getString(R.string.comprar_ispremium_title)
        }
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this).build()
        connectToGooglePlayBilling()
    }

/**
 * Requests details for the single INAPP product and fills the offer views. The buy button only
 * becomes enabled once a price has arrived, so it cannot be clicked before a purchase is possible.
 */
@SuppressLint("SetTextI18n")
private fun getProductDetails() {
        val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("quitar_ads")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build())
            )
            .build()
    // esto me lee los precios y las desc
    billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
        // Check billingResult
        // Process the result
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only one product is requested, so the first entry is treated as its details.
            val eso = productDetailsList[0]
            // The query callback is not guaranteed to run on the main thread, so all view changes
            // are posted to it.
            runOnUiThread {
                binding.tvNombreItem.text = eso.description.toString()
                binding.buttonPrecio.text = eso.oneTimePurchaseOfferDetails!!.formattedPrice
                binding.buttonPrecio.isEnabled = true
                // Captures the fetched details so a later click launches the flow without another
                // query.
                binding.buttonPrecio.setOnClickListener {
                    purchase(productDetailsList[0])
                }
            }
        }else{
            // Any non-OK response leaves the button disabled and shows placeholder text instead of
            // a price.
            runOnUiThread {
                binding.tvNombreItem.text = "Not available"
                binding.buttonPrecio.text = "--------"
            }
        }
    }
}

    /**
     * Launches the purchase flow at once when the client is connected. Otherwise it reconnects
     * first and launches the flow from the setup callback, so a single click still reaches the
     * billing screen.
     */
    private fun purchase(productDetails: ProductDetails) {
        if (billingClient.isReady) {
            initiatePurchase(productDetails)
        } else {
            // The new client replaces the field, so onPurchasesUpdated and acknowledgement use the
            // reconnected instance.
            billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this).build()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase(productDetails)
                    } else {
                        Toast.makeText(applicationContext, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                // Falls back to the general reconnect path, which re-checks purchases and reloads
                // details instead of resuming this purchase.
                override fun onBillingServiceDisconnected() {
                    connectToGooglePlayBilling()
                }
            })
        }
    }

    /**
     * Starts or restarts the connection. After each successful setup it refreshes the premium
     * state before refreshing the product offer.
     */
    private fun connectToGooglePlayBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The string argument is not read inside compruebaCompras.
                    compruebaCompras("connectToGooglePlayBilling")
                    getProductDetails()
                }
            }
            // Retries immediately and without limit each time the service drops.
            override fun onBillingServiceDisconnected() {
                connectToGooglePlayBilling()
            }
        })
    }

    /**
     * Wraps the one product in a single-item params list. The purchase result arrives later in
     * onPurchasesUpdated, not from this call.
     */
    private fun initiatePurchase(productDetails: ProductDetails) {

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        billingClient.launchBillingFlow(this, billingFlowParams)
    }


    /**
     * Handles the result of the billing flow. A new, unacknowledged purchase is verified and
     * acknowledged. Pending and unspecified states only show a toast. Already owning the item
     * returns RESULT_OK to the caller. Response codes other than OK, USER_CANCELED and
     * ITEM_ALREADY_OWNED are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Acknowledged purchases are skipped here; compruebaCompras handles them through
                // checkToken.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    binding.tvCompraPremium.visibility = View.INVISIBLE
                    binding.buttonPrecio.visibility = View.INVISIBLE
                    binding.tvNombreItem.visibility = View.INVISIBLE
                    binding.textViewInfo1.visibility = View.INVISIBLE
                    binding.textViewInfo2.visibility = View.INVISIBLE
                    binding.textViewInfo3.visibility = View.INVISIBLE

                    // Hides the offer and shows the waiting layout until verifyPurchase shows the
                    // thanks dialog.
                    binding.llEspera.visibility = View.VISIBLE
                    // Sends a request built from random values before the real one; its response
                    // is parsed and then discarded.
                    verifyPurchaseFake()
                    // The real verification starts when the timer finishes, 3000 ms later. The
                    // 1000 ms ticks do nothing.
                    val contador = object : CountDownTimer(3000, 1000) {
                        override fun onTick(p0: Long) { }
                        override fun onFinish() {
                            verifyPurchase(purchase)
                        }
                    }
                    contador.start()
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(applicationContext, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show()
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    Toast.makeText(applicationContext, "Purchase Status Unknown", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(applicationContext, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(applicationContext, this.resources.getString(R.string.comprar_cancelada), Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(applicationContext, this.resources.getString(R.string.comprar_yacomprado), Toast.LENGTH_SHORT).show()
            // Re-syncs the stored premium flag from the purchases Play reports, even though the
            // activity finishes right after.
            compruebaCompras("onPurchasesUpdated")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Sends the purchase to verifyPurchases and expects JSON with a boolean isValid. Only a true
     * value leads to acknowledgement, then to saving premium and showing the thanks dialog. A
     * false value, a network error or a failed acknowledgement leaves the wait screen as it is.
     */
    private fun verifyPurchase(purchase: Purchase){
        val api = "https://billing-functions.example/"
        val functionName = "verifyPurchases"
        // The token, order id and purchase time are sent as query parameters of a POST with no
        // body.
        val url = "$api$functionName?purchaseToken=${purchase.purchaseToken}&orderId=${purchase.orderId}&purchaseTime=${purchase.purchaseTime}&app=CRS"

        val verifyPurchaseRequest = StringRequest(
            Request.Method.POST,
            url,
            { response ->
                try {
                    val mijson = JSONObject(response)
                    // A missing key or a non-JSON body throws here and ends in the catch below.
                    val mivalido = mijson.getBoolean("isValid")
                    if (mivalido) {

                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        // Acknowledges only after the server accepts the purchase, so an
                        // unaccepted purchase stays unacknowledged for the next compruebaCompras.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Premium is saved to preferences before the dialog shows, so it
                            // persists even if the user never presses OK.
                            runOnUiThread {
                                FuncionesKT.grabarSharedPrefs(this, true)
                                val darkDialog = Dialog(this)
                                val bindingGracias: DialogGraciasBinding = DialogGraciasBinding.inflate(layoutInflater)
                                val vistaGracias = bindingGracias.root
                                darkDialog.setContentView(vistaGracias)
                                bindingGracias.buttonOk.setOnClickListener {
                                    darkDialog.dismiss()
                                    setResult(Activity.RESULT_OK, Intent())
                                    // The view model comes from this activity's own
                                    // ViewModelStore. It is updated just before finish, together
                                    // with RESULT_OK for the caller.
                                    val model: SharedViewModel = ViewModelProvider(context as ViewModelStoreOwner)[SharedViewModel::class.java]
                                    model.setPremium(true)
                                    model.setDataChangedPremium(true)
                                    finish()
                                }
                                darkDialog.show()

                            }
                        }
                    }
                    }
                } catch (e: Exception){
                    Log.i("VerifyP", "Error como un piano en verifyPurchase")
                    e.printStackTrace()
                }
            },
            {
            }
        )
        // Each request creates its own Volley queue.
        Volley.newRequestQueue(this).add(verifyPurchaseRequest)
    }

    // envía una verificación con token y orderId inventados
    private fun verifyPurchaseFake(){
        // Builds the same request shape as verifyPurchase, but with a token, order id and purchase
        // time that come from no real purchase.
        val api = "https://billing-functions.example/"
        val functionName = "verifyPurchases"

        // A new token and order id are generated on every call.
        var purchaseToken = crearTokenFake()
        var orderId = crearOrderIdFake()
        var purchaseTime = 1600000000000



        // Uses the same query parameters as verifyPurchase, so the two requests differ only in
        // their values.
        val url = "$api$functionName?purchaseToken=$purchaseToken&orderId=$orderId&purchaseTime=$purchaseTime&app=CRS"

        val verifyPurchaseRequest = StringRequest(
            Request.Method.POST,
            url,
            { response ->
                try {
                    // The parsed result is discarded; only a parse failure leaves a trace, as a
                    // printed stack trace.
                    JSONObject(response)
                } catch (e: Exception){
                    e.printStackTrace()
                }
            },
            {
            }
        )
        Volley.newRequestQueue(this).add(verifyPurchaseRequest)
    }

/**
 * Returns a 105-character string: the fixed 5-character prefix, then 25 more characters, then 75
 * characters drawn from both letters and digits.
 */
private fun crearTokenFake(): String {
    val allowedChars = ('a'..'z')+ ('0'..'9')
    val random = Random()
    val sb1 = StringBuilder(105)
    sb1.append("aaaa0")
    // nextInt(26) only reaches the first 26 entries of allowedChars, which are 'a' to 'z', so this
    // part never contains a digit.
    for (i in 1..25){
        val index = random.nextInt(26)
        sb1.append(allowedChars[index])
    }
    // This part uses all 36 entries, so letters and digits both appear.
    for (i in 1..75){
        val index = random.nextInt(allowedChars.size)
        sb1.append(allowedChars[index])
    }
    return sb1.toString()
}

  /**
   * Returns a fixed 9-character prefix followed by digit groups of 4, 4, 4 and 5 joined by dashes.
   * That is 29 characters, e.g. "GPA.1212-0123-4567-8901-23456". The builder grows past its
   * initial capacity of 25.
   */
  private fun crearOrderIdFake(): String {
      val random = Random()
      val sb1 = StringBuilder(25)
      sb1.append("GPA.1212-")
      for (i in 1..4){
          val index = random.nextInt(10)
          sb1.append("0123456789"[index])
      }
      sb1.append("-")
      for (i in 1..4){
          val index = random.nextInt(10)
          sb1.append("0123456789"[index])
      }
      sb1.append("-")
      for (i in 1..4){
          val index = random.nextInt(10)
          sb1.append("0123456789"[index])
      }
      sb1.append("-")
      for (i in 1..5){
          val index = random.nextInt(10)
          sb1.append("0123456789"[index])
      }
      return sb1.toString()
  }

    /**
     * The toolbar up arrow finishes without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Checks the INAPP purchases Play currently holds. Acknowledged purchases are re-checked with
     * the server through checkToken, and unacknowledged ones go through verifyPurchase. Premium is
     * cleared only when the list is empty.
     */
    private fun compruebaCompras(desdedonde: String) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            {billingResult, listapuchases  ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    // When purchases exist but none are PURCHASED, for example only pending ones,
                    // the stored premium state is left unchanged.
                    if (listapuchases.size > 0) {
                        for (i in listapuchases) {
                            if (i.purchaseState == Purchase.PurchaseState.PURCHASED && i.isAcknowledged) {
                                checkToken(i, "compruebacomprasCL")
                            }
                            if (i.purchaseState == Purchase.PurchaseState.PURCHASED && ! i.isAcknowledged) {
                                verifyPurchase(i)
                            }
                        }
                    }else{
                        // Preferences are written on the callback thread, while the view model
                        // update is posted to the UI thread.
                        FuncionesKT.grabarSharedPrefs((context), false)
                        (context as Activity).runOnUiThread {
                            val model: SharedViewModel =
                                ViewModelProvider(context as ViewModelStoreOwner)[SharedViewModel::class.java]
                            model.setPremium(false)
                            model.setDataChangedPremium(true)
                        }
                    }
                }
            })
    }



    /**
     * Asks the checkToken endpoint whether an already acknowledged purchase is still valid. The
     * isValid result, true or false, overwrites both the stored flag and the view model. Any
     * failure leaves both untouched.
     */
    private fun checkToken(purchase: Purchase, desdedonde: String) {
        val api = "https://billing-functions.example/"
        val functionName = "checkToken"
        val url = "$api$functionName?purchaseToken=${purchase.purchaseToken}&orderId=${purchase.orderId}&purchaseTime=${purchase.purchaseTime}&app=CRS"

        val verifyPurchaseRequest = StringRequest(
            Request.Method.POST,
            url,
            { response ->
                try {
                    val mijson = JSONObject(response)
                    val mivalido = mijson.getBoolean("isValid")
                    // Here false actively removes premium, unlike in verifyPurchase, where false
                    // changes nothing.
                    FuncionesKT.grabarSharedPrefs((context), mivalido)
                    (context as Activity).runOnUiThread {
                        val model: SharedViewModel =
                            ViewModelProvider(context as ViewModelStoreOwner)[SharedViewModel::class.java]
                        model.setPremium(mivalido)
                        model.setDataChangedPremium(true)
                    }
                } catch (e: Exception){
                    Log.i("CLcheckToken","error de JSON")
                    e.printStackTrace()
                }
            },
            {
                // Network failures are only logged, so the premium state saved earlier stays in
                // place.
                error -> Log.i("MAVolleyError", error.toString())
            }
        )
        Volley.newRequestQueue(context).add(verifyPurchaseRequest)
    }

}
