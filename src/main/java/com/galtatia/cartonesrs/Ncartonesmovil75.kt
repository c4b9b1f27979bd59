/*
 * Runs a landscape screen that shows one to six 5x5 number cards, fills them from
 * FuncionesKT.generar24numeros, and keeps each by card number in cartonesgenerados and
 * cartonesview, with odd cards in ll75d and even cards in ll75i. Tapping a cell flips its
 * FrameLayout tag between "0" and "1" and restyles it with the normal or marked colors. The plus,
 * minus, clean and generate buttons add, remove, reset or rebuild cards. When enabled, a tapped
 * card or the all-cards button encodes the numbers and header colors into a ZXing QR bitmap, shown
 * in a draggable panel kept inside the scroll view. Settings come from the "cartonesrs"
 * preferences in onCreate, and onDestroy writes back the card count and banner height.
 */
package com.galtatia.cartonesrs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowMetrics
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

import com.galtatia.cartonesrs.databinding.ActivityNcartonesmovil75Binding
import com.galtatia.cartonesrs.databinding.Carton75cltachadoBinding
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
 * Receives clicks on number cells and card layouts through onClick, and answers from the confirm
 * dialogs through onDialogCompleted, so generating and cleaning can run either directly or after
 * the user confirms.
 */
@Suppress("unused")
class Ncartonesmovil75 : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {

    private lateinit var binding: ActivityNcartonesmovil75Binding
    /**
     * Assigned only when the banner branch of onCreate runs, which is why onDestroy checks
     * isInitialized before destroying it.
     */
    private lateinit var adView: AdView
    private lateinit var toastExit: Toast
    /**
     * Banner height saved from the last run; it reserves that space before an ad arrives so the
     * cards do not jump down when it loads.
     */
    private var alturabanner = 0

    /**
     * Largest x and y the QR panel may take. They are worked out on ACTION_DOWN and after crearQR
     * from the scroll view position, its recorded size and the panel size.
     */
    private var xBoundMax = 0f
    private var yBoundMax = 0f
    /**
     * Indexed by card number 1..6, so slot 0 is never used. It holds each card's inflated root so
     * the minus button and generarCartones can remove exactly that view from its column.
     */
    private val cartonesview: Array<ViewGroup?> = arrayOfNulls(7)

    /**
     * True uses the built-in number colors; false reads the custom colors saved under the "75_"
     * keys in onCreate.
     */
    private var bDefault = false
    /**
     * Number of cards on screen, kept between 1 and 6 by the plus and minus handlers and saved in
     * onDestroy under "c75movil".
     */
    private var cartones =  1
    private var bConfirmar = false //para confirmar limpieza o generar cartones
    private var bNegritaMarked = true //negrita o no para marcado manual
    private var bNegritaNormal = false //negrita o no para normal

    private var bOcultar = false // para ocultar botones
    private var bGenerarQR = false // para mostrar qr
    private var bGenerarQRall = false // para mostrar qr
    private var bAnimQR = false // para animar la aparicion del qr
    private var bdefaultHeader = false //para cargar los colores del header
    private var busarmarcador = false
    private var busarcambiocolores = false

    private var colorBackgroundNormal = 0
    private var colorTextoNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoMarked = 0
    private var colorBackgroundLayout = 0
    private var colorBackgroundEmpty = 0

    private var colorTextHeaderCarton1 = 0
    private var colorBkgHeaderCarton1 = 0
    private var colorTextHeaderCarton2 = 0
    private var colorBkgHeaderCarton2 = 0
    private var colorTextHeaderCarton3 = 0
    private var colorBkgHeaderCarton3 = 0
    private var colorTextHeaderCarton4 = 0
    private var colorBkgHeaderCarton4 = 0
    private var colorTextHeaderCarton5 = 0
    private var colorBkgHeaderCarton5 = 0
    private var colorTextHeaderCarton6 = 0
    private var colorBkgHeaderCarton6 = 0

    private var currentX: Float = 0f
    private var currentY: Float = 0f

    private var downRawX: Float = 0.toFloat()
    private var downRawY: Float = 0.toFloat()
    private var parentHeight: Float = 0f
    private var parentWidth: Float = 0f

    /**
     * Chooses the marker drawable in generarCartonTachado, 1 to 6; any other value leaves the
     * image the layout already has.
     */
    private var codigomarcador: Int = 1
    /**
     * Which QR the panel shows: "" for none, "C0" for the all-cards code, or a card header such as
     * "C3" for one card. The QR button and onClick compare against it to decide whether to switch,
     * show or hide.
     */
    private var cartonactualQR = ""
    private var alphamarcador: Float = 0.5f
    private var colormarcador: Int = Color.BLUE

    lateinit var myInterface: MyInterface

    /**
     * Seven slots so index i holds card i; slot 0 stays an all-zero grid. crearQR and
     * crearQRcarton read the numbers from here, not from the views.
     */
    private var cartonesgenerados: Array<Array<IntArray>> =
        Array(7) { arrayOf(IntArray(5), IntArray(5), IntArray(5), IntArray(5), IntArray(5)) }
    /**
     * Numbers of the card most recently built by generarCartonTachado, read while its cells are
     * filled.
     */
    private var carton1 = arrayOf(IntArray(5), IntArray(5), IntArray(5), IntArray(5), IntArray(5))

    //tachado manual
    private var targetX = 0f
    private var targetY = 0f

    /**
     * Second back press must come within this many milliseconds of the first to close the screen.
     */
    companion object {
        private const val TIME_INTERVAL = 2500 // # milliseconds, desired time passed between two back presses.
    }

    /**
     * Time of the last back press in epoch milliseconds; 0 until the first press, so the first
     * press always just shows the toast.
     */
    private var mBackPressed: Long = 0

