/*
 * Runs the settings screen where the user edits display options for four game layouts (the
 * bingo90, bingo80, bingo75 and bingo30 menus) and the colours of six card headers, all stored in
 * the "cartonesrs" SharedPreferences file. Each game has its own group of suffixed fields, and one
 * unsuffixed working group holds the values of the panel on screen: mostrarMenuv2 copies a game's
 * group into the working fields and builds the panel, and asignarvariablesdevuelta copies the
 * working fields back into the group named by ultimoMenu. Click handlers and the colour picker
 * change only the working fields and the preview views, and procesarbooleanosswitches then works
 * out which controls are enabled and how the marked preview looks. grabarPreferencias folds the
 * working group back and writes every group when the user leaves, while a banner ad is set up only
 * when the stored premium flag is false.
 */
package com.galtatia.cartonesrs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.ActivitySettingsactivityBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import android.graphics.PorterDuff
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import de.psdev.licensesdialog.LicensesDialog
import android.view.Menu
import java.util.Locale
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.RequestConfiguration
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import com.galtatia.cartonesrs.databinding.SettingsHeaderBinding
import com.google.android.material.slider.Slider
import android.content.ActivityNotFoundException
import android.net.Uri
import android.content.DialogInterface
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import android.graphics.Rect
import android.widget.ScrollView
import android.content.SharedPreferences
import android.widget.Spinner

/**
 * Activity holding every editable value as a field; the panel views are rebuilt from these fields
 * whenever the user picks another menu, so the fields, not the views, are the source of truth.
 */
class Settingsactivitykt : AppCompatActivity() {
    /**
     * Banner container height in pixels from the previous session. It sizes the container before
     * an ad arrives, and grabarPreferencias compares it with the current height to decide whether
     * to store a new one. It stays 0 on the premium path, which never reads it.
     */
    private var alturabanner = 0
    /**
     * Fetched on demand in onCreateOptionsMenu and onOptionsItemSelected, so it is set before
     * either one uses it.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Created only on the non-premium path of onCreate; onDestroy checks isInitialized before
     * destroying it.
     */
    private lateinit var adView: AdView

    /**
     * Inflated first thing in onCreate; every method that touches views relies on onCreate having
     * run.
     */
    lateinit var binding: ActivitySettingsactivityBinding

    /**
     * Start of the working group: the unsuffixed fields hold the values of the bingo panel now
     * shown. Handlers write only here, and asignarvariablesdevuelta later copies them into the 90,
     * 80, 75 or 30 group named by ultimoMenu.
     */
    private var  bNegritaNormal: Boolean=false
    private var bNegritaMarked: Boolean=true
    private var bConfirmar:Boolean=false
    private var bOcultar:Boolean=false
    private var bDefault:Boolean=false
    private var bGenerarQR:Boolean=false
    private var bGenerarQRall: Boolean=false
    private var bAnimQR:Boolean=false
    private var bUsarMarcador=false
    private var bUsarColoresDeMarcado: Boolean=false
    /**
     * Marker shape code, matched by the when in mostrarMenuv2: 1 cross, 2 check, 3 star, 4 circle,
     * 5 square, 6 triangle. Any other value leaves the preview images and the chooser frames
     * untouched.
     */
    private var codigomarcador:Int=1
    /**
     * Marker opacity from 0 to 1; the slider shows it inverted as transparency, 100 - 100 * alpha.
     */
    private var  alphamarcador:Float=0.5f
    private var  colorMarcador:Int=0
    /**
     * Working colours are ARGB ints that mostrarMenuv2 fills from the selected game group before
     * they are drawn.
     */
    private var  colorBackgroundNormal: Int=0
    private var  colorTextoNormal: Int=0
    private var  colorBackgroundMarked: Int=0
    private var colorTextoMarked: Int=0
    private var colorBackgroundLayout: Int=0
    /**
     * Empty-cell background colour; among the game groups only the 90 group has one to load it
     * from or copy it back to.
     */
    private var colorBackgroundEmpty: Int=0
    //90
    private var  bNegritaNormal90: Boolean=false
    private var bNegritaMarked90: Boolean=true
    private var bConfirmar90:Boolean=false
    private var bOcultar90:Boolean=false
    private var bDefault90:Boolean=false
    private var bGenerarQR90:Boolean=false
    private var bGenerarQRall90: Boolean=false
    private var bAnimQR90:Boolean=false
    private var bUsarMarcador90=false
    private var bUsarColoresDeMarcado90: Boolean=false
    private var codigomarcador90:Int=1
    private var  alphamarcador90:Float=0.5f
    private var  colorMarcador90:Int=0
    private var  colorBackgroundNormal90: Int=0
    private var  colorTextoNormal90: Int=0
    private var  colorBackgroundMarked90: Int=0
    private var colorTextoMarked90: Int=0
    private var colorBackgroundLayout90: Int=0
    private var colorBackgroundEmpty90: Int=0
    //80
    private var  bNegritaMarked80: Boolean=true
    private var bConfirmar80: Boolean=false
    private var  bOcultar80: Boolean=false
    private var bDefault80: Boolean=false
    private var bGenerarQR80: Boolean=false
    private var bGenerarQRall80: Boolean=false
    private var bAnimQR80: Boolean=false
    private var bUsarMarcador80=false
    private var bUsarColoresDeMarcado80: Boolean=false
    private var codigomarcador80: Int =1
    private var  alphamarcador80: Float=0.5f
    private var  colorMarcador80: Int=0
    private var  colorBackgroundMarked80: Int=0
    private var colorTextoMarked80: Int=0
    private var colorBackgroundLayout80: Int=0
    //75
    private var  bNegritaNormal75: Boolean=false
    private var bNegritaMarked75: Boolean=true
    private var bConfirmar75:Boolean=false
    private var bOcultar75:Boolean=false
    private var bDefault75: Boolean=false
    private var bGenerarQR75: Boolean=false
    private var bGenerarQRall75: Boolean=false
    private var bAnimQR75: Boolean=false
    private var bUsarMarcador75=false
    private var bUsarColoresDeMarcado75: Boolean=false
    private var codigomarcador75 =1
    private var  alphamarcador75: Float=0.5f
    private var  colorMarcador75: Int=0
    private var  colorBackgroundNormal75: Int=0
    private var  colorTextoNormal75: Int=0
    private var  colorBackgroundMarked75: Int=0
    private var colorTextoMarked75: Int=0
    private var colorBackgroundLayout75: Int=0
    //30
    private var  bNegritaNormal30: Boolean=false
    private var bNegritaMarked30: Boolean=true
    private var bConfirmar30:Boolean=false
    private var bOcultar30:Boolean=false
    private var bDefault30: Boolean=false
    private var bGenerarQR30: Boolean=false
    private var bGenerarQRall30: Boolean=false
    private var bAnimQR30: Boolean=false
    private var bUsarMarcador30=false
    private var bUsarColoresDeMarcado30: Boolean=false
    private var codigomarcador30 =1
    private var  alphamarcador30: Float=0.5f
    private var  colorMarcador30: Int=0
    private var  colorBackgroundNormal30: Int=0
    private var  colorTextoNormal30: Int=0
    private var  colorBackgroundMarked30: Int=0
    private var colorTextoMarked30: Int=0
    private var colorBackgroundLayout30: Int=0

    //valores de las cabeceras
    private var bdefaultHeader: Boolean=false
    private var  colorBkgHeaderCarton1: Int=0
    private var  colorBkgHeaderCarton2: Int=0
    private var  colorBkgHeaderCarton3: Int=0
    private var  colorBkgHeaderCarton4: Int=0
    private var  colorBkgHeaderCarton5: Int=0
    private var  colorBkgHeaderCarton6: Int=0
    private var colorTextHeaderCarton1: Int=0
    private var colorTextHeaderCarton2: Int=0
    private var colorTextHeaderCarton3: Int=0
    private var colorTextHeaderCarton4: Int=0
    private var colorTextHeaderCarton5: Int=0
    private var colorTextHeaderCarton6: Int=0


    //menus de la pantalla
    private val menu_2=arrayOfNulls<TextView>(5)

    /**
     * Text colours of an unselected menu label, taken before any label is highlighted so that
     * mostrarMenuv2 can restore them.
     */
    private var coloresMenu: ColorStateList? = null
    //ultimo menu mostrado: bingo90, bingo80, bingo75, bingo30 o cabeceras
    private var ultimoMenu: String="bingo90"
    /**
     * Game label put into the reset dialog. It is set only while a bingo panel is built, which is
     * the only panel that has the reset button reading it.
     */
    private lateinit var tipoJuego: String

