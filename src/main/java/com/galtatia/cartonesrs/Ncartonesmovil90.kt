/*
 * Shows one to six Bingo 90 cards in landscape, lets the player tap numbers to mark them, and can
 * show the cards as QR codes. onCreate reads the saved colours, flags and card count, then
 * generarCartones has generarCartonTachado fill a grid for each card through FuncionesKT, inflate
 * its view and keep the grid in cartonesgenerados and the view in cartonesview. Taps on numbers
 * and card headers all reach onClick: a number cell toggles its marked tag and colours, and a
 * header builds that card's QR through crearQRcarton. The QR icon builds one combined code through
 * crearQR, and cartonactualQR records which code the draggable panel shows. onDestroy saves the
 * card count and the banner height that the next onCreate reads.
 */
package com.galtatia.cartonesrs

import android.content.SharedPreferences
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.galtatia.cartonesrs.databinding.ActivityNcartonesmovil90Binding
import com.galtatia.cartonesrs.databinding.Carton90cltachadoBinding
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
 * Acts as the click listener for every card header and numbered cell it inflates, and as the
 * receiver of confirmation dialog answers through MyInterfacekt.DialogReturn.
 */
class Ncartonesmovil90 : AppCompatActivity(), View.OnClickListener, MyInterfacekt.DialogReturn  {
    /**
     * Window in milliseconds for the double back press; mBackPressed starts at 0, so the first
     * press can only show the exit toast.
     */
    private val timeinterval = 2500
    private var mBackPressed: Long = 0
    private lateinit var toastExit: Toast
    /**
     * Number of cards on screen, kept within 1..6 by the plus and minus handlers and saved under
     * "c90movil".
     */
    private var cartones: Int = 1
    /**
     * Scratch grid of 4 by 10 that generarCartonTachado replaces for each card; only rows 1..3 and
     * columns 1..9 are read, and 0 means an empty cell.
     */
    private var carton1 = Array(4) { IntArray(10) }
    /**
     * Indexed by card number 1..6; all seven slots start out pointing at the same carton1 array,
     * and a slot gets its own grid only when that card is generated.
     */
    private var cartonesgenerados = Array(7) { carton1 }
    private lateinit var myInterfaceKT: MyInterfacekt
    /**
     * When true, the clear and generate buttons ask for confirmation before acting.
     */
    private var bConfirmar: Boolean = false
    private lateinit var binding: ActivityNcartonesmovil90Binding
    private lateinit var adView: AdView
    private var bDefault: Boolean = false
    private var bOcultar: Boolean = false
    /**
     * Bold flags for unmarked and marked numbers, applied as Typeface.BOLD or Typeface.NORMAL.
     */
    private var bNegritaNormal: Boolean = false
    private var bNegritaMarked: Boolean = true
    private var bAnimQR: Boolean = false
    private var bGenerarQR: Boolean = false
    private var bGenerarQRall: Boolean = false
    private var bdefaultHeader: Boolean = false
    /**
     * Cell colours, filled in onCreate either from resources or from saved preferences, depending
     * on bDefault.
     */
    private var colorBackgroundNormal: Int = 0
    private var colorTextoNormal: Int = 0
    private var colorBackgroundMarked: Int = 0
    private var colorTextoMarked: Int = 0
    private var colorBackgroundLayout: Int = 0
    private var colorBackgroundEmpty: Int = 0
    /**
     * Per card header colours, index 1..6; they always go into the QR text, and are painted on the
     * card headers only when bdefaultHeader is false.
     */
    private var colorTextHeaderCarton1: Int = 0
    private var colorTextHeaderCarton2: Int = 0
    private var colorTextHeaderCarton3: Int = 0
    private var colorTextHeaderCarton4: Int = 0
    private var colorTextHeaderCarton5: Int = 0
    private var colorTextHeaderCarton6: Int = 0
    private var colorBkgHeaderCarton1: Int = 0
    private var colorBkgHeaderCarton2: Int = 0
    private var colorBkgHeaderCarton3: Int = 0
    private var colorBkgHeaderCarton4: Int = 0
    private var colorBkgHeaderCarton5: Int = 0
    private var colorBkgHeaderCarton6: Int = 0
    private var busarmarcador: Boolean = false
    private var busarcambiocolores: Boolean = false
    /**
     * "" when no code is tracked, "C0" for the combined code of all cards, or "C1".."C6" for the
     * header text of the card whose code was last requested.
     */
    private var cartonactualQR:String = ""
    /**
     * Values 1..6 pick the marker drawable in generarCartonTachado; any other value leaves the
     * layout's image as it is.
     */
    private var codigomarcador: Int = 1
    private var alphamarcador: Float = .50F
    private var colormarcador: Int = 0
    /**
     * Scroll view size in pixels, captured each time a QR is built and zero before that; the drag
     * bounds derive from it.
     */
    private var parentHeight: Float = 0f
    private var parentWidth: Float = 0f
    private var currentX: Float = 0f
    private var currentY: Float = 0f
    private var targetX: Float = 0f
    private var targetY: Float = 0f
    private var xBoundMax: Float = 0f
    private var yBoundMax: Float = 0f
    /**
     * Raw screen position of the previous touch event, so each move applies only the distance
     * since the last event.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Card views by card number 1..6, kept so a card can be removed before it is regenerated or
     * when the count drops.
     */
    private var cartonesview = arrayOfNulls<ViewGroup>(7)
    /**
     * Banner container height in pixels saved by the previous onDestroy, or 0 if none was saved.
     */
    private var alturabanner:Int = 0

