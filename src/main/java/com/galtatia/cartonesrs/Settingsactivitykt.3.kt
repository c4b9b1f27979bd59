package com.galtatia.cartonesrs

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Settings screen for the card types 30, 75, 80 and 90. Each type has its own copy of the flags
 * and colours, and one working set holds the type currently being edited.
 */
class Settingsactivitykt : AppCompatActivity() {
    // vars para las especificas de cada carton
    private var bNegritaNormal30: Boolean = false
    /**
     * Marked numbers default to bold, while every other flag starts off false.
     */
    private var bNegritaMarked30: Boolean = true
    private var bConfirmar30: Boolean = false
    private var bOcultar30: Boolean = false
    private var bDefault30: Boolean = false
    private var bGenerarQR30: Boolean = false
    private var bGenerarQRall30: Boolean = false
    private var bAnimQR30: Boolean = false

    private var colorBackgroundNormal30: Int = 0
    private var colorTextoNormal30: Int = 0
    private var colorBackgroundMarked30: Int = 0
    private var colorTextoMarked30: Int = 0
    private var colorBackgroundLayout30: Int = 0

    private var bUsarMarcador30: Boolean = false
    private var bUsarColoresDeMarcado30: Boolean = false
    /**
     * The marker code defaults to 1 and the marker alpha to 0.5, for every card type.
     */
    private var codigomarcador30: Int = 1
    private var alphamarcador30: Float = 0.5F
    private var colorMarcador30: Int = 0

    private var bNegritaNormal75: Boolean = false
    private var bNegritaMarked75: Boolean = true
    private var bConfirmar75: Boolean = false
    private var bOcultar75: Boolean = false
    private var bDefault75: Boolean = false
    private var bGenerarQR75: Boolean = false
    private var bGenerarQRall75: Boolean = false
    private var bAnimQR75: Boolean = false

    private var colorBackgroundNormal75: Int = 0
    private var colorTextoNormal75: Int = 0
    private var colorBackgroundMarked75: Int = 0
    private var colorTextoMarked75: Int = 0
    private var colorBackgroundLayout75: Int = 0

    private var bUsarMarcador75: Boolean = false
    private var bUsarColoresDeMarcado75: Boolean = false
    private var codigomarcador75: Int = 1
    private var alphamarcador75: Float = 0.5F
    private var colorMarcador75: Int = 0

    private var bNegritaMarked80: Boolean = true
    private var bConfirmar80: Boolean = false
    private var bOcultar80: Boolean = false
    private var bDefault80: Boolean = false
    private var bGenerarQR80: Boolean = false
    private var bGenerarQRall80: Boolean = false
    private var bAnimQR80: Boolean = false

    private var colorBackgroundMarked80: Int = 0
    private var colorTextoMarked80: Int = 0
    private var colorBackgroundLayout80: Int = 0

    private var bUsarMarcador80: Boolean = false
    private var bUsarColoresDeMarcado80: Boolean = false
    private var codigomarcador80: Int = 1
    private var alphamarcador80: Float = 0.5F
    private var colorMarcador80: Int = 0


    private var bNegritaNormal90: Boolean = false
    private var bNegritaMarked90: Boolean = true
    private var bConfirmar90: Boolean = false
    private var bOcultar90: Boolean = false
    private var bDefault90: Boolean = false
    private var bGenerarQR90: Boolean = false
    private var bGenerarQRall90: Boolean = false
    private var bAnimQR90: Boolean = false

    private var colorBackgroundNormal90: Int = 0
    private var colorTextoNormal90: Int = 0
    private var colorBackgroundMarked90: Int = 0
    private var colorTextoMarked90: Int = 0
    private var colorBackgroundLayout90: Int = 0

    private var bUsarMarcador90: Boolean = false
    private var bUsarColoresDeMarcado90: Boolean = false
    private var codigomarcador90: Int = 1
    private var alphamarcador90: Float = 0.5F
    private var colorMarcador90: Int = 0
    private var colorBackgroundEmpty90: Int = 0

