/*
 * Checks the Settings screen's options menu and the pages it leads to. Each click builds a fresh
 * Settings activity, clicks one item, drains the main looper and returns the next started intent.
 * Web pages open Webviewactivitykt with an html asset name and a title extra, and the asset is
 * chosen by locale: French has its own EULA, while attributions stay English. Other tests cover
 * the licences dialog HTML, the about screen's version text with and without the premium prefix,
 * and the sister-app screen, which opens the store URI when something resolves it and the web URI
 * otherwise.
 */
package com.galtatia.cartonesrs

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {
    private fun settings() = Robolectric.buildActivity(Settingsactivitykt::class.java).setup().get()

    /** Clicks a menu item of a fresh Settings screen; returns the screen's next started intent. */
    private fun click(id: Int): Intent? {
        val activity = settings()
        shadowOf(activity).clickMenuItem(id)
        // Idling runs work the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading the intent consumes it, which is why each click uses its own activity.
        return shadowOf(activity).nextStartedActivity
    }

    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun menuItemsOpenTheirScreens() {
        val menu = RoboMenu(RuntimeEnvironment.getApplication())
        settings().onCreateOptionsMenu(menu)
        assertTrue(menu.findItem(R.id.action_privacy_settings).isVisible)  // the stand-in says required

        assertEquals(Aboutactivitykt::class.java.name, click(R.id.action_about)!!.component!!.className)
        assertEquals(Descargabingorskt::class.java.name, click(R.id.action_getbingors)!!.component!!.className)
        val web = click(R.id.action_eula)!!
        assertEquals(Webviewactivitykt::class.java.name, web.component!!.className)
        // Under the default locale, the EULA asset has the en_ prefix.
        assertEquals("en_eula.html", web.getStringExtra("html"))
        assertEquals(string(R.string.action_eula), web.getStringExtra("title"))
        assertEquals("en_privacidad.html", click(R.id.action_privacy)!!.getStringExtra("html"))
        assertEquals("en_atribuciones.html", click(R.id.action_attributions)!!.getStringExtra("html"))

        // privacy options: the consent stand-in's form closes with no error, so no toast and no screen
        assertEquals(null, click(R.id.action_privacy_settings))
        assertEquals(null, ShadowToast.getLatestToast())

        // remove ads: offline (Robolectric's network has no INTERNET) a notice, online Iap
        assertEquals(null, click(R.id.action_remove_ads))
        assertEquals(string(R.string.comprar_nointernet), dialogMessage())
        // Adding INTERNET to the active network's capabilities moves the remove-ads item onto its
        // online path.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        assertEquals(Iap::class.java.name, click(R.id.action_remove_ads)!!.component!!.className)

        // premium (even online): a notice instead of Iap
        FuncionesKT.grabarSharedPrefs(RuntimeEnvironment.getApplication(), true)
        assertEquals(null, click(R.id.action_remove_ads))
        assertEquals(string(R.string.comprar_ispremium), dialogMessage())
    }

    @Test
    fun licencesDialogListsTheNotices() {
        click(R.id.action_licenses)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The WebView is found by searching the dialog's decor view, since no id is used.
        val web = webViewIn(dialog.window!!.decorView)!!
        // This is the HTML the dialog passed to loadDataWithBaseURL.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        for (name in listOf("ZXing", "Volley", "LicensesDialog", "SwitchButton", "Material Components for Android"))
            assertTrue(name, html.contains(name))
    }

    @Test
    fun aboutShowsTheVersionWithAndWithoutPremium() {
        fun version() = Robolectric.buildActivity(Aboutactivitykt::class.java).setup().get()
            .binding.textViewVersion.text.toString()
        assertEquals("v ${BuildConfig.VERSION_NAME}", version())
        FuncionesKT.grabarSharedPrefs(RuntimeEnvironment.getApplication(), true)
        assertEquals("Premium v ${BuildConfig.VERSION_NAME}", version())
    }

    @Test @Config(qualifiers = "fr-rFR")
    fun frenchPagesLoadTheirAssetWithTheirTitle() {
        // French gets fr_eula.html but falls back to the English attributions page.
        for ((id, page) in listOf(R.id.action_eula to "fr_eula.html", R.id.action_attributions to "en_atribuciones.html")) {
            val intent = click(id)!!
            assertEquals(page, intent.getStringExtra("html"))
            val activity = Robolectric.buildActivity(Webviewactivitykt::class.java, intent).setup().get()
            // The page is loaded from the app's assets folder by its file name.
            assertEquals("file:///android_asset/$page", shadowOf(activity.binding.webviewCartones).lastLoadedUrl)
            assertEquals(intent.getStringExtra("title"), activity.supportActionBar!!.title)
            // open throws if the asset is missing, so reaching close proves the file ships.
            activity.assets.open(page).close()  // the page exists
        }
    }

    @Test @Config(qualifiers = "pt-rBR")
    fun getTheSisterAppShowsTheBadgeAndOpensTheStoreOrTheWeb() {
        val app = RuntimeEnvironment.getApplication()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galtatia.bingors"))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galtatia.bingors"))
        // With checkActivities on, starting an intent that nothing resolves fails, so only the
        // handlers registered below can be started.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        val activity = Robolectric.buildActivity(Descargabingorskt::class.java).setup().get()
        // The Portuguese locale picks the pt badge drawable.
        assertEquals(R.drawable.gplaybadge_pt, shadowOf(activity.binding.imageViewBadget.drawable).createdFromResId)

        activity.binding.buttonbingors.performClick()
        // While the store URI resolves, the button opens it.
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
        // Removing the store handler leaves the market intent unresolvable, so the badge falls
        // back to the web URI.
        shadowOf(app.packageManager).removeResolveInfosForIntent(market, "store")
        activity.binding.imageViewBadget.performClick()
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }
}