    /**
     * Applies the window settings, builds the banner, loads preferences into fields, generates the
     * cards and wires every button; the fields must be loaded before generarCartones, which reads
     * them while painting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNcartonesmovil90Binding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Locks the activity to landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Assumes the theme provides an action bar.
        supportActionBar!!.hide()

        // On Android 11 and newer the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
            } else {
            window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A banner is created only when FuncionesKT.leerSharedPrefs returns false; otherwise its
        // container is removed from layout, and adView stays uninitialised.
        if (!FuncionesKT.leerSharedPrefs(this)) {
            MobileAds.initialize(this) { }
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            // A saved height reserves the banner's space before the ad arrives, so the cards don't
            // shift when it shows; onAdLoaded then goes back to WRAP_CONTENT.
            alturabanner = getSharedPreferences("cartonesrs", MODE_PRIVATE).getInt("alturabanner",0)
            if (alturabanner > 0){
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }
        }
        else {
            binding.adViewContainer.visibility = View.GONE
        }


        // Each getter falls back to the given default when the key was never saved.
        val sPref  = getSharedPreferences("cartonesrs", MODE_PRIVATE)

        bDefault = sPref.getBoolean("90_default", true)
        cartones = sPref.getInt("c90movil", 1)
        bConfirmar = sPref.getBoolean("90_confirmar",false)
        bOcultar = sPref.getBoolean("90_ocultar",false)
        bGenerarQR = sPref.getBoolean("90_generarqr",false)
        bGenerarQRall = sPref.getBoolean("90_generarqrall",false)
        bdefaultHeader = sPref.getBoolean("defaultheader",true)
        bAnimQR = sPref.getBoolean("90_animqr",false)
        busarmarcador = sPref.getBoolean("90_usarmarcador",false)
        busarcambiocolores = sPref.getBoolean("90_usarcoloresdemarcado",false)
        codigomarcador = sPref.getInt("90_codigomarcador",1)
        alphamarcador = sPref.getFloat("90_alphamarcador",.50F)
        colormarcador = sPref.getInt("90_colormarcador",Color.BLUE)


        // With default headers the text colours are black and the backgrounds come from the
        // carton1..carton6 resources; these values feed the QR text, while the on-screen header
        // text uses getContrastColor instead.
        if (bdefaultHeader) {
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
        } else {
            colorTextHeaderCarton1 =
                sPref.getInt("textheader1", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton2 =
                sPref.getInt("textheader2", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton3 =
                sPref.getInt("textheader3", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton4 =
                sPref.getInt("textheader4", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton5 =
                sPref.getInt("textheader5", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton6 =
                sPref.getInt("textheader6", ContextCompat.getColor(this, R.color.black))
            colorBkgHeaderCarton1 =
                sPref.getInt("bkgheader1", ContextCompat.getColor(this, R.color.carton1))
            colorBkgHeaderCarton2 =
                sPref.getInt("bkgheader2", ContextCompat.getColor(this, R.color.carton2))
            colorBkgHeaderCarton3 =
                sPref.getInt("bkgheader3", ContextCompat.getColor(this, R.color.carton3))
            colorBkgHeaderCarton4 =
                sPref.getInt("bkgheader4", ContextCompat.getColor(this, R.color.carton4))
            colorBkgHeaderCarton5 =
                sPref.getInt("bkgheader5", ContextCompat.getColor(this, R.color.carton5))
            colorBkgHeaderCarton6 =
                sPref.getInt("bkgheader6", ContextCompat.getColor(this, R.color.carton6))
            }

        // INVISIBLE hides the clear and generate buttons but keeps their space in the layout.
        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }
        // Default look: fixed resource colours, unmarked numbers normal and marked numbers bold.
        if (bDefault) {
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this, R.color.white)
            colorTextoNormal = ContextCompat.getColor(this, R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this, R.color.tablelayout_background)
            colorBackgroundEmpty = ContextCompat.getColor(this, R.color.background_yellow)
            // With the marker on and colour change off, marked colours equal the normal ones, so a
            // mark shows only through the marker image.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
        }
        else {
            // Custom look: every colour and bold flag comes from preferences, with the same
            // resource colours as fallbacks.
            bNegritaNormal = sPref.getBoolean("90_negritanormal", true)
            bNegritaMarked = sPref.getBoolean("90_negritamarked", true)
            colorBackgroundNormal =
                sPref.getInt("90_bknormal", ContextCompat.getColor(this, R.color.white))
            colorTextoNormal =
                sPref.getInt("90_txnormal", ContextCompat.getColor(this, R.color.black))
            colorBackgroundMarked =
                sPref.getInt(
                    "90_bkmarked",
                    ContextCompat.getColor(this, R.color.number_background_marked)
                )
            colorTextoMarked =
                sPref.getInt("90_txmarked", ContextCompat.getColor(this, R.color.black))
            colorBackgroundLayout =
                sPref.getInt(
                    "90_bklayout",
                    ContextCompat.getColor(this, R.color.tablelayout_background)
                )
            // Same rule as the default branch: the marker alone shows a mark when colour change is
            // off.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            colorBackgroundEmpty =
                sPref.getInt("90_bkempty", ContextCompat.getColor(this, R.color.background_yellow))
        }

        // Cards are built before the buttons are wired; each cell and header gets this activity as
        // its click listener.
        generarCartones(cartones)

        myInterfaceKT = MyInterfacekt()
        // Confirmation dialog answers come back through onDialogCompleted.
        myInterfaceKT.setListener(this)

        binding.textViewnCartones.text = cartones.toString()

        // Sets the plus and minus buttons for the loaded count and hides the QR icon and panel.
        botonesMasMenosEnabled()

        // Adds one card at the end; for example at 3 cards it becomes 4, card 4 is generated and
        // appended, and the view scrolls to the bottom.
        binding.imageButtonMas.setOnClickListener{
            cartones += 1
            // At the limit the count goes back to 6 and nothing is built; the button is also
            // disabled at 6.
            if (cartones > 6) {
                cartones = 6
                return@setOnClickListener
            }
            // generarCartonTachado appends the card and updates the count label; ponerFontSize
            // then resizes every card, so going from 1 to 2 cards shrinks card 1 from the one-card
            // size to the smaller one.
            generarCartonTachado(cartones)
            binding.scrollView.post{binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)}
            botonesMasMenosEnabled()
            ponerFontSize()
        }

        // The last card's view is removed before the count drops; at 3 cards cartonesview[3] is
        // removed and the count becomes 2, while its grid stays in cartonesgenerados.
        binding.imageButtonMenos.setOnClickListener{
            if (cartones > 1) {
                binding.linearLayoutCartones90.removeView(cartonesview[cartones])
            }
            cartones -= 1
            // At 1 card nothing was removed; the count dips to 0 and is set back to 1 before
            // returning.
            if (cartones < 1) {
                cartones = 1
                return@setOnClickListener
            }
            binding.textViewnCartones.text = cartones.toString()
            binding.scrollView.post{binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)}
            botonesMasMenosEnabled()
            ponerFontSize()
        }

        // Clears marks at once, or through a dialog keyed "limpiar" when confirmation is on.
        binding.imageButtonLimpiar.setOnClickListener {
            if (!bConfirmar) {
                limpiarCartones()
            }
            else {
                FuncionesKT.mostrarAlertaKTv2("limpiar",cartones,this,myInterfaceKT)
            }
        }

        // Regenerates all current cards at once, or through a dialog keyed "generar" when
        // confirmation is on.
        binding.imageButtonGenerar.setOnClickListener {
            if (!bConfirmar) {
                generarCartones(cartones)
            }
            else {
                FuncionesKT.mostrarAlertaKTv2("generar",cartones,this,myInterfaceKT)
            }
        }

        // Toggles the combined QR of all cards. A visible single-card code is replaced by the
        // combined one, a combined code is hidden, and a hidden panel is shown with a fresh
        // combined code.
        binding.imageViewQRShow.setOnClickListener{
            // The panel shows one card's code, for example "C2": rebuild it as the combined code
            // and keep it visible.
            if (binding.clQrCode.visibility == View.VISIBLE && cartonactualQR != "C0") {
                crearQR()
                cartonactualQR = "C0"
            }
            else {
                // The combined code is current, so this tap hides it and clears the tracking
                // value.
                if (cartonactualQR == "C0") {
                    if (bAnimQR) {
                        val scalein = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                        binding.clQrCode.startAnimation(scalein)
                    }
                    binding.clQrCode.visibility = View.INVISIBLE
                    cartonactualQR = ""
                }
                else {
                    if (binding.clQrCode.visibility == View.VISIBLE) {
                        binding.clQrCode.visibility = View.INVISIBLE
                    } else {
                        // Panel hidden: show it, build the combined code and record "C0".
                        binding.clQrCode.visibility = View.VISIBLE
                        crearQR()
                        cartonactualQR = "C0"
                        if (bAnimQR) {
                            val scaleout = AnimationUtils.loadAnimation(this, R.anim.scale)
                            binding.clQrCode.startAnimation(scaleout)
                        }
                    }
                }
            }
        }

        // The close icon always hides the panel and forgets which code was shown, with a shrink
        // animation when enabled.
        binding.imageViewCloseQR.setOnClickListener{
            if (bAnimQR) {
                val scalein = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(scalein)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Lets the QR panel be dragged, kept inside the scroll view bounds
        binding.clQrCode.setOnTouchListener { view, event ->
            currentX = binding.clQrCode.x
            // The start position is read from the view on every event, so moves made elsewhere are
            // taken into account.
            currentY = binding.clQrCode.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {

                    // Largest allowed left and top for the panel; for example a scroll view at x
                    // 20 and 1000 px wide with a 300 px panel gives xBoundMax 720, so left stays
                    // within 20..720.
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height

                    downRawX = event.rawX
                    downRawY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                }

                MotionEvent.ACTION_MOVE -> {
                    // Distance moved since the previous event; the stored raw point is then
                    // advanced so the next move adds only its own step.
                    val offsetX = event.rawX - downRawX
                    val offsetY = event.rawY - downRawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    targetX = currentX + offsetX
                    targetY = currentY + offsetY


                    // Clamp the new position between the scroll view's left and top edges and the
                    // computed maximums.
                    if (targetX > xBoundMax) targetX = xBoundMax
                    else if (targetX < binding.scrollView.x) targetX = binding.scrollView.x

                    if (targetY > yBoundMax) targetY = yBoundMax
                    else if (targetY < binding.scrollView.y) targetY = binding.scrollView.y

                        // A zero length animation moves the panel at once to the clamped spot.
                        view.animate().x(targetX).y(targetY).setDuration(0).start()

                    currentX = targetX
                    currentY = targetY
                }
            }
            // Returning true consumes every touch event on the panel.
            true
        }

        // Back pressed twice within timeinterval closes the activity; for example a press at 10000
        // ms shows the toast, and a second press at 11000 ms is before 12500 and finishes.
        onBackPressedDispatcher.addCallback (this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                    toastExit.cancel()
                    finish()
                }
                else {
                    toastExit.show()
                }
                // Every press restarts the window, including the one that shows the toast.
                mBackPressed = System.currentTimeMillis()
            }
        })

        // Created once here; it is first read only inside the back handler, which runs after
        // onCreate returns.
        toastExit = Toast.makeText(
            applicationContext,
            resources.getString(R.string.back_to_exit),
            Toast.LENGTH_SHORT
        )

    }

    /**
     * Builds one QR for all current cards: "CartonesRS;Bingo90;" plus the card count, then header
     * text and background colours per card, then one segment per row of every card, and shows it
     * in the panel.
     */
    private fun crearQR() {
        var qrTextAll = "CartonesRS;Bingo90;$cartones;"
        // Colours are written as signed ARGB ints, so opaque black appears as -16777216.
        if (cartones >= 1) {
            for (i in 1..cartones) {
                when (i) {
                    1 -> {qrTextAll += "${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"}
                    2 -> {qrTextAll += "${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"}
                    3 -> {qrTextAll += "${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"}
                    4 -> {qrTextAll += "${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"}
                    5 -> {qrTextAll += "${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"}
                    6 -> {qrTextAll += "${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"}
                }
            }
        }

        // Each row becomes "Ck-Li," plus its non-zero numbers; for example card 1 row 1 holding 5,
        // 23, 47, 61 and 88 gives "C1-L1,5,23,47,61,88;".
        if (cartones >= 1) {
            for (k in 1..cartones) {
                // Reads grids by card number 1..cartones from cartonesgenerados, so those cards
                // must have been generated.
                val carton = cartonesgenerados[k]
                for (i in 1..3) {
                    var qrTextRow = "C$k-L$i,"
                    for (j in 1..9) {
                        if (carton[i][j] != 0) {
                            qrTextRow += "${carton[i][j]},"
                        }
                    }
                    // Removes the trailing comma; a row without numbers would lose the comma after
                    // its label and become "C1-L1;".
                    qrTextRow = qrTextRow.dropLast(1)
                    qrTextRow += ";"
                    qrTextAll += qrTextRow
                }
            }
        }

        // Encodes into a 512 by 512 module matrix; a WriterException is caught, and the panel then
        // keeps its previous image.
        val writer = QRCodeWriter()
        try {
            val height = 512
            val width = 512
            val bitMatrix = writer.encode(qrTextAll, BarcodeFormat.QR_CODE, width, height)
            // Each true matrix cell is painted black and each false cell white, one pixel at a
            // time.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            // The combined code uses a fixed white label with black text instead of a card's
            // header colours.
            binding.textViewCartonQR.text = "${getString(R.string.qr_cardall)}"
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this, R.color.black))