    /**
     * Working set for the card type named by ultimoMenu. It is not saved directly;
     * asignarvariablesdevuelta copies it into the matching suffixed fields before anything is
     * stored.
     */
    private var bNegritaNormal: Boolean = false
    private var bNegritaMarked: Boolean = true
    private var bConfirmar: Boolean = false
    private var bOcultar: Boolean = false
    private var bDefault: Boolean = false
    private var bGenerarQR: Boolean = false
    private var bGenerarQRall: Boolean = false
    private var bAnimQR: Boolean = false
    private var colorBackgroundNormal: Int = 0
    private var colorTextoNormal: Int = 0
    private var colorBackgroundMarked: Int = 0
    private var colorTextoMarked: Int = 0
    private var colorBackgroundLayout: Int = 0
    private var colorBackgroundEmpty: Int = 0
    private var bUsarMarcador: Boolean = false
    private var bUsarColoresDeMarcado: Boolean = false
    private var codigomarcador: Int = 1
    private var alphamarcador: Float = 0.5F
    private var colorMarcador: Int = 0




    /**
     * Names the card type whose values are in the working set. Only "bingo30", "bingo75",
     * "bingo80" and "bingo90" are matched when copying back.
     */
    private var ultimoMenu = "bingo90"

    // Headers

    private var bdefaultHeader: Boolean = false
    /**
     * One background and one text colour for each of six card headers, stored as bkgheader1..6 and
     * textheader1..6.
     */
    private var colorBkgHeaderCarton1: Int = 0
    private var colorBkgHeaderCarton2: Int = 0
    private var colorBkgHeaderCarton3: Int = 0
    private var colorBkgHeaderCarton4: Int = 0
    private var colorBkgHeaderCarton5: Int = 0
    private var colorBkgHeaderCarton6: Int = 0
    private var colorTextHeaderCarton1: Int = 0
    private var colorTextHeaderCarton2: Int = 0
    private var colorTextHeaderCarton3: Int = 0
    private var colorTextHeaderCarton4: Int = 0
    private var colorTextHeaderCarton5: Int = 0
    private var colorTextHeaderCarton6: Int = 0

    /**
     * Last known height of the ad container, compared against the current height when saving.
     */
    private var alturabanner = 0

