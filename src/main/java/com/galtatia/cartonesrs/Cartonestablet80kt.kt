/*
 * Shows one to six 80-ball bingo cards on a landscape tablet screen, lets the player mark numbers
 * by tapping them, and can encode the cards as QR codes. onCreate reads display and color options
 * from the "cartonesrs" preferences, builds each card through generarCartonTachado and wires the
 * buttons. Each card is kept twice, indexed by card number 1 to 6: as a number grid in
 * cartonesgenerados and as a view in cartonesview. Taps on number cells and on card bodies both
 * arrive in onClick, which toggles a cell's marked state through its tag or opens the QR panel
 * built by crearQR or crearQRcarton. cartones, cartonactualQR and the view tags are the shared
 * state every handler reads and updates, and onDestroy writes the card count back to preferences.
 */
package com.galtatia.cartonesrs

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.galtatia.cartonesrs.databinding.ActivityCartonestablet80ktBinding
import com.galtatia.cartonesrs.databinding.Carton80cltachadoBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Acts as the click listener for every number cell and, when QR generation is on, for every card
 * body. It is also the DialogReturn callback for the confirm dialog that guards Generar and
 * Limpiar.
 */
class Cartonestablet80kt : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {

    lateinit var binding: ActivityCartonestablet80ktBinding
    /**
     * When true, the Limpiar and Generar buttons open FuncionesKT.mostrarAlertaKT instead of
     * acting at once, and the work is done in onDialogCompleted.
     */
    private var bConfirmar : Boolean = false
    /**
     * True selects resource colors in onCreate. onClick also checks it on the plain marking path,
     * where it fixes marked text to black and the background to R.color.number_background_marked.
     */
    private var bDefault : Boolean = false
    private var bNegritaNormal : Boolean = false
    /**
     * Decides whether a marked cell's number is drawn bold; it defaults to true both here and in
     * the preference read.
     */
    private var bNegritaMarked : Boolean = true
    /**
     * Hides the Generar and Limpiar buttons with INVISIBLE, so they keep their place in the
     * layout.
     */
    private var bOcultar : Boolean = false
    /**
     * Enables tapping a card body to show that card's QR and keeps each card's QR icon; when
     * false, the icon is removed with GONE.
     */
    private var bGenerarQR : Boolean = false
    private var bGenerarQRall : Boolean = false
    private lateinit var toastExit: Toast
    /**
     * Time in milliseconds of the last back press, compared with timeinterval so that leaving
     * needs two presses within 2500 ms.
     */
    private var mBackPressed: Long = 0
    private val timeinterval = 2500
    /**
     * True uses the R.color.carton1..6 header backgrounds, with a contrast text color, on the
     * cards themselves instead of the stored header colors.
     */
    private var bdefaultHeader : Boolean = false
    /**
     * Plays the scale and scaleshrink animations whenever the QR panel opens or closes.
     */
    private var bAnimQR : Boolean = false
    private var colorBackgroundNormal: Int = 0
    private var colorBackgroundMarked: Int = 0
    private var colorTextoNormal: Int = 0
    private var colorTextoMarked: Int = 0
    private var colorBackgroundLayout : Int = 0
    private var colorTextHeaderCarton1 : Int = 0
    private var colorBkgHeaderCarton1 : Int = 0
    private var colorTextHeaderCarton2 : Int = 0
    private var colorBkgHeaderCarton2 : Int = 0
    private var colorTextHeaderCarton3 : Int = 0
    private var colorBkgHeaderCarton3 : Int = 0
    private var colorTextHeaderCarton4 : Int = 0
    private var colorBkgHeaderCarton4 : Int = 0
    private var colorTextHeaderCarton5 : Int = 0
    private var colorBkgHeaderCarton5 : Int = 0
    private var colorTextHeaderCarton6 : Int = 0
    private var colorBkgHeaderCarton6 : Int = 0
    /**
     * Marker options: busarmarcador shows the marker image on marked cells, busarcambiocolores
     * also recolors the number, and alphamarcador and colormarcador tint the marker.
     */
    private var busarmarcador : Boolean = false
    private var busarcambiocolores : Boolean = false
    /**
     * Values 1 to 6 map to drawables in generarCartonTachado; any other value leaves each marker
     * ImageView with the drawable its layout gives it.
     */
    private var codigomarcador : Int = 1
    private var alphamarcador : Float = 0.5f
    private var colormarcador : Int = 0
    /**
     * Banner container height in pixels saved by the previous run; zero means nothing was saved,
     * and premium runs leave it at zero.
     */
    private var alturabanner : Int = 0

    // Adaptative Banner
    private lateinit var adView: AdView


    // Cartones
    var cartones: Int = 1
    /**
     * Which QR the panel shows: "" for none, "C0" for all cards, or "C1" to "C6" for one card,
     * matching the card label text.
     */
    private var cartonactualQR : String = ""

    //variables generales
    private var cartonesview : Array<ViewGroup?> = arrayOfNulls(7)
    /**
     * Scratch grid for the card being built; generarCartonTachado reads its numbers with row and
     * column indices 1 to 4, leaving index 0 unused.
     */
    private var carton1 : Array<IntArray> = Array(5) {IntArray(5)}
    /**
     * Number grids indexed by card number 1 to 6, with slot 0 unused. All seven slots start as the
     * same initial array object, and generarCartonTachado replaces one slot per card, which
     * crearQR and crearQRcarton then read.
     */
    private var cartonesgenerados : Array<Array<IntArray>> = Array(7) {carton1}
    /**
     * Registered with this activity as its listener and passed to FuncionesKT.mostrarAlertaKT with
     * each confirm request.
     */
    lateinit var myInterface: MyInterface

    // Movimiento de la mirilla QR por pantalla

