/*
 * Shows one to six 80-ball bingo cards in landscape on a phone, lets the player tap numbers to
 * mark them, and can turn the cards into a QR code. onCreate first restores options, colors and
 * the card count from the "cartonesrs" shared preferences. It then builds each card with
 * generarCartonTachado, placing odd cards in ll80d and even cards in ll80i, and wires the buttons.
 * Each card's numbers sit in cartonesgenerados and its view in cartonesview, both indexed by card
 * number, and crearQR and crearQRcarton read those grids to build the QR text. A cell
 * FrameLayout's tag ("0" or "1") carries its marked state between onClick and limpiarLinearLayout,
 * while cartonactualQR records which code the QR overlay holds.
 */
package com.galtatia.cartonesrs

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.galtatia.cartonesrs.databinding.ActivityNcartonesmovil80Binding
import com.galtatia.cartonesrs.databinding.Carton80cltachadoBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.textview.MaterialTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Implements View.OnClickListener so card bodies and number cells share onClick. Implements
 * MyInterface.DialogReturn so the confirmation dialogs opened through FuncionesKT.mostrarAlertaKT
 * report back through onDialogCompleted.
 */
class Ncartonesmovil80 : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn  {

    private lateinit var binding:ActivityNcartonesmovil80Binding
    private lateinit var adView: AdView
    /**
     * Time of the last back press in epoch milliseconds. It starts at 0, so the first press can
     * only show toastExit and never closes the screen.
     */
    private var mBackPressed: Long = 0
    private val timeinterval: Int = 2500 //time to milliseconds to wait to close the app on back pressed
    private lateinit var toastExit: Toast
    /**
     * Number of cards on screen, kept between 1 and 6 by the +/- buttons and saved under
     * "c80movil" in onDestroy for the next start.
     */
    private var cartones: Int = 1
    private var bNegritaMarked:Boolean=true
    /**
     * Header text and background colors for cards 1 to 6. onCreate fills them from resources or
     * from prefs; crearQR and crearQRcarton write them into the QR text, and crearQRcarton also
     * uses them for the QR caption.
     */
    private var colorTextHeaderCarton1:Int = 0
    private var colorBkgHeaderCarton1:Int = 0
    private var colorTextHeaderCarton2:Int = 0
    private var colorBkgHeaderCarton2:Int = 0
    private var colorTextHeaderCarton3:Int = 0
    private var colorBkgHeaderCarton3:Int = 0
    private var colorTextHeaderCarton4:Int = 0
    private var colorBkgHeaderCarton4:Int = 0
    private var colorTextHeaderCarton5:Int = 0
    private var colorBkgHeaderCarton5:Int = 0
    private var colorTextHeaderCarton6:Int = 0
    private var colorBkgHeaderCarton6:Int = 0
    /**
     * Colors for a marked cell and for the grid background. onCreate takes them from resources
     * when bDefault is set, or from the "80_" prefs otherwise.
     */
    private var colorBackgroundMarked:Int = 0
    private var colorTextoMarked:Int = 0
    private var colormarcador:Int = 0
    private var colorBackgroundLayout:Int = 0

    /**
     * Last raw screen position of the finger while the QR overlay is dragged; each MOVE measures
     * its delta from here and then overwrites it.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Drag state for the QR overlay: targetX/Y is the clamped new position, xBoundMax/yBoundMax
     * the largest allowed x and y, and currentX/Y the overlay position read at each touch event.
     */
    private var targetX: Float = 0f
    private var targetY: Float = 0f
    private var xBoundMax: Float = 0f
    private var yBoundMax: Float = 0f
    private var currentX: Float = 0f
    private var currentY: Float = 0f
    private var parentWidth: Float = 0f       // get scrollview width
    private var parentHeight: Float = 0f      // get scrollview height

    private var bdefaultHeader:Boolean=false
    private var bDefault:Boolean=false  // default color marked

    private var busarcambiocolores:Boolean=false
    private var busarmarcador:Boolean=false

    private var codigomarcador:Int=1 //1-> CRUZ 2-> CHECK 3-> ESTRELLA 4-> CÍRCULO 5-> CUADRADO 6-> TRIANGULO
    /**
     * Opacity of the marker image, restored from "80_alphamarcador"; onClick applies it again each
     * time a marker is shown.
     */
    private var alphamarcador:Float=0.5f

    private var bConfirmar:Boolean=false
    private var bOcultar:Boolean=false
    private var bGenerarQR:Boolean=false
    private var bAnimQR:Boolean=false

    private var bGenerarQRall:Boolean=false
    /**
     * Which code the overlay holds: "" for none, "C0" for the all-cards code from crearQR, or "C1"
     * to "C6" for one card. These match the header text set in generarCartonTachado.
     */
    private var cartonactualQR:String=""
    /**
     * generarCartonTachado stores card n's root view at index n so the - button and
     * generarCartones can remove it from its column; index 0 is not read.
     */
    private var cartonesview = arrayOfNulls<ViewGroup>(7)  // from 1 to 6
    private var carton1 = Array(5){IntArray(5)}
    /**
     * Grid of each card by card number, replaced by generarCartonTachado and read by both QR
     * builders; index 0 is not read.
     */
    private var cartonesgenerados = Array(7){carton1} //  from 1 to 6