    /**
     * Setup runs in this order: window and banner, then settings from preferences, then card
     * colors, then building the saved number of cards, and finally the button, QR, drag and back
     * handlers.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNcartonesmovil75Binding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Keeps the screen horizontal, hides the action bar and keeps the display on while cards
        // are in use.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //horizontal
        getSupportActionBar()!!.hide();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Make the content appear "full screen" for devices with Android 11 and higher
            window.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
        } else {
            // Make the content appear "full screen" for devices with Android 10 and lower
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // A false result from leerSharedPrefs is the only case that creates and loads the banner;
        // otherwise its container is removed from layout.
        val bpublicidad = FuncionesKT.leerSharedPrefs(this)
        if (!bpublicidad) { //mostrar banner
            MobileAds.initialize(this) {}
            adView = AdView(this)
            binding.adViewContainer.addView(adView)

            // A stored height above 0 fixes the container size until the ad loads; 0 leaves the
            // layout's own height.
            val mSharedPref: SharedPreferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = mSharedPref.getInt("alturabanner", 0)
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }

            // Start loading the ad in the background.
            loadBanner()

            // Once an ad loads, the container switches from the reserved height to WRAP_CONTENT so
            // it takes the ad's real height.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams.height = WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                }
            }
        }
        else { //no mostrar banner
            binding.adViewContainer.visibility = View.GONE
        }

        // Every setting falls back to the default given here when its key was never saved, for
        // example one card and confirmation off.
        val mSharedPref: SharedPreferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)

        bDefault = mSharedPref.getBoolean("75_default", true)
        cartones = mSharedPref.getInt("c75movil", 1)
        bConfirmar = mSharedPref.getBoolean("75_confirmar", false);
        bOcultar = mSharedPref.getBoolean("75_ocultar", false);
        bGenerarQR = mSharedPref.getBoolean("75_generarqr", false);
        bGenerarQRall = mSharedPref.getBoolean("75_generarqrall", false);
        bdefaultHeader = mSharedPref.getBoolean("defaultheader", true);

        bAnimQR = mSharedPref.getBoolean("75_animqr", false);
        busarmarcador = mSharedPref.getBoolean("75_usarmarcador", false);
        busarcambiocolores = mSharedPref.getBoolean("75_usarcoloresdemarcado", false);
        codigomarcador = mSharedPref.getInt("75_codigomarcador", 1);
        alphamarcador = mSharedPref.getFloat("75_alphamarcador", 0.5f);
        colormarcador = mSharedPref.getInt("75_colormarcador", Color.BLUE);

        // With default headers all six cards get black header text and the carton1..carton6
        // resource backgrounds; otherwise each card reads its own saved pair, with the same
        // resources as fallback.
        if (bdefaultHeader){
            colorTextHeaderCarton1 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton2 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton3 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton4 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton5 = ContextCompat.getColor(this,R.color.black)
            colorTextHeaderCarton6 = ContextCompat.getColor(this,R.color.black)

            colorBkgHeaderCarton1 = ContextCompat.getColor(this,R.color.carton1)
            colorBkgHeaderCarton2 = ContextCompat.getColor(this,R.color.carton2)
            colorBkgHeaderCarton3 = ContextCompat.getColor(this,R.color.carton3)
            colorBkgHeaderCarton4 = ContextCompat.getColor(this,R.color.carton4)
            colorBkgHeaderCarton5 = ContextCompat.getColor(this,R.color.carton5)
            colorBkgHeaderCarton6= ContextCompat.getColor(this,R.color.carton6)
        }
        else {
            colorTextHeaderCarton1 = mSharedPref.getInt("textheader1", ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton2 = mSharedPref.getInt("textheader2", ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton3 = mSharedPref.getInt("textheader3", ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton4 = mSharedPref.getInt("textheader4", ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton5 = mSharedPref.getInt("textheader5", ContextCompat.getColor(this,R.color.black))
            colorTextHeaderCarton6 = mSharedPref.getInt("textheader6", ContextCompat.getColor(this,R.color.black))

            colorBkgHeaderCarton1 = mSharedPref.getInt("bkgheader1", ContextCompat.getColor(this,R.color.carton1))
            colorBkgHeaderCarton2 = mSharedPref.getInt("bkgheader2", ContextCompat.getColor(this,R.color.carton2))
            colorBkgHeaderCarton3 = mSharedPref.getInt("bkgheader3", ContextCompat.getColor(this,R.color.carton3))
            colorBkgHeaderCarton4 = mSharedPref.getInt("bkgheader4", ContextCompat.getColor(this,R.color.carton4))
            colorBkgHeaderCarton5 = mSharedPref.getInt("bkgheader5", ContextCompat.getColor(this,R.color.carton5))
            colorBkgHeaderCarton6 = mSharedPref.getInt("bkgheader6", ContextCompat.getColor(this,R.color.carton6))

        }

        // INVISIBLE rather than GONE, so the hidden buttons still take their space and the layout
        // does not shift.
        if (bOcultar){
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }

        // Number cell styling: normal and marked text and background colors, bold flags, and the
        // layout and empty-cell backgrounds.
        if (bDefault){
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this,R.color.white)
            colorTextoNormal = ContextCompat.getColor(this,R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this,R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this,R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this,R.color.tablelayout_background)
            colorBackgroundEmpty = ContextCompat.getColor(this,R.color.background_yellow)
            // With the marker on and color change off, marked colors copy the normal ones, so a
            // marked cell is shown only by its marker image.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }

        }
        else{
            // Set background and text colors for normal numbers
            bNegritaNormal = mSharedPref.getBoolean("75_negritanormal", true);
            bNegritaMarked = mSharedPref.getBoolean("75_negritamarked", true);
            colorBackgroundNormal = mSharedPref.getInt("75_bknormal", ContextCompat.getColor(this,R.color.white))
            colorTextoNormal = mSharedPref.getInt("75_txnormal", ContextCompat.getColor(this,R.color.black))
            colorBackgroundMarked = mSharedPref.getInt("75_bkmarked", ContextCompat.getColor(this,R.color.number_background_marked))
            colorTextoMarked = mSharedPref.getInt("75_txmarked", ContextCompat.getColor(this,R.color.black))
            // Same rule as the default branch, applied after the custom colors are read so the
            // marker-only mode overrides them.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            // Set background and text colors for the layout
            colorBackgroundLayout = mSharedPref.getInt("75_bklayout", ContextCompat.getColor(this,R.color.tablelayout_background))
            colorBackgroundEmpty = mSharedPref.getInt("75_bkempty", ContextCompat.getColor(this,R.color.background_yellow))

        }


        // Registers this activity as the listener, so the dialog answer comes back through
        // onDialogCompleted.
        myInterface = MyInterface()
        myInterface.setListener(this);

        // Builds cards 1..cartones in ascending order, so each column gets its cards top to
        // bottom, for example C1, C3, C5 in ll75d.
        for (i in 1..cartones) {
            generarCartonTachado(i)
        }

        binding.textViewnCartones.text = cartones.toString()
        // Also hides the QR button and panel, so the screen starts with no QR shown.
        botonesMasMenosEnabled()

        // Adds the next card number; at 6 the count stays 6 and nothing is built. Example: with 3
        // cards, a tap builds card 4 and puts it at the bottom of ll75i.
        binding.imageButtonMas.setOnClickListener {
            //+1 cartones
            cartones += 1
            if (cartones > 6){
                cartones = 6
                return@setOnClickListener
            }else{
                generarCartonTachado(cartones)
                // Posted so the scroll runs after the new card is laid out; scrolling at once
                // would stop short of the new card.
                binding.scrollView.post {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
            botonesMasMenosEnabled()
        }
        // Removes the view of the highest card from its column, even numbers from ll75i and odd
        // from ll75d; card 1 is never removed.
        binding.imageButtonMenos.setOnClickListener {
            //-1 cartones
            when (cartones){
                1 ->{
                    //nada
                }
                2 ->{
                    binding.ll75i.removeView(cartonesview[cartones])
                }
                3 ->{
                    binding.ll75d.removeView(cartonesview[cartones])
                }
                4 ->{
                    binding.ll75i.removeView(cartonesview[cartones])
                }
                5 ->{
                    binding.ll75d.removeView(cartonesview[cartones])
                }
                6 ->{
                    binding.ll75i.removeView(cartonesview[cartones])
                }
            }
            // With one card the count drops to 0 and is set back to 1 right away, so the count
            // never goes below 1.
            cartones -= 1
            if (cartones < 1){
                cartones = 1
                return@setOnClickListener
            }else {
                binding.textViewnCartones.text = cartones.toString()

                binding.scrollView.post {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
            botonesMasMenosEnabled()
        }
        // Clears marks at once, or first shows the confirm dialog whose "limpiar" answer comes
        // back to onDialogCompleted.
        binding.imageButtonLimpiar.setOnClickListener {
            //limpiar
            if (!bConfirmar) {
                limpiarCartones()
            }
            else{
                FuncionesKT.mostrarAlertaKT("limpiar",  cartones, this, myInterface)
            }

        }
        // Builds new numbers for every card now, or after the user confirms the "generar" dialog.
        binding.imageButtonGenerar.setOnClickListener {
            if (!bConfirmar) {
                generarCartones(cartones)
            }
            else{
                FuncionesKT.mostrarAlertaKT("generar", cartones, this, myInterface)
            }
            
        }

        // Three cases: a panel showing one card switches to the all-cards code; a panel already on
        // the all-cards code closes; otherwise the panel opens on the all-cards code.
        binding.imageViewQRShow.setOnClickListener {
            if (binding.clQrCode.visibility == View.VISIBLE && cartonactualQR != "C0"){ //si el qr está abierto pero es de otro carton (no del todos)
                crearQR()
                cartonactualQR = "C0"
            }
            else if (cartonactualQR == "C0"){
                // The shrink animation starts before the view is made invisible; the animation
                // still plays even though the visibility changes in the same frame.
                if (bAnimQR) { //mostrar animación antes de ocular
                    val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationShrink)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            }
            else {
                // Reached only when the panel is not visible with a single-card code, and the
                // state is not "C0".
                if (binding.clQrCode.visibility == View.VISIBLE){
                    binding.clQrCode.visibility = View.INVISIBLE
                }
                else{
                    binding.clQrCode.visibility = View.VISIBLE
                    crearQR()
                    cartonactualQR = "C0"
                    if (bAnimQR) { //mostrar animación antes de mostrar
                        val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(animationShrink)
                    }
                }
            }

        }
        // Closes the panel and clears the recorded code, so the next tap on a card or the QR
        // button opens it again.
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) { //mostrar animación antes de ocular
                val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(animationShrink)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""

        }

        // Drags the QR panel by raw screen deltas and clamps it to the scroll view's area, so it
        // cannot be moved off the cards.
        binding.clQrCode.setOnTouchListener { view, event ->

            currentX = binding.clQrCode.x
            currentY = binding.clQrCode.y

            when (event.action) {

                // action down
                MotionEvent.ACTION_DOWN -> {
                    // The bounds use parentWidth and parentHeight as recorded when a QR was last
                    // built. Example: scroll view x 0, width 1000, panel width 300 gives xBoundMax
                    // 700.
                    xBoundMax =  (binding.scrollView.x + parentWidth - binding.clQrCode.width).toFloat()

                    yBoundMax = (binding.scrollView.y + parentHeight - binding.clQrCode.height).toFloat()

                    // Raw coordinates are screen-based, so the deltas stay right while the panel
                    // itself moves under the finger.
                    downRawX = event.rawX
                    downRawY = event.rawY

                }

                MotionEvent.ACTION_MOVE -> {

                    // new x and y position
                    val newRawX = event.rawX
                    val newRawY = event.rawY
                    // delta, based on first click
                    val deltaX = newRawX - downRawX
                    val deltaY = newRawY - downRawY
                    // The start point moves with each step, so each delta is measured from the
                    // previous move event, not from the first touch.
                    downRawX = event.rawX
                    downRawY = event.rawY
                    // target X/Y is based on
                    // current X/Y of the view plus delta (movement)
                    targetX = currentX + deltaX
                    targetY = currentY + deltaY
                    // if target is outside of the boundaries (bounds),
                    // then simply set target X/Y to boundary
                    if (targetX > xBoundMax) {
                        // Example: current x 680 plus a delta of 50 gives 730, which is above the
                        // bound 700, so the panel stops at 700.
                        targetX = xBoundMax
                    }
                    else if (targetX < binding.scrollView.x) {
                        targetX = binding.scrollView.x
                    }
                    if (targetY > yBoundMax) {
                        targetY = yBoundMax
                    }
                    else if (targetY < binding.scrollView.y) {
                        targetY = binding.scrollView.y
                    }

                    // A zero-length animation sets x and y at once; the fields then hold the new
                    // place for the next move.
                    view.animate()
                        .x(targetX)
                        .y(targetY)
                        .setDuration(0) // you can change duration in MS to decrease/increase speed
                        .start() // don't forget to start the animation
                    // update current X/Y
                    currentX = targetX
                    currentY = targetY
                }
            }
            true // the listener has consumed the event
        }

        // Back asks for a second press: the first shows the toast and records the time, and a
        // second press within TIME_INTERVAL closes the screen. Example: presses at 10000 and 11000
        // ms, and 12500 is above 11000, so it finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Check if this time the back pressed time exist and the interval is less than 2 seconds.
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                    toastExit.cancel()
                    finish()
                } else {
                    toastExit.show()
                }
                // Updated on every press, so a slow third press restarts the window rather than
                // closing.
                mBackPressed = System.currentTimeMillis()
            }
        })

        // Built here, after the callback is registered; the callback reads it only when back is
        // pressed, after onCreate has assigned it.
        toastExit = Toast.makeText(applicationContext, resources.getString(R.string.back_to_exit), Toast.LENGTH_SHORT)

    }

    /**
     * Builds one QR holding every card currently shown and puts it in the panel with a white and
     * black caption, then re-clamps the panel because its size may have changed.
     */
    @SuppressLint("SetTextI18n", "DiscouragedApi")
    private fun crearQR() {
        // Payload layout: app tag, game tag and card count, then a text;background color pair per
        // card, then five row records per card. Colors are written as decimal Ints and can be
        // negative because opaque ARGB values set the sign bit.
        var texto = "CartonesRS;Bingo75;$cartones;"

        for (i in 1..cartones) {
            val headerColors = when (i) {
                1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
                2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
                3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
                4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
                5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
                6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
                else -> ""
            }
            texto += headerColors
        }

        var cartontmp: Array<IntArray>
        // Each row becomes "C<card>-L<row>,v1,v2,v3,v4,v5;". Example: row 0 of card 2 holding
        // 4,19,33,50,70 gives "C2-L1,4,19,33,50,70;".
        for (i in 1..cartones) {
            cartontmp = cartonesgenerados[i]
            for (fila: Int in 0..4) {
                var filaformateada = "C$i-L${fila + 1},"
                for (columna: Int in 0..4) {
                    filaformateada += cartontmp[fila][columna].toString() + ","
                }
                // Drops the comma after the last number, so each record ends at its fifth value
                // before the semicolon.
                filaformateada = filaformateada.dropLast(1)
                texto+= "$filaformateada;"
            }
        }
        // The ZXing bit matrix is 512 by 512; each true bit becomes a black pixel and each false
        // bit a white pixel.
        val qrcode = QRCodeWriter()
        try {
            //create a qr code using barcode format
            val bitMatrix = qrcode.encode(texto, BarcodeFormat.QR_CODE,512,512)
            //create a bitmap object to store the pixels of the qr code
            val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
            //loop through the qr code matrix and set the corresponding pixel color on the bitmap
            for(x in 0 until 512)
            {
                for(y in 0 until 512)
                {
                    if(bitMatrix.get(x, y))
                        bitmap.setPixel(x, y, Color.BLACK) //set pixel color to black
                    else
                        bitmap.setPixel(x, y, Color.WHITE) //set pixel color to white
                }
            }
            // Display the qr code on the image view
            binding.imageViewQrCode.setImageBitmap(bitmap)
            // The all-cards caption always uses white and black, not any card's header colors.
            binding.textViewCartonQR.text = getString(R.string.qr_cardall) //mostrar info qr
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this,R.color.white)) //color backgroud qr
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this,R.color.black)) //color text qr

            // Get the dimensions of the parent and the clQrCode
            // add a slight delay to ensure the ScrollView is fully laid out
            // Get the parent's width and height
            parentHeight = binding.scrollView.height.toFloat()
            // Recorded so the drag listener and the delayed clamp below know the area the panel
            // must stay in.
            parentWidth = binding.scrollView.width.toFloat()

            // Posted after a 1 ms delay so it reads the panel's width and height once the new
            // content has been measured, then moves the panel back inside if the new size left it
            // out of bounds.
            Handler(Looper.getMainLooper()).postDelayed({
                //set new limits for ClQrCode
                xBoundMax =  (binding.scrollView.x + parentWidth - binding.clQrCode.width).toFloat()
                yBoundMax = (binding.scrollView.y + parentHeight - binding.clQrCode.height).toFloat()

                //set new position to ClQrCode if it's out of new limits
                if (binding.clQrCode.x > xBoundMax){
                    binding.clQrCode.x = xBoundMax
                }
                else if (binding.clQrCode.x < binding.scrollView.x){
                    binding.clQrCode.x = binding.scrollView.x
                }

                if (binding.clQrCode.y > yBoundMax){
                    binding.clQrCode.y = yBoundMax
                }
                else if (binding.clQrCode.y < binding.scrollView.y){
                    binding.clQrCode.y = binding.scrollView.y
                }
            }, 1)

        }
        catch (e: WriterException){
        }
    }

    /**
     * Same encoding as crearQR with a count of 1 and only the given card's colors and rows, and
     * the caption gets that card's header colors.
     */
    @SuppressLint("SetTextI18n", "DiscouragedApi")
    private fun crearQRcarton(ncarton: Int) {
        // Card numbers outside 1..6 add no color pair but still index cartonesgenerados; numbers
        // above 6 are outside its range.
        var texto = "CartonesRS;Bingo75;1;"
        val headerColors = when (ncarton) {
            1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
            2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
            3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
            4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
            5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
            6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
            else -> ""
        }
        texto += headerColors
        // Row records keep the card's own number, so a single-card code for card 4 carries "C4-L1"
        // through "C4-L5".
        val cartontmp = cartonesgenerados[ncarton]
        for (fila: Int in 0..4) {
            var filaformateada = "C$ncarton-L${fila + 1},"
            for (columna: Int in 0..4) {
                filaformateada += cartontmp[fila][columna].toString() + ","
            }
            filaformateada = filaformateada.dropLast(1)
            texto+= "$filaformateada;"
        }
        val qrcode = QRCodeWriter()
        try {
            //create a qr code using barcode format
            val bitMatrix = qrcode.encode(texto, BarcodeFormat.QR_CODE,512,512)
            //create a bitmap object to store the pixels of the qr code
            val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
            //loop through the qr code matrix and set the corresponding pixel color on the bitmap
            for(x in 0 until 512)
            {
                for(y in 0 until 512)
                {
                    if(bitMatrix.get(x, y))
                        bitmap.setPixel(x, y, Color.BLACK) //set pixel color to black
                    else
                        bitmap.setPixel(x, y, Color.WHITE) //set pixel color to white
                }
            }
            // Display the qr code on the image view
            binding.imageViewQrCode.setImageBitmap(bitmap)
            // Caption shows the QR card string followed by the card number, for example the string
            // then "3".
            binding.textViewCartonQR.text = String.format("%s %s", getString(R.string.qr_card), ncarton.toString()) //mostrar info qr

            // The caption matches the card's header colors as saved or read in onCreate, not the
            // contrast color used on default headers.
            when (ncarton) {
                1 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton1) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton1) //color text qr
                }
                2 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton2) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton2) //color text qr
                }
                3 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton3) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton3) //color text qr
                }
                4 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton4) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton4) //color text qr
                }
                5 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton5) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton5) //color text qr
                }
                6 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton6) //color backgroud qr
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton6) //color text qr
                }
            }

            // Get the parent's width and height
            parentHeight = binding.scrollView.height.toFloat()
            // Unlike crearQR there is no delayed re-clamp here; the bounds update on the next
            // ACTION_DOWN of a drag.
            parentWidth = binding.scrollView.width.toFloat()

        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    // Reset the marked cells of the cards inside the given Linear Layout
    private fun limpiarLinearLayout(unLL: LinearLayout) {

        // Get the Linear Layout's Child Views
        val linearLayoutChildCount: Int = unLL.childCount

        // Go through all of the Child Layouts
        // in the Linear Layout
        for (lLchildIndex in 0 until linearLayoutChildCount) {
            // Get the child of the outermost Linear Layout
            val linearLayoutChildView = unLL.getChildAt(lLchildIndex)

            // Check if layout child is also layout
            if (linearLayoutChildView is ViewGroup) {
                // Get all the Child Views of a layout

                // Change back the color of all the Text Views
                // in the Linear Layout
                val lLlayoutCount = linearLayoutChildView.childCount

                // Skip the first two layouts and go to
                // the third row
                for (i in 2 until lLlayoutCount) {

                    // View that should be a second tier Linear Layout
                    val lLlayoutChild = linearLayoutChildView.getChildAt(i)

                    // Check if child is also a layout
                    if (lLlayoutChild is ViewGroup) {
                        // Get the second tier children
                        val lLlayoutChildCount = lLlayoutChild.childCount

                        // Each cell in a row is checked; rows can also hold children that are not
                        // FrameLayouts, and those are skipped.
                        for (n in 0 until lLlayoutChildCount) {
                            // Check if child is a frame layout
                            val frameLayoutChild = lLlayoutChild.getChildAt(n)

                            if (frameLayoutChild is FrameLayout) {
                                // Only cells tagged "1" are reset, so unmarked cells keep their
                                // styling and are not touched.
                                if (frameLayoutChild.tag.equals("1")) {
                                    // Unmark the cell
                                    frameLayoutChild.tag = "0"

                                    for (y in 0 until frameLayoutChild.childCount) {
                                        val textViewFrameLayoutChild = frameLayoutChild.getChildAt(y)
                                        // The match is by exact runtime class name, so only
                                        // MaterialTextView children get the number styling; every
                                        // other child is treated as the marker image and hidden.
                                        if (textViewFrameLayoutChild.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                            if (! bNegritaNormal){
                                                (textViewFrameLayoutChild as TextView).setTypeface(null, Typeface.NORMAL)
                                            }
                                            else{
                                                (textViewFrameLayoutChild as TextView).setTypeface(null, Typeface.BOLD)
                                            }
                                            // Restores the same normal colors and weight that
                                            // generarCartonTachado gives a fresh cell.
                                            textViewFrameLayoutChild.setTextColor(colorTextoNormal) //color text normal number
                                            textViewFrameLayoutChild.setBackgroundColor(colorBackgroundNormal) //color backgroud normal number
                                        }
                                        else{
                                            (textViewFrameLayoutChild as ImageView).visibility = View.GONE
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
     * Calling botonesMasMenosEnabled first re-enables plus and minus that marking disabled, and
     * hides the QR button and panel.
     */
    private fun limpiarCartones(){
        botonesMasMenosEnabled()
        // Go through all of the Child Layouts
        // in the Linear Layouts
        limpiarLinearLayout(binding.ll75d)
        // Both columns are cleared, since odd cards live in ll75d and even cards in ll75i.
        limpiarLinearLayout(binding.ll75i)

        // Posted so the scroll to the top runs after the restyled cells are laid out.
        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Plus is off only at 6 and minus only at 1. Every call also brings back both buttons and
     * hides the QR button and panel, so any path through here ends with no QR shown.
     */
    private fun botonesMasMenosEnabled(){
        binding.imageButtonMas.isEnabled = cartones != 6
        binding.imageButtonMenos.isEnabled = cartones != 1

        binding.imageButtonMas.visibility = View.VISIBLE
        binding.imageButtonMenos.visibility = View.VISIBLE
        binding.imageViewQRShow.visibility = View.INVISIBLE
        binding.clQrCode.visibility = View.INVISIBLE

    }

    /**
     * Removes cards 1..numberCartones from their columns and rebuilds each with new numbers in
     * ascending order, so each column keeps its top-to-bottom order. Marks, QR and disabled
     * buttons are cleared along the way.
     */
    private fun generarCartones(numberCartones: Int) {

        botonesMasMenosEnabled()

        // Remove each of the cartones and generate them again with new numbers
        for (s in 1..numberCartones) {
            // Odd cards come out of ll75d and even cards out of ll75i, the same split
            // generarCartonTachado uses to add them.
            when (s) {
                1, 3, 5 -> {
                    binding.ll75d.removeView(cartonesview[s])
                }
                2, 4, 6 -> {
                    binding.ll75i.removeView(cartonesview[s])
                }
            }
            generarCartonTachado(s)
        }

        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Draws new numbers for card ncarton, inflates a fresh card view, colors its header and cells,
     * fills each number cell and attaches it to the column for its parity. The caller must first
     * remove any old view for that card number, or both stay on screen.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun generarCartonTachado(ncarton: Int) {
        // The new grid is stored in cartonesgenerados before the cells are filled, so a QR built
        // later reads the same numbers the card shows.
        carton1 = FuncionesKT.generar24numeros()
        cartonesgenerados[ncarton] = carton1

        // The new root replaces the old entry in cartonesview, so only the latest view for a card
        // number can be removed later.
        val carton75bindingfinal = Carton75cltachadoBinding.inflate(layoutInflater)
        cartonesview[ncarton] = carton75bindingfinal.root


        // With QR enabled the whole card is clickable and reaches the LinearLayout branch of
        // onClick; otherwise its QR icon is removed from the layout.
        if (bGenerarQR){
            carton75bindingfinal.llcarton.setOnClickListener(this)
        }
        else {
            carton75bindingfinal.imageViewQR.visibility = View.GONE
        }

        // With default headers the header text uses FuncionesKT.getContrastColor on the card's
        // resource color; custom headers use the saved text color as is. The card background
        // always takes the header background color.
        when (ncarton){
            1 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton1
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        FuncionesKT.getContrastColor(
                            ContextCompat.getColor(
                                this, R.color.carton1
                            )
                        )
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton1
                        )
                    ) //color background carton
                }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton1
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton1
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton1
                    ) //color background carton
                }
            }
            2 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton2
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        FuncionesKT.getContrastColor(
                            ContextCompat.getColor(
                                this, R.color.carton2
                            )
                        )
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton2
                        )
                    ) //color background carton
                }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton2
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton2
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton2
                    ) //color background carton
                }
            }
            3 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton3
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton3)
                    )) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton3
                        )
                    ) //color background carton
                }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton3
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton3
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton3
                    ) //color background carton
                }
            }
            4 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton4
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        FuncionesKT.getContrastColor(
                            ContextCompat.getColor(
                                this, R.color.carton4
                            )
                        )
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton4
                        )
                    ) //color background carton
                }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton4
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton4
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton4
                    ) //color background carton
                }
            }
            5 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton5
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        FuncionesKT.getContrastColor(
                            ContextCompat.getColor(
                                this,
                                R.color.carton5
                            )
                        )
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton5
                        )
                    ) //color background carton
                    }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton5
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton5
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton5
                    ) //color background carton
                }
            }
            6 ->{
                if (bdefaultHeader) {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton6
                        )
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        FuncionesKT.getContrastColor(
                            ContextCompat.getColor(
                                this, R.color.carton6
                            )
                        )
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.carton6
                        )
                    ) //color background carton
                }
                else {
                    carton75bindingfinal.textViewNCarton.setBackgroundColor(
                        colorBkgHeaderCarton6
                    ) //color backgroud header number carton
                    carton75bindingfinal.textViewNCarton.setTextColor(
                        colorTextHeaderCarton6
                    ) //color text header number carton
                    carton75bindingfinal.llcarton.setBackgroundColor(
                        colorBkgHeaderCarton6
                    ) //color background carton
                }
            }
        }

        // onClick reads this "C" plus number text back to tell which card was tapped, so it must
        // stay in this form.
        carton75bindingfinal.textViewNCarton.text = String.format("%s%s", "C", ncarton.toString())

        // Child 1 of the card layout is the header row; every child of it is cast to TextView and
        // gets the number text size.
        val tblayout = carton75bindingfinal.clCarton75.getChildAt(1) as ViewGroup
        tblayout.setBackgroundColor(colorBackgroundLayout)

        for (n in 0 until tblayout.childCount) {
            val headersIndividual = tblayout.getChildAt(n) as TextView
            headersIndividual.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.numero_size_doscarton_75)
            ) //you can set text size with any unit as per your requirement
        }

        // Rows start at child 2, after the two header children, the same offset
        // limpiarLinearLayout uses.
        val layoutCount2 = carton75bindingfinal.clCarton75.childCount

        // Go through every child element
        // Starts at -1 and is incremented before use, so the first row reads carton1[0].
        var rowsint = -1
        for (l in 2 until layoutCount2) {

            // Store the current selected child from the view
            val rowchild = carton75bindingfinal.clCarton75.getChildAt(l)

            // Does the child of the main layout
            // have another layout nested within it
            if (rowchild is ViewGroup) { //si ese child es un layout
                // Row index, starts at -1 and is increased for each row
                rowsint += 1
                rowchild.setBackgroundColor(colorBackgroundLayout) //color backgroud row number carton
                // Counts every child of the row, not only FrameLayouts, so a cell's column index
                // is its position among all the row's children.
                var colsint = -1

                for (n in 0 until rowchild.childCount) {

                    colsint += 1
                    val cols = rowchild.getChildAt(n)
                    // Every cell starts with tag "0", unmarked, which onClick and
                    // limpiarLinearLayout rely on to tell marked from unmarked.
                    cols.tag = "0"
                    // The exact class name is compared here too, so only plain FrameLayout cells
                    // are filled; subclasses are skipped.
                    if (cols.javaClass.name == "android.widget.FrameLayout"){ //es una celda con un número + imagen marker
                        val celdachild = rowchild.getChildAt(n) as FrameLayout
                        for (y in 0 until celdachild.childCount) {
                            val textViewFrameLayoutChild = celdachild.getChildAt(y)
                            if (textViewFrameLayoutChild.javaClass.name == "com.google.android.material.textview.MaterialTextView") { //texto numero
                                (textViewFrameLayoutChild as TextView).tag = "0"
                                textViewFrameLayoutChild.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_doscarton_75)
                                ) //you can set text size with any unit as per your requirement
                                // Set on the cell, not on the text view, so onClick receives the
                                // FrameLayout and can toggle its tag.
                                celdachild.setOnClickListener(this) //click en celdas
                                // Set the textview of the 75 ball
                                textViewFrameLayoutChild.text = carton1[rowsint][colsint].toString()
                                if (!bNegritaNormal) {
                                    textViewFrameLayoutChild.setTypeface(null, Typeface.NORMAL)
                                }
                                else {
                                    textViewFrameLayoutChild.setTypeface(null, Typeface.BOLD)
                                }
                                textViewFrameLayoutChild.setTextColor(colorTextoNormal) //color text normal number
                                textViewFrameLayoutChild.setBackgroundColor(
                                    colorBackgroundNormal
                                ) //color backgroud normal number

                            }
                            else{ //imagen marcador
                                // Any non-MaterialTextView child is cast to ImageView and treated
                                // as the marker; its shape comes from codigomarcador.
                                textViewFrameLayoutChild as ImageView
                                when (codigomarcador){
                                    1 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_cruz)
                                    }
                                    2 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_check)

                                    }
                                    3 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_estrella)

                                    }
                                    4 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_circulo_24)

                                    }
                                    5 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_cuadrado)

                                    }
                                    6 ->{
                                        textViewFrameLayoutChild.setImageResource(R.drawable.marker_triangulo)

                                    }
                                }
                                // SRC_IN keeps the drawable's shape and fills it with
                                // colormarcador.
                                textViewFrameLayoutChild.setColorFilter(
                                    colormarcador,
                                    android.graphics.PorterDuff.Mode.SRC_IN
                                ); // SRC_IN, SRC_ATOP, MULTIPLY, etc

                                textViewFrameLayoutChild.alpha = alphamarcador //mostrar marker transparente o no
                                // The marker tag is set only for non-zero numbers; a zero cell
                                // keeps whatever tag the layout gave its image.
                                if (carton1[rowsint][colsint] != 0) {
                                    //si no es 0 aplicamos tag y marker
                                    textViewFrameLayoutChild.tag = "0" //marker
                                }
                            }

                        }
                    }
                }
            }
        }

        // Odd cards go to ll75d and even cards to ll75i, each appended at the bottom of its
        // column.
        when(ncarton){
            1, 3, 5 -> {
                binding.ll75d.addView(carton75bindingfinal.root)
            }
            2, 4, 6 -> {
                binding.ll75i.addView(carton75bindingfinal.root)
            }
        }

        // Refreshes the count label every time a card is built, which is how the plus handler's
        // new count reaches the screen.
        binding.textViewnCartones.text = cartones.toString()
    }

    /**
     * Two kinds of click: a card layout opens, switches or closes that card's QR, and a number
     * cell toggles its mark and then closes any open QR.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        if (v is LinearLayout) { //seria una celda con un carton
            // Relies on the card layout's first child being the header TextView whose text
            // generarCartonTachado sets to "C" plus the number.
            val childcartonclickeado = (v.getChildAt(0) as TextView).text.toString()
            // Build the QR of the clicked card
            when (childcartonclickeado) {
                "C1" -> {
                    crearQRcarton(1)
                }
                "C2" -> {
                    crearQRcarton(2)
                }
                "C3" -> {
                    crearQRcarton(3)
                }
                "C4" -> {
                    crearQRcarton(4)
                }
                "C5" -> {
                    crearQRcarton(5)
                }
                "C6" -> {
                    crearQRcarton(6)
                }
            }

            // Tapping the card whose QR is already shown closes the panel; tapping another card
            // keeps it open with the new code just built; a hidden panel is shown.
            if (binding.clQrCode.visibility == View.VISIBLE && childcartonclickeado == cartonactualQR){ //si el qr está abierto y es el mismo del cartón clickeado
                if (bAnimQR) { //mostrar animación antes de ocular
                    val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationShrink)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            }
            else {
                if (binding.clQrCode.visibility == View.INVISIBLE){
                    binding.clQrCode.visibility = View.VISIBLE
                    if (bAnimQR) { //mostrar animación antes de mostrar
                        val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(animationShrink)
                    }
                }
            }

            // Records the tapped card in every case, so the QR button and a second tap on a card
            // can tell which code the panel holds.
            cartonactualQR = childcartonclickeado //seleccionamos actual
        }
        else {
            // Only FrameLayout cells are toggled; the cell's tag, not its colors, holds the marked
            // state.
            if (v is FrameLayout) {
                val celdachild = v
                // Handle custom behavior for when a number is clicked
                for (y in 0 until celdachild.childCount) {
                    val textViewFrameLayoutChild = celdachild.getChildAt(y)
                    if (textViewFrameLayoutChild.javaClass.name == "com.google.android.material.textview.MaterialTextView") { //texto numero
                        val tv99 = textViewFrameLayoutChild as TextView
                        // Marking sets "1" and the marked colors; any other tag value goes back to
                        // normal styling and "0".
                        if (celdachild.tag == "0") {
                            celdachild.tag = "1"
                            // Marking turns plus and minus off, and unmarking does not turn them
                            // back on; only clean and generate, through botonesMasMenosEnabled,
                            // restore them.
                            binding.imageButtonMas.isEnabled = false
                            binding.imageButtonMenos.isEnabled = false
                            // With both QR settings on, the first mark swaps plus and minus for
                            // the all-cards QR button.
                            if (bGenerarQR && bGenerarQRall){ // permitir generar qr all si se marca algo
                                binding.imageButtonMas.visibility = View.GONE
                                binding.imageButtonMenos.visibility = View.GONE
                                binding.imageViewQRShow.visibility = View.VISIBLE
                            }
                            tv99.setBackgroundColor(colorBackgroundMarked) //color backgroud marked number
                            tv99.setTextColor(colorTextoMarked) //color text marked number
                            if (bNegritaMarked) {
                                tv99.setTypeface(null, Typeface.BOLD)
                            }
                            else {
                                tv99.setTypeface(null, Typeface.NORMAL)
                            }

                        }
                        else {
                            tv99.setBackgroundColor(colorBackgroundNormal) //color backgroud normal number
                            tv99.setTextColor(colorTextoNormal) //color text normal number
                            if (bNegritaNormal) {
                                tv99.setTypeface(null, Typeface.BOLD)
                            }
                            else{
                                tv99.setTypeface(null, Typeface.NORMAL)
                            }
                            celdachild.tag = "0"
                        }
                    }
                    else{ //imagen marcador
                        val ima99 = textViewFrameLayoutChild as ImageView
                        // The marker follows the cell's tag as it is when the loop reaches the
                        // image, so it shows the new state only if the text view comes before the
                        // image among the children.
                        if (busarmarcador){ //se tiene que mostrar o no marker
                            if (celdachild.tag.toString() == "1"){
                                ima99.visibility = View.VISIBLE
                                ima99.alpha = alphamarcador //mostrar marker transparente o no
                            }
                            else {
                                ima99.visibility = View.GONE
                            }
                        }

                    }
                }
            }

            // Any click outside a card layout closes the QR panel and clears the recorded code.
            if (bAnimQR) { //mostrar animación antes de ocular
                if (binding.clQrCode.visibility == View.VISIBLE){
                    val animationShrink = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(animationShrink)
                }
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""

        }
    }

    /**
     * The adaptive anchored banner takes its width in dp. Example: 2340 px at density 2.75 gives
     * 850.9, truncated to 850.
     */
    private fun getAdSize(): AdSize {

        // Determine the screen width (less decorations) to use for the ad width.

        val displayMetrics = this.resources.displayMetrics
        val adWidthPixels = getScreenWidth()

        val density = displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * From Android 11 on, the width is the window bounds minus the system bar insets, taken
     * whether or not the bars are visible; older versions use the display metrics width.
     */
    private fun getScreenWidth(): Int {
        val windowMetrics: WindowMetrics
        val width: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = this.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars())
            width = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = this.resources.displayMetrics
            width = displayMetrics.widthPixels
        }
        return width
    }

    /**
     * Unit id and size must both be set on the view before loadAd, which is why the size is worked
     * out here just before the request.
     */
    private fun loadBanner() {

        adView.adUnitId = resources.getString(R.string.ad_unit_id_c75_phone)
        adView.setAdSize(getAdSize())

        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Only a positive answer acts; "generar" rebuilds all cards and any other request, such as
     * "limpiar", clears the marks.
     */
    override fun onDialogCompleted(answer: Boolean, que: String) {
        if (answer){
            if (que == "generar"){
                generarCartones(cartones)
            }
            else{
                limpiarCartones()
            }
        }
    }

    /**
     * Saves the card count so the next onCreate rebuilds the same number of cards.
     */
    override fun onDestroy() {
        val mSharedPrefEdit: SharedPreferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        val edits = mSharedPrefEdit.edit()

        edits.putInt("c75movil", cartones)
        // Writes the banner height only when it changed, so the next run reserves the height
        // measured this time.
        if (binding.adViewContainer.height != alturabanner) {
            edits.putInt("alturabanner", binding.adViewContainer.height)
        }
        edits.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }
}
