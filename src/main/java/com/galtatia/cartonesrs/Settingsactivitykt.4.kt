package com.galtatia.cartonesrs

import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

/**
 * Settings screen holding four groups of options, one per suffix (90, 80, 75, 30), plus header
 * colours. The values survive recreation only through the keys read in onRestoreInstanceState.
 */
class Settingsactivitykt  : AppCompatActivity() {

    /**
     * Must be assigned before loadBanner runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adView : AdView
    private var bNegritaNormal90 = false
    private var bNegritaMarked90 = true
    private var bConfirmar90 = false
    private var bOcultar90 = false
    private var bDefault90 = false
    private var bGenerarQR90 = false
    private var bGenerarQRall90 = false
    private var bAnimQR90 = false
    private var colorBackgroundNormal90 = 0
    private var colorTextoNormal90 = 0
    private var colorBackgroundMarked90 = 0
    private var colorTextoMarked90 = 0
    private var colorBackgroundLayout90 = 0
    private var colorBackgroundEmpty90 = 0
    private var bUsarMarcador90 = false
    private var bUsarColoresDeMarcado90 = false
    private var codigomarcador90 = 1
    private var alphamarcador90 = 0.5f
    private var colorMarcador90 = 0

    /**
     * The 80 group has no normal-cell bold or colour fields and no empty-cell colour, so its
     * bundle keys stop at the marked and layout values.
     */
    private var bNegritaMarked80 = true
    private var bConfirmar80 = false
    private var bOcultar80 = false
    private var bDefault80 = false
    private var bGenerarQR80 = false
    private var bGenerarQRall80 = false
    private var bAnimQR80 = false
    private var colorBackgroundMarked80 = 0
    private var colorTextoMarked80 = 0
    private var colorBackgroundLayout80 = 0
    private var bUsarMarcador80 = false
    private var bUsarColoresDeMarcado80 = false
    private var codigomarcador80 = 1
    private var alphamarcador80 = 0.5f
    private var colorMarcador80 = 0

    private var bNegritaNormal75 = false
    private var bNegritaMarked75 = true
    private var bConfirmar75 = false
    private var bOcultar75 = false
    private var bDefault75 = false
    private var bGenerarQR75 = false
    private var bGenerarQRall75 = false
    private var bAnimQR75 = false
    private var colorBackgroundNormal75 = 0
    private var colorTextoNormal75 = 0
    private var colorBackgroundMarked75 = 0
    private var colorTextoMarked75 = 0
    private var colorBackgroundLayout75 = 0
    private var bUsarMarcador75 = false
    private var bUsarColoresDeMarcado75 = false
    private var codigomarcador75 = 1
    private var alphamarcador75 = 0.5f
    private var colorMarcador75 = 0

    private var bNegritaNormal30 = false
    private var bNegritaMarked30 = true
    private var bConfirmar30 = false
    private var bOcultar30 = false
    private var bDefault30 = false
    private var bGenerarQR30 = false
    private var bGenerarQRall30 = false
    private var bAnimQR30 = false
    private var colorBackgroundNormal30 = 0
    private var colorTextoNormal30 = 0
    private var colorBackgroundMarked30 = 0
    private var colorTextoMarked30 = 0
    private var colorBackgroundLayout30 = 0
    private var bUsarMarcador30 = false
    private var bUsarColoresDeMarcado30 = false
    private var codigomarcador30 = 1
    private var alphamarcador30 = 0.5f
    private var colorMarcador30 = 0

    private var bdefaultHeader = false
    private var colorBkgHeaderCarton1  = 0
    private var colorBkgHeaderCarton2  = 0
    private var colorBkgHeaderCarton3  = 0
    private var colorBkgHeaderCarton4  = 0
    private var colorBkgHeaderCarton5  = 0
    private var colorBkgHeaderCarton6  = 0