    /**
     * Copies the working set back into the fields of the card type named by ultimoMenu, so that
     * type keeps its edits when another type is loaded or when saving. An unknown ultimoMenu
     * matches no branch and nothing is copied.
     */
    private fun asignarvariablesdevuelta() {

        when (ultimoMenu) {
            "bingo30" -> {
                bNegritaNormal30 = bNegritaNormal
                bNegritaMarked30 = bNegritaMarked
                bConfirmar30 = bConfirmar
                bOcultar30 = bOcultar
                bDefault30 = bDefault
                bGenerarQR30 = bGenerarQR
                bGenerarQRall30 = bGenerarQRall
                bAnimQR30 = bAnimQR

                colorBackgroundNormal30 = colorBackgroundNormal
                colorTextoNormal30 = colorTextoNormal
                colorBackgroundMarked30 = colorBackgroundMarked
                colorTextoMarked30 = colorTextoMarked
                colorBackgroundLayout30 = colorBackgroundLayout

                bUsarMarcador30 = bUsarMarcador
                bUsarColoresDeMarcado30 = bUsarColoresDeMarcado
                codigomarcador30 = codigomarcador
                alphamarcador30 = alphamarcador
                colorMarcador30 = colorMarcador
            }

            "bingo75" -> {
                bNegritaNormal75 = bNegritaNormal
                bNegritaMarked75 = bNegritaMarked
                bConfirmar75 = bConfirmar
                bOcultar75 = bOcultar
                bDefault75 = bDefault
                bGenerarQR75 = bGenerarQR
                bGenerarQRall75 = bGenerarQRall
                bAnimQR75 = bAnimQR

                colorBackgroundNormal75 = colorBackgroundNormal
                colorTextoNormal75 = colorTextoNormal
                colorBackgroundMarked75 = colorBackgroundMarked
                colorTextoMarked75 = colorTextoMarked
                colorBackgroundLayout75 = colorBackgroundLayout

                bUsarMarcador75 = bUsarMarcador
                bUsarColoresDeMarcado75 = bUsarColoresDeMarcado
                codigomarcador75 = codigomarcador
                alphamarcador75 = alphamarcador
                colorMarcador75 = colorMarcador
            }

            "bingo80" -> {
                // Card type 80 has no normal bold flag and no normal background or text colours,
                // so only the marked and layout values are copied back. The working-set values for
                // those fields are left untouched.
                bNegritaMarked80 = bNegritaMarked
                bConfirmar80 = bConfirmar
                bOcultar80 = bOcultar
                bDefault80 = bDefault
                bGenerarQR80 = bGenerarQR
                bGenerarQRall80 = bGenerarQRall
                bAnimQR80 = bAnimQR

                colorBackgroundMarked80 = colorBackgroundMarked
                colorTextoMarked80 = colorTextoMarked
                colorBackgroundLayout80 = colorBackgroundLayout

                bUsarMarcador80 = bUsarMarcador
                bUsarColoresDeMarcado80 = bUsarColoresDeMarcado
                codigomarcador80 = codigomarcador
                alphamarcador80 = alphamarcador
                colorMarcador80 = colorMarcador
            }

            "bingo90" -> {
                bNegritaNormal90 = bNegritaNormal
                bNegritaMarked90 = bNegritaMarked
                bConfirmar90 = bConfirmar
                bOcultar90 = bOcultar
                bDefault90 = bDefault
                bGenerarQR90 = bGenerarQR
                bGenerarQRall90 = bGenerarQRall
                bAnimQR90 = bAnimQR

                colorBackgroundNormal90 = colorBackgroundNormal
                colorTextoNormal90 = colorTextoNormal
                colorBackgroundMarked90 = colorBackgroundMarked
                colorTextoMarked90 = colorTextoMarked
                colorBackgroundLayout90 = colorBackgroundLayout
                // Only card type 90 keeps an empty-cell background colour.
                colorBackgroundEmpty90 = colorBackgroundEmpty

                bUsarMarcador90 = bUsarMarcador
                bUsarColoresDeMarcado90 = bUsarColoresDeMarcado
                codigomarcador90 = codigomarcador
                alphamarcador90 = alphamarcador
                colorMarcador90 = colorMarcador
            }

        }
    }