    /**
     * Banner container height in pixels restored from prefs. It reserves space before the ad
     * loads, and onDestroy compares against it to skip writing an unchanged value.
     */
    private var alturabanner:Int=0


    /**
     * Builds the screen in a fixed order: window flags, banner, prefs and colors, then the cards.
     * generarCartonTachado therefore already sees the colors, QR option and marker settings it
     * reads. The listeners registered afterwards all read and change the same fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNcartonesmovil80Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Locks the screen to landscape and keeps it awake while the cards are shown.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar!!.hide()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // API 30 and above hide the status bar through the insets controller; older versions use
        // the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Hide the status bar.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        }


        // Only the non-premium path creates adView. onDestroy checks whether it was initialized
        // before destroying it.
        if (!FuncionesKT.leerSharedPrefs(this)){  // read shared preference premium
            // PRINCIPAL BANNER
            MobileAds.initialize(this) {}
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            // Reserve the last known banner height until the ad loads
            val sharedPrefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = sharedPrefs.getInt("alturabanner", 0)
            // A saved height of 0 means none was stored, so the container keeps its layout height
            // until the ad arrives.
            if (alturabanner>0){
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()
            // Once an ad loads, the reserved fixed height gives way to wrap_content so the
            // container fits the real ad. On failure the reserved height stays in place.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    binding.adViewContainer.layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.

                }
            }
        }else{
            binding.adViewContainer.visibility = View.GONE
        }

        // Defaults for a first run: one card, default colors and headers on, and confirmation,
        // button hiding, QR and marker options off.
        val sharedPrefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        bDefault = sharedPrefs.getBoolean("80_default", true)
        cartones = sharedPrefs.getInt("c80movil",1)
        bConfirmar = sharedPrefs.getBoolean("80_confirmar", false)
        bOcultar = sharedPrefs.getBoolean("80_ocultar", false)
        bGenerarQR = sharedPrefs.getBoolean("80_generarqr", false)
        bGenerarQRall = sharedPrefs.getBoolean("80_generarqrall", false)
        bdefaultHeader = sharedPrefs.getBoolean("defaultheader", true)
        bAnimQR = sharedPrefs.getBoolean("80_animqr", false)

        busarmarcador = sharedPrefs.getBoolean("80_usarmarcador", false)
        busarcambiocolores = sharedPrefs.getBoolean("80_usarcoloresdemarcado", false)
        codigomarcador = sharedPrefs.getInt("80_codigomarcador", 1)  //1-> CRUZ 2-> CHECK 3-> ESTRELLA 4-> CÍRCULO 5-> CUADRADO 6-> TRIANGULO
        alphamarcador = sharedPrefs.getFloat("80_alphamarcador", 0.5f)
        colormarcador = sharedPrefs.getInt("80_colormarcador",Color.BLUE)

        // Default headers give every card black text and its carton1 to carton6 resource
        // background. Otherwise each pair comes from textheaderN and bkgheaderN, with the same
        // resources as fallbacks.
        if (bdefaultHeader){
            colorTextHeaderCarton1 = ContextCompat.getColor(this, R.color.black)
            colorTextHeaderCarton2 = ContextCompat.getColor(this, R.color.black)
            colorTextHeaderCarton3 = ContextCompat.getColor(this, R.color.black)
            colorTextHeaderCarton4 = ContextCompat.getColor(this, R.color.black)
            colorTextHeaderCarton5 = ContextCompat.getColor(this, R.color.black)
            colorTextHeaderCarton6 = ContextCompat.getColor(this, R.color.black)
            colorBkgHeaderCarton1 = ContextCompat.getColor(this, R.color.carton1)
            colorBkgHeaderCarton2 = ContextCompat.getColor(this, R.color.carton2)
            colorBkgHeaderCarton3 = ContextCompat.getColor(this, R.color.carton3)
            colorBkgHeaderCarton4 = ContextCompat.getColor(this, R.color.carton4)
            colorBkgHeaderCarton5 = ContextCompat.getColor(this, R.color.carton5)
            colorBkgHeaderCarton6 = ContextCompat.getColor(this, R.color.carton6)
        }else{
            colorTextHeaderCarton1=sharedPrefs.getInt("textheader1", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton2=sharedPrefs.getInt("textheader2", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton3=sharedPrefs.getInt("textheader3", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton4=sharedPrefs.getInt("textheader4", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton5=sharedPrefs.getInt("textheader5", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton6=sharedPrefs.getInt("textheader6", ContextCompat.getColor(this, R.color.black))
            colorBkgHeaderCarton1=sharedPrefs.getInt("bkgheader1", ContextCompat.getColor(this, R.color.carton1))
            colorBkgHeaderCarton2=sharedPrefs.getInt("bkgheader2", ContextCompat.getColor(this, R.color.carton2))
            colorBkgHeaderCarton3=sharedPrefs.getInt("bkgheader3", ContextCompat.getColor(this, R.color.carton3))
            colorBkgHeaderCarton4=sharedPrefs.getInt("bkgheader4", ContextCompat.getColor(this, R.color.carton4))
            colorBkgHeaderCarton5=sharedPrefs.getInt("bkgheader5", ContextCompat.getColor(this, R.color.carton5))
            colorBkgHeaderCarton6=sharedPrefs.getInt("bkgheader6", ContextCompat.getColor(this, R.color.carton6))
        }

        // INVISIBLE rather than GONE keeps the floating buttons' space in the layout while hiding
        // them.
        if (bOcultar){
            binding.imageButtonGenerar.visibility=View.INVISIBLE  //Float buttons
            binding.imageButtonLimpiar.visibility=View.INVISIBLE
        }


        // bDefault picks resource colors and bold marked text. Otherwise the "80_" keys decide,
        // with the same values as fallbacks.
        if (bDefault){
            bNegritaMarked=true
            colorBackgroundMarked=ContextCompat.getColor(this, R.color.number_background_marked)
            colorTextoMarked= ContextCompat.getColor(this, R.color.black)
            colorBackgroundLayout= ContextCompat.getColor(this, R.color.tablelayout_background)
        }else{
            bNegritaMarked=sharedPrefs.getBoolean("80_negritamarked", true)
            colorBackgroundMarked=sharedPrefs.getInt("80_bkmarked",ContextCompat.getColor(this, R.color.number_background_marked) )
            colorTextoMarked=sharedPrefs.getInt("80_txmarked", ContextCompat.getColor(this, R.color.black))
            colorBackgroundLayout=sharedPrefs.getInt("80_bklayout", ContextCompat.getColor(this, R.color.tablelayout_background))
        }

        // Must be set before any dialog opens, since Limpiar and Generar both pass myInterface to
        // mostrarAlertaKT when confirmation is on.
        myInterface = MyInterface()
        myInterface.setListener(this)


        // Builds cards 1 to cartones in ascending order, so each column lists its cards in order
        // (1, 3, 5 and 2, 4, 6).
        for (i in 1..cartones){
            generarCartonTachado(i)
        }
        binding.textViewnCartones.text = cartones.toString()

        // Sets the +/- states for the restored count: with 6 cards + is disabled, and with 1 card
        // - is disabled.
        botonesMasMenosEnabled()

        // Adds the next card. The count goes up first; a 7th card is rejected by clamping back to
        // 6 and returning. generarCartonTachado also refreshes the count label. The scroll is
        // posted so it runs after the new card is laid out.
        binding.imageButtonMas.setOnClickListener {
            cartones += 1
            if (cartones>6){
                cartones=6
                return@setOnClickListener
            }
            generarCartonTachado(cartones)
            binding.scrollView.post(Runnable { binding.scrollView.fullScroll(View.FOCUS_DOWN) })
            botonesMasMenosEnabled()
        }

        // Removes the highest card's view from its column before lowering the count. Card 1 has no
        // case, so with one card nothing is removed and the count clamps back to 1. A removed
        // card's grid stays in cartonesgenerados but is no longer read, because every loop stops
        // at cartones.
        binding.imageButtonMenos.setOnClickListener {
            when (cartones) {
                2 -> {binding.ll80i.removeView(cartonesview[cartones])  // Cartón 2
                }
                4 -> {binding.ll80i.removeView(cartonesview[cartones]) // Cartón 4
                }
                6 -> {binding.ll80i.removeView(cartonesview[cartones])  // Cartón 6
                }
                3 -> {binding.ll80d.removeView(cartonesview[cartones]) // Cartón 3
                }
                5 -> {binding.ll80d.removeView(cartonesview[cartones]) // Cartón 5
                }
            }
            cartones -= 1
            if (cartones<1){
                cartones=1
                return@setOnClickListener
            }
            binding.textViewnCartones.text= cartones.toString()
            binding.scrollView.post(Runnable { binding.scrollView.fullScroll(View.FOCUS_DOWN) })
            botonesMasMenosEnabled()
        }

        // Limpiar
        binding.imageButtonLimpiar.setOnClickListener{
            // With confirmation on, the dialog decides, and onDialogCompleted runs limpiarCartones
            // on a yes.
            if (!bConfirmar) {
                limpiarCartones()
            }else{
                FuncionesKT.mostrarAlertaKT("limpiar", cartones, this, myInterface)
            }
        }


        // Generar
        binding.imageButtonGenerar.setOnClickListener {
            // Same flow as Limpiar: either direct regeneration or a dialog whose "generar" answer
            // reaches onDialogCompleted.
            if (!bConfirmar) {
                generarCartones(cartones)
            }else{
                FuncionesKT.mostrarAlertaKT("generar",cartones, this, myInterface)
            }
        }

        // Toggles the all-cards QR in three cases. If a card's code is showing, it is replaced by
        // the all-cards code and marked "C0". If cartonactualQR is "C0", the overlay is hidden
        // (shrunk when bAnimQR is set) and the state is cleared. Otherwise the overlay is shown
        // with a freshly built all-cards code.
        binding.imageViewQRShow.setOnClickListener {
            if (binding.clQrCode.visibility==View.VISIBLE && cartonactualQR != "C0") { //este caso cuando pulsas sobre el header y a cambiado
                crearQR()
                cartonactualQR = "C0"
            }else if(cartonactualQR == "C0") {
                if (bAnimQR){
                    val animationshrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationshrink)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            }else{
                if (binding.clQrCode.visibility == View.VISIBLE) {
                    binding.clQrCode.visibility = View.INVISIBLE
                }else{
                    binding.clQrCode.visibility = View.VISIBLE
                    crearQR()
                    cartonactualQR = "C0"
                    if (bAnimQR) {
                        val animationscale = AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(animationscale)
                    }
                }
            }

        }
        // Closing clears cartonactualQR, so the next header or QR-button tap treats the overlay as
        // empty.
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) {
                val animationshrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(animationshrink)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Drags the QR overlay with the finger, kept inside the scroll view's rectangle. Returning
        // true consumes every event so the view keeps receiving MOVE events for the same gesture.
        binding.clQrCode.setOnTouchListener { v, event ->  //movimiento del QR
            currentX = binding.clQrCode.x
            currentY = binding.clQrCode.y

            when (event.action) {
                // Bounds are recomputed at each touch start from the scroll view size stored by
                // the last QR build. Example: a scroll view at x 0 that is 1000 px wide, with a
                // 300 px wide overlay, gives xBoundMax 700.
                MotionEvent.ACTION_DOWN -> {
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height

                    // screen position touch event
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                // Moves by the delta since the previous event, then clamps. Example: with
                // xBoundMax 700, currentX 680 and dx 50, the target of 730 is cut to 700. A target
                // left of the scroll view's x is raised to that x.
                MotionEvent.ACTION_MOVE -> {

                    val x1 = event.rawX
                    val y1 = event.rawY
                    // Calculate differences
                    val dx = x1 - downRawX
                    val dy = y1 - downRawY

                    // reset last touch position
                    downRawX = event.rawX
                    downRawY = event.rawY

                    // calculate the next View position
                    targetX = currentX + dx
                    targetY = currentY + dy

                    // avoid view will move out of parent ViewGroup
                    if (targetX > xBoundMax) {
                        targetX = xBoundMax
                    }else if (targetX< binding.scrollView.x){
                        targetX = binding.scrollView.x
                    }

                    if (targetY > yBoundMax) {
                        targetY = yBoundMax
                    }else if (targetY< binding.scrollView.y){
                        targetY = binding.scrollView.y
                    }

                    // A zero-duration animation places the view at once. currentX/Y are read again
                    // from the view at the start of the next event.
                    v.animate()
                        .x(targetX)
                        .y(targetY)
                        .setDuration(0)
                        .start()

                    currentX = targetX
                    currentY = targetY
                }
                else -> {
                }
            }
            true
        }

        // Backpressed when exit
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                // Two presses within timeinterval close the activity. Example: a first press at
                // t=10000 shows the toast. A second press at 11500 gives 12500 > 11500, so the
                // toast is cancelled and finish runs; a second press at 13000 instead shows the
                // toast again. mBackPressed is updated on every press.
                override fun handleOnBackPressed() {
                    if (mBackPressed + timeinterval> System.currentTimeMillis()){
                        toastExit.cancel()
                        finish()  //EXIT
                    }else{
                        toastExit.show()
                    }
                    mBackPressed = System.currentTimeMillis()
                }
            }
        )

        // Created once and reused, so cancel removes the same toast the earlier press showed.
        toastExit = Toast.makeText(
            applicationContext,
            resources.getString(R.string.back_to_exit),
            Toast.LENGTH_SHORT
        )

    }

    /**
     * Encodes all current cards into one QR. The header holds the count and each card's text and
     * background colors as signed ints (black appears as -16777216). After it come four segments
     * per card, C<n>-L1 to C<n>-L4, listing non-zero grid values. The matrix is drawn into a
     * bitmap, the caption is set to the all-cards text, and the overlay is pulled back inside the
     * scroll view.
     */
    private fun crearQR() {
        //CartonesRS;Bingo80;cartones;colortxH1;colorbkgH1;...;C1-L1,n1,n2,...;C1-L2,n1,n2,...;...
        var queQR="CartonesRS;Bingo80;${cartones};"
        for (i in 1..cartones){
            queQR+=when (i) {
                1 -> {"${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"
                }
                2 -> {"${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"
                }
                3 -> {"${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"
                }
                4 -> {"${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"
                }
                5 -> {"${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"
                }
                6 -> {"${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"
                }
                else -> {
                    ""
                }
            }
        }
        // Ya tengo el header de los cartones: cartones2;txh1;bkh1;txh2;bkh2;
        var queQRcarton:String
        // Each grid is read at indices 1 to 4 in both dimensions, the same range
        // generarCartonTachado shows. Example: values 5, 0, 47, 62 in the first row give
        // "C1-L1,5,47,62;".
        for (i in 1..cartones){
            val cartongenerado=cartonesgenerados[i]
            for (col in 1..4){
                queQRcarton="C$i-L$col,"
                for (ij in 1..4){
                    if (cartongenerado[col][ij]==0){
                        continue
                    }else{
                        queQRcarton+="${cartongenerado[col][ij]},"
                    }
                }
                // dropLast removes the trailing comma; a row of only zeros leaves just "C1-L1;".
                queQR+=queQRcarton.dropLast(1)+";"
            }
        }

        val writer = QRCodeWriter()
        try {
            // QRCodeWriter throws WriterException when the text cannot be encoded, and then the
            // image keeps its previous bitmap. Pixels are copied one by one, black for set bits
            // and white otherwise, so RGB_565 is enough.
            val bitMatrix = writer.encode(queQR, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (bitMatrix[x, y]) {
                        bmp.setPixel(x, y, Color.BLACK)
                    } else {
                        bmp.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)
            binding.textViewCartonQR.setBackgroundColor( ContextCompat.getColor(this, R.color.white) )
            binding.textViewCartonQR.setTextColor( ContextCompat.getColor(this, R.color.black) )

            // Screen boundary update
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            Handler(Looper.getMainLooper()).postDelayed({  //Delay de 1 milliseconds para que la actualización sea mas real
                // screen boundary
                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                //Verificamos que el QR sigue dentro de la pantalla
                if (binding.clQrCode.x > xBoundMax) {
                    binding.clQrCode.x  = xBoundMax
                }else if (binding.clQrCode.x< binding.scrollView.x){
                    binding.clQrCode.x  = binding.scrollView.x
                }

                if (binding.clQrCode.y > yBoundMax) {
                    binding.clQrCode.y  = yBoundMax
                }else if (binding.clQrCode.y< binding.scrollView.y){
                    binding.clQrCode.y  = binding.scrollView.y
                }

            }, 1) //1 milliseconds
        } catch (e: WriterException) {

        }

    }

    /**
     * Same text format as crearQR but for one card: count 1, that card's two colors, then its four
     * rows labelled with its own number, e.g. "CartonesRS;Bingo80;1;tx;bk;C3-L1,...". The caption
     * shows the card number in the card's stored header colors. Unlike crearQR, it does not clamp
     * the overlay position; it only stores the scroll view size for later drags.
     */
    private fun crearQRcarton(carton: Int) {
        //CartonesRS;Bingo80;1;colortxH;colorbkgH;Cn-L1,n1,n2,...;Cn-L2,n1,n2,...;...
        var queQR="CartonesRS;Bingo80;1;"
        queQR+=when (carton) {
            1 -> {"${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"
            }
            2 -> {"${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"
            }
            3 -> {"${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"
            }
            4 -> {"${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"
            }
            5 -> {"${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"
            }
            6 -> {"${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"
            }
            else -> {
                ""
            }
        }
        // Ya tengo el header del carton: 1;txh;bkh;
        var queQRcarton:String
        // carton must be 1 to 6 and already generated; onClick passes only numbers matched from a
        // header text.
        val cartongenerado=cartonesgenerados[carton]
        for (col in 1..4){
            queQRcarton="C$carton-L$col,"
            for (ij in 1..4){
                if (cartongenerado[col][ij]==0){
                    continue
                }else{
                    queQRcarton+="${cartongenerado[col][ij]},"
                }
            }
            queQR+=queQRcarton.dropLast(1)+";"
        }

        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(queQR, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (bitMatrix[x, y]) {
                        bmp.setPixel(x, y, Color.BLACK)
                    } else {
                        bmp.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            binding.textViewCartonQR.text = "%s %s".format(getString(R.string.qr_card),carton.toString())
            when (carton) {
                1 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton1 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton1 )
                }
                2 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton2 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton2 )
                }
                3 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton3 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton3 )
                }
                4 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton4 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton4 )
                }
                5 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton5 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton5 )
                }
                6 -> {
                    binding.textViewCartonQR.setBackgroundColor( colorBkgHeaderCarton6 )
                    binding.textViewCartonQR.setTextColor( colorTextHeaderCarton6 )
                }
            }

            // Screen boundary update
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Paints a number cell in its column's pair of resource colors: 1 red, 2 yellow, 3 blue, 4
     * white. Any other column leaves the view as it was. Both card building and unmarking use it,
     * so a cleared cell looks as it did when created.
     */
    private fun poncolorColumna(miTv: TextView, columna:Int){
        when (columna) {
            1 -> {
                miTv.setTextColor(ContextCompat.getColor(this, R.color.b80_text_red) )
                miTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.b80_background_red
                    )
                )
            }
            2 -> {
                miTv.setTextColor(ContextCompat.getColor(this, R.color.b80_text_yellow) )
                miTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.b80_background_yellow
                    )
                )
            }
            3 -> {
                miTv.setTextColor(ContextCompat.getColor(this, R.color.b80_text_blue) )
                miTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.b80_background_blue
                    )
                )
            }
            4 -> {
                miTv.setTextColor(ContextCompat.getColor(this, R.color.b80_text_white) )
                miTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.b80_background_white
                    )
                )
            }
        }
    }

    /**
     * Unmarks every cell in one column of cards. It walks each card view, then that view's
     * children from index 1, then their FrameLayouts. Each cell tagged "1" gets tag "0", normal
     * weight and its column colors (position x3 + 1), and its marker image is hidden. Cells with
     * tag "0" are left untouched.
     */
    private fun limpiarLinearLayout(unLL: LinearLayout) {
        val nl = unLL.childCount
        for (x1 in 0 until nl) {
            val tr1 = unLL.getChildAt(x1)
            if (tr1 is ViewGroup) {
                val n2 = tr1.childCount
                // Child 0 is skipped; only later children are scanned as rows of cells.
                for (x2 in 1 until n2) {
                    val tr2 = tr1.getChildAt(x2)
                    if (tr2 is ViewGroup) {
                        val n3 = tr2.childCount
                        for (x3 in 0 until n3) {
                            val textView: View = tr2.getChildAt(x3)
                            if (textView is FrameLayout) {
                                val unFl = textView
                                if (unFl.tag == "1") {
                                    unFl.tag = "0"
                                    for (i in 0 until unFl.childCount) {
                                        val vistas: View = unFl.getChildAt(i)
                                        Log.i("ViewName", textView.javaClass.name )
                                        // Only the exact MaterialTextView class counts as the
                                        // number; every other child is cast to ImageView, so a
                                        // cell may hold only those two kinds of view.
                                        if (vistas.javaClass.name == MaterialTextView::class.java.name) {
                                            val tv = vistas as TextView
                                            tv.setTypeface(null, Typeface.NORMAL)
                                            poncolorColumna(tv, x3+1 )
                                        } else {
                                            val iv = vistas as ImageView
                                            iv.visibility = View.GONE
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
     * Resets the buttons, which re-enables +/- after the first mark had disabled them and hides
     * the QR button and overlay, then clears the marks in both columns. The numbers are kept; only
     * generarCartones replaces them.
     */
    private fun limpiarCartones() {
        botonesMasMenosEnabled()

        limpiarLinearLayout(binding.ll80d)
        limpiarLinearLayout(binding.ll80i)

        // Posted so the scroll to the top runs after the cleared cells are redrawn.
        binding.scrollView.post(Runnable { binding.scrollView.fullScroll(View.FOCUS_UP) })
    }

    /**
     * Returns the toolbar to its unmarked state: + is disabled at 6 cards and - at 1, both are
     * shown, and the all-cards QR button and the overlay are hidden. cartonactualQR is not changed
     * here.
     */
    private fun botonesMasMenosEnabled(){
        binding.imageButtonMas.isEnabled=cartones != 6
        binding.imageButtonMenos.isEnabled=cartones != 1
        binding.imageButtonMas.visibility= View.VISIBLE
        binding.imageButtonMenos.visibility= View.VISIBLE
        binding.imageViewQRShow.visibility= View.INVISIBLE
        binding.clQrCode.visibility=View.INVISIBLE
    }

    /**
     * Replaces every card in order 1 to numerocartones. Each old view is removed from its column
     * and a new card is appended; because the loop ascends, the columns again read 1, 3, 5 and 2,
     * 4, 6. Marks are lost together with the old views.
     */
    private fun generarCartones(numerocartones: Int) {

        botonesMasMenosEnabled()

        for (i in 1..numerocartones) {
            when (i) {
                2 -> {binding.ll80i.removeView(cartonesview[i])  // Cartón 2
                }
                4 -> {binding.ll80i.removeView(cartonesview[i]) // Cartón 4
                }
                6 -> {binding.ll80i.removeView(cartonesview[i])  // Cartón 6
                }
                1 -> {binding.ll80d.removeView(cartonesview[i]) // Cartón 1
                }
                3 -> {binding.ll80d.removeView(cartonesview[i]) // Cartón 3
                }
                5 -> {binding.ll80d.removeView(cartonesview[i]) // Cartón 5
                }
            }
            generarCartonTachado(i)
        }
        binding.scrollView.post(Runnable { binding.scrollView.fullScroll(View.FOCUS_UP) })
    }

    /**
     * Creates card nCarton. It takes a new grid from generar16numeros, stored in cartonesgenerados
     * and carton1, and inflates a new view, stored in cartonesview. It colors the header and body,
     * fills the cells and marker images, then appends the view to ll80d for odd numbers or ll80i
     * for even ones. It never removes an earlier view for the same number, so callers do that
     * first.
     */
    private fun generarCartonTachado(nCarton: Int) {
        carton1 = FuncionesKT.generar16numeros()
        cartonesgenerados[nCarton]=carton1
        val binding80 = Carton80cltachadoBinding.inflate(layoutInflater)

        cartonesview[nCarton]=binding80.root

        // With QR on, the card body becomes clickable and onClick builds its code; with QR off,
        // the QR icon is removed from the layout.
        if (bGenerarQR){
            binding80.llcarton.setOnClickListener(this)
        }else{
            binding80.imageViewQR.visibility=View.GONE  // quitamos la imageview QR
        }

        // Default headers take text from getContrastColor of the resource color, while custom
        // headers use the stored pair directly. The body takes the header background either way.
        when (nCarton) {
            1 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton1)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton1)
                    binding80.textViewNCarton.setTextColor(this.colorTextHeaderCarton1)
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton1)
                }

            }
            2 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton2)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton2)
                    binding80.textViewNCarton.setTextColor(this.colorTextHeaderCarton2 )
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton3)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton3)
                    binding80.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton3)
                }
            }
            4 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton4)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton4)
                    binding80.textViewNCarton.setTextColor(this.colorTextHeaderCarton4 )
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton4)
                }
            }
            5 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton5)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton5)
                    binding80.textViewNCarton.setTextColor(this.colorTextHeaderCarton5 )
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if (bdefaultHeader){
                    binding80.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                    binding80.textViewNCarton.setTextColor(
                            FuncionesKT.getContrastColor(ContextCompat.getColor(this,R.color.carton6)))
                    binding80.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                }else{
                    binding80.textViewNCarton.setBackgroundColor(this.colorBkgHeaderCarton6)
                    binding80.textViewNCarton.setTextColor(this.colorTextHeaderCarton6 )
                    binding80.llcarton.setBackgroundColor(this.colorBkgHeaderCarton6)
                }
            }
        }
        // The header text "C1" to "C6" is what onClick matches to choose the card's QR.
        binding80.textViewNCarton.text= "%s%s".format("C",nCarton.toString())

        // Child 0 of clCarton80 is skipped. i counts ViewGroup rows from 1 and j counts children
        // within a row from 1. Example: the third cell of the second row shows carton1[2][3] and
        // gets column 3 colors.
        val nl =binding80.clCarton80.childCount
        var i=0
        for (x in 1 until nl) {
            val trp : View =binding80.clCarton80.getChildAt(x)
            if (trp is ViewGroup) {
                trp.setBackgroundColor(this.colorBackgroundLayout)
                i++
                val n= trp.childCount
                var j=0
                for (yr in 0 until n) {
                    j++
                    val textView: View = trp.getChildAt(yr)
                    // Every child starts unmarked, but only exact FrameLayout children become
                    // clickable cells.
                    textView.tag = "0"  // textView son los frameLayout
                    if (textView.javaClass.name==("android.widget.FrameLayout")){
                        textView.setOnClickListener(this)
                        val frame= trp.getChildAt(yr) as FrameLayout
                        for (ww in 0 until frame.childCount) {
                            val vistas: View = frame.getChildAt(ww)
                            if (vistas.javaClass.name== MaterialTextView::class.java.name){
                                val tv = vistas as TextView
                                tv.tag="0"
                                tv.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_doscarton_80)
                                )
                                tv.setText(carton1[i][j].toString())
                                poncolorColumna(tv,j)
                            }else{
                                val iv = vistas as ImageView
                                // Codes 1 to 6 choose the marker drawable; any other value keeps
                                // the image set in the layout.
                                when (this.codigomarcador) {
                                    1 -> {iv.setImageResource(R.drawable.marker_cruz)}
                                    2 -> {iv.setImageResource(R.drawable.marker_check)}
                                    3 -> {iv.setImageResource(R.drawable.marker_estrella)}
                                    4 -> {iv.setImageResource(R.drawable.marker_circulo_24)}
                                    5 -> {iv.setImageResource(R.drawable.marker_cuadrado)}
                                    6 -> {iv.setImageResource(R.drawable.marker_triangulo)}
                                }

                                // SRC_IN tints the drawable's opaque pixels with colormarcador and
                                // keeps its shape.
                                iv.setColorFilter(this.colormarcador,
                                    android.graphics.PorterDuff.Mode.SRC_IN)
                                iv.alpha = this.alphamarcador

                                // The marker tag is reset only for non-zero cells.
                                if (carton1[i][j]!=0){
                                    iv.tag="0"
                                }
                            }
                        }
                    }
                }
            }
        }

        // Odd cards go to ll80d and even cards to ll80i, matching the columns the - button and
        // generarCartones remove from.
        when (nCarton) {
            2 -> {binding.ll80i.addView(binding80.root)  // Cartón 2
            }
            4 -> {binding.ll80i.addView(binding80.root) // Cartón 4
            }
            6 -> {binding.ll80i.addView(binding80.root)  // Cartón 6
            }
            3 -> {binding.ll80d.addView(binding80.root) // Cartón 3
            }
            5 -> {binding.ll80d.addView(binding80.root) // Cartón 5
            }
            1 -> {binding.ll80d.addView(binding80.root) // Cartón 1
            }
        }
        // Refreshes the count label. The + button depends on this, since it does not set the label
        // itself.
        binding.textViewnCartones.text = cartones.toString()
    }

    // Interface
    override fun onDialogCompleted(answer: Boolean, que: String) {
        // A "no" answer does nothing. "generar" regenerates all current cards, and any other key,
        // such as "limpiar", clears the marks.
        if (answer) {
            if (que == "generar") {
                generarCartones(cartones)
            }else{
                limpiarCartones()
            }
        }
    }

    //Funcion click para los textview
    override fun onClick(v: View) {
        // Two kinds of view arrive here: card bodies (registered only when bGenerarQR is on) and
        // number cells (FrameLayout).
        if (v is LinearLayout) {
            // Child 0 is the header text set in generarCartonTachado. The matching card's QR is
            // rebuilt before the overlay state is decided, so it is rebuilt even when this tap
            // hides it.
            val tvCarton= v.getChildAt(0) as TextView //TextView 0 que es el principal
            when (tvCarton.text.toString()) {
                "C1" -> {
                    this.crearQRcarton(1)
                }
                "C2" -> {
                    this.crearQRcarton(2)
                }
                "C3" -> {
                    this.crearQRcarton(3)
                }
                "C4" -> {
                    this.crearQRcarton(4)
                }
                "C5" -> {
                    this.crearQRcarton(5)
                }
                "C6" -> {
                    this.crearQRcarton(6)
                }
            }
            // Tapping the card whose code is showing hides the overlay, and tapping while it is
            // hidden shows it. Tapping another card while it is visible keeps it open with the new
            // code. In every case cartonactualQR ends as this card's header text.
            if (binding.clQrCode.visibility == View.VISIBLE && tvCarton.text.toString() == this.cartonactualQR) {
                if (bAnimQR) {
                    val animationshrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationshrink)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            }else if (binding.clQrCode.visibility == View.INVISIBLE) {
                binding.clQrCode.visibility = View.VISIBLE
                if (bAnimQR){
                    val animationscale = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(animationscale)
                }
            }
            cartonactualQR = tvCarton.text.toString()
        }else {
            // Toggles a number cell: tag "0" marks it and "1" unmarks it. Marking disables +/- so
            // the count cannot change while numbers are marked. When both QR options are on, the
            // first mark swaps +/- for the all-cards QR button.
            if (v is FrameLayout) {
                val frame: ViewGroup = v
                for (i in 0 until frame.childCount) {
                    val vistas: View = frame.getChildAt(i) //TextView o ImageView
                    if (vistas.javaClass.name == MaterialTextView::class.java.name) {
                        val textView = vistas as TextView
                        if (frame.tag == "0") {
                            frame.tag = "1"
                            binding.imageButtonMas.isEnabled=false
                            binding.imageButtonMenos.isEnabled=false
                            if (this.bGenerarQR && this.bGenerarQRall) {
                                binding.imageButtonMas.visibility = View.GONE
                                binding.imageButtonMenos.visibility = View.GONE
                                binding.imageViewQRShow.visibility = View.VISIBLE
                            }

                            // With a marker image, the cell colors change only when
                            // busarcambiocolores is set, and bold follows bNegritaMarked either
                            // way. Without a marker, the default or stored marked colors are
                            // applied.
                            if (busarmarcador) {
                                if (busarcambiocolores) {
                                    textView.setBackgroundColor(colorBackgroundMarked)
                                    textView.setTextColor(colorTextoMarked)
                                    if (bNegritaMarked) {
                                        textView.setTypeface(null, Typeface.BOLD)
                                    } else {
                                        textView.setTypeface(null, Typeface.NORMAL)
                                    }
                                }
                                if (bNegritaMarked){
                                    textView.setTypeface(null, Typeface.BOLD)
                                }else {
                                    textView.setTypeface(null, Typeface.NORMAL)
                                }
                            } else {
                                if (bDefault){
                                    textView.setTextColor(Color.BLACK)
                                    textView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.number_background_marked
                                        )
                                    )
                                    if (bNegritaMarked){
                                        textView.setTypeface(null, Typeface.BOLD)
                                    }else {
                                        textView.setTypeface(null, Typeface.NORMAL)
                                    }
                                }else{
                                    textView.setBackgroundColor(this.colorBackgroundMarked)
                                    textView.setTextColor(this.colorTextoMarked)
                                    if (bNegritaMarked){
                                        textView.setTypeface(null, Typeface.BOLD)
                                    }else {
                                        textView.setTypeface(null, Typeface.NORMAL)
                                    }
                                }
                            }

                        }else{
                            // Unmarking restores column colors from the number itself: 1-20 column
                            // 1, 21-40 column 2, 41-60 column 3, 61-80 column 4. Example: 47 falls
                            // in 41..60 and gets blue. parseInt throws if the text is not an
                            // integer.
                            textView.setTypeface(null, Typeface.NORMAL)
                            val contenido=Integer.parseInt(textView.text.toString())
                            if (contenido in 1..20) {
                                poncolorColumna(textView,1)
                            }else if (contenido in 21..40){
                                poncolorColumna(textView,2)
                            }else if (contenido in 41..60){
                                poncolorColumna(textView,3)
                            }else if(contenido in 61..80) {
                                poncolorColumna(textView,4)
                            }
                            frame.tag="0"
                        }
                    } else {
                        // Reads frame.tag after the text branch has flipped it, which assumes the
                        // text view comes before the image view in the cell. Without
                        // busarmarcador, the image is never touched.
                        val iv = vistas as ImageView
                        if (this.busarmarcador) {
                            if (frame.tag=="1") {
                                iv.visibility= View.VISIBLE
                                iv.alpha = alphamarcador
                            }else{
                                iv.visibility=View.GONE
                            }

                        }
                    }
                }
            }
            // Any cell tap hides the QR overlay and clears cartonactualQR; the shrink animation
            // plays only when the overlay was visible.
            if (bAnimQR){
                if (binding.clQrCode.visibility == View.VISIBLE) {
                    val animationshrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationshrink)
                }
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }
    }


    // The banner
    private fun getAdSize(): AdSize {
        // Converts the usable width to dp for the adaptive banner. Example: 2400 px at density 3.0
        // gives 800 dp.
        val displayMetrics = resources.displayMetrics
        val adWidthPixels = getScreenWidth()
        val density = displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * On API 30 and above, the width excludes system bar insets even while the bars are hidden;
     * older versions use the display width in pixels.
     */
    @Suppress("DEPRECATION")
    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets: Insets =
                windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = resources.displayMetrics
            displayMetrics.widthPixels
        }
    }

    /**
     * adView must already exist; onCreate calls this only on the non-premium path, right after
     * creating it.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c80_phone)
        adView.setAdSize(getAdSize())
        // Create an ad request.
        val adRequest = AdRequest.Builder()
            .build()
        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Saves the card count for the next start, and the banner height only when it differs from the
     * stored value. apply writes in the background.
     */
    override fun onDestroy() {
        val sharedPrefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putInt("c80movil",cartones)
        if (binding.adViewContainer.height != alturabanner) editor.putInt("alturabanner", binding.adViewContainer.height)
        editor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }


    // Interface to communicate with Alert Dialog
    lateinit var myInterface : MyInterface

}
