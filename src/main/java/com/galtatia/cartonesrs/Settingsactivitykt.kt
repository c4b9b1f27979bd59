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

class Settingsactivitykt : AppCompatActivity() {
    /**
     * This is the saved banner height in pixels, read from preferences. 0 means no height has been
     * stored.
     */
    private var alturabanner = 0
    private var googleMobileAdsConsentManager:GoogleMobileAdsConsentManager?=null
    /**
     * This is only assigned when leerSharedPrefs returns false. In the other branch it stays
     * uninitialized, and any access throws UninitializedPropertyAccessException.
     */
    private lateinit var adView: AdView

    lateinit var binding: ActivitySettingsactivityBinding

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
     * The marker defaults are code 1 and alpha 0.5, the same fallbacks used when the per-game keys
     * are read.
     */
    private var codigomarcador:Int=1
    private var  alphamarcador:Float=0.5f
    private var  colorMarcador:Int=0
    private var  colorBackgroundNormal: Int=0
    private var  colorTextoNormal: Int=0
    private var  colorBackgroundMarked: Int=0
    private var colorTextoMarked: Int=0
    private var colorBackgroundLayout: Int=0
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

    private var coloresMenu: ColorStateList? = null
    //ultimo menu mostrado: bingo90, bingo80, bingo75, bingo30 o cabeceras
    private var ultimoMenu: String="bingo90"
    private var  tipoJuego:String?=null

    //al volver de la compra se oculta o muestra el banner
    private var compraresultlauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // This callback only fires after onCreate has assigned binding. It re-reads
                // leerSharedPrefs and hides the banner container when it now returns true. Any
                // result other than RESULT_OK leaves the banner as it was.
                binding.adViewContainer.visibility =
                    if (FuncionesKT.leerSharedPrefs(this)) View.GONE else View.VISIBLE
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val actionBar: ActionBar? = supportActionBar
        // This requires a theme that supplies an action bar. If supportActionBar is null, !!
        // throws.
        actionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setTitle(resources.getString(R.string.actionbar_head_settings))
        }

        //aqui se agregan los menus de la pantalla
        menu_2.set(0, binding.textViewBingo90)
        menu_2.set(1, binding.textViewBingo80)
        menu_2.set(2, binding.textViewBingo75)
        menu_2.set(3, binding.textViewBingo30)
        menu_2.set(4,binding.textViewCabecera)

        // This is captured before mostrarMenuv2 first runs, so it holds the layout's own text
        // colours for the Bingo 90 tab.
        coloresMenu=binding.textViewBingo90.textColors

        // Landscape orientation and keep the screen always on.
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The screen stays on only while this window is shown. The flag is cleared with the
        // window.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hide the status bars to enter immersive mode
        // and to have the whole screen for our views
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the status bar is hidden through WindowInsetsController. Older releases
            // fall back to the deprecated FLAG_FULLSCREEN.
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
            binding.adViewContainer.addView(adView)
            // This is the same preferences file reopened below for the game settings.
            val sharedPreferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            // A stored height of 0 means nothing has been saved yet, so the container keeps its
            // layout height. This method reads the value but never writes it.
            alturabanner = sharedPreferences.getInt("alturabanner", 0)
            if (alturabanner > 0) {
                // A positive saved height reserves the banner's space before the ad arrives, so
                // the content below does not shift when it loads.
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }

            // Kick off the first load of the banner ad.
            loadBanner()

            // The listener is attached after loadBanner() has been called, so it only sees
            // callbacks delivered after this assignment.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Once an ad is loaded, the reserved pixel height is replaced by WRAP_CONTENT
                    // so the container takes the ad's real size.
                    binding.adViewContainer.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }

                // On failure the container keeps the reserved height from the saved value, and no
                // reload is attempted here.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }
        }else {
            binding.adViewContainer.visibility = View.GONE
        }

        // This is the same "cartonesrs" file read for alturabanner. Every game setting is keyed
        // with its game prefix, for example "90_bkmarked" and "75_bkmarked", so the groups never
        // overwrite each other.
        var sharedPreferences=getSharedPreferences("cartonesrs", MODE_PRIVATE)

        sharedPreferences?.run{
            //90
            bNegritaNormal90=getBoolean("90_negritanormal",false)
            bNegritaMarked90=getBoolean("90_negritamarked",true)
            bConfirmar90=getBoolean("90_confirmar", false)
            bOcultar90=getBoolean("90_ocultar", false)
            // The fallback here is true, so with nothing stored bDefault90 ends up true even
            // though the field initializer is false. The 80, 75 and 30 groups follow the same
            // rule.
            bDefault90=getBoolean("90_default", true)
            bGenerarQR90=getBoolean("90_generarqr",false)
            bGenerarQRall90=getBoolean("90_generarqrall",false)
            bAnimQR90=getBoolean("90_animqr",false)
            bUsarMarcador90=getBoolean("90_usarmarcador", false)
            bUsarColoresDeMarcado90=getBoolean("90_usarcoloresdemarcado", false)
            codigomarcador90=getInt("90_codigomarcador",1)
            alphamarcador90=getFloat("90_alphamarcador",0.5f)
            colorMarcador90=getInt("90_colormarcador", Color.BLUE)
            // The resource colour is resolved only as a fallback. A stored value is a packed ARGB
            // int and wins even if the resource changes later.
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

        // This must run after the preferences block, so any field it reads holds the stored value
        // rather than the initializer.
        mostrarMenuv2(ultimoMenu)

        //seleccion del menu dentro de
        //la activity
        binding.textViewBingo90.setOnClickListener{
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
        // Back is the path that saves. grabarPreferencias runs before finish(), and this callback
        // replaces the default back behaviour while the activity is alive.
        onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                grabarPreferencias()
                finish()
            }

        })
    }
}