    /**
     * Assigned in onCreateOptionsMenu, so reading it before the menu is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Writes every card type's settings, the header colours and ultimoMenu to the private
     * "cartonesrs" preferences file in one editor, committed with apply().
     */
    private fun grabarPreferencias() {
        // This copy must run first: the working set holds the latest edits for the card type named
        // by ultimoMenu, and without it those edits would not reach the per-type fields written
        // below.
        asignarvariablesdevuelta()

        val NAME = "cartonesrs"
        val MODE = MODE_PRIVATE
        val sharedPref = getSharedPreferences(NAME, MODE)
        val editor = sharedPref.edit()

        // Keys follow "<type>_<field>", with the card type as prefix.
        editor.putBoolean("90_negritanormal", bNegritaNormal90)
        editor.putBoolean("90_negritamarked", bNegritaMarked90)
        editor.putBoolean("90_confirmar", bConfirmar90)
        editor.putBoolean("90_ocultar", bOcultar90)
        editor.putBoolean("90_default", bDefault90)
        editor.putBoolean("90_generarqr", bGenerarQR90)
        editor.putBoolean("90_generarqrall", bGenerarQRall90)
        editor.putBoolean("90_animqr", bAnimQR90)
        editor.putBoolean("90_usarmarcador", bUsarMarcador90)
        editor.putBoolean("90_usarcoloresdemarcado", bUsarColoresDeMarcado90)
        editor.putInt("90_codigomarcador", codigomarcador90)
        editor.putFloat("90_alphamarcador", alphamarcador90)
        editor.putInt("90_colormarcador", colorMarcador90)

        editor.putInt("90_bknormal", colorBackgroundNormal90)
        editor.putInt("90_txnormal", colorTextoNormal90)
        editor.putInt("90_bkmarked", colorBackgroundMarked90)
        editor.putInt("90_txmarked", colorTextoMarked90)
        editor.putInt("90_bklayout", colorBackgroundLayout90)
        editor.putInt("90_bkempty", colorBackgroundEmpty90)

        // Card type 80 stores no negritanormal, bknormal or txnormal keys.
        editor.putBoolean("80_negritamarked", bNegritaMarked80)
        editor.putBoolean("80_confirmar", bConfirmar80)
        editor.putBoolean("80_ocultar", bOcultar80)
        editor.putBoolean("80_default", bDefault80)
        editor.putBoolean("80_generarqr", bGenerarQR80)
        editor.putBoolean("80_generarqrall", bGenerarQRall80)
        editor.putBoolean("80_animqr", bAnimQR80)
        editor.putBoolean("80_usarmarcador", bUsarMarcador80)
        editor.putBoolean("80_usarcoloresdemarcado", bUsarColoresDeMarcado80)
        editor.putInt("80_codigomarcador", codigomarcador80)
        editor.putFloat("80_alphamarcador", alphamarcador80)
        editor.putInt("80_colormarcador", colorMarcador80)

        editor.putInt("80_bkmarked", colorBackgroundMarked80)
        editor.putInt("80_txmarked", colorTextoMarked80)
        editor.putInt("80_bklayout", colorBackgroundLayout80)

        editor.putBoolean("75_negritanormal", bNegritaNormal75)
        editor.putBoolean("75_negritamarked", bNegritaMarked75)
        editor.putBoolean("75_confirmar", bConfirmar75)
        editor.putBoolean("75_ocultar", bOcultar75)
        editor.putBoolean("75_default", bDefault75)
        editor.putBoolean("75_generarqr", bGenerarQR75)
        editor.putBoolean("75_generarqrall", bGenerarQRall75)
        editor.putBoolean("75_animqr", bAnimQR75)

        editor.putInt("75_bknormal", colorBackgroundNormal75)
        editor.putInt("75_txnormal", colorTextoNormal75)
        editor.putInt("75_bkmarked", colorBackgroundMarked75)
        editor.putInt("75_txmarked", colorTextoMarked75)
        editor.putInt("75_bklayout", colorBackgroundLayout75)

        editor.putBoolean("75_usarmarcador", bUsarMarcador75)
        editor.putBoolean("75_usarcoloresdemarcado", bUsarColoresDeMarcado75)
        editor.putInt("75_codigomarcador", codigomarcador75)
        editor.putFloat("75_alphamarcador", alphamarcador75)
        editor.putInt("75_colormarcador", colorMarcador75)

        editor.putBoolean("30_negritanormal", bNegritaNormal30)
        editor.putBoolean("30_negritamarked", bNegritaMarked30)
        editor.putBoolean("30_confirmar", bConfirmar30)
        editor.putBoolean("30_ocultar", bOcultar30)
        editor.putBoolean("30_default", bDefault30)
        editor.putBoolean("30_generarqr", bGenerarQR30)
        editor.putBoolean("30_generarqrall", bGenerarQRall30)
        editor.putBoolean("30_animqr", bAnimQR30)

        editor.putBoolean("30_usarmarcador", bUsarMarcador30)
        editor.putBoolean("30_usarcoloresdemarcado", bUsarColoresDeMarcado30)
        editor.putInt("30_codigomarcador", codigomarcador30)
        editor.putFloat("30_alphamarcador", alphamarcador30)
        editor.putInt("30_colormarcador", colorMarcador30)

        editor.putInt("30_bknormal", colorBackgroundNormal30)
        editor.putInt("30_txnormal", colorTextoNormal30)
        editor.putInt("30_bkmarked", colorBackgroundMarked30)
        editor.putInt("30_txmarked", colorTextoMarked30)
        editor.putInt("30_bklayout", colorBackgroundLayout30)

        // Header settings are shared by all card types, so their keys carry no type prefix.
        editor.putBoolean("defaultheader", bdefaultHeader)

        editor.putInt("bkgheader1", colorBkgHeaderCarton1)
        editor.putInt("bkgheader2", colorBkgHeaderCarton2)
        editor.putInt("bkgheader3", colorBkgHeaderCarton3)
        editor.putInt("bkgheader4", colorBkgHeaderCarton4)
        editor.putInt("bkgheader5", colorBkgHeaderCarton5)
        editor.putInt("bkgheader6", colorBkgHeaderCarton6)

        editor.putInt("textheader1", colorTextHeaderCarton1)
        editor.putInt("textheader2", colorTextHeaderCarton2)
        editor.putInt("textheader3", colorTextHeaderCarton3)
        editor.putInt("textheader4", colorTextHeaderCarton4)
        editor.putInt("textheader5", colorTextHeaderCarton5)
        editor.putInt("textheader6", colorTextHeaderCarton6)

        // Saved so the same card type can be reopened.
        editor.putString("ultimomenu", ultimoMenu)

        // The banner height is written only when it differs from alturabanner. A matching height
        // leaves any stored value as it is, and with alturabanner at 0 a height of 0 is never
        // written.
        if (binding.adViewContainer.height !=alturabanner){
            editor.putInt("alturabanner",binding.adViewContainer.height)
        }

        // Aplicar cambios
        editor.apply()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_settings, menu)