    /**
     * Records which menu group was last shown; restored from the "ultimomenu" key.
     */
    private var ultimoMenu = "bingo90"


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // A Bundle getter with a missing key returns false, 0 or 0f. Every field below is
        // overwritten that way, including those that start as true, 1 or 0.5f.
        bNegritaNormal90 = savedInstanceState.getBoolean("90_negritanormal")
        bNegritaMarked90 = savedInstanceState.getBoolean("90_negritamarked")
        bConfirmar90 = savedInstanceState.getBoolean("90_confirmar")
        bOcultar90 = savedInstanceState.getBoolean("90_ocultar")
        bDefault90 = savedInstanceState.getBoolean("90_default")
        bGenerarQR90 = savedInstanceState.getBoolean("90_generarqr")
        bAnimQR90 = savedInstanceState.getBoolean("90_animqr")
        bGenerarQRall90 = savedInstanceState.getBoolean("90_generarqrall")
        colorBackgroundNormal90 = savedInstanceState.getInt("90_bknormal")
        colorTextoNormal90 = savedInstanceState.getInt("90_txnormal")
        colorBackgroundMarked90= savedInstanceState.getInt("90_bkmarked")
        colorTextoMarked90= savedInstanceState.getInt("90_txmarked")
        colorBackgroundLayout90= savedInstanceState.getInt("90_bklayout")
        colorBackgroundEmpty90= savedInstanceState.getInt("90_bkempty")
        bUsarMarcador90 = savedInstanceState.getBoolean("90_usarmarcador")
        bUsarColoresDeMarcado90 = savedInstanceState.getBoolean("90_usarcoloresdemarcado")
        codigomarcador90 = savedInstanceState.getInt("90_codigomarcador")
        alphamarcador90 = savedInstanceState.getFloat("90_alphamarcador")
        colorMarcador90 = savedInstanceState.getInt("90_colormarcador")

        // Keys follow "<suffix>_<name>". A key written under a different suffix or spelling is
        // read back as the type's zero value.
        bNegritaMarked80 = savedInstanceState.getBoolean("80_negritamarked")
        bConfirmar80 = savedInstanceState.getBoolean("80_confirmar")
        bOcultar80 = savedInstanceState.getBoolean("80_ocultar")
        bDefault80 = savedInstanceState.getBoolean("80_default")
        bGenerarQR80 = savedInstanceState.getBoolean("80_generarqr")
        bGenerarQRall80 = savedInstanceState.getBoolean("80_generarqrall")
        bAnimQR80 = savedInstanceState.getBoolean("80_animqr")
        colorBackgroundMarked80= savedInstanceState.getInt("80_bkmarked")
        colorTextoMarked80= savedInstanceState.getInt("80_txmarked")
        colorBackgroundLayout80= savedInstanceState.getInt("80_bklayout")
        bUsarMarcador80 = savedInstanceState.getBoolean("80_usarmarcador")
        bUsarColoresDeMarcado80 = savedInstanceState.getBoolean("80_usarcoloresdemarcado")
        codigomarcador80 = savedInstanceState.getInt("80_codigomarcador")
        alphamarcador80 = savedInstanceState.getFloat("80_alphamarcador")
        colorMarcador80 = savedInstanceState.getInt("80_colormarcador")

        bNegritaNormal75 = savedInstanceState.getBoolean("75_negritanormal")
        bNegritaMarked75 = savedInstanceState.getBoolean("75_negritamarked")
        bConfirmar75 = savedInstanceState.getBoolean("75_confirmar")
        bOcultar75 = savedInstanceState.getBoolean("75_ocultar")
        bDefault75 = savedInstanceState.getBoolean("75_default")
        bGenerarQR75 = savedInstanceState.getBoolean("75_generarqr")
        bGenerarQRall75 = savedInstanceState.getBoolean("75_generarqrall")
        bAnimQR75 = savedInstanceState.getBoolean("75_animqr")
        colorBackgroundNormal75 = savedInstanceState.getInt("75_bknormal")
        colorTextoNormal75 = savedInstanceState.getInt("75_txnormal")
        colorBackgroundMarked75= savedInstanceState.getInt("75_bkmarked")
        colorTextoMarked75= savedInstanceState.getInt("75_txmarked")
        colorBackgroundLayout75= savedInstanceState.getInt("75_bklayout")
        bUsarMarcador75 = savedInstanceState.getBoolean("75_usarmarcador")
        bUsarColoresDeMarcado75 = savedInstanceState.getBoolean("75_usarcoloresdemarcado")
        codigomarcador75 = savedInstanceState.getInt("75_codigomarcador")
        alphamarcador75 = savedInstanceState.getFloat("75_alphamarcador")
        colorMarcador75 = savedInstanceState.getInt("75_colormarcador")