    //al volver de la compra se oculta o muestra el banner
    private var compraresultlauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The launcher around this callback is created by a property initializer, so it is
                // registered while the activity is being constructed and before it starts, as
                // registerForActivityResult requires. On RESULT_OK, the premium flag is read
                // again: premium hides the banner container (GONE), otherwise it is shown.
                binding.adViewContainer.visibility =
                    if (FuncionesKT.leerSharedPrefs(this)) View.GONE else View.VISIBLE
            }
        }

    lateinit var ic1 : ImageView
    lateinit var iccelda1 : ConstraintLayout
    lateinit var icsetup : ConstraintLayout
    lateinit var ivbcelda : ImageView
    lateinit var ivbcell_save1 : ImageView
    lateinit var ivgrd : ImageView
    lateinit var spinner : Spinner
    lateinit var spinner2 : Spinner
    lateinit var spinnernew : Spinner
    var preferenciamodificada = "ninguna"
    lateinit var preferences : SharedPreferences
    var history = mutableListOf<String>()

    /**
     * Sets up the window and the banner, loads every group and the header colours from
     * preferences, shows the last used panel and wires the menu labels and the back handling.
     * Loading must come before mostrarMenuv2, because that call copies the loaded group into the
     * working fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view binding is inflated before anything reads binding, including the menu array and
        // the banner container below.
        binding = ActivitySettingsactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val actionBar: ActionBar? = supportActionBar
        // The non-null assertion throws if the theme supplies no support action bar.
        actionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setTitle(resources.getString(R.string.actionbar_head_settings))
        }

        //aqui se agregan los menus de la pantalla
        menu_2.set(0, binding.textViewBingo90)
        // Only the loops in mostrarMenuv2 read this array, and they treat every slot alike, so the
        // order of these sets affects nothing else.
        menu_2.set(1, binding.textViewBingo80)
        menu_2.set(2, binding.textViewBingo75)
        menu_2.set(3, binding.textViewBingo30)
        menu_2.set(4,binding.textViewCabecera)

        // Captured before mostrarMenuv2 highlights a label at the end of onCreate; taken later, it
        // would hold the highlight's text colour instead of the plain one.
        coloresMenu=binding.textViewBingo90.textColors

        // Landscape orientation and keep the screen always on.
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Keeps the display on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hide the status bars to enter immersive mode
        // and to have the whole screen for our views
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the status bar is hidden through the insets controller. Older
            // versions fall back to the deprecated fullscreen window flag in the else branch.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        //banner de anuncios, con la altura guardada en alturabanner hasta que se cargue

        if (! FuncionesKT.leerSharedPrefs(this)) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this) {}

            // Setup your AdView
            adView = AdView(this)
            // The AdView is added to the container before loading, so the ad has somewhere to
            // appear as soon as loadBanner's request completes.
            binding.adViewContainer.addView(adView)
            // Same preferences file that grabarPreferencias writes the last measured container
            // height into.
            val sharedPreferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = sharedPreferences.getInt("alturabanner", 0)
            // Reserves the last known banner height so the screen does not jump when the ad
            // arrives. For example, a stored 150 makes the container 150 px tall until onAdLoaded
            // switches it to WRAP_CONTENT; 0 (nothing stored) keeps the layout's own height.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }

            // Kick off the first load of the banner ad.
            loadBanner()

            // Set right after loadBanner; the load completes asynchronously, so the listener is
            // already in place when its callbacks arrive.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Once an ad is shown, the container follows the ad's real size instead of the
                    // reserved height.
                    binding.adViewContainer.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }

                // A failed load leaves the container at whatever height was reserved above.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }
        }else {
            // Premium users get no banner: the container is removed from layout, adView stays
            // uninitialized and alturabanner stays 0.
            binding.adViewContainer.visibility = View.GONE
        }

        // Keys carry a game prefix ("90_", "80_", "75_", "30_") or none for header values. The
        // defaults given here, not the field initializers, apply on a fresh install; for example,
        // every "_default" key falls back to true while its field starts as false.
        var sharedPreferences=getSharedPreferences("cartonesrs", MODE_PRIVATE)

        sharedPreferences.run{
            //90
            bNegritaNormal90=getBoolean("90_negritanormal",false)
            bNegritaMarked90=getBoolean("90_negritamarked",true)
            bConfirmar90=getBoolean("90_confirmar", false)
            bOcultar90=getBoolean("90_ocultar", false)
            bDefault90=getBoolean("90_default", true)
            bGenerarQR90=getBoolean("90_generarqr",false)
            bGenerarQRall90=getBoolean("90_generarqrall",false)
            bAnimQR90=getBoolean("90_animqr",false)
            bUsarMarcador90=getBoolean("90_usarmarcador", false)
            bUsarColoresDeMarcado90=getBoolean("90_usarcoloresdemarcado", false)
            codigomarcador90=getInt("90_codigomarcador",1)
            alphamarcador90=getFloat("90_alphamarcador",0.5f)
            colorMarcador90=getInt("90_colormarcador", Color.BLUE)
            colorBackgroundNormal90=getInt("90_bknormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.white))
            colorTextoNormal90=getInt("90_txnormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundMarked90=getInt("90_bkmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.number_background_marked))
            colorTextoMarked90=getInt("90_txmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundLayout90=getInt("90_bklayout",ContextCompat.getColor(this@Settingsactivitykt, R.color.tablelayout_background))
            colorBackgroundEmpty90=getInt("90_bkempty",ContextCompat.getColor(this@Settingsactivitykt, R.color.background_yellow))

            //80
            bNegritaMarked80=getBoolean("80_negritamarked",true)
            bConfirmar80=getBoolean("80_confirmar", false)
            bOcultar80=getBoolean("80_ocultar", false)
            bDefault80=getBoolean("80_default", true)
            bGenerarQR80=getBoolean("80_generarqr",false)
            bGenerarQRall80=getBoolean("80_generarqrall",false)
            bAnimQR80=getBoolean("80_animqr",false)
            bUsarMarcador80=getBoolean("80_usarmarcador", false)
            bUsarColoresDeMarcado80=getBoolean("80_usarcoloresdemarcado", false)
            codigomarcador80=getInt("80_codigomarcador",1)
            alphamarcador80=getFloat("80_alphamarcador",0.5f)
            colorMarcador80=getInt("80_colormarcador", Color.BLUE)
            colorBackgroundMarked80=getInt("80_bkmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.number_background_marked))
            colorTextoMarked80=getInt("80_txmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundLayout80=getInt("80_bklayout",ContextCompat.getColor(this@Settingsactivitykt, R.color.tablelayout_background))

            //75
            bNegritaNormal75=getBoolean("75_negritanormal",false)
            bNegritaMarked75=getBoolean("75_negritamarked",true)
            bConfirmar75=getBoolean("75_confirmar", false)
            bOcultar75=getBoolean("75_ocultar", false)
            bDefault75=getBoolean("75_default", true)
            bGenerarQR75=getBoolean("75_generarqr",false)
            bGenerarQRall75=getBoolean("75_generarqrall",false)
            bAnimQR75=getBoolean("75_animqr",false)
            bUsarMarcador75=getBoolean("75_usarmarcador", false)
            bUsarColoresDeMarcado75=getBoolean("75_usarcoloresdemarcado", false)
            codigomarcador75=getInt("75_codigomarcador",1)
            alphamarcador75=getFloat("75_alphamarcador",0.5f)
            colorMarcador75=getInt("75_colormarcador", Color.BLUE)
            colorBackgroundNormal75=getInt("75_bknormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.white))
            colorTextoNormal75=getInt("75_txnormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundMarked75=getInt("75_bkmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.number_background_marked))
            colorTextoMarked75=getInt("75_txmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundLayout75=getInt("75_bklayout",ContextCompat.getColor(this@Settingsactivitykt, R.color.tablelayout_background))

            //30
            bNegritaNormal30=getBoolean("30_negritanormal",false)
            bNegritaMarked30=getBoolean("30_negritamarked",true)
            bConfirmar30=getBoolean("30_confirmar", false)
            bOcultar30=getBoolean("30_ocultar", false)
            bDefault30=getBoolean("30_default", true)
            bGenerarQR30=getBoolean("30_generarqr",false)
            bGenerarQRall30=getBoolean("30_generarqrall",false)
            bAnimQR30=getBoolean("30_animqr",false)
            bUsarMarcador30=getBoolean("30_usarmarcador", false)
            bUsarColoresDeMarcado30=getBoolean("30_usarcoloresdemarcado", false)
            codigomarcador30=getInt("30_codigomarcador",1)
            alphamarcador30=getFloat("30_alphamarcador",0.5f)
            colorMarcador30=getInt("30_colormarcador", Color.BLUE)
            colorBackgroundNormal30=getInt("30_bknormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.white))
            colorTextoNormal30=getInt("30_txnormal", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundMarked30=getInt("30_bkmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.number_background_marked))
            colorTextoMarked30=getInt("30_txmarked", ContextCompat.getColor(this@Settingsactivitykt,R.color.black))
            colorBackgroundLayout30=getInt("30_bklayout",ContextCompat.getColor(this@Settingsactivitykt, R.color.tablelayout_background))


            //añadimos los valores de los colores de las cabeceras
            bdefaultHeader=getBoolean("defaultheader", false)
            colorBkgHeaderCarton1=getInt("bkgheader1", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton1))
            colorBkgHeaderCarton2=getInt("bkgheader2", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton2))
            colorBkgHeaderCarton3=getInt("bkgheader3", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton3))
            colorBkgHeaderCarton4=getInt("bkgheader4", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton4))
            colorBkgHeaderCarton5=getInt("bkgheader5", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton5))
            colorBkgHeaderCarton6=getInt("bkgheader6", ContextCompat.getColor(this@Settingsactivitykt, R.color.carton6))

            colorTextHeaderCarton1=getInt("textheader1", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))
            colorTextHeaderCarton2=getInt("textheader2", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))
            colorTextHeaderCarton3=getInt("textheader3", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))
            colorTextHeaderCarton4=getInt("textheader4", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))
            colorTextHeaderCarton5=getInt("textheader5", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))
            colorTextHeaderCarton6=getInt("textheader6", ContextCompat.getColor(this@Settingsactivitykt, R.color.black))

            //ultimo menu mostrado
            ultimoMenu = getString("ultimomenu","bingo90").toString()
        }//sharedpreferences

        // On this first call ultimoMenu already equals the argument, so mostrarMenuv2 skips the
        // copy-back. Otherwise the working fields, still at their initializers, would overwrite
        // the group that was just loaded.
        mostrarMenuv2(ultimoMenu)

        //seleccion del menu dentro de
        //la activity
        binding.textViewBingo90.setOnClickListener{
            // Each menu label rebuilds the panel for its key. mostrarMenuv2 first copies the panel
            // being left into its group, so edits survive a switch.
            mostrarMenuv2("bingo90")
        }
        binding.textViewBingo80.setOnClickListener{
            mostrarMenuv2("bingo80")
        }
        binding.textViewBingo75.setOnClickListener{
            mostrarMenuv2("bingo75")
        }
        binding.textViewBingo30.setOnClickListener{
            mostrarMenuv2("bingo30")
        }
        binding.textViewCabecera.setOnClickListener{
            mostrarMenuv2("cabeceras")
        }
        // The callback is enabled from the start (true), so every back press saves through
        // grabarPreferencias before finishing, the same path as the action-bar home button.
        onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                grabarPreferencias()
                finish()
            }

        })
    }


    /**
     * Opens the colour picker and applies the chosen colour according to miView. The Any?
     * parameters are cast per branch (TextView, ConstraintLayout, LinearLayout, ImageView or the
     * bingo binding), so a caller must pass exactly the types its key expects or the cast throws.
     * The lightness slider is shown and the alpha slider is hidden.
     */
    private fun mostrarColorPickerv5(colorInicial:Int, miView:String, primaryView:Any?, secondaryView:Any?, tertiaryView:Any?) {

        // Returns two label parts; each miView passed here needs a branch in
        // devuelveTextoColorPicker, or the [0] index below fails on an empty array.
        val textoColor = devuelveTextoColorPicker(miView)
        // Title is the "choose" string, then both parts separated by spaces; for "marcador" in
        // English it ends with "MARCADOR" and a trailing space from the empty second part.
        val textoTitulo = "${resources.getString(R.string.colorpicker_choose)} ${textoColor[0]} ${textoColor[1]}"

        // Nothing happens while the user drags the wheel (the selection listener is empty). Only
        // the positive button applies the colour, writing the preview views and the matching
        // working or header field; cancel changes nothing.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle(textoTitulo)
                .initialColor(colorInicial)
                .showAlphaSlider(false)
                .showLightnessSlider(true)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(14)
                .setOnColorSelectedListener { }
                .setPositiveButton(resources.getString(R.string.colorpicker_ok)) { _, color, _ ->
                    if (miView == "normal") {
                        (primaryView as TextView).setTextColor(color)
                        // The working field changes along with the preview. Nothing is stored in a
                        // game group until asignarvariablesdevuelta runs on a menu switch or on
                        // save.
                        colorTextoNormal = color
                        // Re-run because, with the marker on, colour change off and default off,
                        // procesarbooleanosswitches paints the marked preview with the normal
                        // colours, so that preview has to follow this change.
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
                        // secondaryView is llmarked80 here. The loop goes two levels down and
                        // recolours the text of every matching label, so the four bingo80 samples
                        // follow the new marked colour.
                        val mylayout = secondaryView as LinearLayout
                        for (index in 0 until mylayout.childCount) {
                            val nextChild: View = mylayout.getChildAt(index)
                            if (nextChild is ViewGroup) {
                                val otherLayout: ViewGroup = nextChild
                                for (index2 in 0 until otherLayout.childCount) {
                                    val maschild: View = otherLayout.getChildAt(index2)
                                    // Exact class-name match: only views whose runtime class is
                                    // precisely MaterialTextView are recoloured; subclasses and
                                    // plain TextViews in these rows are skipped.
                                    if (maschild.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        (maschild as TextView).setTextColor(color)
                                    }
                                }
                            }
                        }
                    }
                    if (miView == "bkgmarked") {
                        (primaryView as TextView).setBackgroundColor(color)
                        colorBackgroundMarked = color
                        // Same two-level walk as above, this time setting the background of every
                        // matching label in llmarked80.
                        val mylayout = secondaryView as LinearLayout
                        for (index in 0 until mylayout.childCount) {
                            val nextChild: View = mylayout.getChildAt(index)
                            if (nextChild is ViewGroup) {
                                val otherLayout: ViewGroup = nextChild
                                for (index2 in 0 until otherLayout.childCount) {
                                    val maschild: View = otherLayout.getChildAt(index2)
                                    if (maschild.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        (maschild as TextView).setBackgroundColor(color)
                                    }
                                }
                            }
                        }
                    }
                    if (miView == "bkgempty") {
                        (primaryView as TextView).setBackgroundColor(color)
                        // Only the working field and the empty-cell preview change.
                        // asignarvariablesdevuelta copies this colour into the 90 group alone.
                        colorBackgroundEmpty = color
                    }
                    // pickLayoutColor passes clnormal, clmarked and clempty here, so all three
                    // grid backgrounds take the new colour.
                    if (miView == "layout") {
                        (primaryView as ConstraintLayout).setBackgroundColor(color)
                        (secondaryView as ConstraintLayout).setBackgroundColor(color)
                        (tertiaryView as ConstraintLayout).setBackgroundColor(color)
                        colorBackgroundLayout = color
                    }
                    if (miView == "layout80") {
                        // For bingo80 every direct child of llmarked80 gets the grid colour
                        // instead of the three ConstraintLayouts.
                        val mylayout= primaryView as LinearLayout
                        for (index in 0 until mylayout.childCount) {
                            val maschild: View = mylayout.getChildAt(index)
                            maschild.setBackgroundColor(color)
                        }
                        colorBackgroundLayout = color
                    }
                    if (miView == "marcador") {
                        (primaryView as ImageView).setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        // Only the main preview ivmarcador is tinted here. The other four previews
                        // take colorMarcador when a shape is picked or the panel is rebuilt.
                        colorMarcador = color
                    }
                    if (miView == "carton1") {
                        (primaryView as TextView).setTextColor(color)
                        // Header colours go straight to their fields; they are not part of the
                        // game groups and need no copy-back.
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
                    if (miView == "bkgcarton1") {
                        (primaryView as TextView).setBackgroundColor(color)
                        (secondaryView as LinearLayout).setBackgroundColor(color)
                        // A header background colours both the number label and its row container,
                        // the same pair that ponerColoresHeader paints.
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
                .setNegativeButton(resources.getString(R.string.alert_cancel)) { _, _ -> }
                .build()
                .show()
    }

    /**
     * Handles the settings menu. Each handled item returns true, and unknown ids go to the
     * superclass. The language code is worked out once for the web page file names.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val idioma = detectarIdiomav2()

        // Remove-ads has three outcomes: premium users get an information dialog, users without a
        // connection get a warning, and everyone else starts the purchase screen through
        // compraresultlauncher.
        if (item.itemId == R.id.action_remove_ads) {
            // Tb se pude intentar abrir una actividad de vuelta con datos para saber si se ha comprado o no
            // el premium.
            if (FuncionesKT.leerSharedPrefs(this@Settingsactivitykt)) {
                // El usuario es premium
                val builderp = AlertDialog.Builder(this@Settingsactivitykt)
                // Already premium: the dialog cannot be dismissed by tapping outside and has a
                // single OK button that just closes it.
                builderp.setTitle(resources.getString(R.string.comprar_ispremium_title))
                builderp.setIcon(R.drawable.ic_baseline_warning_24)
                builderp.setMessage(resources.getString(R.string.comprar_ispremium))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
                val subdialogo = builderp.create()
                subdialogo.show()
            } else {
                // El usuario no es premium.
                if (!FuncionesKT.isInternetConnection(this@Settingsactivitykt)) {
                    // No connection according to FuncionesKT.isInternetConnection: a warning takes
                    // the place of the purchase screen.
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
                    // The result is handled by compraresultlauncher, which re-reads the stored
                    // premium flag and hides or shows the banner.
                    compraresultlauncher.launch(intentiap)
                }
            }
            return true
        }

        // The up arrow saves and finishes exactly like the back callback registered in onCreate.
        if (item.itemId == android.R.id.home) {
            grabarPreferencias()
            finish()
            return true
        } else if (item.itemId == R.id.action_privacy_settings) {
            // The non-null assertion throws if getInstance returns null. A form error is shown as
            // a short toast, and a success shows nothing.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)!!
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) { formError ->
                if (formError != null) {
                    Toast.makeText(this, formError.message, Toast.LENGTH_SHORT).show()
                }
            }
            return true
        } else if (item.itemId == R.id.action_licenses) {
            // Shows the license notices from the raw notices resource in a dialog with localized
            // title and close text.
            LicensesDialog.Builder(this)
                    .setNotices(R.raw.notices)
                    .setTitle(resources.getString(R.string.action_licenses))
                    .setCloseText(resources.getString(R.string.action_close))
                    .build()
                    .show()
            return true
        } else if(item.itemId == R.id.action_attributions) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // Attributions exist only as Spanish or English pages: "es" keeps Spanish and every
            // other code, such as "fr", loads "en_atribuciones.html".
            val textolang = if (idioma == "es") { idioma } else { "en" }
            bundleweb.putString("html", "${textolang}_atribuciones.html")
            bundleweb.putString("title", resources.getString(R.string.action_attributions))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)

            return true
        } else if(item.itemId == R.id.action_getbingors) {
            startActivity(Intent(this@Settingsactivitykt, Descargabingorskt::class.java))
            return true
        } else if (item.itemId == R.id.action_eula) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // The EULA name uses the language code as returned, so each of "es", "pt", "fr" and
            // "en" builds its own file name, for example "pt_eula.html".
            bundleweb.putString("html", "${idioma}_eula.html")
            bundleweb.putString("title", resources.getString(R.string.action_eula))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)
            return true
        } else if (item.itemId == R.id.action_privacy) {
            val intentweb= Intent(this@Settingsactivitykt, Webviewactivitykt::class.java)
            val bundleweb= Bundle()
            // The privacy page follows the same naming as the EULA, for example
            // "fr_privacidad.html".
            bundleweb.putString("html", "${idioma}_privacidad.html")
            bundleweb.putString("title", resources.getString(R.string.action_privacy))
            intentweb.putExtras(bundleweb)
            startActivity(intentweb)
            return true
        } else if (item.itemId == R.id.action_about) {
            startActivity(Intent(this@Settingsactivitykt, Aboutactivitykt::class.java))
            return true
        }
        // Ids not matched above, including ones not handled here, go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the working group into the stored group named by ultimoMenu. It must run while
     * ultimoMenu still names the panel whose values are in the working fields; mostrarMenuv2 and
     * grabarPreferencias both call it before anything else. "cabeceras" and any other key match no
     * branch and copy nothing.
     */
    private fun asignarvariablesdevuelta() {

        when (ultimoMenu) {
            "bingo30" -> {
                // Fields the 30 group lacks, such as the empty-cell colour, are left out of this
                // copy.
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
                // The 80 branch has no normal-number or empty-cell fields to copy, matching that
                // group.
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
                // The 90 branch is the only one that stores the empty-cell colour.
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
     * Persists every setting. The working group is folded back first, so unsaved edits on the
     * current panel reach their game group before the groups are written.
     */
    private fun grabarPreferencias() {
        asignarvariablesdevuelta()

        // Must match the file name used when reading in onCreate, or the next start would read
        // only defaults.
        val NAME = "cartonesrs"
        val MODE = MODE_PRIVATE
        val sharedPref = getSharedPreferences(NAME, MODE)
        val editor = sharedPref.edit()

        // Each key must match the one onCreate reads exactly; a mismatched key would read back its
        // default on the next start.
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

        // The 80 group writes no normal-number or empty-cell keys, matching the keys onCreate
        // reads for it.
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

        // Header values are written straight from their fields, since no copy-back exists for
        // them.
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

        // Stored so that onCreate reopens the same panel next time.
        editor.putString("ultimomenu", ultimoMenu)

        // The measured height is stored only when it differs from the loaded one. For premium
        // users both are 0 (the container is GONE), so nothing is written.
        if (binding.adViewContainer.height !=alturabanner){
            editor.putInt("alturabanner",binding.adViewContainer.height)
        }

        // Aplicar cambios
        editor.apply()
    }

    /**
     * adView exists only when onCreate took the non-premium path, so it is destroyed only if it
     * was initialized.
     */
    override fun onDestroy() {
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    /**
     * Inflates the settings menu and decides whether the privacy settings item is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_settings, menu)

        val privacySettings: MenuItem = menu.findItem(R.id.action_privacy_settings)
        // This first visibility is replaced by the call below, so the item ends up following
        // isPrivacyOptionsRequired.
        privacySettings.setVisible(!FuncionesKT.leerSharedPrefs(this))

        // Show the privacy option only if the consent manager requires it.
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)!!
        // The non-null assertion above throws if the consent manager instance is null.
        privacySettings.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired)
        return true
    }


    /**
     * Maps the device language to the code used in web page file names: "es", "ca", "an", "eu" and
     * "gl" give "es"; "pt" and "fr" stay as they are; anything else gives "en". For example, "gl"
     * yields "es" and "de" yields "en".
     */
    private fun detectarIdiomav2(): String {
        return when (Locale.getDefault().language) {
            "es", "ca", "an", "eu", "gl" -> "es"
            "pt" -> "pt"
            "fr" -> "fr"
            else -> "en"

        }
    }

    /**
     * Copies every stored group and all header values into the bundle under the same keys used in
     * preferences, then also writes them to preferences.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle receives the per-game fields as they stand at this point; the working group
        // is folded back only inside grabarPreferencias at the end of this method.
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

        // Persisting here lets the values survive even if the activity is later killed without a
        // back press.
        grabarPreferencias()

    }

    /**
     * Runs after onCreate, so the panel on screen was already built from preferences. This method
     * only replaces the game group fields and ultimoMenu and does not rebuild the panel. Missing
     * keys fall back to the Bundle getters' false, 0 and 0f.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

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

        // Header text colours are not read from the bundle and keep the values onCreate loaded
        // from preferences.
        bdefaultHeader =savedInstanceState.getBoolean("defaultheader")
        colorBkgHeaderCarton1  =savedInstanceState.getInt("bkgheader1")
        colorBkgHeaderCarton2  =savedInstanceState.getInt("bkgheader2")
        colorBkgHeaderCarton3 =savedInstanceState.getInt("bkgheader3")
        colorBkgHeaderCarton4  =savedInstanceState.getInt("bkgheader4")
        colorBkgHeaderCarton5 =savedInstanceState.getInt("bkgheader5")
        colorBkgHeaderCarton6   =savedInstanceState.getInt("bkgheader6")

        // toString turns a missing entry into the text "null", which matches none of the menu
        // keys.
        ultimoMenu = savedInstanceState.getString("ultimomenu").toString()

    }

    /** Determine the adaptive banner width and return the corresponding ad size object. */
    private fun getAdSize(): AdSize {
        // Determine the width of the screen.

        val displayMetrics = resources.displayMetrics
        // Width in pixels after system bar insets, turned into dp for the adaptive size. For
        // example, 2340 px at density 2.75 gives 850.9, truncated to 850.
        val adWidthPixels = getScreenWidth()
        val density = displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()

        // Asks for an anchored adaptive banner sized for that width in the current orientation,
        // which onCreate locks to landscape.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /** Determine the screen width in pixels using APIs available in different SDK versions. */
    private fun getScreenWidth(): Int {
        // Width of the app window in pixels, minus the left and right system bar insets where the
        // API allows it.
        val adWidthPixels: Int

        // If possible, get the bounds of the app window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the insets are taken ignoring visibility, so hidden system bars
            // still count. For example, bounds of 2400 with a right inset of 132 give 2268.
            val windowMetrics = windowManager.currentWindowMetrics
            val insetsType = WindowInsets.Type.systemBars()
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(insetsType)
            adWidthPixels =
                windowMetrics.bounds.width() - (insets.left + insets.right)
        } else {
            // Before API 30, the full display width is used without subtracting insets.
            adWidthPixels = resources.displayMetrics.widthPixels
        }

        return adWidthPixels
    }

    /**
     * Needs adView to exist, so only the non-premium path of onCreate calls it. The ad unit id and
     * size are set before loadAd.
     */
    private fun loadBanner() {
        adView.adUnitId = getString(R.string.ad_unit_id_settings)
        adView.adSize = getAdSize()


        // Identifier passed to setTestDeviceIds; a device matching it receives test ads for every
        // request made after this configuration.
        val idV1 = "B3EEABB8EE11C2BE770B684D95219ECB"
        var testDeviceIds : MutableList<String?> = ArrayList()

        testDeviceIds.add(idV1)

        // The request configuration is global to the Mobile Ads SDK, so it also applies to
        // requests made by other screens after this call.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build())

        val adRequest = AdRequest.Builder().build()


        adView.loadAd(adRequest)
    }

    //Método para mostrar el menu seleccionado
    private fun mostrarMenuv2(menuActual: String) {


        //Ponemos especial atención a este código ya que mandamos al scrollviewShow arriba del todo y
        //también barremos las vistas del linearlayout para quitar todas las vistas
        binding.scroolviewShow.fullScroll(View.FOCUS_UP)
        // Builds the panel for menuActual. It scrolls to the top, drops the previous panel's views
        // (and with them its binding and listeners), stores the panel being left, loads the chosen
        // group into the working fields, inflates a fresh layout and wires its handlers. Clearing
        // first matters because llcontainer would otherwise stack one panel per selection.
        binding.llcontainer.removeAllViews()


        //En esta parte ponemos un delay de 40msg para que animemos el linear layout
        binding.scroolviewShow.postDelayed({

            //Animamos la entrada de las vistas del contenedor
            val animation = LayoutAnimationController(
                AnimationUtils.loadAnimation(
                    this@Settingsactivitykt, R.anim.layoutformbalillas
                )
            )
            // Set 40 ms after the panel is added; the controller animates the container's children
            // on its next layout pass.
            binding.llcontainer.layoutAnimation = animation


        }, 40)

        // The copy-back runs only when the menu changes. On the first call from onCreate both keys
        // are equal, so the working fields, still at their initializers, are not written over the
        // freshly loaded group.
        if (ultimoMenu != menuActual) {
            asignarvariablesdevuelta()
        }
        // Updated only after the copy-back above, which needs the old key to pick the target
        // group.
        ultimoMenu = menuActual

        //Restablecemos el color del texto y el fondo de las opciones del menu
        for (e in menu_2) e?.setTextColor(coloresMenu)
        // Every label goes back to the plain look, then seleccionarOpcion highlights the chosen
        // one.
        for (e in menu_2) e?.setBackgroundColor(Color.TRANSPARENT)
        // Any key other than "cabeceras" builds the bingo panel; a key matching no game branch
        // builds it without loading a group or setting tipoJuego.
        if (menuActual != "cabeceras") {
            //Inflamos la vista de ajustes del bingo y la añadimos al contenedor
            val binding1 = SettingsBingoBinding.inflate(layoutInflater)

            // A new binding per selection; every listener below captures this binding1, so
            // handlers always act on the views currently shown.
            binding.llcontainer.addView(binding1.root)


            //Según el tipo de juego ocultamos las secciones que no aplican y cargamos sus variables
            binding1.llbingoallv.setBackgroundColor(Color.TRANSPARENT)
            when (menuActual) {
                "bingo30" -> {
                    // Bingo 30 hides the empty-cell row and the four-sample bingo80 row, then
                    // loads the 30 group into the working fields.
                    tipoJuego = "Bingo 30"
                    seleccionarOpcion(binding.textViewBingo30)
                    binding1.linearLayoutEmpty90.visibility = GONE
                    binding1.llmarked80.visibility = GONE
                    bNegritaNormal = bNegritaNormal30
                    bNegritaMarked = bNegritaMarked30
                    bConfirmar = bConfirmar30
                    bOcultar = bOcultar30
                    bDefault = bDefault30
                    bGenerarQR = bGenerarQR30
                    bGenerarQRall = bGenerarQRall30
                    bAnimQR = bAnimQR30

                    colorBackgroundNormal = colorBackgroundNormal30
                    colorTextoNormal = colorTextoNormal30
                    colorBackgroundMarked = colorBackgroundMarked30
                    colorTextoMarked = colorTextoMarked30
                    colorBackgroundLayout = colorBackgroundLayout30

                    //Marcadores variables
                    bUsarMarcador = bUsarMarcador30
                    bUsarColoresDeMarcado = bUsarColoresDeMarcado30
                    codigomarcador = codigomarcador30
                    alphamarcador = alphamarcador30
                    colorMarcador = colorMarcador30
                }
                "bingo75" -> {
                    // Bingo 75 hides the same two sections as Bingo 30 and loads the 75 group.
                    tipoJuego = "Bingo 75"
                    seleccionarOpcion(binding.textViewBingo75)
                    binding1.linearLayoutEmpty90.visibility = GONE
                    binding1.llmarked80.visibility = GONE
                    bNegritaNormal = bNegritaNormal75
                    bNegritaMarked = bNegritaMarked75
                    bConfirmar = bConfirmar75
                    bOcultar = bOcultar75
                    bDefault = bDefault75
                    bGenerarQR = bGenerarQR75
                    bGenerarQRall = bGenerarQRall75
                    bAnimQR = bAnimQR75
                    colorBackgroundNormal = colorBackgroundNormal75
                    colorTextoNormal = colorTextoNormal75
                    colorBackgroundMarked = colorBackgroundMarked75
                    colorTextoMarked = colorTextoMarked75
                    colorBackgroundLayout = colorBackgroundLayout75

                    //Marcadores variables
                    bUsarMarcador = bUsarMarcador75
                    bUsarColoresDeMarcado = bUsarColoresDeMarcado75
                    codigomarcador = codigomarcador75
                    alphamarcador = alphamarcador75
                    colorMarcador = colorMarcador75
                }
                "bingo80" -> {
                    // Bingo 80 hides the empty-cell row, the normal-number section and the single
                    // marked sample, leaving the four bingo80 samples. It loads no normal-number
                    // fields, since its group has none.
                    tipoJuego = "Bingo 80"
                    seleccionarOpcion(binding.textViewBingo80)
                    binding1.linearLayoutEmpty90.visibility = GONE
                    binding1.linearLayoutNormal.visibility = GONE
                    binding1.clmarked.visibility = GONE
                    bNegritaMarked = bNegritaMarked80
                    bConfirmar = bConfirmar80
                    bOcultar = bOcultar80
                    bDefault = bDefault80
                    bGenerarQR = bGenerarQR80
                    bGenerarQRall = bGenerarQRall80
                    bAnimQR = bAnimQR80

                    colorBackgroundMarked = colorBackgroundMarked80
                    colorTextoMarked = colorTextoMarked80
                    colorBackgroundLayout = colorBackgroundLayout80

                    //Marcadores variables
                    bUsarMarcador = bUsarMarcador80
                    bUsarColoresDeMarcado = bUsarColoresDeMarcado80
                    codigomarcador = codigomarcador80
                    alphamarcador = alphamarcador80
                    colorMarcador = colorMarcador80
                }
                "bingo90" -> {
                    // Bingo 90 hides only the four-sample row and is the only game that loads an
                    // empty-cell colour.
                    tipoJuego = "Bingo 90"
                    seleccionarOpcion(binding.textViewBingo90)
                    //Aquí quizás no hay que seleccionarlo
                    binding1.llmarked80.visibility = GONE
                    bNegritaNormal = bNegritaNormal90
                    bNegritaMarked = bNegritaMarked90
                    bConfirmar = bConfirmar90
                    bOcultar = bOcultar90
                    bDefault = bDefault90
                    bGenerarQR = bGenerarQR90
                    bGenerarQRall = bGenerarQRall90
                    bAnimQR = bAnimQR90
                    colorBackgroundNormal = colorBackgroundNormal90
                    colorTextoNormal = colorTextoNormal90
                    colorBackgroundMarked = colorBackgroundMarked90
                    colorTextoMarked = colorTextoMarked90
                    colorBackgroundLayout = colorBackgroundLayout90
                    colorBackgroundEmpty = colorBackgroundEmpty90

                    //Marcadores variables
                    bUsarMarcador = bUsarMarcador90
                    bUsarColoresDeMarcado = bUsarColoresDeMarcado90
                    codigomarcador = codigomarcador90
                    alphamarcador = alphamarcador90
                    colorMarcador = colorMarcador90
                }
                else -> {}
            }

            //Si es por defecto ponemos estos colores hacemos una función y nos ahorramos unas cuantas interrogaciones
            if (bDefault) ponerColoresPorDefecto(binding1)
            else ponerColores(binding1)
            // Must run after ponerColores or ponerColoresPorDefecto, because it overrides the
            // marked preview colours and the enabled state those methods set.
            procesarbooleanosswitches(binding1)
            //Hacemos el efecto de si aparece o no el tvDownloadBRS según esté o no el switch de generar QR
            if (bGenerarQR) binding1.tvDownloadBRS.visibility = VISIBLE
            else binding1.tvDownloadBRS.visibility = GONE

            // Opens the store page of the companion reader app, shown only while QR generation is
            // on.
            binding1.tvDownloadBRS.setOnClickListener { openStoreListing(this, it) }

            //Ponemos los switches marcados según los booleanos

            //Posibilidad de confirmar antes de expulsar una bola
            binding1.switchConfirmacion.isChecked = bConfirmar
            //Ocultar en botones
            binding1.switchOcultar.isChecked = bOcultar
            //Generar QR
            binding1.switchGenerarQR.isChecked = bGenerarQR
            //Animación del QR
            binding1.switchAnimQR.isChecked = bAnimQR
            //Solo se habilita si generarQR está activado
            binding1.switchAnimQR.isEnabled = bGenerarQR
            //Generar QR para todos
            binding1.switchGenerarQRtodos.isChecked = bGenerarQRall
            // The QR sub-options are usable only while QR generation is on;
            // onSwitchGenerarQRChanged keeps this in step afterwards.
            binding1.switchGenerarQRtodos.isEnabled = bGenerarQR
            // INVISIBLE rather than GONE keeps the confirmation row's space, so the layout does
            // not shift when hiding is toggled.
            binding1.switchConfirmacion.visibility = if (!bOcultar) VISIBLE else INVISIBLE

            //Solo se habilitan si generarQR está activado
            binding1.tvQRAll.isEnabled = bGenerarQR
            binding1.tvQRAnim.isEnabled = bGenerarQR
            binding1.tvConfirm.visibility = if (!bOcultar) VISIBLE else INVISIBLE

            //Habilitamos o no el marcador y el cambio de color de los marcadores
            binding1.switchMarcador.isChecked = bUsarMarcador
            // Switch states come from the working fields; their click handlers below write the
            // fields back.
            binding1.switchCambioColor.isChecked = bUsarColoresDeMarcado

            //Deseleccionamos todos los marcadores y luego marcamos el seleccionado
            deseleccionaMarcadoresv3(binding1.clmarcadores)
            // All chooser frames are cleared first, then the stored code sets all five preview
            // images and frames its chooser icon. Codes outside 1 to 6 leave every frame empty and
            // the previews unchanged.
            when (codigomarcador) {
                1 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_cruz)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_cruz)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_cruz)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_cruz)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_cruz)
                    binding1.ivmarcadorcruz.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                2 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_check)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_check)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_check)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_check)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_check)
                    binding1.ivmarcadorcheck.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                3 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_estrella)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_estrella)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_estrella)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_estrella)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_estrella)
                    binding1.ivmarcadorestrella.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                4 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_circulo_24)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_circulo_24)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_circulo_24)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_circulo_24)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_circulo_24)
                    binding1.ivmarcadorcirculo.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                5 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_cuadrado)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_cuadrado)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_cuadrado)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_cuadrado)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_cuadrado)
                    binding1.ivmarcadorcuadrado.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                6 -> {
                    binding1.ivmarcador.setImageResource(R.drawable.marker_triangulo)
                    binding1.ivmarcador1.setImageResource(R.drawable.marker_triangulo)
                    binding1.ivmarcador2.setImageResource(R.drawable.marker_triangulo)
                    binding1.ivmarcador3.setImageResource(R.drawable.marker_triangulo)
                    binding1.ivmarcador4.setImageResource(R.drawable.marker_triangulo)
                    binding1.ivmarcadortriangulo.background =
                        ContextCompat.getDrawable(this, R.drawable.borderblanco)
                }
                else -> {}
            }


            //Ajustamos la transparencia del marcador en el slider
            binding1.slidertransparencia.setValue(100 - 100 * alphamarcador)

            //Estos son los marcadores
            binding1.ivmarcador.alpha = alphamarcador
            // The slider shows transparency while the previews take opacity: alpha 0.5 shows 50
            // and alpha 0.8 shows 20. The slider listener is added below, after this value is set,
            // so this initial set does not call onMarkerAlphaChanged.
            binding1.ivmarcador1.alpha = alphamarcador
            binding1.ivmarcador2.alpha = alphamarcador
            binding1.ivmarcador3.alpha = alphamarcador
            binding1.ivmarcador4.alpha = alphamarcador
            // Every preview is tinted with the marker colour, which replaces the drawable's own
            // colours (SRC_IN).
            binding1.ivmarcador.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador1.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador2.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador3.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador4.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)

            //Aquí hacemos nuestro evento onClickListener para cada componente
            binding1.buttonBackgroundEmpty.setOnClickListener { pickEmptyColor(this, binding1, it) }
            //switchs marcadores
            binding1.switchMarcador.setOnClickListener { toggleMarkerSwitch(this, binding1, it) }
            // toggleColorChangeSwitch updates the flag and the controls first, so the toast checks
            // the new state and appears only when the switch is turned on.
            binding1.switchCambioColor.setOnClickListener { v: View? ->
                toggleColorChangeSwitch(this, binding1, binding1.switchCambioColor)
                if (bUsarColoresDeMarcado) {
                    Toast.makeText(
                        this@Settingsactivitykt,
                        "Tenga en cuenta que el software propietario del lector puede no tenerlo habilitado",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            //Evento onchangeListener para el slider
            binding1.slidertransparencia.addOnChangeListener(Slider.OnChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
                onMarkerAlphaChanged(binding1, this, slider, value, fromUser)
            })
            // The marker colour picker tints only the main preview, as handled in
            // mostrarColorPickerv5.
            binding1.buttonMarcador.setOnClickListener { pickMarkerColor(this, binding1, it) }
            // Each icon stores its code (same numbering as the when above) and takes the white
            // frame after all choices are cleared.
            binding1.ivmarcadorcruz.setOnClickListener { selectCrossMarker(this, binding1, it) }
            binding1.ivmarcadorcheck.setOnClickListener { selectCheckMarker(this, binding1, it) }
            binding1.ivmarcadorestrella.setOnClickListener { selectStarMarker(this, binding1, it) }
            binding1.ivmarcadorcirculo.setOnClickListener { selectCircleMarker(this, binding1, it) }
            binding1.ivmarcadorcuadrado.setOnClickListener { selectSquareMarker(this, binding1, it) }
            binding1.ivmarcadortriangulo.setOnClickListener { selectTriangleMarker(this, binding1, it) }

            //intercambio de texto y fondo, normal y marcado
            binding1.ibswapnormal.setOnClickListener { swapNormalColors(this, binding1, it) }
            binding1.ibswapmarked.setOnClickListener { swapMarkedColors(this, binding1, it) }
            // Each picker opens on the current working colour and passes the views its key expects
            // in mostrarColorPickerv5.
            binding1.buttonNumeroNormal.setOnClickListener { pickNormalTextColor(this, binding1, it) }
            binding1.buttonBackgroundNormal.setOnClickListener { pickNormalBackgroundColor(this, binding1, it) }
            binding1.buttonNumeroMarked.setOnClickListener { pickMarkedTextColor(this, binding1, it) }
            binding1.buttonBackgroundMarked.setOnClickListener { pickMarkedBackgroundColor(this, binding1, it) }
            // pickLayoutColor chooses between the bingo80 grid and the three-part grid of the
            // other games from ultimoMenu.
            binding1.buttonCuadricula.setOnClickListener { pickLayoutColor(this, binding1, it) }


            //BOOLEANOS Confirmar y occultarbotones
            //CONFIRMAR

            //switchConfirmacion -> bConfirmar
            binding1.switchConfirmacion.setOnClickListener { toggleConfirmation(this, binding1, it) }
            // Tapping the label clicks the switch, so the switch's own handler stays the single
            // place that updates the flag.
            binding1.tvConfirm.setOnClickListener { triggerConfirmationClick(binding1, it) }


            //GenerarQR
            binding1.switchGenerarQR.setOnClickListener { onSwitchGenerarQRChanged(this, binding1, it) }
            // Same label-to-switch forwarding for QR generation, which also toggles the
            // sub-options.
            binding1.tvGenerateQR.setOnClickListener { clickSwitchGenerarQR(binding1, it) }


            //Generar QR para todos
            binding1.switchGenerarQRtodos.setOnClickListener { onSwitchGenerarQRtodosChanged(this, binding1, it) }
            // Label forwarding for the QR-for-all switch.
            binding1.tvQRAll.setOnClickListener { clickSwitchGenerarQRtodos(binding1, it) }


            //Animación
            binding1.switchAnimQR.setOnClickListener { onSwitchAnimQRChanged(this, binding1, it) }
            // Label forwarding for the QR animation switch.
            binding1.tvQRAnim.setOnClickListener { clickSwitchAnimQR(binding1, it) }


            //Ocultar botones
            binding1.switchOcultar.setOnClickListener { onSwitchOcultarChanged(this, binding1, it) }
            // Label forwarding for the hide-buttons switch.
            binding1.tvHideButtons.setOnClickListener { clickSwitchOcultar(binding1, it) }

            //Colores por defecto
            binding1.switchDefault.setOnClickListener { onSwitchDefaultChanged(this, binding1, it) }
            // Label forwarding for the default-colours switch.
            binding1.tvDefaultColors.setOnClickListener { clickSwitchDefault(binding1, it) }


            //SWITCH NEGRITA NORMAL Y MARKED
            binding1.switchNegritaMarked.setOnClickListener { onSwitchNegritaMarkedChanged(this, binding1, it) }
            // Each bold switch stores its flag and restyles its preview labels.
            binding1.switchNegritaNormal.setOnClickListener { onSwitchNegritaNormalChanged(this, binding1, it) }

            //Restablecemos los valores por defecto
            binding1.imageButtonReset.setOnClickListener { onResetClicked(this, binding1, it) }
        } else {
            // The header view edits the per-card header colours, not the working bingo
            // fields. Its default switch is stored in bdefaultHeader.
            seleccionarOpcion(binding.textViewCabecera)

            // Header panel: built from the six header colour pairs, or from the resource colours
            // when bdefaultHeader is set. The working game fields are left untouched.
            val binding1 = SettingsHeaderBinding.inflate(layoutInflater)
            binding.llcontainer.addView(binding1.root)
            if (bdefaultHeader) ponerColoresHeaderPorDefecto(binding1)
            else ponerColoresHeader(binding1)
            // Each swap button exchanges one header's text and background colours.
            binding1.ibswapcarton1.setOnClickListener { onHeaderTextSwapNCarton1(this, binding1, it) }
            binding1.ibswapcarton2.setOnClickListener { onHeaderTextSwapNCarton2(this, binding1, it) }
            binding1.ibswapcarton3.setOnClickListener { onHeaderTextSwapNCarton3(this, binding1, it) }
            binding1.ibswapcarton4.setOnClickListener { onHeaderTextSwapNCarton4(this, binding1, it) }
            binding1.ibswapcarton5.setOnClickListener { onHeaderTextSwapNCarton5(this, binding1, it) }
            binding1.ibswapcarton6.setOnClickListener { onHeaderTextSwapNCarton6(this, binding1, it) }
            // Text pickers change only the header label's text colour.
            binding1.buttonTextoCarton1.setOnClickListener { pickTextColorCarton1(this, binding1, it) }
            binding1.buttonTextoCarton2.setOnClickListener { pickTextColorCarton2(this, binding1, it) }
            binding1.buttonTextoCarton3.setOnClickListener { pickTextColorCarton3(this, binding1, it) }
            binding1.buttonTextoCarton4.setOnClickListener { pickTextColorCarton4(this, binding1, it) }
            binding1.buttonTextoCarton5.setOnClickListener { pickTextColorCarton5(this, binding1, it) }
            binding1.buttonTextoCarton6.setOnClickListener { pickTextColorCarton6(this, binding1, it) }
            // Background pickers colour both the header label and its row.
            binding1.buttonFondoCarton1.setOnClickListener { pickBkgColorCarton1(this, binding1, it) }
            binding1.buttonFondoCarton2.setOnClickListener { pickBkgColorCarton2(this, binding1, it) }
            binding1.buttonFondoCarton3.setOnClickListener { pickBkgColorCarton3(this, binding1, it) }
            binding1.buttonFondoCarton4.setOnClickListener { pickBkgColorCarton4(this, binding1, it) }
            binding1.buttonFondoCarton5.setOnClickListener { pickBkgColorCarton5(this, binding1, it) }
            binding1.buttonFondoCarton6.setOnClickListener { pickBkgColorCarton6(this, binding1, it) }
            // The default switch and the reset button handle all six headers at once.
            binding1.switchDefaultHeader.setOnClickListener { onDefaultHeaderClick(this, binding1, it) }
            binding1.imageButtonResetHeader.setOnClickListener { onResetHeadersClick(this, binding1, it) }
        }
    }

        /**
         * Scrolls the panel area back to its top.
         */
        private fun scrollMenuToTop(settings: Settingsactivitykt) {
            settings.binding.scroolviewShow.fullScroll(View.FOCUS_UP)
        }
        /**
         * Tries the store app through a market-scheme intent first. When no app handles it, the
         * thrown ActivityNotFoundException leads to the same listing as a web address.
         */
        private fun openStoreListing(settings: Settingsactivitykt, v: View) {
            try {
                settings.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.galtatia.bingors")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                settings.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.galtatia.bingors")
                    )
                )
            }
        }
        /**
         * Opens the picker on the empty-cell colour and previews it on tvEmpty90.
         */
        private fun pickEmptyColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundEmpty, "bkgempty", bindingbingo.tvEmpty90, null, null)
        }
        /**
         * A switch's click listener runs after the switch has toggled, so isChecked is already the
         * new state; the controls are then updated to match.
         */
        private fun toggleMarkerSwitch(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.bUsarMarcador = bindingbingo.switchMarcador.isChecked
            settings.procesarbooleanosswitches(bindingbingo)
        }
        /**
         * Same pattern for the colour-change switch: read the toggled state, then redo the control
         * states and the marked previews.
         */
        private fun toggleColorChangeSwitch(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.bUsarColoresDeMarcado = bindingbingo.switchCambioColor.isChecked
            settings.procesarbooleanosswitches(bindingbingo)
        }
        /**
         * Turns the slider's transparency into opacity for all five previews and for the working
         * field. For example, value 30 gives (100 - 30) / 100 = 0.7, and 0 gives full opacity.
         */
        private fun onMarkerAlphaChanged(bindingbingo: SettingsBingoBinding,
            settings: Settingsactivitykt, slider: Slider, value: Float, fromUser: Boolean) {
            bindingbingo.ivmarcador.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador1.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador2.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador3.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador4.alpha = (100f - value) / 100f
            // Same formula as the previews: 1 - 30 / 100 = 0.7.
            settings.alphamarcador = 1 - value / 100
        }
        /**
         * Opens the picker on the current marker colour; only ivmarcador is tinted when confirmed.
         */
        private fun pickMarkerColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorMarcador, "marcador", bindingbingo.ivmarcador, null, null)
        }

        /**
         * Stores code 1, clears every chooser frame, frames the cross icon, and shows the cross on
         * all five previews, tinted again with the current marker colour. The other shape handlers
         * follow the same steps with their own code and drawable.
         */
        private fun selectCrossMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 1
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcruz.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Code 2, the check shape.
         */
        private fun selectCheckMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 2
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcheck.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Code 3, the star shape.
         */
        private fun selectStarMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 3
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorestrella.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Code 4, the circle shape.
         */
        private fun selectCircleMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 4
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcirculo.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Code 5, the square shape.
         */
        private fun selectSquareMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 5
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcuadrado.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Code 6, the triangle shape.
         */
        private fun selectTriangleMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.codigomarcador = 6
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadortriangulo.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Swaps the normal text and background colours in both the preview and the working fields.
         * For example, black on white becomes white on black. procesarbooleanosswitches then runs
         * again, since the marked preview can mirror the normal colours.
         */
        private fun swapNormalColors(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            val colorTexto_tmp = settings.colorTextoNormal
            val colorBack_tmp = settings.colorBackgroundNormal
            bindingbingo.tvNumeroNormal.setTextColor(settings.colorBackgroundNormal)
            bindingbingo.tvNumeroNormal.setBackgroundColor(settings.colorTextoNormal)
            settings.colorTextoNormal = colorBack_tmp
            settings.colorBackgroundNormal = colorTexto_tmp
            settings.procesarbooleanosswitches(bindingbingo)
        }
        /**
         * Swaps the marked colours on the single sample and the four bingo80 samples, then in the
         * working fields; procesarbooleanosswitches is not run again here.
         */
        private fun swapMarkedColors(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            val colorTexto_tmp = settings.colorTextoMarked
            val colorBack_tmp = settings.colorBackgroundMarked
            bindingbingo.tvNumeroMarked.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumeroMarked.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero1Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero1Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero2Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero2Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero3Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero3Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero4Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero4Marked80.setBackgroundColor(settings.colorTextoMarked)
            settings.colorTextoMarked = colorBack_tmp
            settings.colorBackgroundMarked = colorTexto_tmp
        }
        /**
         * The binding goes in as secondaryView so the picker can run procesarbooleanosswitches
         * after applying the colour.
         */
        private fun pickNormalTextColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorTextoNormal, "normal", bindingbingo.tvNumeroNormal, bindingbingo, null)
        }
        private fun pickNormalBackgroundColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundNormal, "bkgnormal", bindingbingo.tvNumeroNormal, bindingbingo, null)
        }
        /**
         * llmarked80 goes in as secondaryView so the four bingo80 samples get the new marked
         * colour as well.
         */
        private fun pickMarkedTextColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorTextoMarked, "textomarked", bindingbingo.tvNumeroMarked, bindingbingo.llmarked80, null)
        }
        private fun pickMarkedBackgroundColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundMarked, "bkgmarked", bindingbingo.tvNumeroMarked, bindingbingo.llmarked80, null)
        }
        /**
         * Bingo 80 recolours the children of llmarked80 ("layout80"); the other games recolour the
         * three ConstraintLayouts of the normal, marked and empty samples.
         */
        private fun pickLayoutColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            if(settings.ultimoMenu=="bingo80") {
                settings.mostrarColorPickerv5(settings.colorBackgroundLayout, "layout80", bindingbingo.llmarked80, null, null)
            }
            else
            {
                settings.mostrarColorPickerv5(settings.colorBackgroundLayout, "layout", bindingbingo.clnormal, bindingbingo.clmarked, bindingbingo.clempty)
            }
        }
        /**
         * Only stores the flag; no other control depends on it.
         */
        private fun toggleConfirmation(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
            settings.bConfirmar = bindingbingo.switchConfirmacion.isChecked
        }
        /**
         * performClick toggles the switch and runs its click listener, the same as a direct tap.
         */
        private fun triggerConfirmationClick(bindingbingo: SettingsBingoBinding, v: View) {
            bindingbingo.switchConfirmacion.performClick()
        }

    /**
     * Stores the QR flag, enables or disables the dependent switches and labels, and shows or
     * hides the download link.
     */
    private fun onSwitchGenerarQRChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bGenerarQR = bindingbingo.switchGenerarQR.isChecked
        bindingbingo.switchGenerarQRtodos.isEnabled = miactivity.bGenerarQR
        bindingbingo.switchAnimQR.isEnabled = miactivity.bGenerarQR
        bindingbingo.tvQRAll.isEnabled = miactivity.bGenerarQR
        bindingbingo.tvQRAnim.isEnabled = miactivity.bGenerarQR

        // The delayed scroll runs after the link and options have been laid out, so FOCUS_DOWN
        // reaches the true bottom.
        if (miactivity.bGenerarQR) {
            bindingbingo.tvDownloadBRS.visibility = View.VISIBLE
            // Scroll to the bottom so the newly shown QR options are visible
            miactivity.binding.scroolviewShow.postDelayed({
                miactivity.binding.scroolviewShow.fullScroll(View.FOCUS_DOWN)
            }, 40)
        }else
        {
            bindingbingo.tvDownloadBRS.visibility = View.GONE
        }
    }


    private fun clickSwitchGenerarQR(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchGenerarQR.performClick()
    }


    /**
     * Stores the QR-for-all flag; the switch is only enabled while QR generation is on.
     */
    private fun onSwitchGenerarQRtodosChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bGenerarQRall = bindingbingo.switchGenerarQRtodos.isChecked
    }


    private fun clickSwitchGenerarQRtodos(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchGenerarQRtodos.performClick()
    }


    /**
     * Stores the QR animation flag; the switch is only enabled while QR generation is on.
     */
    private fun onSwitchAnimQRChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bAnimQR = bindingbingo.switchAnimQR.isChecked
    }


    private fun clickSwitchAnimQR(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchAnimQR.performClick()
    }


    /**
     * Hiding the buttons makes the confirmation switch and its label INVISIBLE; bConfirmar keeps
     * its value while they are hidden.
     */
    private fun onSwitchOcultarChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bOcultar = bindingbingo.switchOcultar.isChecked
        bindingbingo.switchConfirmacion.visibility = if (miactivity.bOcultar) View.INVISIBLE else View.VISIBLE
        bindingbingo.tvConfirm.visibility = if (miactivity.bOcultar) View.INVISIBLE else View.VISIBLE
    }


    private fun clickSwitchOcultar(bindingbingo: SettingsBingoBinding, v: View) {
        bindingbingo.switchOcultar.performClick()
    }


    /**
     * Default on draws resource colours without touching the working colour fields, so turning it
     * off through ponerColores brings back the user's own picks. procesarbooleanosswitches then
     * sets the marked preview and the enabled states.
     */
    private fun onSwitchDefaultChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bDefault = bindingbingo.switchDefault.isChecked
        if (miactivity.bDefault) {
            miactivity.ponerColoresPorDefecto(bindingbingo)
        } else {
            miactivity.ponerColores(bindingbingo)
        }
        miactivity.procesarbooleanosswitches(bindingbingo)
    }


    private fun clickSwitchDefault(bindingbingo: SettingsBingoBinding, v: View) {
        bindingbingo.switchDefault.performClick()
    }


    /**
     * Marked bold applies to the single marked sample and the four bingo80 samples together.
     */
    private fun onSwitchNegritaMarkedChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bNegritaMarked = bindingbingo.switchNegritaMarked.isChecked
        if (miactivity.bNegritaMarked) {
            bindingbingo.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        } else {
            bindingbingo.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }
    }


    /**
     * Normal bold affects only the normal-number sample.
     */
    private fun onSwitchNegritaNormalChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bNegritaNormal = bindingbingo.switchNegritaNormal.isChecked
        if (miactivity.bNegritaNormal) {
            bindingbingo.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        } else {
            bindingbingo.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }
    }


    /**
     * Asks before resetting. "[juego]" in the message is replaced by tipoJuego, for example "Bingo
     * 75". The dialog cannot be dismissed by tapping outside.
     */
    private fun onResetClicked(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        val builder = AlertDialog.Builder(miactivity)
        builder.setTitle(miactivity.resources.getString(R.string.app_name))
        builder.setIcon(R.drawable.cartonesiconov3)
        builder.setMessage(miactivity.resources.getString(R.string.settings_reset).replace("[juego]", miactivity.tipoJuego))
            .setCancelable(false)
            .setPositiveButton(miactivity.resources.getString(R.string.alert_yes)) { dialog, which ->
                onResetConfirmed(miactivity, bindingbingo, dialog, which)
            }
            .setNegativeButton(miactivity.resources.getString(R.string.alert_cancel)) { dialog, which ->
                onResetCancelled(dialog, which)
            }
        val alert = builder.create()
        alert.show()

    }


    // Restores the default bold settings and number colours
    private fun onResetConfirmed(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, dialog: DialogInterface, which: Int) {
        // Resets only the bold flags and the number, grid and empty-cell colours of the working
        // group. Marker settings, QR options and the default switch keep their values, and the
        // stored group changes only on the next copy-back.
        miactivity.bNegritaNormal = false
        miactivity.bNegritaMarked = true
        miactivity.colorBackgroundNormal = ContextCompat.getColor(miactivity, R.color.white)
        miactivity.colorTextoNormal = ContextCompat.getColor(miactivity, R.color.black)
        miactivity.colorBackgroundMarked = ContextCompat.getColor(miactivity, R.color.number_background_marked)
        miactivity.colorTextoMarked = ContextCompat.getColor(miactivity, R.color.black)
        miactivity.colorBackgroundLayout = ContextCompat.getColor(miactivity, R.color.tablelayout_background)
        miactivity.colorBackgroundEmpty = ContextCompat.getColor(miactivity, R.color.background_yellow)


        // Redraws the panel from the reset fields and re-enables the colour controls.
        miactivity.ponerColores(bindingbingo)
    }


    /**
     * Cancel just closes the dialog; nothing was changed before confirmation.
     */
    private fun onResetCancelled(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }


    // Swaps the text and background colours of the header of each carton
    private fun onHeaderTextSwapNCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Swaps header 1: text takes the old background colour, and the label background and the
        // row take the old text colour. For example, black text on the carton1 colour becomes
        // carton1-coloured text on black. Headers 2 to 6 repeat this with their own views and
        // fields.
        val temp = miactivity.colorTextHeaderCarton1
        val temp2 = miactivity.colorBkgHeaderCarton1
        bindingheader.textViewNCarton1.setTextColor(miactivity.colorBkgHeaderCarton1)
        bindingheader.textViewNCarton1.setBackgroundColor(miactivity.colorTextHeaderCarton1)
        bindingheader.llHeaderH1.setBackgroundColor(miactivity.colorTextHeaderCarton1)
        miactivity.colorTextHeaderCarton1 = temp2
        miactivity.colorBkgHeaderCarton1 = temp
    }


    private fun onHeaderTextSwapNCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 2, same swap.
        val temp = miactivity.colorTextHeaderCarton2
        val temp2 = miactivity.colorBkgHeaderCarton2
        bindingheader.textViewNCarton2.setTextColor(miactivity.colorBkgHeaderCarton2)
        bindingheader.textViewNCarton2.setBackgroundColor(miactivity.colorTextHeaderCarton2)
        bindingheader.llHeaderH2.setBackgroundColor(miactivity.colorTextHeaderCarton2)
        miactivity.colorTextHeaderCarton2 = temp2
        miactivity.colorBkgHeaderCarton2 = temp
    }


    private fun onHeaderTextSwapNCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 3, same swap.
        val temp = miactivity.colorTextHeaderCarton3
        val temp2 = miactivity.colorBkgHeaderCarton3
        bindingheader.textViewNCarton3.setTextColor(miactivity.colorBkgHeaderCarton3)
        bindingheader.textViewNCarton3.setBackgroundColor(miactivity.colorTextHeaderCarton3)
        bindingheader.llHeaderH3.setBackgroundColor(miactivity.colorTextHeaderCarton3)
        miactivity.colorTextHeaderCarton3 = temp2
        miactivity.colorBkgHeaderCarton3 = temp
    }


    private fun onHeaderTextSwapNCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 4, same swap.
        val temp = miactivity.colorTextHeaderCarton4
        val temp2 = miactivity.colorBkgHeaderCarton4
        bindingheader.textViewNCarton4.setTextColor(miactivity.colorBkgHeaderCarton4)
        bindingheader.textViewNCarton4.setBackgroundColor(miactivity.colorTextHeaderCarton4)
        bindingheader.llHeaderH4.setBackgroundColor(miactivity.colorTextHeaderCarton4)
        miactivity.colorTextHeaderCarton4 = temp2
        miactivity.colorBkgHeaderCarton4 = temp
    }


    private fun onHeaderTextSwapNCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 5, same swap.
        val temp = miactivity.colorTextHeaderCarton5
        val temp2 = miactivity.colorBkgHeaderCarton5
        bindingheader.textViewNCarton5.setTextColor(miactivity.colorBkgHeaderCarton5)
        bindingheader.textViewNCarton5.setBackgroundColor(miactivity.colorTextHeaderCarton5)
        bindingheader.llHeaderH5.setBackgroundColor(miactivity.colorTextHeaderCarton5)
        miactivity.colorTextHeaderCarton5 = temp2
        miactivity.colorBkgHeaderCarton5 = temp
    }


    private fun onHeaderTextSwapNCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 6, same swap.
        val temp = miactivity.colorTextHeaderCarton6
        val temp2 = miactivity.colorBkgHeaderCarton6
        bindingheader.textViewNCarton6.setTextColor(miactivity.colorBkgHeaderCarton6)
        bindingheader.textViewNCarton6.setBackgroundColor(miactivity.colorTextHeaderCarton6)
        bindingheader.llHeaderH6.setBackgroundColor(miactivity.colorTextHeaderCarton6)
        miactivity.colorTextHeaderCarton6 = temp2
        miactivity.colorBkgHeaderCarton6 = temp
    }


    private fun pickTextColorCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header text pickers pass only the label; the "carton" keys change its text colour and
        // the matching field.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton1, "carton1", bindingheader.textViewNCarton1, null, null)
    }


    private fun pickTextColorCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 2 text colour.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton2, "carton2", bindingheader.textViewNCarton2, null, null)
    }


    private fun pickTextColorCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 3 text colour.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton3, "carton3", bindingheader.textViewNCarton3, null, null)
    }


    private fun pickTextColorCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 4 text colour.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton4, "carton4", bindingheader.textViewNCarton4, null, null)
    }


    private fun pickTextColorCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 5 text colour.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton5, "carton5", bindingheader.textViewNCarton5, null, null)
    }


    private fun pickTextColorCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 6 text colour.
        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton6, "carton6", bindingheader.textViewNCarton6, null, null)
    }


    private fun pickBkgColorCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header background pickers pass the label and its row so both take the colour.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton1, "bkgcarton1", bindingheader.textViewNCarton1, bindingheader.llHeaderH1, null)
    }


    private fun pickBkgColorCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 2 background.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton2, "bkgcarton2", bindingheader.textViewNCarton2, bindingheader.llHeaderH2, null)
    }


    private fun pickBkgColorCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 3 background.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton3, "bkgcarton3", bindingheader.textViewNCarton3, bindingheader.llHeaderH3, null)
    }


    private fun pickBkgColorCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        // Header 4 background.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton4, "bkgcarton4", bindingheader.textViewNCarton4, bindingheader.llHeaderH4, null)
    }


    private fun pickBkgColorCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 5 background.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton5, "bkgcarton5", bindingheader.textViewNCarton5, bindingheader.llHeaderH5, null)
    }


    private fun pickBkgColorCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        // Header 6 background.
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton6, "bkgcarton6", bindingheader.textViewNCarton6, bindingheader.llHeaderH6, null)
    }

    /**
     * Draws the working group into the bingo panel and enables every colour control. The marked
     * single sample is painted here, but procesarbooleanosswitches may repaint it afterwards
     * depending on the marker switches.
     */
    private fun ponerColores(bindingbingoall: SettingsBingoBinding) {
        //defaultcolors
        bindingbingoall.switchDefault.isChecked=bDefault

        // texts
        bindingbingoall.tvNumeroNormal.setBackgroundColor(colorBackgroundNormal)
        bindingbingoall.tvNumeroNormal.setTextColor(colorTextoNormal)

        bindingbingoall.tvNumeroMarked.setBackgroundColor(colorBackgroundMarked)
        bindingbingoall.tvNumeroMarked.setTextColor(colorTextoMarked)

        // The empty-cell sample exists in every panel but is only visible for Bingo 90.
        bindingbingoall.tvEmpty90.setBackgroundColor(colorBackgroundEmpty)

        //bold
        bindingbingoall.switchNegritaNormal.isChecked=bNegritaNormal
        bindingbingoall.switchNegritaMarked.isChecked=bNegritaMarked

        //colour for button
        bindingbingoall.switchNegritaMarked.setTextColor(Color.WHITE)
        // White labels mark the bold switches as editable; ponerColoresPorDefecto greys them.
        bindingbingoall.switchNegritaNormal.setTextColor(Color.WHITE)

        // background color of table
        bindingbingoall.clnormal.setBackgroundColor(colorBackgroundLayout)
        bindingbingoall.clmarked.setBackgroundColor(colorBackgroundLayout)
        bindingbingoall.clempty.setBackgroundColor(colorBackgroundLayout)


        //4 carton table

        val childCount: Int = bindingbingoall.llmarked80.getChildCount()
        // Every direct child of llmarked80 takes the grid colour, matching what the "layout80"
        // picker branch does.
        for (i in 0 until childCount) {
            val childView: View = bindingbingoall.llmarked80.getChildAt(i)
            childView.setBackgroundColor(colorBackgroundLayout)
        }

        // The four bingo80 samples use the same marked colours as the single marked sample.
        bindingbingoall.tvNumero1Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero1Marked80.setBackgroundColor(colorBackgroundMarked)


        bindingbingoall.tvNumero2Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero2Marked80.setBackgroundColor(colorBackgroundMarked)

        bindingbingoall.tvNumero3Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero3Marked80.setBackgroundColor(colorBackgroundMarked)

        bindingbingoall.tvNumero4Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero4Marked80.setBackgroundColor(colorBackgroundMarked)


        // bold

        if (bNegritaMarked){
            // Bold follows the working flags, the same rule as the bold switch handlers.
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }

        if (bNegritaNormal){
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }


        //enable buttons
        bindingbingoall.buttonBackgroundNormal.isEnabled=true
        // All colour, bold, reset and swap controls become usable, since the user is editing
        // custom colours.
        bindingbingoall.buttonBackgroundMarked.isEnabled=true
        bindingbingoall.buttonNumeroNormal.isEnabled=true
        bindingbingoall.buttonNumeroMarked.isEnabled=true
        bindingbingoall.buttonCuadricula.isEnabled=true
        bindingbingoall.switchNegritaNormal.isEnabled=true
        bindingbingoall.switchNegritaMarked.isEnabled=true
        bindingbingoall.imageButtonReset.isEnabled=true
        bindingbingoall.ibswapnormal.isEnabled=true
        bindingbingoall.ibswapmarked.isEnabled=true

        //drawable
        bindingbingoall.ibswapnormal.setImageResource(R.drawable.swapv6v)
        // Swap icons go back to their normal drawable; the default mode shows the grey version.
        bindingbingoall.ibswapmarked.setImageResource(R.drawable.swapv6v)


    }

    /**
     * Shows resource default colours and bold settings in the panel and disables the colour
     * controls, without touching the working colour fields. It does not paint the marked samples;
     * procesarbooleanosswitches, run after it, does.
     */
    private fun ponerColoresPorDefecto(bindingbingoall: SettingsBingoBinding) {
        //defaultcolors

        bindingbingoall.tvNumeroNormal.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        bindingbingoall.tvNumeroNormal.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingbingoall.tvEmpty90.setBackgroundColor(ContextCompat.getColor(this, R.color.background_yellow))

        //bold
        bindingbingoall.switchNegritaNormal.isChecked=false
        // The switches get the default bold values (normal off, marked on); the bold block below
        // reads them back, so the previews follow those defaults.
        bindingbingoall.switchNegritaMarked.isChecked=true

        bindingbingoall.switchNegritaMarked.setTextColor(ContextCompat.getColor(this, R.color.grey))
        bindingbingoall.switchNegritaNormal.setTextColor(ContextCompat.getColor(this, R.color.grey))

        //DefaultColor
        bindingbingoall.switchDefault.isChecked=true


        // background color of table
        bindingbingoall.clnormal.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        bindingbingoall.clmarked.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        bindingbingoall.clempty.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))

        // Every direct child of llmarked80 takes the default grid colour.
        val childCount: Int = bindingbingoall.llmarked80.getChildCount()
        for (i in 0 until childCount) {
            val childView: View = bindingbingoall.llmarked80.getChildAt(i)
            childView.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        }


        //bold
        if (bindingbingoall.switchNegritaMarked.isChecked){
            // Marked samples become bold because the switch was just set to checked above.
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }

        if (bindingbingoall.switchNegritaNormal.isChecked){
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }

        //disabled buttons
        bindingbingoall.buttonBackgroundNormal.isEnabled=false
        // Pickers, bold switches, reset and swap buttons are disabled while default colours apply.
        bindingbingoall.buttonBackgroundMarked.isEnabled=false
        bindingbingoall.buttonNumeroNormal.isEnabled=false
        bindingbingoall.buttonNumeroMarked.isEnabled=false
        bindingbingoall.buttonCuadricula.isEnabled=false
        bindingbingoall.switchNegritaNormal.isEnabled=false
        bindingbingoall.switchNegritaMarked.isEnabled=false
        bindingbingoall.imageButtonReset.isEnabled=false
        bindingbingoall.ibswapnormal.isEnabled=false
        bindingbingoall.ibswapmarked.isEnabled=false


        //drawable
        bindingbingoall.ibswapnormal.setImageResource(R.drawable.swapv6v_grey)
        // Grey swap icons signal the disabled state.
        bindingbingoall.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)

    }


    /**
     * Draws the six stored header colour pairs and enables every header control; the switch
     * mirrors bdefaultHeader.
     */
    private fun ponerColoresHeader(bindingheader: SettingsHeaderBinding) {
        //defaultcolors
        bindingheader.switchDefaultHeader.isChecked=bdefaultHeader

        bindingheader.textViewNCarton1.setBackgroundColor(colorBkgHeaderCarton1)
        bindingheader.textViewNCarton2.setBackgroundColor(colorBkgHeaderCarton2)
        bindingheader.textViewNCarton3.setBackgroundColor(colorBkgHeaderCarton3)
        bindingheader.textViewNCarton4.setBackgroundColor(colorBkgHeaderCarton4)
        bindingheader.textViewNCarton5.setBackgroundColor(colorBkgHeaderCarton5)
        bindingheader.textViewNCarton6.setBackgroundColor(colorBkgHeaderCarton6)

        bindingheader.textViewNCarton1.setTextColor(colorTextHeaderCarton1)
        bindingheader.textViewNCarton2.setTextColor(colorTextHeaderCarton2)
        bindingheader.textViewNCarton3.setTextColor(colorTextHeaderCarton3)
        bindingheader.textViewNCarton4.setTextColor(colorTextHeaderCarton4)
        bindingheader.textViewNCarton5.setTextColor(colorTextHeaderCarton5)
        bindingheader.textViewNCarton6.setTextColor(colorTextHeaderCarton6)

        // Rows take the same background as their label, as the swap and background pickers keep
        // them.
        bindingheader.llHeaderH1.setBackgroundColor(colorBkgHeaderCarton1)
        bindingheader.llHeaderH2.setBackgroundColor(colorBkgHeaderCarton2)
        bindingheader.llHeaderH3.setBackgroundColor(colorBkgHeaderCarton3)
        bindingheader.llHeaderH4.setBackgroundColor(colorBkgHeaderCarton4)
        bindingheader.llHeaderH5.setBackgroundColor(colorBkgHeaderCarton5)
        bindingheader.llHeaderH6.setBackgroundColor(colorBkgHeaderCarton6)

        //enable buttons
        bindingheader.buttonTextoCarton1.isEnabled=true
        bindingheader.buttonFondoCarton1.isEnabled=true
        bindingheader.buttonTextoCarton2.isEnabled=true
        bindingheader.buttonFondoCarton2.isEnabled=true
        bindingheader.buttonTextoCarton3.isEnabled=true
        bindingheader.buttonFondoCarton3.isEnabled=true
        bindingheader.buttonTextoCarton4.isEnabled=true
        bindingheader.buttonFondoCarton4.isEnabled=true
        bindingheader.buttonTextoCarton5.isEnabled=true
        bindingheader.buttonFondoCarton5.isEnabled=true
        bindingheader.buttonTextoCarton6.isEnabled=true
        bindingheader.buttonFondoCarton6.isEnabled=true

        // Swap buttons become usable with their normal icon.
        bindingheader.ibswapcarton1.isEnabled=true
        bindingheader.ibswapcarton2.isEnabled=true
        bindingheader.ibswapcarton3.isEnabled=true
        bindingheader.ibswapcarton4.isEnabled=true
        bindingheader.ibswapcarton5.isEnabled=true
        bindingheader.ibswapcarton6.isEnabled=true

        bindingheader.ibswapcarton1.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton2.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton3.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton4.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton5.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton6.setImageResource(R.drawable.swapv9)
    }

    /**
     * Shows the resource header colours (carton1 to carton6 backgrounds, black text) and disables
     * every header control, leaving the stored header fields as they are.
     */
    private fun ponerColoresHeaderPorDefecto(bindingheader: SettingsHeaderBinding) {
        //defaultcolors
        bindingheader.switchDefaultHeader.isChecked=bdefaultHeader

        bindingheader.textViewNCarton1.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
        bindingheader.textViewNCarton2.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
        bindingheader.textViewNCarton3.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
        bindingheader.textViewNCarton4.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
        bindingheader.textViewNCarton5.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
        bindingheader.textViewNCarton6.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))

        bindingheader.textViewNCarton1.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton2.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton3.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton4.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton5.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton6.setTextColor(ContextCompat.getColor(this, R.color.black))

        bindingheader.llHeaderH1.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
        bindingheader.llHeaderH2.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
        bindingheader.llHeaderH3.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
        bindingheader.llHeaderH4.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
        bindingheader.llHeaderH5.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
        bindingheader.llHeaderH6.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))

        //disable buttons
        bindingheader.buttonTextoCarton1.isEnabled=false
        bindingheader.buttonFondoCarton1.isEnabled=false
        bindingheader.buttonTextoCarton2.isEnabled=false
        bindingheader.buttonFondoCarton2.isEnabled=false
        bindingheader.buttonTextoCarton3.isEnabled=false
        bindingheader.buttonFondoCarton3.isEnabled=false
        bindingheader.buttonTextoCarton4.isEnabled=false
        bindingheader.buttonFondoCarton4.isEnabled=false
        bindingheader.buttonTextoCarton5.isEnabled=false
        bindingheader.buttonFondoCarton5.isEnabled=false
        bindingheader.buttonTextoCarton6.isEnabled=false
        bindingheader.buttonFondoCarton6.isEnabled=false

        // Swap buttons are disabled and show the grey icon.
        bindingheader.ibswapcarton1.isEnabled=false
        bindingheader.ibswapcarton2.isEnabled=false
        bindingheader.ibswapcarton3.isEnabled=false
        bindingheader.ibswapcarton4.isEnabled=false
        bindingheader.ibswapcarton5.isEnabled=false
        bindingheader.ibswapcarton6.isEnabled=false

        bindingheader.ibswapcarton1.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton2.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton3.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton4.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton5.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton6.setImageResource(R.drawable.swapv9_grey)
    }


    /**
     * Members of this companion are nested in the activity class, so they can read and write its
     * private fields through the activity parameter.
     */
    companion object {
        /************************************************************************************
         *                      click methods for colours and default settings              *
         ************************************************************************************/
         private fun onDefaultHeaderClick(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            view: View
        ) {

            // The switch has already toggled when this click listener runs; its state decides
            // which of the two header drawing methods runs.
            activity.bdefaultHeader=bindingHeader.switchDefaultHeader.isChecked

            if (activity.bdefaultHeader){
                activity.ponerColoresHeaderPorDefecto(bindingHeader)
            }
            else{
                activity.ponerColoresHeader(bindingHeader)
            }
        }

        private fun onResetHeadersClick(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            view: View
        ) {

            // Asks before resetting all six headers; the dialog cannot be dismissed by tapping
            // outside.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.resources.getString(R.string.app_name))
            builder.setIcon(R.drawable.cartonesiconov3)
            builder.setMessage(activity.resources.getString(R.string.settings_resetheaders)).setCancelable(false)
                .setPositiveButton(activity.resources.getString(R.string.alert_yes)) { dialog, which ->
                    onResetHeadersConfirm(activity, bindingHeader, dialog, which)
                }.setNegativeButton(
                    activity.resources.getString(R.string.alert_cancel)
                ) { dialog, which -> onResetHeadersCancel(dialog, which) }
            val alert = builder.create()
            alert.show()
        }

        private fun onResetHeadersConfirm(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            dialog: DialogInterface,
            which: Int
        ) {

            //colors by default
            activity.colorBkgHeaderCarton1=ContextCompat.getColor(activity, R.color.carton1)
            activity.colorBkgHeaderCarton2=ContextCompat.getColor(activity, R.color.carton2)
            activity.colorBkgHeaderCarton3=ContextCompat.getColor(activity, R.color.carton3)
            activity.colorBkgHeaderCarton4=ContextCompat.getColor(activity, R.color.carton4)
            activity.colorBkgHeaderCarton5=ContextCompat.getColor(activity, R.color.carton5)
            activity.colorBkgHeaderCarton6=ContextCompat.getColor(activity, R.color.carton6)

            // All six header texts go back to black, and the backgrounds above to their own carton
            // resource colours.
            activity.colorTextHeaderCarton1=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton2=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton3=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton4=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton5=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton6=ContextCompat.getColor(activity, R.color.black)

            // Redraws with the reset fields; bdefaultHeader is not changed, so the switch keeps
            // its state.
            activity.ponerColoresHeader(bindingHeader)
        }

        private fun onResetHeadersCancel(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * Highlights a menu label and scrolls the options list when the label is not fully in view.
     */
    private fun seleccionarOpcion(tv: TextView) {
        tv.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.default_number_background
            )
        )
        // Text colour is the one FuncionesKT.getContrastColor returns for the highlight
        // background.
        tv.setTextColor(
            FuncionesKT.getContrastColor(
                ContextCompat.getColor(
                    this, R.color.default_number_background
                )
            )
        )
        // Only a label not entirely inside the visible area triggers the scroll.
        if (!isViewVisible(tv))
        scrollToViewTop(binding.scrollviewOpciones, tv)


    }
    /**
     * Checks whether a view lies wholly inside the options scroll view's visible area.
     * getDrawingRect includes the scroll offset, which puts it in the same coordinates as view.y.
     */
    private fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()

        // Obtener el rectángulo de la vista de desplazamiento
        binding.scrollviewOpciones.getDrawingRect(scrollBounds)

        // Obtener la posición y el rectángulo de la vista
        val top = view.y
        // For example, a scroll offset of 200 and a height of 400 give 200 to 600; a view at y 250
        // and 100 tall ends at 350 and counts as visible. With strict comparisons, a view starting
        // exactly at 200 counts as not visible.
        val bottom = top + view.height

        // Verificar si el rectángulo de la vista está dentro del rectángulo de la vista de desplazamiento
        return scrollBounds.top < top && scrollBounds.bottom > bottom
    }
    /**
     * Scrolls so the child's top sits at the top of the scroll view. Posting with no delay runs
     * the scroll after the current work on the main thread, once the layout is settled.
     */
    private fun scrollToViewTop(scrollView: ScrollView, childView: View) {
        // Asegurarse de que se ejecute después de que se aplique el diseño
        scrollView.postDelayed({
            // Calcular la posición Y de la vista secundaria relativa a la vista de desplazamiento
            val childTop = childView.top

            // Desplazar la vista de desplazamiento para mostrar la vista secundaria en la parte superior
            scrollView.smoothScrollTo(0, childTop)
        }, 0) // Retraso mínimo para asegurarse de que se ejecute después de que se aplique el diseño
    }
    /**
     * Sets enabled states and preview colours from three working flags: bUsarMarcador,
     * bUsarColoresDeMarcado and bDefault, with extra cases for bingo80. It must run after
     * ponerColores or ponerColoresPorDefecto and after any change to these flags or to the normal
     * colours, because it overrides what those set on the marked samples.
     */
    private fun procesarbooleanosswitches(mibinding: SettingsBingoBinding)
    {
        // Marker on: the previews are shown and the shape chooser, colour button, slider and
        // colour-change switch are enabled.
        if (bUsarMarcador) {
            mibinding.switchCambioColor.isEnabled = true
            mibinding.slidertransparencia.isEnabled = true
            mibinding.ivmarcador.visibility = View.VISIBLE
            mibinding.ivmarcador1.visibility = View.VISIBLE
            mibinding.ivmarcador2.visibility = View.VISIBLE
            mibinding.ivmarcador3.visibility = View.VISIBLE
            mibinding.ivmarcador4.visibility = View.VISIBLE
            mibinding.clmarcadores.isEnabled = true
            mibinding.buttonMarcador.isEnabled = true
            mibinding.ivmarcadorcruz.isEnabled = true
            mibinding.ivmarcadorcheck.isEnabled = true
            mibinding.ivmarcadorestrella.isEnabled = true
            mibinding.ivmarcadorcirculo.isEnabled = true
            mibinding.ivmarcadorcuadrado.isEnabled = true
            mibinding.ivmarcadortriangulo.isEnabled = true
            // Active chooser icons are tinted yellow; the marker-off branch tints them with a
            // fixed grey-looking literal instead.
            mibinding.ivmarcadorcruz.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcheck.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorestrella.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcirculo.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcuadrado.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadortriangulo.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.switchCambioColor.setTextColor(Color.WHITE)
            mibinding.tvtransparency.setTextColor(Color.WHITE)
            // The default-colours switch stays enabled in every branch of this method.
            mibinding.switchDefault.isEnabled = true

            // Colour change on: the marked samples show either the default marked colours or the
            // user's.
            if (bUsarColoresDeMarcado) {
                // Defaults: marked colour controls are disabled and every marked sample shows
                // black text on the default marked background.
                if (bDefault) {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.buttonBackgroundEmpty.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = false
                    mibinding.switchNegritaMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey
                        )
                    )
                    mibinding.tvNumeroMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    mibinding.tvNumeroMarked.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero1Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero1Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero2Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero2Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero3Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero3Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero4Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero4Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                } else {
                    // Custom colours: marked controls are enabled and every marked sample uses the
                    // working marked colours.
                    mibinding.buttonBackgroundEmpty.isEnabled = true
                    mibinding.buttonNumeroMarked.isEnabled = true
                    mibinding.buttonBackgroundMarked.isEnabled = true
                    mibinding.ibswapmarked.isEnabled = true
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.switchDefault.isEnabled = true
                    mibinding.tvtransparency.setTextColor(Color.WHITE)
                    mibinding.switchCambioColor.setTextColor(Color.WHITE)
                    mibinding.tvNumeroMarked.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero1Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero1Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero2Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero2Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero3Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero3Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero4Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero4Marked80.setBackgroundColor(this.colorBackgroundMarked)
                }
            } else {
                // Colour change off with defaults: marked controls are disabled and the single
                // marked sample uses the plain number background resource instead of the marked
                // one.
                if (bDefault) {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.buttonBackgroundEmpty.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = false
                    mibinding.switchNegritaMarked.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.grey
                        )
                    )
                    // Bingo 80 keeps marked bold editable even in default mode; the other games
                    // disable it.
                    if (ultimoMenu == "bingo80") {
                        mibinding.switchNegritaMarked.isEnabled = true
                        mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    }
                    mibinding.tvNumeroMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    mibinding.tvNumeroMarked.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background
                        )
                    )
                } else {
                    // Colour change off with custom colours: marked pickers and swap stay
                    // disabled, the empty-cell colour stays editable, and the single marked sample
                    // mirrors the normal colours.
                    mibinding.buttonBackgroundEmpty.isEnabled = true
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.tvNumeroMarked.setTextColor(this.colorTextoNormal)
                    mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundNormal)
                }
                // With colour change off, the four bingo80 samples get a fixed palette from the
                // b80 red, yellow, blue and white resources, whether or not defaults are on.
                mibinding.tvNumero1Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_red)
                )
                mibinding.tvNumero1Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_red)
                )
                mibinding.tvNumero2Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_yellow)
                )
                mibinding.tvNumero2Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_yellow)
                )
                mibinding.tvNumero3Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_blue)
                )
                mibinding.tvNumero3Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_blue)
                )
                mibinding.tvNumero4Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_white)
                )
                mibinding.tvNumero4Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_white)
                )
                // Bingo 80 forces the marked pickers and swap off and keeps bold marked and the
                // default switch usable.
                if (ultimoMenu == "bingo80") {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.switchDefault.isEnabled = true
                }
            }
        } else {
            // Marker off: the chooser icons are tinted with a fixed literal colour, the previews
            // are removed from layout and every marker control is disabled.
            mibinding.ivmarcadorcruz.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcheck.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorestrella.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcirculo.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcuadrado.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadortriangulo.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.slidertransparencia.isEnabled = false
            mibinding.switchCambioColor.isEnabled = false
            mibinding.ivmarcador.visibility = View.GONE
            mibinding.ivmarcador1.visibility = View.GONE
            mibinding.ivmarcador2.visibility = View.GONE
            mibinding.ivmarcador3.visibility = View.GONE
            mibinding.ivmarcador4.visibility = View.GONE
            mibinding.clmarcadores.isEnabled = false
            mibinding.buttonMarcador.isEnabled = false
            mibinding.ivmarcadorcruz.isEnabled = false
            mibinding.ivmarcadorcheck.isEnabled = false
            mibinding.ivmarcadorestrella.isEnabled = false
            mibinding.ivmarcadorcirculo.isEnabled = false
            mibinding.ivmarcadorcuadrado.isEnabled = false
            mibinding.ivmarcadortriangulo.isEnabled = false
            mibinding.switchDefault.isEnabled = true
            mibinding.switchCambioColor.setTextColor(
                ContextCompat.getColor(
                    this, R.color.grey
                )
            )
            mibinding.tvtransparency.setTextColor(
                ContextCompat.getColor(
                    this, R.color.grey
                )
            )
            // Marker off with defaults: the empty-cell picker is disabled and every marked sample
            // shows black on the default marked background. Other marked controls keep the state
            // ponerColoresPorDefecto gave them.
            if (bDefault) {
                mibinding.buttonBackgroundEmpty.isEnabled = false
                mibinding.switchNegritaMarked.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.grey
                    )
                )
                mibinding.tvNumeroMarked.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumeroMarked.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black
                    )
                )
                mibinding.tvNumero1Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero1Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero2Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero2Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero3Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero3Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero4Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero4Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
            } else {
                // Marker off with custom colours: every marked control is enabled and the marked
                // samples use the working marked colours.
                mibinding.buttonBackgroundEmpty.isEnabled = true
                mibinding.buttonNumeroMarked.isEnabled = true
                mibinding.buttonBackgroundMarked.isEnabled = true
                mibinding.ibswapmarked.isEnabled = true
                mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v)
                mibinding.switchNegritaMarked.isEnabled = true
                mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                mibinding.tvNumeroMarked.setTextColor(this.colorTextoMarked)
                mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero1Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero1Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero2Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero2Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero3Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero3Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero4Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero4Marked80.setBackgroundColor(this.colorBackgroundMarked)
            }
        }
    }


    /**
     * Clears the frames of every image in the layout with id cl_editcelda, then sets the ic_grid
     * drawable as the foreground of the image with the given id.
     */
    private fun seteaicsel(ivid : Int) {
        val cl = findViewById<ConstraintLayout>(R.id.cl_editcelda)
        val icsel = findViewById<ImageView>(ivid)
        deseleccionaMarcadoresv3(cl)
        icsel.foreground = ContextCompat.getDrawable(this@Settingsactivitykt,R.drawable.ic_grid)
    }

    /**
     * Clears every child's background to remove the selection frame. Each child of the layout must
     * be an ImageView, or the cast throws.
     */
    private fun deseleccionaMarcadoresv3(cl : ConstraintLayout){
        for (i in 0 until (cl.childCount)) {
            (cl.getChildAt(i) as ImageView).background = null
        }
    }

    // Returns the two header labels for the color picker, ordered for the current language.
    private fun devuelveTextoColorPicker(elque : String) : Array<String> {
        // Two-part label list: known keys add exactly two entries, and an unknown key returns an
        // empty array.
        val lista = arrayListOf<String>()
        when(elque) {
            "bkgnormal" -> {
                val idioma = Locale.getDefault().getLanguage()
                // English puts the qualifier before the noun, and other languages reverse it. For
                // example, "bkgnormal" gives settings_normal then settings_background in English,
                // and the opposite order otherwise. This compares the raw locale language with
                // "en", unlike detectarIdiomav2.
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_normal))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_normal))
                }
            }
            "textomarked" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_marked))
                    lista.add(resources.getString(R.string.settings_text))
                } else {
                    lista.add(resources.getString(R.string.settings_text))
                    lista.add(resources.getString(R.string.settings_marked))
                }
            }
            "bkgempty" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_empty))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_empty))
                }
            }
            "marcador" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    // The marker label is a fixed literal, and the empty partner entry leaves an
                    // extra space in the title.
                    lista.add("MARCADOR")
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add("MARCADOR")
                }
            }
            "bkgmarked" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_marked))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_marked))
                }
            }
            "normal" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_normal))
                    lista.add(resources.getString(R.string.settings_text))
                } else {
                    lista.add(resources.getString(R.string.settings_text))
                    lista.add(resources.getString(R.string.settings_normal))
                }
            }
            "layout" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    // Only the English order upper-cases the grid label.
                    lista.add(resources.getString(R.string.settings_grid).uppercase())
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add(resources.getString(R.string.settings_grid))
                }
            }
            "layout80" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_grid).uppercase())
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add(resources.getString(R.string.settings_grid))
                }
            }
            "carton1","carton2","carton3","carton4","carton5","carton6" -> {
                lista.add(resources.getString(R.string.settings_texto))
                // The header number is the key's last character; for example, "carton4" adds a
                // space and 4 to the header label.
                lista.add(resources.getString(R.string.settings_header_color_picker) + " " + elque.last())
            }
            "bkgcarton1","bkgcarton2","bkgcarton3","bkgcarton4","bkgcarton5","bkgcarton6" -> {
                lista.add(resources.getString(R.string.settings_background))
                // Background keys use the same digit rule, for example "bkgcarton6" ends in 6.
                lista.add(resources.getString(R.string.settings_header_color_picker) + " " + elque.last())

            }
            else -> {
            }
        }
        // Two entries for every key listed above and none otherwise, which is why
        // mostrarColorPickerv5 can index [0] and [1] only for these keys.
        return lista.toTypedArray()
    }
}