        // findItem returns a platform type, so if menu_settings lacks this id the assignment to a
        // non-null MenuItem throws NullPointerException.
        val privacySettings: MenuItem = menu.findItem(R.id.action_privacy_settings)
        privacySettings.setVisible(!FuncionesKT.leerSharedPrefs(this))

        // Show the privacy option only if the consent manager requires it.
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        privacySettings.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired)
        return true
    }


    /**
     * Returns the language code used by the app: "es", "pt", "fr" or "en".
     */
    private fun detectarIdiomav2(): String {
        var sidioma = ""

        // Spanish and the languages Catalan, Aragonese, Basque and Galician all map to "es". Every
        // other language, including an empty one, falls back to "en".
        sidioma = when (Locale.getDefault().language) {
            "es", "ca", "an", "eu", "gl" -> "es"
            "pt" -> "pt"
            "fr" -> "fr"
            else -> "en"

        }
        return sidioma
    }

    /**
     * Stores every per-type value, the header colours and ultimoMenu in the bundle, so a recreated
     * activity can rebuild them without rereading preferences.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle uses the same key strings as the preferences file, so a key renamed here must
        // be renamed in grabarPreferencias as well.
        outState.putBoolean("90_negritanormal", bNegritaNormal90)
        outState.putBoolean("90_negritamarked", bNegritaMarked90)
        outState.putBoolean("90_confirmar", bConfirmar90)
        outState.putBoolean("90_ocultar", bOcultar90)
        outState.putBoolean("90_default", bDefault90)
        outState.putBoolean("90_generarqr", bGenerarQR90)
        outState.putBoolean("90_generarqrall", bGenerarQRall90)
        outState.putBoolean("90_animqr", bAnimQR90)

        outState.putInt("90_bknormal", colorBackgroundNormal90)
        outState.putInt("90_txnormal", colorTextoNormal90)
        outState.putInt("90_bkmarked", colorBackgroundMarked90)
        outState.putInt("90_txmarked", colorTextoMarked90)
        outState.putInt("90_bklayout", colorBackgroundLayout90)
        outState.putInt("90_bkempty", colorBackgroundEmpty90)

        outState.putBoolean("90_usarmarcador", bUsarMarcador90)
        outState.putBoolean("90_usarcoloresdemarcado", bUsarColoresDeMarcado90)
        outState.putInt("90_codigomarcador", codigomarcador90)
        outState.putFloat("90_alphamarcador", alphamarcador90)
        outState.putInt("90_colormarcador", colorMarcador90)

        outState.putBoolean("80_negritamarked", bNegritaMarked80)
        outState.putBoolean("80_confirmar", bConfirmar80)
        outState.putBoolean("80_ocultar", bOcultar80)
        outState.putBoolean("80_default", bDefault80)
        outState.putBoolean("80_generarqr", bGenerarQR80)
        outState.putBoolean("80_generarqrall", bGenerarQRall80)
        outState.putBoolean("80_animqr", bAnimQR80)

        outState.putInt("80_bkmarked", colorBackgroundMarked80)
        outState.putInt("80_txmarked", colorTextoMarked80)
        outState.putInt("80_bklayout", colorBackgroundLayout80)

        outState.putBoolean("80_usarmarcador", bUsarMarcador80)
        outState.putBoolean("80_usarcoloresdemarcado", bUsarColoresDeMarcado80)
        outState.putInt("80_codigomarcador", codigomarcador80)
        outState.putFloat("80_alphamarcador", alphamarcador80)
        outState.putInt("80_colormarcador", colorMarcador80)

        outState.putBoolean("75_negritanormal", bNegritaNormal75)
        outState.putBoolean("75_negritamarked", bNegritaMarked75)
        outState.putBoolean("75_confirmar", bConfirmar75)
        outState.putBoolean("75_ocultar", bOcultar75)
        outState.putBoolean("75_default", bDefault75)
        outState.putBoolean("75_generarqr", bGenerarQR75)
        outState.putBoolean("75_generarqrall", bGenerarQRall75)
        outState.putBoolean("75_animqr", bAnimQR75)

        outState.putInt("75_bknormal", colorBackgroundNormal75)
        outState.putInt("75_txnormal", colorTextoNormal75)
        outState.putInt("75_bkmarked", colorBackgroundMarked75)
        outState.putInt("75_txmarked", colorTextoMarked75)
        outState.putInt("75_bklayout", colorBackgroundLayout75)

        outState.putBoolean("75_usarmarcador", bUsarMarcador75)
        outState.putBoolean("75_usarcoloresdemarcado", bUsarColoresDeMarcado75)
        outState.putInt("75_codigomarcador", codigomarcador75)
        outState.putFloat("75_alphamarcador", alphamarcador75)
        outState.putInt("75_colormarcador", colorMarcador75)

        outState.putBoolean("30_negritanormal", bNegritaNormal30)
        outState.putBoolean("30_negritamarked", bNegritaMarked30)
        outState.putBoolean("30_confirmar", bConfirmar30)
        outState.putBoolean("30_ocultar", bOcultar30)
        outState.putBoolean("30_default", bDefault30)
        outState.putBoolean("30_generarqr", bGenerarQR30)
        outState.putBoolean("30_generarqrall", bGenerarQRall30)
        outState.putBoolean("30_animqr", bAnimQR30)

        outState.putInt("30_bknormal", colorBackgroundNormal30)
        outState.putInt("30_txnormal", colorTextoNormal30)
        outState.putInt("30_bkmarked", colorBackgroundMarked30)
        outState.putInt("30_txmarked", colorTextoMarked30)
        outState.putInt("30_bklayout", colorBackgroundLayout30)

        outState.putBoolean("30_usarmarcador", bUsarMarcador30)
        outState.putBoolean("30_usarcoloresdemarcado", bUsarColoresDeMarcado30)
        outState.putInt("30_codigomarcador", codigomarcador30)
        outState.putFloat("30_alphamarcador", alphamarcador30)
        outState.putInt("30_colormarcador", colorMarcador30)

        outState.putBoolean("defaultheader", bdefaultHeader)

        outState.putInt("bkgheader1", colorBkgHeaderCarton1)
        outState.putInt("bkgheader2", colorBkgHeaderCarton2)
        outState.putInt("bkgheader3", colorBkgHeaderCarton3)
        outState.putInt("bkgheader4", colorBkgHeaderCarton4)
        outState.putInt("bkgheader5", colorBkgHeaderCarton5)
        outState.putInt("bkgheader6", colorBkgHeaderCarton6)

        outState.putInt("textheader1", colorTextHeaderCarton1)
        outState.putInt("textheader2", colorTextHeaderCarton2)
        outState.putInt("textheader3", colorTextHeaderCarton3)
        outState.putInt("textheader4", colorTextHeaderCarton4)
        outState.putInt("textheader5", colorTextHeaderCarton5)
        outState.putInt("textheader6", colorTextHeaderCarton6)

        outState.putString("ultimomenu", ultimoMenu)

        // Each time instance state is saved, the settings are also written to the preferences
        // file.
        grabarPreferencias()

    }


}