    private var currentX = 0f
    /**
     * Position of the QR panel, reread at the start of each touch event and advanced to the
     * clamped target on each move.
     */
    private var currentY = 0f
    /**
     * Raw screen coordinates of the previous touch event; each move measures its delta from them
     * and then replaces them, so the drag is incremental.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Size of scrollView in pixels, captured whenever a QR is built. The drag bounds depend on it,
     * so before the first QR it is zero.
     */
    private var parentHeight = 0f
    private var parentWidth = 0f
    /**
     * Where a move asks the panel to go, after clamping into the bounds below.
     */
    private var targetX : Float = 0f
    private var targetY : Float = 0f
    /**
     * Largest x and y the panel's top-left corner may take while staying inside scrollView;
     * recomputed on each touch down and after crearQR.
     */
    private var xBoundMax : Float = 0f
    private var yBoundMax : Float = 0f


    /**
     * Order matters. The binding is inflated and set first because every later step reaches views
     * through it. Preferences are read before any card is built, because generarCartonTachado uses
     * the colors and marker options. toastExit is created last, but still before any back press
     * can reach the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCartonestablet80ktBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar?.hide() // esconde la actionbar
        // Android 11+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Mantener la pantalla encendida
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // On Android 11 and later the status bar is hidden through insetsController; older
            // versions use the FULLSCREEN window flag.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
        else
            // Android 10 o inferior
        {
            // Indicar que la app se mantenga iluminada
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // esconder la barra de estado con el proceso deprecated
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // The banner path runs only when FuncionesKT.leerSharedPrefs returns false; the same call
        // later picks the larger premium number size in generarCartonTachado.
        if(!FuncionesKT.leerSharedPrefs(this)) {
            MobileAds.initialize(this) {}
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            // The height saved by onDestroy is applied before the ad loads, so the layout reserves
            // the banner space from the start; a stored 0 leaves the container at its own height.
            alturabanner = getSharedPreferences("cartonesrs", Context.MODE_PRIVATE)
                .getInt("alturabanner", 0)
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams?.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()

            // Once an ad arrives, the fixed height is replaced by WRAP_CONTENT so the container
            // fits the real banner; a failed load keeps the reserved height.
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }
        } else {
            // Premium runs hide the container with GONE, so it takes no space.
            binding.adViewContainer.visibility = View.GONE
        }

        // Leer el SharedPrefs
        val sharedPrefs = getSharedPreferences("cartonesrs", Context.MODE_PRIVATE)
        // Each default below applies only when its key is missing; for example, a first run gets
        // resource colors, one card and no confirmation.
        bDefault = sharedPrefs.getBoolean("80_default",true)
        // Card count saved by onDestroy, so the previous session's number of cards is rebuilt on
        // start.
        cartones = sharedPrefs.getInt("c80tablet",1)
        bConfirmar = sharedPrefs.getBoolean("80_confirmar",false)
        bOcultar = sharedPrefs.getBoolean("80_ocultar",false)
        bGenerarQR = sharedPrefs.getBoolean("80_generarqr",false)
        bGenerarQRall = sharedPrefs.getBoolean("80_generarqrall",false)
        bdefaultHeader = sharedPrefs.getBoolean("defaultheader",true)
        bAnimQR = sharedPrefs.getBoolean("80_animqr",true)
        // Tachado
        busarmarcador = sharedPrefs.getBoolean("80_usarmarcador",false)
        busarcambiocolores = sharedPrefs.getBoolean("80_usarcoloresdemarcado",false)
        codigomarcador = sharedPrefs.getInt("80_codigomarcador",1)
        alphamarcador = sharedPrefs.getFloat("80_alphamarcador",0.5f)
        colormarcador = sharedPrefs.getInt("80_colormarcador",Color.BLUE)
        // Colores
        if (bdefaultHeader) {
            // Colores default header
            colorTextHeaderCarton1 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton2 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton3 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton4 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton5 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton6 = ContextCompat.getColor(this,R.color.black)
            // With default headers the stored values are ignored. These resource colors still feed
            // the QR payload and crearQRcarton's label, while the card headers themselves take
            // their text color from getContrastColor.
            colorBkgHeaderCarton1 = ContextCompat.getColor(this,R.color.carton1)
            colorBkgHeaderCarton2 = ContextCompat.getColor(this,R.color.carton2)
            colorBkgHeaderCarton3 = ContextCompat.getColor(this,R.color.carton3)
            colorBkgHeaderCarton4 = ContextCompat.getColor(this,R.color.carton4)
            colorBkgHeaderCarton5 = ContextCompat.getColor(this,R.color.carton5)
            colorBkgHeaderCarton6 = ContextCompat.getColor(this,R.color.carton6)
        } else {
            // Leer los colores del Header de los cartones
            colorTextHeaderCarton1 = sharedPrefs.getInt("textheader1",ContextCompat.getColor(this,R.color.black))
            // Each stored header color falls back to the same resource the default branch uses, so
            // a missing key behaves like the default header.
            colorTextHeaderCarton2 = sharedPrefs.getInt("textheader2",ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton3 = sharedPrefs.getInt("textheader3",ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton4 = sharedPrefs.getInt("textheader4",ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton5 = sharedPrefs.getInt("textheader5",ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton6 = sharedPrefs.getInt("textheader6",ContextCompat.getColor(this,R.color.black))
            colorBkgHeaderCarton1 = sharedPrefs.getInt("bkgheader1",ContextCompat.getColor(this,R.color.carton1))
            colorBkgHeaderCarton2 = sharedPrefs.getInt("bkgheader2",ContextCompat.getColor(this,R.color.carton2))
            colorBkgHeaderCarton3 = sharedPrefs.getInt("bkgheader3",ContextCompat.getColor(this,R.color.carton3))
            colorBkgHeaderCarton4 = sharedPrefs.getInt("bkgheader4",ContextCompat.getColor(this,R.color.carton4))
            colorBkgHeaderCarton5 = sharedPrefs.getInt("bkgheader5",ContextCompat.getColor(this,R.color.carton5))
            colorBkgHeaderCarton6 = sharedPrefs.getInt("bkgheader6",ContextCompat.getColor(this,R.color.carton6))
        }

        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }

        // Default mode makes normal text plain and marked text bold; otherwise every color and
        // bold flag comes from preferences, with the same defaults.
        if (bDefault) {
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this,R.color.white)
            colorTextoNormal = ContextCompat.getColor(this,R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this,R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this,R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this,R.color.tablelayout_background)
        } else {
             bNegritaNormal = sharedPrefs.getBoolean("80_negritanormal",false)
             bNegritaMarked = sharedPrefs.getBoolean("80_negritamarked",true)
             colorBackgroundNormal = sharedPrefs.getInt("80_bknormal",
                ContextCompat.getColor(this,R.color.white))
             colorTextoNormal = sharedPrefs.getInt("80_txnormal",
                ContextCompat.getColor(this,R.color.black))
             colorBackgroundMarked = sharedPrefs.getInt("80_bkmarked",
                ContextCompat.getColor(this,R.color.number_background_marked))
             colorTextoMarked = sharedPrefs.getInt("80_txmarked",
                ContextCompat.getColor(this,R.color.black))
             colorBackgroundLayout = sharedPrefs.getInt("80_bklayout",
                ContextCompat.getColor(this,R.color.tablelayout_background))
        }



        // Must exist before any Limpiar or Generar tap, since both pass it to
        // FuncionesKT.mostrarAlertaKT.
        myInterface = MyInterface()
        myInterface.setListener(this)




        //Rellenar con valores por defecto
         for (carton in 1..cartones) {
             // Builds each card from 1 to cartones in order, so within each column card 1 precedes
             // 2, 3 precedes 4 and 5 precedes 6; each call also rewrites textViewnCartones.
             generarCartonTachado(carton)
         }
        binding.textViewnCartones.text = cartones.toString()
        // Two steps decide the all-cards QR button: bGenerarQR alone shows it, then a false
        // bGenerarQRall hides it again, so it ends VISIBLE only when both are true.
        if (bGenerarQR) binding.imageViewQRShow.visibility = View.VISIBLE
        else binding.imageViewQRShow.visibility = View.INVISIBLE
        if (!bGenerarQRall) binding.imageViewQRShow.visibility = View.INVISIBLE

        // Sets the plus and minus buttons for the starting count, hides the QR panel and clears
        // cartonactualQR.
        botonesMasMenosEnabled()

        // Adds one card. The count is raised first so generarCartonTachado builds card number
        // cartones. The cap at 6 is only a guard, since botonesMasMenosEnabled disables the button
        // at 6.
        binding.imageButtonMas.setOnClickListener() {
            cartones ++
            if ( cartones > 6) {
                cartones = 6   // Lo ponemos a 6 y salimos
                return@setOnClickListener   // Salimos al ser el maximo
            }
            generarCartonTachado(cartones)
            // Posting runs the scroll after the current message, once the added card is part of
            // the layout, so FOCUS_DOWN reaches the new bottom.
            binding.scrollView.post {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
            // Also hides the QR panel, whose content was built before the new card existed.
            botonesMasMenosEnabled()

        }

        // Removes the last card's view before lowering the count: card 2 lives in ll80d, cards 3
        // and 4 in ll80c, and cards 5 and 6 in ll80i; card 1 is never removed. The grid stays in
        // cartonesgenerados but is no longer read, since the QR loops stop at cartones.
        binding.imageButtonMenos.setOnClickListener() {
            when(cartones) {
                2 -> binding.ll80d.removeView(cartonesview[cartones])
                3,4-> binding.ll80c.removeView(cartonesview[cartones])
                5,6-> binding.ll80i.removeView(cartonesview[cartones])
            }
            // The floor at 1 is a guard; botonesMasMenosEnabled disables the minus button at 1.
            cartones --
            if ( cartones < 1) {
                cartones = 1
                return@setOnClickListener
            }
            binding.textViewnCartones.text = cartones.toString()
            binding.scrollView.post {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
            botonesMasMenosEnabled()
        }

        // Clears the marks on all cards and keeps their numbers. With bConfirmar the dialog
        // decides, and onDialogCompleted calls limpiarCartones for any que other than "generar".
        binding.imageButtonLimpiar.setOnClickListener() {
            if (!bConfirmar) {
                limpiarCartones()
            } else {
                FuncionesKT.mostrarAlertaKT("limpiar",cartones,this,myInterface)
            }
        }


        // Draws new numbers for every card; with bConfirmar this goes through the dialog with que
        // "generar".
        binding.imageButtonGenerar.setOnClickListener() {
            if (!bConfirmar) {
                generarCartones()
            } else {
                FuncionesKT.mostrarAlertaKT("generar",cartones,this,myInterface)
            }
        }

        // Boton Generar QR para todos los cartones
        binding.imageViewQRShow.setOnClickListener() {
            // Toggle for the all-cards QR. If the panel shows a single card's QR, that is replaced
            // by the all-cards QR without animation. If it already shows the all-cards QR, it
            // closes. If it is hidden, it opens on freshly built data.
            if ((binding.clQrCode.visibility == View.VISIBLE ) && (cartonactualQR != "C0")) {
                crearQR() // Cargar los datos de todos los cartones y mostrarlo
                cartonactualQR = "C0"
            } else if( cartonactualQR == "C0") {
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(myAnim)}
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else if( binding.clQrCode.visibility == View.VISIBLE) {
                binding.clQrCode.visibility = View.INVISIBLE
            } else {
                binding.clQrCode.visibility = View.VISIBLE
                // crearQR runs on every opening, so the code reflects the current numbers and
                // colors.
                crearQR() // Cargar los datos de todos los cartones y mostrarlo
                cartonactualQR = "C0"
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(myAnim)
                }
            }
        }

        // Closes the panel whichever QR it shows and clears cartonactualQR.
        binding.imageViewCloseQR.setOnClickListener() {
            if (bAnimQR)
            {
                val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(myAnim)
            }

            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Arrastrar la mirilla QR por la pantalla
        binding.clQrCode.setOnTouchListener { view, event ->
            currentX = binding.clQrCode.x
            // The position is reread on every event, so moves made by crearQR's clamp are picked
            // up.
            currentY = binding.clQrCode.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Bounds are computed on touch down from the sizes captured by the last QR
                    // build. Example: scrollView.x 0, parentWidth 1200 and a panel width of 400
                    // give xBoundMax 800.
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Deltas are taken in raw screen coordinates, which do not shift as the panel
                    // itself moves under the finger.
                    val dX = event.rawX - downRawX
                    val dY = event.rawY - downRawY

                    downRawX = event.rawX
                    downRawY = event.rawY
                    targetX = currentX + dX
                    targetY = currentY + dY
                    // Clamps into the range from scrollView.x to xBoundMax: with the example
                    // bounds, a target x of 850 becomes 800 and -30 becomes 0. y is clamped the
                    // same way.
                    if (targetX > xBoundMax) targetX = xBoundMax
                    else if(targetX < binding.scrollView.x) targetX = binding.scrollView.x
                    if (targetY > yBoundMax) targetY = yBoundMax
                    else if(targetY < binding.scrollView.y) targetY = binding.scrollView.y
                    // A zero-duration animation places the view at once.
                    view.animate()
                        .x(targetX)
                        .y(targetY)
                        .setDuration(0)
                        .start()
                    currentX = targetX
                    currentY = targetY
                }
                else -> {}
            }
            // Returning true consumes every event, so the panel keeps receiving the move events
            // that follow ACTION_DOWN.
            true
        }

        // Leaving takes two presses within timeinterval: the first shows toastExit, and a second
        // within 2500 ms cancels it and finishes the activity.
        onBackPressedDispatcher.addCallback(this, object:
            OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                    toastExit.cancel()
                    this@Cartonestablet80kt.finish()
                } else {
                    toastExit.show()
                }
                // Every press, including one that only shows the toast, restarts the window;
                // presses at 0 ms and 2000 ms exit, but presses at 0 ms and 3000 ms only show the
                // toast again.
                mBackPressed = System.currentTimeMillis()
            }
        })
        // Created after the callback is registered but still within onCreate, so it is initialized
        // before any back press arrives.
        toastExit = Toast.makeText(applicationContext,
            resources.getString(R.string.back_to_exit), Toast.LENGTH_SHORT
        )

    }

    /**
     * Builds one semicolon-separated text for all cards, encodes it as a QR code into
     * imageViewQrCode under a neutral white label, and then clamps the panel back inside
     * scrollView.
     */
    private fun crearQR() {
        var datos : String
        // Header fields are the app tag, the game tag and the card count, for example
        // "CartonesRS;Bingo80;2;" for two cards.
        datos = "CartonesRS;Bingo80;" + cartones.toString() + ";"
        for (i in 1..cartones) {
            when(i) {
                // Then one text;background color pair per card, in card order. Colors are written
                // as signed decimal ints, so opaque ARGB colors come out negative.
                1 -> datos += colorTextHeaderCarton1.toString() + ";" + colorBkgHeaderCarton1.toString() + ";"
                2 -> datos += colorTextHeaderCarton2.toString() + ";" + colorBkgHeaderCarton2.toString() + ";"
                3 -> datos += colorTextHeaderCarton3.toString() + ";" + colorBkgHeaderCarton3.toString() + ";"
                4 -> datos += colorTextHeaderCarton4.toString() + ";" + colorBkgHeaderCarton4.toString() + ";"
                5 -> datos += colorTextHeaderCarton5.toString() + ";" + colorBkgHeaderCarton5.toString() + ";"
                6 -> datos += colorTextHeaderCarton6.toString() + ";" + colorBkgHeaderCarton6.toString() + ";"
            }
        }
        // (Valor;...) x Cartones
        // tx1;bk1;tx2;b2;tx3;bk3;tx4;bk4;tx5;bk5;tx6;bk6;
        for (carton in 1..cartones) {
            // Then four row fields per card, each "C<card>-L<row>," followed by that row's nonzero
            // numbers.
            val carton16x80 = cartonesgenerados[carton]
            for (fila in 1..4) {
                var paraqr = "C$carton-L$fila,"
                for (columna in 1..4) {
                    // Zero cells are skipped, so a row holding 5, 0, 47 and 62 becomes
                    // "C1-L1,5,47,62".
                    if (carton16x80[fila][columna] != 0) paraqr += carton16x80[fila][columna].toString() + ","
                }
                // Quito la última coma
                paraqr = paraqr.dropLast(1)
                // dropLast removes the trailing comma; if all four cells are zero, it removes the
                // comma after the row label instead, leaving "C1-L1".
                datos += "$paraqr;"
            }
        }

        val writer = QRCodeWriter()
        // QRCodeWriter.encode throws WriterException when the data cannot be encoded; the empty
        // catch then leaves the previous image and label in place.
        try {
            //generate a 512 * 512 QR code
            val size = 512
            //encode the data in a QRcode
            val bitMatrix = writer.encode(datos,BarcodeFormat.QR_CODE,size,size)
            //convert bitMatrix to bitmap
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, which pure black and white modules do not need.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    // Each true module is painted black and each false one white, with one
                    // setPixel call per pixel.
                    if (bitMatrix[i,j]) bitmap.setPixel(i, j, Color.BLACK)
                    else bitmap.setPixel(i, j, Color.WHITE)
                }
            }
            //set our bitmap to out image holder
            binding.imageViewQrCode.setImageBitmap(bitmap)
            // The all-cards label uses a fixed white background and black text rather than any
            // card's header colors.
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this,R.color.black))
            // scrollView's size is captured here because the drag handler's bounds depend on it.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            // OJO Si miramos los datos en la pantalla ScrollView no sigue utilizando x,y = 0 sino x,y en pantalla
            Handler(Looper.getMainLooper()).postDelayed({
                // Ojo aqui x,y serán distintas de 0 dependiendo de la posición en pantalla e independientemente de las coordenadas del ScrollView
                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                // The clamp runs in a task posted one millisecond later, so it uses the scrollView
                // and panel positions and sizes as they are when the task runs; the bounds formula
                // matches the one used on touch down.
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                if( binding.clQrCode.x > xBoundMax) binding.clQrCode.x = xBoundMax
                else if( binding.clQrCode.x < binding.scrollView.x) binding.clQrCode.x = binding.scrollView.x
                if( binding.clQrCode.y > yBoundMax) binding.clQrCode.y = yBoundMax
                else if( binding.clQrCode.y < binding.scrollView.y) binding.clQrCode.y = binding.scrollView.y
            } ,1) //1 milisegundo
        } catch (e: WriterException) {
        }
    }

    /**
     * Same format as crearQR but for a single card: the count field is always 1, and the row
     * labels keep the real card number, for example "C3-L1,...". The label takes that card's
     * header colors. Unlike crearQR, it does not re-clamp the panel position.
     */
    private fun crearQRcarton(nCarton:Int) {
        var datos : String
        datos = "CartonesRS;Bingo80;1;"
        when(nCarton) {
            1 -> datos += colorTextHeaderCarton1.toString() + ";" + colorBkgHeaderCarton1.toString() + ";"
            2 -> datos += colorTextHeaderCarton2.toString() + ";" + colorBkgHeaderCarton2.toString() + ";"
            3 -> datos += colorTextHeaderCarton3.toString() + ";" + colorBkgHeaderCarton3.toString() + ";"
            4 -> datos += colorTextHeaderCarton4.toString() + ";" + colorBkgHeaderCarton4.toString() + ";"
            5 -> datos += colorTextHeaderCarton5.toString() + ";" + colorBkgHeaderCarton5.toString() + ";"
            6 -> datos += colorTextHeaderCarton6.toString() + ";" + colorBkgHeaderCarton6.toString() + ";"
        }

        val carton16x80 = cartonesgenerados[nCarton]
        for (fila in 1..4) {
            var paraqr = "C$nCarton-L$fila,"
            for (columna in 1..4) {
                if (carton16x80[fila][columna] != 0) paraqr += carton16x80[fila][columna].toString() + ","
            }
            // Quito la última coma
            paraqr = paraqr.dropLast(1)
            datos += "$paraqr;"
        }

        val writer = QRCodeWriter()
        try {
            //generate a 512 * 512 QR code
            val size = 512
            //encode the data in a QRcode
            val bitMatrix = writer.encode(datos,BarcodeFormat.QR_CODE,size,size)
            //convert bitMatrix to bitmap
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    if (bitMatrix[i,j]) bitmap.setPixel(i, j, Color.BLACK)
                    else bitmap.setPixel(i, j, Color.WHITE)
                }
            }
            //set our bitmap to out image holder
            binding.imageViewQrCode.setImageBitmap(bitmap)
            // The label reads the qr_card string followed by the card number.
            binding.textViewCartonQR.text = String.format("%s %s",getString(R.string.qr_card),nCarton.toString())

            // With bdefaultHeader the label text is the black set in onCreate, while the card
            // header itself uses getContrastColor.
            when(nCarton) {
                1 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton1)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton1)
                }
                2 -> {  binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton2)
                        binding.textViewCartonQR.setTextColor(colorTextHeaderCarton2)
                }
                3 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton3)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton3)
                }
                4 -> {  binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton4)
                        binding.textViewCartonQR.setTextColor(colorTextHeaderCarton4)
                }
                5 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton5)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton5)
                }
                6 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton6)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton6)
                }
            }

            // Captured for the drag bounds, as in crearQR.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()

        } catch (e: Exception) {
            // Any exception while encoding or drawing is printed, and the panel keeps its previous
            // content.
            e.printStackTrace()
        }


    }
    /**
     * Removes and rebuilds each card from 1 to cartones so each gets new numbers, and rebuilding
     * in card order keeps each column's order. botonesMasMenosEnabled runs first to re-enable plus
     * and minus, which marking disabled, and to hide the QR panel.
     */
    private fun generarCartones() { // Actuliza todos los cartones
        botonesMasMenosEnabled()
        for (i in 1..cartones) {
            when(i) {
                // Cards 1 and 2 belong to ll80d, 3 and 4 to ll80c, and 5 and 6 to ll80i, the same
                // mapping generarCartonTachado uses when adding them.
                1,2 -> binding.ll80d.removeView(cartonesview[i])
                3,4-> binding.ll80c.removeView(cartonesview[i])
                5,6-> binding.ll80i.removeView(cartonesview[i])
            }
            generarCartonTachado(i)
        }
    }

    /**
     * Builds card nCarton's view from Carton80cltachadoBinding. It draws fresh numbers, stores
     * them in cartonesgenerados[nCarton] and the root in cartonesview[nCarton], colors the header
     * and body, fills each cell and appends the view to its column. It removes no earlier view for
     * the same card, so callers remove that first.
     */
    private fun generarCartonTachado(nCarton : Int) { // Actializa solo 1 cartón

        // Generamos números nuevos para el cartón
        carton1 = FuncionesKT.generar16numeros()
        // carton1 remains the grid read below while filling cells, and cartonesgenerados keeps it
        // for the QR builders.
        cartonesgenerados[nCarton] = carton1
        // Rellenamos nuestro carton

        val bindingCarton = Carton80cltachadoBinding.inflate(layoutInflater)
        // Kept so the minus button and generarCartones can later remove exactly this view.
        cartonesview[nCarton] = bindingCarton.root
        // The label text "C1" to "C6" is what onClick reads to tell which card body was tapped.
        bindingCarton.textViewNCarton.text = String.format("%s%s","C",nCarton.toString())
        bindingCarton.textViewNCarton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.numero_card)
        )

        // With QR enabled, a tap on the card body reaches onClick, which treats any LinearLayout
        // as a card tap; otherwise the QR icon is removed with GONE.
        if (bGenerarQR) bindingCarton.llcarton.setOnClickListener(this)
        else bindingCarton.imageViewQR.visibility = View.GONE

        when(nCarton) {
            1 -> {
                if (bdefaultHeader) {
                    bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton1))
                    // With default headers the text color comes from getContrastColor on the
                    // header background, not from colorTextHeaderCarton. The card body takes the
                    // header color in both branches.
                    bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton1)))
                    bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton1))
                } else {
                    bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                    bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                    bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
                }

            }
            2 -> {
                if (bdefaultHeader) {
                    bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton2))
                    bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton2)))
                    bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton2))
                } else {
                    bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                    bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                    bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if (bdefaultHeader) {
                    bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton3))
                    bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton3)))
                    bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton3))
                } else {
                    bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                    bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
                }
            }
             4 -> {
                 if (bdefaultHeader) {
                     bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton4))
                     bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton4)))
                     bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton4))
                 } else {
                     bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                     bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                     bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
                 }
             }
            5 -> {
                if (bdefaultHeader) {
                    bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton5))
                    bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton5)))
                    bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton5))
                } else {
                    bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                    bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                    bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if (bdefaultHeader) {
                    bindingCarton.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton6))
                    bindingCarton.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton6)))
                    bindingCarton.llcarton.setBackgroundColor(ContextCompat.getColor(this,R.color.carton6))
                } else {
                    bindingCarton.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                    bindingCarton.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                    bindingCarton.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
                }
            }
        }
        // i counts rows and j counts columns from 1, matching the 1-based grid indices.
        var i = 0
        // Child 0 of clCarton80 is skipped; each later child that is a ViewGroup is one row and
        // advances i.
        for(index in 1 until bindingCarton.clCarton80.childCount) { // Recorremos los LinearLayout Hijos
            val myLL = bindingCarton.clCarton80.getChildAt(index) // llfila
            if (myLL is ViewGroup) {
                myLL.setBackgroundColor(colorBackgroundLayout)
                i++
                var j = 0
                // j advances for every child of the row, so it always equals the child's position
                // plus one.
                for(index2 in 0 until myLL.childCount) { // Recorremos los FrameLayout hijos del llfila             1 a 4 FlNumero
                    j++
                    val miFL = myLL.getChildAt(index2) // FlNumero
                    // Every cell starts unmarked. onClick flips this tag between "0" and "1", and
                    // limpiarLinearLayout resets cells tagged "1".
                    miFL.tag = "0"
                    // Recorrer todos los hijos del FrameLayout, -> TextView y ImageView tachado
                    if (miFL.javaClass.name == "android.widget.FrameLayout") {
                        // Only views whose class is exactly FrameLayout get the click listener and
                        // content; the name comparison excludes subclasses.
                        miFL.setOnClickListener(this)
                        val ciFL = myLL.getChildAt(index2) as FrameLayout // miFL
                        for (index3 in 0 until ciFL.childCount) { // llfila x 4 miFL
                            val miHijo = ciFL.getChildAt(index3) // Hijos del miJL -> TextView y ImageView
                            // Children are told apart by exact class name: a MaterialTextView
                            // holds the number, and any other child is cast to ImageView as the
                            // marker.
                            if (miHijo.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                val miTV = miHijo as TextView
                                miTV.tag = "0" // lo utilizo para saber si lo he marcado o hay que seleccionarlo )es un número no tachado)
                                // The number size depends on FuncionesKT.leerSharedPrefs, the same
                                // call that decides whether the banner is shown.
                                if (FuncionesKT.leerSharedPrefs(this)) miTV.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.numero_size_premium_tablet_80))
                                else miTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.numero_size_tablet_80))
                                // Example: with i = 2 and j = 3, the cell shows carton1[2][3], the
                                // number in row 2, column 3.
                                miTV.text = carton1[i][j].toString()
                                // The cell color comes from its column position: 1 red, 2 yellow,
                                // 3 blue, 4 white.
                                poncolorColumna(miTV,j)
                            } else {
                                val miIV = miHijo as ImageView
                                // The marker keeps whatever visibility the layout gives it here;
                                // onClick shows or hides it only when busarmarcador is on.
                                when(codigomarcador) {
                                    1 -> miIV.setImageResource(R.drawable.marker_cruz)
                                    2 -> miIV.setImageResource(R.drawable.marker_check)
                                    3 -> miIV.setImageResource(R.drawable.marker_estrella)
                                    4 -> miIV.setImageResource(R.drawable.marker_circulo_24)
                                    5 -> miIV.setImageResource(R.drawable.marker_cuadrado)
                                    6 -> miIV.setImageResource(R.drawable.marker_triangulo)
                                }
                                // SRC_IN paints the drawable's shape in colormarcador.
                                miIV.setColorFilter(colormarcador,PorterDuff.Mode.SRC_IN)
                                miIV.alpha = alphamarcador
                                if (carton1[i][j] != 0) miIV.tag = "0"
                            }
                        }
                    }
                }
            }
        }
        // Each card is appended at the end of its column, which is why removal always targets the
        // last card.
        when(nCarton) {
         1,2 -> binding.ll80d.addView(bindingCarton.root)
          3,4-> binding.ll80c.addView(bindingCarton.root)
          5,6-> binding.ll80i.addView(bindingCarton.root)
        }
        // Refreshes the count label, which the plus button relies on because it does not set the
        // label itself.
        binding.textViewnCartones.text = cartones.toString()
    }

    /**
     * Applies text and background colors for column positions 1 to 4; any other value leaves the
     * TextView unchanged.
     */
    private fun poncolorColumna(miTv : TextView, columna:Int) {
        if (columna == 1) {
            miTv.setTextColor(ContextCompat.getColor(this,R.color.b80_text_red))
            miTv.setBackgroundColor(ContextCompat.getColor(this,R.color.b80_background_red))
        } else if (columna == 2) {
            miTv.setTextColor(ContextCompat.getColor(this,R.color.b80_text_yellow))
            miTv.setBackgroundColor(ContextCompat.getColor(this,R.color.b80_background_yellow))
        } else if (columna == 3) {
            miTv.setTextColor(ContextCompat.getColor(this,R.color.b80_text_blue))
            miTv.setBackgroundColor(ContextCompat.getColor(this,R.color.b80_background_blue))
        }  else if (columna == 4) {
            miTv.setTextColor(ContextCompat.getColor(this,R.color.b80_text_white))
            miTv.setBackgroundColor(ContextCompat.getColor(this,R.color.b80_background_white))
        }
    }

    /**
     * Called after changes that alter the card count or make the QR content stale. It re-enables
     * plus and minus within the 1 to 6 range, which also lifts the lock set when a cell is marked,
     * and hides the QR panel without animation.
     */
    private fun botonesMasMenosEnabled() {
        binding.imageButtonMas.isEnabled = cartones != 6
        binding.imageButtonMenos.isEnabled = cartones != 1
        // Ocultar el ImagenViewQR => Al generar o limpiar cartones ocultamos la mirilla
        binding.clQrCode.visibility = View.INVISIBLE
        cartonactualQR = ""
    }

    /**
     * Unmarks every cell in all three columns but keeps the numbers, then scrolls back to the top
     * after layout.
     */
    private fun limpiarCartones() {
        botonesMasMenosEnabled()
        var miLL = binding.ll80d
        limpiarLinearLayout(miLL)
        miLL = binding.ll80c
        limpiarLinearLayout(miLL)
        miLL = binding.ll80i
        limpiarLinearLayout(miLL)
        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    /**
     * Walks three levels: each direct child of unLL is a card, its children from index 1 are rows,
     * and each FrameLayout in a row is a cell. Only cells tagged "1" are reset, to tag "0", plain
     * typeface, column color and a hidden marker.
     */
    private fun limpiarLinearLayout(unLL: LinearLayout) {
        for (index in 0 until unLL.childCount) { // Recorremos todos los cartones
            val myLL = unLL.getChildAt(index) // Contenedor de los cartones, que son LinearLayout
            if (myLL is ViewGroup) {
                for(index2 in 1 until myLL.childCount) { // Recorremos los Linear Layout del Cartón
                    val miLL = myLL.getChildAt(index2) // llfila X 4
                    if (miLL is ViewGroup) {
                        for(index3 in 0 until miLL.childCount) {
                            val miFL = miLL.getChildAt(index3) // miFL X 4
                            if (miFL is FrameLayout) {
                                // Cells still tagged "0" are skipped, so their colors stay as they
                                // are.
                                if (miFL.tag == "1") { //ha sido marcado este frame layout
                                    miFL.tag = "0"
                                    for(index4 in 0 until miFL.childCount) { // Recorremos los FrameLayout hijos del llfila
                                        // Recorrer todos los hijos del FrameLayout, -> TextView y ImageView tachado
                                        val miHijo = miFL.getChildAt(index4) // Hijos del miJL -> TextView y ImageView
                                        if (miHijo.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                            val miTV = miHijo as TextView
                                            miTV.setTypeface(null,Typeface.NORMAL)
                                            // The color is restored from the cell's position,
                                            // index3 + 1, the same column numbering used when the
                                            // card was built.
                                            poncolorColumna(miTV, index3+1)
                                        } else {
                                            val miIV = miHijo as ImageView // ImageView
                                            miIV.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Handles two kinds of tap. A LinearLayout is a card body and toggles that card's QR. Any
     * other view hides the QR panel, and a FrameLayout cell then toggles between unmarked (tag
     * "0") and marked (tag "1").
     */
    override fun onClick(v: View) { // ONCLICK MARCAR/DESMARCAR CON EL TACHADO UNA CASILLA DEL CARTÓN
        if (v is LinearLayout) { // es el layout del botón de la mirilla
            // Child 0 of the card body is taken as the label TextView holding "C1" to "C6".
            val texto = (v.getChildAt(0) as TextView).text.toString()
            // The QR is rebuilt before the visibility decision, even when the tap ends up closing
            // the panel.
            when(texto) {
                "C1" -> crearQRcarton(1)
                "C2" -> crearQRcarton(2)
                "C3" -> crearQRcarton(3)
                "C4" -> crearQRcarton(4)
                "C5" -> crearQRcarton(5)
                "C6" -> crearQRcarton(6)
            }
            // A second tap on the same card while its QR shows closes the panel; a tap on another
            // card while the panel is open just swaps in that card's code.
            if ((binding.clQrCode.visibility == View.VISIBLE) && (texto == cartonactualQR)) { // Cerrar
                if (bAnimQR)
                {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(myAnim)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else {
                // Only a hidden panel is made visible and animated.
                if ((binding.clQrCode.visibility == View.INVISIBLE)) {
                    binding.clQrCode.visibility = View.VISIBLE
                    if (bAnimQR) {
                        val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(myAnim)
                    }
                }
            }
            cartonactualQR = texto
        }  else {
            // The shrink animation plays only if the panel was visible; the panel is then hidden
            // on every tap that is not on a card body.
            if (bAnimQR) {
                if (binding.clQrCode.visibility == View.VISIBLE) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(myAnim)
                }
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
            // Child order matters: the TextView branch flips miFL.tag and the ImageView branch
            // reads it afterwards, so a marker placed after the number follows the new state.
            if (v is FrameLayout) {
                val miFL = v
                for(index in 0 until miFL.childCount) { // Recorremos los FrameLayout hijos del llfila
                    // Recorrer todos los hijos del FrameLayout, -> TextView y ImageView tachado
                    val miHijo = miFL.getChildAt(index) // Hijos del miJL -> TextView y ImageView
                    if (miHijo.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                        val miTV = miHijo as TextView
                        // Marking sets tag "1" and disables plus and minus, so the card count
                        // cannot change until generarCartones or limpiarCartones calls
                        // botonesMasMenosEnabled.
                        if (miFL.tag == "0") { // Pintar el contenido
                            miFL.tag = "1"
                            binding.imageButtonMas.isEnabled = false
                            binding.imageButtonMenos.isEnabled = false
                            // With the marker on, the number is recolored only if
                            // busarcambiocolores is set; otherwise the marker image alone shows
                            // the mark.
                            if (busarmarcador) {
                                if (busarcambiocolores)
                                {
                                    miTV.setBackgroundColor(colorBackgroundMarked)
                                    miTV.setTextColor(colorTextoMarked)
                                    if (bNegritaMarked) miTV.setTypeface(null,Typeface.BOLD)
                                    else miTV.setTypeface(null,Typeface.NORMAL)
                                }
                            } else {
                                // Without the marker, default mode uses black text on
                                // number_background_marked and custom mode uses the stored marked
                                // colors.
                                if (bDefault) {
                                    miTV.setTextColor(Color.BLACK)
                                    miTV.setBackgroundColor(ContextCompat.getColor(this,R.color.number_background_marked));
                                    if (bNegritaMarked) miTV.setTypeface(null,Typeface.BOLD)
                                    else miTV.setTypeface(null,Typeface.NORMAL)
                                } else {
                                    miTV.setBackgroundColor(colorBackgroundMarked)
                                    miTV.setTextColor(colorTextoMarked)
                                    if (bNegritaMarked) miTV.setTypeface(null,Typeface.BOLD)
                                    else miTV.setTypeface(null,Typeface.NORMAL)
                                }
                            }
                        } else { // Despintar el contenido
                            // Unmarking restores the column color from the number's range: 1-20
                            // column 1, 21-40 column 2, 41-60 column 3, 61-80 column 4; for
                            // example, 47 gets column 3, blue.
                            miTV.setTypeface(null,Typeface.NORMAL)
                            var numero : Int=Integer.parseInt(miTV.text.toString())
                            // A number outside 1 to 80 matches no range and keeps its current
                            // colors.
                            if ((1 <= numero) && (numero < 21) ) poncolorColumna(miTV,1)
                            else if ((21 <= numero) && (numero < 41) ) poncolorColumna(miTV,2)
                            else if ((41 <= numero) && (numero < 61) ) poncolorColumna(miTV,3)
                            else if ((61 <= numero) && (numero < 81) ) poncolorColumna(miTV,4)
                            miFL.tag = "0"
                        }
                    } else {
                        // The marker's visibility follows the tag only when busarmarcador is on;
                        // otherwise it is left untouched.
                        val miIV = miHijo as ImageView // ImageView
                        if (busarmarcador) {
                            if (miFL.tag == "1") {
                                miIV.visibility = View.VISIBLE
                                miIV.alpha = alphamarcador
                            } else {
                                miIV.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }






    /**
     * Saves the card count and the measured banner height, writing the height only when it differs
     * from the stored one, then releases the AdView.
     */
    override fun onDestroy() {
        // Guarda datos en SharedPreferences
        val sharedPrefs = getSharedPreferences("cartonesrs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt("c80tablet",cartones)
        // alturabanner is read only on the banner path, so in premium runs it stays 0 here.
        if(binding.adViewContainer.height != alturabanner) {
            editor.putInt("alturabanner",binding.adViewContainer.height)
        }
        // apply writes asynchronously, so saving does not block destruction.
        editor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }



    // Adaptative Banner

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = resources.displayMetrics
        // Converts the usable screen width from pixels to dp for the adaptive banner; for example,
        // 2400 px at density 2.0 gives 1200 dp, and toInt drops any fraction.
        val adWidthPixels = getScreenWidth().toFloat()

        val adWidth = (adWidthPixels / display.density).toInt()

        // The returned size has that width and a height chosen for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Returns the window width in pixels minus the left and right system bar insets on Android 11
     * and later, and displayMetrics.widthPixels on older versions.
     */
    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowMetrics = windowManager.currentWindowMetrics
            // getInsetsIgnoringVisibility counts the bars even while they are hidden, so hiding
            // the status bar does not change the result.
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {

            val display = resources.displayMetrics
            display.widthPixels
        }
    }

    /**
     * adView must already exist; the unit id and size are set before loadAd, as AdView requires.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c80_tablet)
        adView.setAdSize(getAdSize())

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Acts only on a positive answer: que "generar" regenerates every card, and any other que
     * clears the marks.
     */
    override fun onDialogCompleted(answer: Boolean,que:String) {
        if (answer) {
            if (que == "generar") generarCartones() else {
        limpiarCartones()
    }
        }
    }



}