            // Scroll view size refreshed here for the drag bounds.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()

            // Runs after this click handler returns, then pulls the panel back inside the scroll
            // view using the current sizes, in case it was left outside.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                if (binding.clQrCode.x > xBoundMax) binding.clQrCode.x = xBoundMax else if (binding.clQrCode.x < binding.scrollView.x) binding.clQrCode.x =
                    binding.scrollView.x
                if (binding.clQrCode.y > yBoundMax) binding.clQrCode.y = yBoundMax else if (binding.clQrCode.y < binding.scrollView.y) binding.clQrCode.y =
                    binding.scrollView.y

            }, 1)

        } catch (e: WriterException) {

        }
    }

    /**
     * Builds the QR for one card in the same format as crearQR but with a count of 1, that card's
     * header colours and its three rows, and labels the panel in that card's header colours.
     */
    private fun crearQRcarton(ncarton: Int) {

        var qrTextheader = ""
        // Numbers outside 1..6 leave the header part empty.
        when (ncarton) {
            1 -> {qrTextheader = "${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"}
            2 -> {qrTextheader = "${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"}
            3 -> {qrTextheader = "${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"}
            4 -> {qrTextheader = "${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"}
            5 -> {qrTextheader = "${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"}
            6 -> {qrTextheader = "${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"}
        }

        var qrTextAll = "CartonesRS;Bingo90;1;$qrTextheader"

        // Only the grid of the given card number is read; onClick passes 1..6.
        val carton = cartonesgenerados[ncarton]

        for (i in 1..3) {
            var qrTextRow = "C$ncarton-L$i,"
            for (j in 1..9) {
                if (carton[i][j] != 0) {
                    qrTextRow += "${carton[i][j]},"
                }
            }
            qrTextRow = qrTextRow.dropLast(1)
            qrTextRow += ";"
            qrTextAll += qrTextRow
        }

        val writer = QRCodeWriter()
        try {
            val height = 512
            val width = 512
            val bitMatrix = writer.encode(qrTextAll, BarcodeFormat.QR_CODE, width, height)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            // Label reads the qr_card string followed by the card number.
            binding.textViewCartonQR.text = java.lang.String.format("%s %s", getString(R.string.qr_card), ncarton.toString())
            when (ncarton) {
                1 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton1)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton1)
                }
                2 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton2)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton2)
                }
                3 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton3)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton3)
                }
                4 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton4)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton4)
                }
                5 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton5)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton5)
                }
                6 -> {binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton6)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton6)
                }
            }

            // Refreshes the drag bounds source, but unlike crearQR doesn't re-clamp the panel's
            // position.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks every card view, its row groups after the first child, each row's FrameLayout cells
     * and their text views, and sets the number size for the current count: the one-card size for
     * 1, the smaller size for 2..6.
     */
    private fun ponerFontSize() {
        for (i in 0 until binding.linearLayoutCartones90.childCount) {
            val nextChild = binding.linearLayoutCartones90.getChildAt(i)
            if (nextChild is ViewGroup) {
                val viewcarton = nextChild
                for (c in 1 until viewcarton.childCount) {
                    val nextChild1 = viewcarton.getChildAt(c)
                    if (nextChild1 is ViewGroup) {
                        val viewFila = nextChild1
                        for (f in 0 until viewFila.childCount) {
                            // The class name test is exact, so only a plain FrameLayout and a
                            // MaterialTextView match, not subclasses.
                            if (viewFila.getChildAt(f).javaClass.name == "android.widget.FrameLayout") {
                                val frameLayout = viewFila.getChildAt(f) as FrameLayout
                                for (t in 0 until frameLayout.childCount) {
                                    if (frameLayout.getChildAt(t).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val materialTextView = frameLayout.getChildAt(t) as TextView
                                        if (cartones == 1) {
                                            materialTextView.setTextSize(
                                                TypedValue.COMPLEX_UNIT_PX,
                                                resources.getDimension(R.dimen.numero_size_uncarton_90)
                                            )
                                        } else if (cartones in 2..6) {
                                            materialTextView.setTextSize(
                                                TypedValue.COMPLEX_UNIT_PX,
                                                resources.getDimension(R.dimen.numero_size_doscarton_90)
                                            )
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
     * Unmarks every cell tagged "1": it resets the tag to "0", restores normal colours and weight,
     * and hides the marker; cells tagged "0" or "2" are left alone.
     */
    private fun limpiarCartones() {
        // Runs first so the plus and minus buttons follow the count again and the QR icon and
        // panel are hidden.
        botonesMasMenosEnabled()
        for (i in 0 until binding.linearLayoutCartones90.childCount) {
            val nextChild = binding.linearLayoutCartones90.getChildAt(i)
            if (nextChild is ViewGroup) {
                val viewcarton = nextChild
                for (c in 1 until viewcarton.childCount) {
                    val nextChild1 = viewcarton.getChildAt(c)
                    if (nextChild1 is ViewGroup) {
                        val viewFila = nextChild1
                        for (f in 0 until viewFila.childCount) {
                            // Every child of a row is cast straight to FrameLayout, so each row
                            // may hold only cells.
                            val frameLayout = viewFila.getChildAt(f) as FrameLayout

                            if (frameLayout.tag == "1") {
                                frameLayout.tag = "0"
                                for (t in 0 until frameLayout.childCount) {
                                    if (frameLayout.getChildAt(t).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val materialTextView =
                                            frameLayout.getChildAt(t) as TextView
                                        if (!bNegritaNormal) {
                                            materialTextView.setTypeface(null, Typeface.NORMAL)
                                        } else {
                                            materialTextView.setTypeface(null, Typeface.BOLD)
                                        }
                                        materialTextView.setTextColor(colorTextoNormal)
                                        materialTextView.setBackgroundColor(colorBackgroundNormal)
                                    }
                                    else {
                                        // Any cell child that isn't the text view is taken to be
                                        // the marker image and hidden.
                                        val imageViewX = frameLayout.getChildAt(t) as ImageView
                                        imageViewX.visibility = View.GONE
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // Scrolls back to the top after the view is updated.
        binding.scrollView.post{binding.scrollView.fullScroll(ScrollView.FOCUS_UP)}
    }

    /**
     * Shared reset of the toolbar: plus disabled at 6, minus disabled at 1, both visible, QR icon
     * and panel hidden.
     */
    private fun botonesMasMenosEnabled() {
        binding.imageButtonMas.isEnabled = cartones != 6
        binding.imageButtonMenos.isEnabled = cartones != 1
        binding.imageButtonMas.visibility = View.VISIBLE
        binding.imageButtonMenos.visibility = View.VISIBLE
        binding.imageViewQRShow.visibility = View.INVISIBLE
        binding.clQrCode.visibility = View.INVISIBLE
    }

    /**
     * Replaces cards 1..ncartones with new ones; a count below 1 builds nothing.
     */
    private fun generarCartones(ncartones: Int) {
        botonesMasMenosEnabled()
        if (ncartones >= 1) {
            for (i in 1..ncartones) {
                // Each old view is removed and the new one appended at the end, which keeps the
                // order: [1,2,3] becomes [2,3,1'], then [3,1',2'], then [1',2',3'].
                binding.linearLayoutCartones90.removeView(cartonesview[i])
                generarCartonTachado(i)
            }
        }
        binding.scrollView.post{binding.scrollView.fullScroll(ScrollView.FOCUS_UP)}
    }

    /**
     * Builds a new grid for card nCarton, inflates its view, paints header and cells, tags every
     * cell and appends the card to the list.
     */
    private fun generarCartonTachado(nCarton: Int) {
        carton1 = Array(4) { IntArray(10) }
        // The pattern from FuncionesKT.generaPattern90 feeds generar15numerosv3, whose grid
        // replaces carton1 and is stored for the QR code.
        val carton1pattern = FuncionesKT.generaPattern90(this,carton1[0][0])
        carton1 = FuncionesKT.generar15numerosv3(carton1pattern)

        cartonesgenerados[nCarton] = carton1

        val binding2: Carton90cltachadoBinding = Carton90cltachadoBinding.inflate(layoutInflater)
        // Stored so the next regenerate or minus tap can remove this view.
        cartonesview[nCarton] = binding2.root

        // Header text "C" plus the number, such as "C3"; onClick reads this text to tell which
        // card was tapped.
        binding2.textViewNCarton.text = java.lang.String.format("%s%s", "C", nCarton.toString())

        // With QR off the header gets no click listener and its QR icon is removed from layout.
        if (bGenerarQR) {
            binding2.llcarton.setOnClickListener(this)
        }
        else {
            binding2.imageViewQR.visibility = View.GONE
        }

        when (nCarton) {
            // Default headers use the resource colour and a text colour computed by
            // FuncionesKT.getContrastColor; custom headers use the saved text and background
            // colours.
            1 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton1)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
            }
            }
            2 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton2)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
            }
            }
            3 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton3)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
            }
            }
            4 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton4)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
            }
            }
            5 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton5)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
            }
            }
            6 -> {   if (bdefaultHeader) {
                binding2.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                binding2.textViewNCarton.setTextColor(
                    FuncionesKT.getContrastColor(
                        ContextCompat.getColor(this, R.color.carton6)
                    )
                )
                binding2.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
            }
                else {
                binding2.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                binding2.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                binding2.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
            }
            }
        }

    

        // fila and columna count from 1, so the first row group and first cell map to
        // carton1[1][1], matching the grid's 1..3 rows and 1..9 columns.
        var fila = 0
        // Starts at index 1, so the first child of clCarton is never treated as a row.
        for (i in 1 until binding2.clCarton.childCount) {
            val nextChild = binding2.clCarton.getChildAt(i)
            if (nextChild is ViewGroup) {
                fila++
                var columna = 0
                nextChild.setBackgroundColor(colorBackgroundLayout)
                for (f in 0 until nextChild.childCount) {
                    columna++
                    val frameLayout = nextChild.getChildAt(f) as FrameLayout
                    // Cell tags: "0" unmarked, "1" marked (set in onClick), "2" empty.
                    frameLayout.setTag("0")
                    for (t in 0 until frameLayout.childCount) {
                        if (frameLayout.getChildAt(t).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                            val materialTextView = frameLayout.getChildAt(t) as TextView
                            materialTextView.setTag("0")
                            // Size follows the current total in cartones, not this card's number,
                            // so ponerFontSize must rerun when the total changes.
                            if (cartones == 1) {
                                materialTextView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_uncarton_90)
                                )
                            } else if (cartones in 2..6) {
                                materialTextView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_doscarton_90)
                                )
                            } else if (cartones == 3) { //pongo especial para 3 cartones
                                materialTextView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_trescarton_90)
                                )
                            }
                            // A 0 in the grid makes an empty cell: no text, empty colour, tag "2"
                            // and no click listener, so it can never be marked.
                            if (carton1[fila][columna] == 0) {
                                frameLayout.setTag("2")
                                materialTextView.text = ""
                                materialTextView.setBackgroundColor(colorBackgroundEmpty)
                            }
                            else {
                                // Only numbered cells get this listener, which routes taps to
                                // onClick.
                                frameLayout.setOnClickListener(this)
                                materialTextView.text = carton1[fila][columna].toString()
                                if (!bNegritaNormal) {
                                    materialTextView.setTypeface(null, Typeface.NORMAL)
                                }
                                else {
                                    materialTextView.setTypeface(null, Typeface.BOLD)
                                }
                                materialTextView.setTextColor(colorTextoNormal)
                                materialTextView.setBackgroundColor(colorBackgroundNormal)
                            }
                        }
                        else {
                            val imageViewX = frameLayout.getChildAt(t) as ImageView
                            // Chooses the marker shape from the saved code, then tints it with the
                            // marker colour using SRC_IN and applies the saved alpha.
                            when (codigomarcador) {
                                1 -> { imageViewX.setImageResource(R.drawable.marker_cruz)}
                                2 -> { imageViewX.setImageResource(R.drawable.marker_check)}
                                3 -> { imageViewX.setImageResource(R.drawable.marker_estrella)}
                                4 -> { imageViewX.setImageResource(R.drawable.marker_circulo_24)}
                                5 -> { imageViewX.setImageResource(R.drawable.marker_cuadrado)}
                                6 -> { imageViewX.setImageResource(R.drawable.marker_triangulo)}
                            }
                            imageViewX.setColorFilter(colormarcador, PorterDuff.Mode.SRC_IN)
                            imageViewX.alpha =  alphamarcador
                            // Only numbered cells tag their marker image "0"; empty cells leave
                            // the image tag as it is.
                            if (carton1[fila][columna] != 0) imageViewX.tag  = "0"
                        }
                    }
                }
            }
        }
        // Appends the finished card at the end and refreshes the count label, which the plus
        // handler relies on.
        binding.linearLayoutCartones90.addView(binding2.root)
        binding.textViewnCartones.text = cartones.toString()
    }

    /**
     * Header rows arrive as LinearLayout and number cells as FrameLayout; other views are ignored
     * except that the QR panel is hidden.
     */
    override fun onClick(viewpadre: View?) {
        if (viewpadre is LinearLayout) {
            // Its first child is the header text "C1".."C6", which picks the card whose code is
            // built.
            val materialTextViewQ = viewpadre.getChildAt(0) as TextView
            when (materialTextViewQ.text.toString()) {
                "C1" -> {crearQRcarton(1)}
                "C2" -> {crearQRcarton(2)}
                "C3" -> {crearQRcarton(3)}
                "C4" -> {crearQRcarton(4)}
                "C5" -> {crearQRcarton(5)}
                "C6" -> {crearQRcarton(6)}
            }
            // The code is rebuilt first; tapping the header whose code is visible hides the panel.
            if ((binding.clQrCode.visibility == View.VISIBLE) && (materialTextViewQ.text.toString() == cartonactualQR)) {
                if (bAnimQR) {
                    val scalein = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(scalein)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            }
            else {
                // Otherwise a hidden panel is shown, while a visible one just switches to the new
                // card's code.
                if (binding.clQrCode.visibility == View.INVISIBLE) {
                    binding.clQrCode.visibility = View.VISIBLE
                    if (bAnimQR) {
                        val scalein = AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(scalein)
                    }
                }
            }
            // Runs after either branch, so cartonactualQR holds this header's text even right
            // after hiding.
            cartonactualQR = materialTextViewQ.text.toString()
        }
        else {
            // Toggles the cell between unmarked "0" and marked "1" through its tag, then updates
            // the marker image and hides any QR panel.
            if (viewpadre is FrameLayout) {
                val frameLayout = viewpadre
                for (t in 0 until frameLayout.childCount) {
                    if (frameLayout.getChildAt(t).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                        val materialTextView = frameLayout.getChildAt(t) as TextView
                        // Marking disables plus and minus; unmarking doesn't re-enable them, so
                        // the count stays fixed until clearing or regenerating calls
                        // botonesMasMenosEnabled.
                        if (frameLayout.tag == "0") {
                            frameLayout.tag = "1" //Está seleccionado
                            binding.imageButtonMas.isEnabled = false
                            binding.imageButtonMenos.isEnabled = false
                            // With both QR options on, marking also swaps plus and minus for the
                            // combined QR icon.
                            if (bGenerarQR) {
                                if (bGenerarQRall) {
                                    binding.imageButtonMas.visibility = View.GONE
                                    binding.imageButtonMenos.visibility = View.GONE
                                    binding.imageViewQRShow.visibility = View.VISIBLE
                                }
                            }
                            materialTextView.setBackgroundColor(colorBackgroundMarked)
                            materialTextView.setTextColor(colorTextoMarked)

                            if (bNegritaMarked) {
                                materialTextView.setTypeface(null, Typeface.BOLD)
                            }
                            else {
                                materialTextView.setTypeface(null, Typeface.NORMAL)
                            }

                        }
                        else { //Está deseleccionado
                            // Any tag other than "0" counts as marked here and goes back to normal
                            // colours and tag "0".
                            materialTextView.setBackgroundColor(colorBackgroundNormal)
                            materialTextView.setTextColor(colorTextoNormal)
                            if (!bNegritaNormal) {
                                materialTextView.setTypeface(null, Typeface.NORMAL)
                            }
                            else {
                                materialTextView.setTypeface(null, Typeface.BOLD)
                            }
                            frameLayout.tag = "0"

                        }

                    }
                    else {
                        // The image reads the tag after the text view has updated it, which relies
                        // on the text view coming first among the cell's children.
                        val imageViewX = frameLayout.getChildAt(t) as ImageView
                        // With the marker off, the image is left as it is.
                        if (busarmarcador) {
                                if (frameLayout.tag == "1") {
                                    imageViewX.alpha = alphamarcador
                                    imageViewX.visibility = View.VISIBLE
                                } else {
                                    imageViewX.visibility = View.GONE
                                }
                            }
                    }
                }
            }
            // Any cell tap closes an open QR panel, with a shrink animation when enabled.
            if (bAnimQR) {
                if (binding.clQrCode.visibility == View.VISIBLE) {
                    val scalein = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(scalein)
                }
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }
    }

    /**
     * Anchored adaptive banner sized to the window width in dp; for example 2400 px at density 3.0
     * gives 800 dp.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = resources.displayMetrics
        val adWidth = (getScreenWidth() / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * On Android 11 and newer the width is the window bounds minus the left and right system bar
     * insets, counted even while the bars are hidden; older versions use the display width in
     * pixels.
     */
    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            resources.displayMetrics.widthPixels
        }
    }

    /**
     * Sets the unit id and the adaptive size before loading, as the ad view needs both before
     * loadAd.
     */
    private fun loadBanner() {
        adView.setAdUnitId(resources.getString(R.string.ad_unit_id_c90_phone))

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(getAdSize())

        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    /**
     * A false answer does nothing; when confirmed, "generar" regenerates all cards and any other
     * key clears the marks.
     */
    override fun onDialogCompleted(answer: Boolean, que:String) {
        if (answer){
            if (que == "generar"){
                generarCartones(cartones)
            }
            else {
                limpiarCartones()
            }
        }
    }

    /**
     * Saves the card count for the next onCreate and the banner container height when it differs
     * from the saved one.
     */
    override fun onDestroy() {
        val editor: SharedPreferences.Editor = this.getSharedPreferences("cartonesrs", MODE_PRIVATE).edit()
        editor.putInt("c90movil", cartones)
        if (binding.adViewContainer.height != alturabanner) {
            editor.putInt("alturabanner", binding.adViewContainer.height)
        }
        // apply writes the preferences asynchronously.
        editor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }
}
