package com.galtatia.cartonesrs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import de.psdev.licensesdialog.LicensesDialog

class Settingsactivitykt : AppCompatActivity() {
    private var colorBkgHeaderCarton1:Int = 0
    private var colorBkgHeaderCarton2:Int = 0
    private var colorBkgHeaderCarton3:Int = 0
    private var colorBkgHeaderCarton4:Int = 0
    private var colorBkgHeaderCarton5:Int = 0
    private var colorBkgHeaderCarton6:Int = 0
    private var colorMarcador:Int = 0
    private var colorBackgroundLayout:Int = 0
    private var colorBackgroundNormal:Int = 0
    private var colorBackgroundMarked:Int = 0
    private var colorBackgroundEmpty:Int = 0
    private var colorTextHeaderCarton1:Int = 0
    private var colorTextHeaderCarton2:Int = 0
    private var colorTextHeaderCarton3:Int = 0
    private var colorTextHeaderCarton4:Int = 0
    private var colorTextHeaderCarton5:Int = 0
    private var colorTextHeaderCarton6:Int = 0
    private var colorTextoNormal:Int = 0
    private var colorTextoMarked:Int = 0

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    // Variable para leer el resultado de respuesta a unaactividad. En este caso recibimos código si se ha comprado
    // la versión prémiun
    private val compraresultlauncher =
            registerForActivityResult (ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (FuncionesKT.verIntent(applicationContext)) {
                val data: Intent = result.data!!
                val bundle = data.extras
                if (bundle != null) {
                    val esPremium = bundle.getInt("esPremium", 0)
                    if (esPremium == 1) {
                        FuncionesKT.ponBooleanSharedPrefs(true, applicationContext)
                        // Lanzar en toast, mensaje de que se ha activado correctamente
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.iap_malapremium),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Applies a picked color to the views and field chosen by the exact miView key. Each key
     * expects its own view types, for example TextView plus SettingsBingoBinding for "normal", or
     * three ConstraintLayouts for "layout". Passing other types throws ClassCastException when OK
     * is pressed. An unknown key closes the dialog with no change.
     */
    private fun mostrarColorPickerv5(colorInicial:Int, miView:String, primaryView:Any?, secondaryView:Any?, tertiaryView:Any?) {

        val textoColor = devuelveTextoColorPicker(miView)
        // devuelveTextoColorPicker must return at least two elements, since indexes 0 and 1 are
        // both read for the title.
        val textoTitulo = "${resources!!.getString(R.string.colorpicker_choose)} ${textoColor[0]} ${textoColor[1]}"

        ColorPickerDialogBuilder
                .with(this)
                .setTitle(textoTitulo)
                .initialColor(colorInicial)
                .showAlphaSlider(false)
                .showLightnessSlider(true)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(14)
                .setOnColorSelectedListener { }
                .setPositiveButton(resources!!.getString(R.string.colorpicker_ok)) { _, color, _ ->
                    if (miView == "normal") {
                        (primaryView as TextView).setTextColor(color)
                        // The field is set before procesarbooleanosswitches runs, so that call
                        // already sees the new color if it reads the field.
                        colorTextoNormal = color
                        procesarbooleanosswitches(secondaryView as SettingsBingoBinding)
                    }
                    if (miView == "bkgnormal") {
                        (primaryView as TextView).setBackgroundColor(color)
                        colorBackgroundNormal = color
                        procesarbooleanosswitches(secondaryView as SettingsBingoBinding)
                    }
                    if (miView == "textomarked") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextoMarked = color
                        val mylayout = secondaryView as LinearLayout
                        // Walks exactly two levels below the layout. Only grandchildren whose
                        // runtime class name is exactly MaterialTextView are recolored, so plain
                        // TextViews, subclasses and deeper views keep their old color.
                        for (index in 0 until mylayout.childCount) {
                            val nextChild: View = mylayout.getChildAt(index)
                            if (nextChild is ViewGroup) {
                                val otherLayout: ViewGroup = nextChild as ViewGroup
                                for (index2 in 0 until otherLayout.childCount) {
                                    val maschild: View = otherLayout.getChildAt(index2)
                                    if (maschild.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val miTextQueCambio = maschild as TextView
                                        miTextQueCambio.setTextColor(color)
                                    }
                                }
                            }
                        }
                    }
                    // Same two-level walk as "textomarked", but it sets the background instead of
                    // the text color.
                    if (miView == "bkgmarked") {
                        (primaryView as TextView).setBackgroundColor(color)
                        colorBackgroundMarked = color
                        val mylayout = secondaryView as LinearLayout
                        for (index in 0 until mylayout.childCount) {
                            val nextChild: View = mylayout.getChildAt(index)
                            if (nextChild is ViewGroup) {
                                val otherLayout: ViewGroup = nextChild as ViewGroup
                                for (index2 in 0 until otherLayout.childCount) {
                                    val maschild: View = otherLayout.getChildAt(index2)
                                    if (maschild.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val miTextQueCambio = maschild as TextView
                                        miTextQueCambio.setBackgroundColor(color)
                                    }
                                }
                            }
                        }
                    }
                    if (miView == "bkgempty") {
                        (primaryView as TextView).setBackgroundColor(color)
                        colorBackgroundEmpty = color
                    }
                    // "layout" and "layout80" both write colorBackgroundLayout, so whichever was
                    // picked last is the value kept.
                    if (miView == "layout") {
                        (primaryView as ConstraintLayout).setBackgroundColor(color)
                        (secondaryView as ConstraintLayout).setBackgroundColor(color)
                        (tertiaryView as ConstraintLayout).setBackgroundColor(color)
                        colorBackgroundLayout = color
                    }
                    // Colors each direct child of the LinearLayout, not the layout itself or
                    // anything nested deeper.
                    if (miView == "layout80") {
                        val mylayout= primaryView as LinearLayout
                        for (index in 0 until mylayout.childCount) {
                            val maschild: View = mylayout.getChildAt(index)
                            maschild.setBackgroundColor(color)
                        }
                        colorBackgroundLayout = color
                    }
                    // SRC_IN tints the marker image with the picked color while keeping its own
                    // transparency.
                    if (miView == "marcador") {
                        (primaryView as ImageView).setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        colorMarcador = color
                    }
                    if (miView == "carton1") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton1 = color
                    }
                    if (miView == "carton2") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton2 = color
                    }
                    if (miView == "carton3") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton3 = color
                    }
                    if (miView == "carton4") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton4 = color
                    }
                    if (miView == "carton5") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton5 = color
                    }
                    if (miView == "carton6") {
                        (primaryView as TextView).setTextColor(color)
                        colorTextHeaderCarton6 = color
                    }
                    // Header background colors go on both the title TextView and its LinearLayout
                    // so the header looks like one block.
                    if (miView == "bkgcarton1") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton1 = color
                    }
                    if (miView == "bkgcarton2") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton2 = color
                    }
                    if (miView == "bkgcarton3") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton3 = color
                    }
                    if (miView == "bkgcarton4") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton4 = color
                    }
                    if (miView == "bkgcarton5") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton5 = color
                    }
                    if (miView == "bkgcarton6") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        colorBkgHeaderCarton6 = color
                    }

                } //initialColor is color select by default
                .setNegativeButton(resources!!.getString(R.string.alert_cancel)) { _, _ -> }
                .build()
                .show()
    }

    /**
     * Every menu id handled here returns true. Unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val idioma = detectarIdiomav2()

        // Premium is checked before connectivity, so a premium user sees the premium notice even
        // when offline. Iap is launched only for non-premium users with a connection.
        if (item.itemId == R.id.action_remove_ads) {
            // Tb se pude intentar abrir una actividad de vuelta con datos para saber si se ha comprado o no
            // el premium.
            if (FuncionesKT.leerSharedPrefs(this@Settingsactivitykt)) {
                // El usuario es premium
                val builderp = AlertDialog.Builder(this@Settingsactivitykt)
                builderp.setTitle(resources.getString(R.string.comprar_ispremium_title))
                builderp.setIcon(R.drawable.ic_baseline_warning_24)
                // Not cancelable, so the dialog can only be closed with its OK button.
                builderp.setMessage(resources.getString(R.string.comprar_ispremium))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
                val subdialogo = builderp.create()
                subdialogo.show()
            } else {
                // El usuario no es premium.
                if (!FuncionesKT.isInternetConnection(this@Settingsactivitykt)) {
                    val builderp = AlertDialog.Builder(this@Settingsactivitykt)
                    builderp.setTitle(resources.getString(R.string.comprar_nodatos))
                    builderp.setIcon(R.drawable.ic_baseline_warning_24)
                    builderp.setMessage(resources.getString(R.string.comprar_nointernet))
                            .setCancelable(false)
                            .setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
                    val dialog = builderp.create()
                    dialog.show()
                } else {
                    // El usuario puede comprar la versión premium
                    val intentiap = Intent(this@Settingsactivitykt, Iap::class.java)
                    // The result is handled by compraresultlauncher, which stores the premium
                    // flag.
                    compraresultlauncher.launch(intentiap)
                }
            }
            return true
        }

        if (item.itemId == android.R.id.home) {
            // In this handler, only the home item saves the picked colors. Saving happens before
            // finish so the values are written while the activity still holds them.
            grabarPreferencias()
            finish()
            return true
        } else if (item.itemId == R.id.action_privacy_settings) {
            // A consent manager instance is obtained on each tap. A non-null formError is shown as
            // a short toast, and a null one shows nothing.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) { formError ->
                if (formError != null) {
                    Toast.makeText(this, formError.message, Toast.LENGTH_SHORT).show()
                }
            }
            return true
        } else if (item.itemId == R.id.action_licenses) {
            LicensesDialog.Builder(this)
                    .setNotices(R.raw.notices)
                    .setTitle(resources!!.getString(R.string.action_licenses))
                    .setCloseText(resources!!.getString(R.string.action_close))
                    .build()
                    .show()
            return true
        } else if(item.itemId == R.id.action_attributions) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // Attributions fall back to English for every language other than Spanish. For
            // example, "es" gives "es_atribuciones.html" and "fr" gives "en_atribuciones.html".
            val textolang = if (idioma == "es") { idioma } else { "en" }
            bundleweb.putString("html", "${textolang}_atribuciones.html")
            bundleweb.putString("title", resources!!.getString(R.string.action_attributions))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)

            return true
        } else if(item.itemId == R.id.action_getbingors) {
            startActivity(Intent(this@Settingsactivitykt, Descargabingorskt::class.java))
            return true
        } else if (item.itemId == R.id.action_eula) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // The language code is used as is, with no English fallback. For example, "es" gives
            // "es_eula.html".
            bundleweb.putString("html", "${idioma}_eula.html")
            bundleweb.putString("title", resources!!.getString(R.string.action_eula))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)
            return true
        } else if (item.itemId == R.id.action_privacy) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // As with the EULA, the language code is used as is. For example, "es" gives
            // "es_privacidad.html".
            bundleweb.putString("html", "${idioma}_privacidad.html")
            bundleweb.putString("title", resources!!.getString(R.string.action_privacy))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)
            return true
        } else if (item.itemId == R.id.action_about) {
            startActivity(Intent(this@Settingsactivitykt, Aboutactivitykt::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