        bNegritaNormal30 = savedInstanceState.getBoolean("30_negritanormal")
        bNegritaMarked30 = savedInstanceState.getBoolean("30_negritamarked")
        bConfirmar30 = savedInstanceState.getBoolean("30_confirmar")
        bOcultar30 = savedInstanceState.getBoolean("30_ocultar")
        bDefault30 = savedInstanceState.getBoolean("30_default")
        bGenerarQR30 = savedInstanceState.getBoolean("30_generarqr")
        bGenerarQRall30 = savedInstanceState.getBoolean("30_generarqrall")
        bAnimQR30 = savedInstanceState.getBoolean("30_animqr")
        colorBackgroundNormal30 = savedInstanceState.getInt("30_bknormal")
        colorTextoNormal30 = savedInstanceState.getInt("30_txnormal")
        colorBackgroundMarked30= savedInstanceState.getInt("30_bkmarked")
        colorTextoMarked30= savedInstanceState.getInt("30_txmarked")
        colorBackgroundLayout30= savedInstanceState.getInt("30_bklayout")
        bUsarMarcador30 = savedInstanceState.getBoolean("30_usarmarcador")
        bUsarColoresDeMarcado30 = savedInstanceState.getBoolean("30_usarcoloresdemarcado")
        codigomarcador30 = savedInstanceState.getInt("30_codigomarcador")
        alphamarcador30 = savedInstanceState.getFloat("30_alphamarcador")
        colorMarcador30 = savedInstanceState.getInt("30_colormarcador")

        bdefaultHeader =savedInstanceState.getBoolean("defaultheader")
        colorBkgHeaderCarton1  =savedInstanceState.getInt("bkgheader1")
        colorBkgHeaderCarton2  =savedInstanceState.getInt("bkgheader2")
        colorBkgHeaderCarton3 =savedInstanceState.getInt("bkgheader3")
        colorBkgHeaderCarton4  =savedInstanceState.getInt("bkgheader4")
        colorBkgHeaderCarton5 =savedInstanceState.getInt("bkgheader5")
        colorBkgHeaderCarton6   =savedInstanceState.getInt("bkgheader6")

        // If the bundle has no "ultimomenu" entry, getString returns null and toString() turns it
        // into the text "null", which then replaces the "bingo90" default.
        ultimoMenu = savedInstanceState.getString("ultimomenu").toString()

    }

    /** Determine the adaptive banner width and return the corresponding ad size object. */
    private fun getAdSize(): AdSize {
        // Determine the width of the screen.

        val displayMetrics = resources.displayMetrics
        val adWidthPixels = getScreenWidth()
        val density = displayMetrics.density
        // Converts pixels to dp for the adaptive banner. For example, 1080 px at density 2.75
        // gives 392.7, truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // The returned size is fixed to the current orientation. After rotating, a new size is
        // needed.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /** Determine the screen width in pixels using APIs available in different SDK versions. */
    private fun getScreenWidth(): Int {
        val adWidthPixels: Int

        // If possible, get the bounds of the app window.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insetsType = WindowInsets.Type.systemBars()
            // Ignoring visibility keeps side system bars subtracted even while they are hidden, so
            // the width stays stable.
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(insetsType)
            // Window width minus the left and right bar insets. For example, 1080 - (0 + 126) =
            // 954 px in landscape with a side navigation bar.
            adWidthPixels =
                windowMetrics.bounds.width() - (insets.left + insets.right)
        } else {
            // Before API 30 this is the display width the app reports, with no inset subtraction.
            adWidthPixels = resources.displayMetrics.widthPixels
        }

        return adWidthPixels
    }

    private fun loadBanner() {
        // The unit id and size must both be set on the AdView before loadAd is called.
        adView.adUnitId = getString(R.string.ad_unit_id_settings)
        adView.adSize = getAdSize()


        val idV1 = "B3EEABB8EE11C2BE770B684D95219ECB"
        var testDeviceIds : MutableList<String?> = ArrayList()

        testDeviceIds.add(idV1)

        // The request configuration is global to MobileAds and applies to requests built after
        // this call, so it comes before the AdRequest below.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build())

        val adRequest = AdRequest.Builder().build()


        adView.loadAd(adRequest)
    }


}
