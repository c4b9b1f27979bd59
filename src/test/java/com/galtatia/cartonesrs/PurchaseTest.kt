/*
 * Covers premium state, ads and the purchase screen. The NoServer shadow makes building any Volley
 * StringRequest fail the test, and volley is listed as instrumented so the shadow takes effect.
 * Consent information and the ads request configuration persist within the process, so
 * freshAdsState resets both before each test. online() gives the active network the INTERNET
 * capability where a test needs the online path.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

/** Premium, ads and purchase: billing (stand-in) always answers unpaid, so the purchase server is never contacted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw360dp-w740dp-h360dp-land", shadows = [PurchaseTest.NoServer::class], instrumentedPackages = ["com.android.volley"])
class PurchaseTest {
    /** Every request to the purchase server is a Volley StringRequest: here making one fails the test. */
    @Implements(StringRequest::class)
    class NoServer {
        /**
         * Throwing from the constructor fails any path that even builds a request, whether or not
         * it is queued, and the message reports the URL.
         */
        @Implementation
        fun __constructor__(method: Int, url: String, listener: Response.Listener<String>, error: Response.ErrorListener?): Unit =
            throw AssertionError("purchase server contacted: $url")
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Consent information for the application. Tests read it after a screen starts to see whether
     * ads may be requested.
     */
    private val consent = UserMessagingPlatform.getConsentInformation(app)

    /**
     * Runs queued main-looper tasks so asynchronous billing and consent callbacks finish before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only the active network gets the capability. The screens' connectivity checks then
        // report INTERNET available.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Before fun freshAdsState() {
        consent.reset()
        // An empty configuration, so any test device ids read later must have been set by the
        // screen.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
    }

    @Test
    fun iapShowsProductAndPriceAndBuyingEndsCancelled() {
        val iap = Robolectric.buildActivity(Iap::class.java).setup().get()
        idle()
        assertEquals("Producto quitar_ads (tienda simulada)", iap.binding.tvNombreItem.text.toString())
        // The price is shown in the product's formatted currency string.
        assertEquals("1,00 €", iap.binding.buttonPrecio.text.toString())
        iap.binding.buttonPrecio.performClick()
        idle()
        assertEquals(app.getString(R.string.comprar_cancelada), ShadowToast.getTextOfLatestToast())
        // A cancelled purchase leaves premium false.
        assertFalse(FuncionesKT.leerSharedPrefs(app))
    }

    @Test
    fun firstStartCheckClearsAStoredPremiumWithNoPurchase() {
        // Premium is stored with no matching purchase. The startup check, once online, must clear
        // it.
        FuncionesKT.grabarSharedPrefs(app, true)
        online()
        val main = Robolectric.buildActivity(MainActivityKT::class.java).setup().get()
        idle()
        assertFalse(FuncionesKT.leerSharedPrefs(app))
        // The config value read by leerSharedPrefsConfig is back to 0 as well.
        assertEquals(0, FuncionesKT.leerSharedPrefsConfig(app))
        assertEquals(View.GONE, main.binding.textViewPremium.visibility)
        assertFalse(consent.canRequestAds()) // started premium: no consent asked
    }

    @Test
    fun startWithoutPremiumGathersConsentAndSetsUpAds() {
        val main = Robolectric.buildActivity(MainActivityKT::class.java).setup().get()
        idle()
        assertTrue(consent.canRequestAds())
        // Nothing on the main screen shows it: the flag initializeMobileAdsSdk sets before MobileAds.initialize.
        val initialised = MainActivityKT::class.java.getDeclaredField("isMobileAdsInitializeCalled")
            .apply { isAccessible = true }.get(main) as AtomicBoolean
        // The flag is private, so reflection reads it from the activity instance.
        assertTrue(initialised.get())
        assertEquals(listOf("ABCDEF012345"), MobileAds.requestConfiguration!!.testDeviceIds)
        // These two would set premium with no purchase: never shown.
        assertTrue(listOf(main.binding.buttonPremium, main.binding.buttonNoPremium).all { it.visibility == View.GONE })
    }

    /**
     * Each call builds a new activity, so the banner reflects the premium value stored just
     * before.
     */
    private fun banner(screen: Class<out Activity>): FrameLayout {
        val activity = Robolectric.buildActivity(screen).setup().get()
        idle()
        return activity.findViewById(R.id.adView_container)
    }

    @Test
    fun gameAndSettingsScreensShowTheBannerOnlyWithoutPremium() {
        for (screen in listOf(Ncartonesmovil90::class.java, Settingsactivitykt::class.java)) {
            FuncionesKT.grabarSharedPrefs(app, false)
            val free = banner(screen)
            assertEquals(View.VISIBLE, free.visibility)
            // A height above zero shows the AdView was laid out with a real size.
            assertTrue(free.getChildAt(0) is AdView && free.getChildAt(0).height > 0)
            FuncionesKT.grabarSharedPrefs(app, true)
            val premium = banner(screen)
            assertEquals(View.GONE, premium.visibility)
            assertEquals(0, premium.childCount)
        }
    }
}
