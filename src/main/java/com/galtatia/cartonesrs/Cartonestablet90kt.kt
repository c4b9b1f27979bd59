/*
 * Shows one to six 90-ball bingo cards in landscape, each with 3 rows of 9 cells. The player taps
 * numbers to mark or unmark them, and can show one card, or all of them, as a QR code in a panel
 * that can be dragged. onCreate reads colours and options from the "cartonesrs" shared
 * preferences, then builds each card through generarCartonTachado. That method fills a grid array,
 * inflates a card layout, styles every cell and appends the card to ll90d (cards 1–3) or ll90i
 * (cards 4–6). Each cell's state lives in its FrameLayout tag, while grids and views are kept by
 * card number so crearQR and crearQRcarton can encode what is on screen. The card count is saved
 * in onDestroy and restored on the next start.
 */
package com.galtatia.cartonesrs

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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.galtatia.cartonesrs.FuncionesKT.Companion.generaPattern90
import com.galtatia.cartonesrs.FuncionesKT.Companion.generar15numerosv3
import com.galtatia.cartonesrs.FuncionesKT.Companion.getContrastColor
import com.galtatia.cartonesrs.FuncionesKT.Companion.leerSharedPrefs
import com.galtatia.cartonesrs.FuncionesKT.Companion.mostrarAlertaKT
import com.galtatia.cartonesrs.databinding.ActivityCartonestablet90Binding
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
 * Acts as its own click listener for card header layouts and number cells, and as the DialogReturn
 * receiver whose onDialogCompleted runs the generate or clear action.
 */
class Cartonestablet90kt : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {

    lateinit var binding: ActivityCartonestablet90Binding
    /**
     * Created only when the banner branch of onCreate runs, which is why onDestroy checks
     * isInitialized before destroying it.
     */
    private lateinit var adView: AdView
    /**
     * Banner container height stored by onDestroy; when positive it is applied before the ad
     * loads, and 0 means nothing has been stored yet.
     */
    private var alturabanner: Int = 0

    /**
     * Cell colours: normal for unmarked numbers, marked for tapped ones, layout for the row
     * background and empty for cells without a number.
     */
    private var colorBackgroundNormal: Int = 0
    private var colorBackgroundMarked: Int = 0
    private var colorBackgroundLayout: Int = 0
    private var colorBackgroundEmpty: Int = 0

    /**
     * Number text colours for unmarked and marked cells.
     */
    private var colorTextoNormal = 0
    private var colorTextoMarked = 0

    /**
     * Header text colour for each card 1–6, used for the QR label and written into the QR text.
     */
    private var colorTextHeaderCarton1 = 0
    private var colorTextHeaderCarton2 = 0
    private var colorTextHeaderCarton3 = 0
    private var colorTextHeaderCarton4 = 0
    private var colorTextHeaderCarton5 = 0
    private var colorTextHeaderCarton6 = 0

    /**
     * Header background colour for each card 1–6; the same colour also fills the card's outer
     * layout when custom headers are used.
     */
    private var colorBkgHeaderCarton1 = 0
    private var colorBkgHeaderCarton2 = 0
    private var colorBkgHeaderCarton3 = 0
    private var colorBkgHeaderCarton4 = 0
    private var colorBkgHeaderCarton5 = 0
    private var colorBkgHeaderCarton6 = 0

    /**
     * Number of cards on screen, kept within 1..6 by the plus and minus handlers and saved under
     * c90tablet.
     */
    var cartones: Int = 1

    /**
     * Whether number text is bold when unmarked and when marked; the defaults are normal and bold.
     */
    private var bNegritaNormal: Boolean = false
    private var bNegritaMarked: Boolean = true

    /**
     * Options read in onCreate: default colours, confirmation dialog, hidden generate/clear
     * buttons, QR per card, QR of all cards, default header colours and QR animation.
     */
    private var bDefault: Boolean = false
    private var bConfirmar: Boolean = false
    private var bOcultar: Boolean = false
    private var bGenerarQR: Boolean = false
    private var bGenerarQRall: Boolean = false
    private var bdefaultHeader: Boolean = false
    private var bAnimQR: Boolean = false

    /**
     * Marker options: whether to show a drawable over marked cells, whether marked colours still
     * apply with it, which of six drawables to use, its alpha and its tint.
     */
    private var busarmarcador: Boolean = false
    private var busarcambiocolores: Boolean = false
    private var codigomarcador: Int = 1
    private var alphamarcador = 0.5f
    private var colormarcador:Int = 0

    /**
     * Which QR is tracked: empty for none, C0 for the all-cards QR, C1–C6 for one card; the card
     * values match the header label text compared in onClick.
     */
    private var cartonactualQR = ""

    /**
     * Card root views indexed by card number 1..6 (index 0 unused); the minus button and
     * generarCartones use them to remove a card's view.
     */
    private val cartonesview = arrayOfNulls<ViewGroup>(7)

    /**
     * Position of clQrCode read at the start of every touch event.
     */
    private var currentX = 0f
    private var currentY = 0f

    /**
     * Raw screen coordinates of the previous touch event; each move applies the difference from
     * the last event, not from the first press.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Largest x and y that keep clQrCode inside the scroll view; recomputed on each press and
     * after crearQR.
     */
    private var xBoundMax = 0f
    private var yBoundMax = 0f

    /**
     * Position requested by the current move, before and after clamping.
     */
    private var targetX = 0f
    private var targetY = 0f

    /**
     * Scroll view size measured when a QR is built; the drag bounds depend on it, so they use 0
     * until crearQR or crearQRcarton has run.
     */
    private var parentHeight = 0f
    private var parentWidth = 0f

    /**
     * Grid of the card being built; the cell loops read rows 1..3 and columns 1..9, and a 0 there
     * means an empty cell.
     */
    var carton1: Array<IntArray> = Array(4) { IntArray(10) }
    /**
     * Grids indexed by card number 1..6 and read by the QR builders; each entry is replaced when
     * its card is generated.
     */
    private var cartonesgenerados: Array<Array<IntArray>> = Array(7) { carton1 }

    /**
     * Gets this activity through setListener in onCreate and is passed to mostrarAlertaKT together
     * with the action name.
     */
    lateinit var myInterface: MyInterface

    //Para salir con botón atrás
    private var mBackPressed: Long = 0
    /**
     * Built at the end of onCreate. It is shown on the first back press and cancelled when a
     * second press arrives within timeinterval milliseconds.
     */
    private lateinit var toastExit: Toast
    private val timeinterval = 2500


    /**
     * The suppression covers the FLAG_FULLSCREEN path used below Android R.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartonestablet90Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces landscape orientation; the window flag below keeps the screen on while the
        // activity is visible.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar?.hide()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // On Android R and newer the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // The banner is set up only when leerSharedPrefs returns false; otherwise its container is
        // set to GONE and takes no space.
        if (!leerSharedPrefs(this@Cartonestablet90kt)) {
            MobileAds.initialize(this@Cartonestablet90kt) {}
            adView = AdView(this@Cartonestablet90kt)
            binding.adViewContainer.addView(adView)
            val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = prefs.getInt("alturabanner", 0)
            // Reserves the height saved by onDestroy before any ad loads; onAdLoaded then switches
            // back to WRAP_CONTENT so the loaded ad sets the size.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()
            // A failed load leaves the container at whatever height it already has, which is the
            // reserved one if a height had been saved.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {}
            }
        } else {
            binding.adViewContainer.visibility = View.GONE
        }
        val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        // Each option falls back to its default when the key is missing: for example one card,
        // default colours on, confirmation off and QR animation on.
        bDefault = prefs.getBoolean("90_default",true)
        cartones = prefs.getInt("c90tablet",1)
        bConfirmar = prefs.getBoolean("90_confirmar",false)
        bOcultar = prefs.getBoolean("90_ocultar",false)
        bGenerarQR = prefs.getBoolean("90_generarqr",false)
        bGenerarQRall = prefs.getBoolean("90_generarqrall",false)
        bdefaultHeader = prefs.getBoolean("defaultheader",true)
        bAnimQR = prefs.getBoolean("90_animqr",true)
        busarmarcador = prefs.getBoolean("90_usarmarcador",false)
        busarcambiocolores = prefs.getBoolean("90_usarcoloresdemarcado",false)
        codigomarcador = prefs.getInt("90_codigomarcador",1)
        alphamarcador = prefs.getFloat("90_alphamarcador",0.5f)
        colormarcador = prefs.getInt("90_colormarcador", Color.BLUE)
        // With default headers every card gets black text on its carton resource colour; otherwise
        // each card's stored colour is used, with the same values as fallbacks.
        if (bdefaultHeader) {
            colorTextHeaderCarton1 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorTextHeaderCarton2 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorTextHeaderCarton3 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorTextHeaderCarton4 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorTextHeaderCarton5 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorTextHeaderCarton6 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorBkgHeaderCarton1 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton1)
            colorBkgHeaderCarton2 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton2)
            colorBkgHeaderCarton3 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton3)
            colorBkgHeaderCarton4 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton4)
            colorBkgHeaderCarton5 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton5)
            colorBkgHeaderCarton6 = ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton6)
        } else {
            colorTextHeaderCarton1 = prefs.getInt("textheader1",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorTextHeaderCarton2 = prefs.getInt("textheader2",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorTextHeaderCarton3 = prefs.getInt("textheader3",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorTextHeaderCarton4 = prefs.getInt("textheader4",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorTextHeaderCarton5 = prefs.getInt("textheader5",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorTextHeaderCarton6 = prefs.getInt("textheader6",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorBkgHeaderCarton1 = prefs.getInt("bkgheader1",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton1))
            colorBkgHeaderCarton2 = prefs.getInt("bkgheader2",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton2))
            colorBkgHeaderCarton3 = prefs.getInt("bkgheader3",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton3))
            colorBkgHeaderCarton4 = prefs.getInt("bkgheader4",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton4))
            colorBkgHeaderCarton5 = prefs.getInt("bkgheader5",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton5))
            colorBkgHeaderCarton6 = prefs.getInt("bkgheader6",
                ContextCompat.getColor(this@Cartonestablet90kt, R.color.carton6))
        }

        // INVISIBLE hides the generate and clear buttons but keeps their space in the layout.
        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }

        // Default colour set from resources; the custom branch reads 90_ keys and uses the same
        // resources as fallbacks.
        if (bDefault) {
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this@Cartonestablet90kt, R.color.white)
            colorTextoNormal = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this@Cartonestablet90kt, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this@Cartonestablet90kt, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this@Cartonestablet90kt, R.color.tablelayout_background)
            colorBackgroundEmpty = ContextCompat.getColor(this@Cartonestablet90kt, R.color.background_yellow)
            // With the marker on and colour change off, marked colours equal normal ones, so a
            // marked cell differs only by its marker image.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
        } else {
            bNegritaNormal = prefs.getBoolean("90_negritanormal",false)
            bNegritaMarked = prefs.getBoolean("90_negritamarked",true)
            colorBackgroundNormal = prefs.getInt("90_bknormal", ContextCompat.getColor(this@Cartonestablet90kt, R.color.white))
            colorTextoNormal = prefs.getInt("90_txnormal", ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorBackgroundMarked = prefs.getInt("90_bkmarked",ContextCompat.getColor(this@Cartonestablet90kt, R.color.number_background_marked))
            colorTextoMarked = prefs.getInt("90_txmarked", ContextCompat.getColor(this@Cartonestablet90kt, R.color.black))
            colorBackgroundLayout = prefs.getInt("90_bklayout", ContextCompat.getColor(this@Cartonestablet90kt, R.color.tablelayout_background))
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            colorBackgroundEmpty = prefs.getInt("90_bkempty", ContextCompat.getColor(this@Cartonestablet90kt, R.color.background_yellow))
        }

        myInterface = MyInterface()
        myInterface.setListener(this@Cartonestablet90kt)

        // Builds cards in number order, so each card is appended to its column in sequence.
        for (i in 1..cartones) {
            generarCartonTachado(i)
        }
        binding.textViewnCartones.text = cartones.toString()

        // The all-cards QR button ends up visible only when both bGenerarQR and bGenerarQRall are
        // true, because the next check hides it whenever bGenerarQRall is false.
        if (bGenerarQR) {
            binding.imageViewQRShow.visibility = View.VISIBLE
        } else {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }

        if (!bGenerarQRall) {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }

        // Sets plus/minus enablement for the restored count and hides the QR panel.
        botonesMasMenosEnabled()

        // Plus increments first and undoes the step at 6, so the count never exceeds six. The new
        // card is built and appended, which also updates the count label.
        binding.imageButtonMas.setOnClickListener {
            cartones++
            if (cartones > 6) {
                cartones = 6
                return@setOnClickListener
            }
            generarCartonTachado(cartones)
            // Posted so the scroll runs after the new card has been laid out.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            botonesMasMenosEnabled()
        }

        // Minus removes the last card's view before decrementing: cards 2–3 come from ll90d and
        // 4–6 from ll90i. Card 1 is never removed. Example: with 4 cards, view 4 leaves ll90i and
        // the count becomes 3.
        binding.imageButtonMenos.setOnClickListener {
            if (cartones in 2..3) {
                binding.ll90d.removeView(cartonesview[cartones])
            } else if (cartones in 4..6) {
                binding.ll90i.removeView(cartonesview[cartones])
            }
            cartones--
            if (cartones < 1) {
                cartones = 1
                return@setOnClickListener
            }
            // Minus updates the count label here; plus gets it from generarCartonTachado.
            binding.textViewnCartones.text = cartones.toString()
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            botonesMasMenosEnabled()
        }

        // With confirmation off, the cards are cleared at once. Otherwise the action name and
        // count go to mostrarAlertaKT, and clearing is left to onDialogCompleted.
        binding.imageButtonLimpiar.setOnClickListener {
            if (!bConfirmar) {
                limpiarCartones()
            } else {
                mostrarAlertaKT("limpiar", cartones, this@Cartonestablet90kt, myInterface)
            }
        }

        // Same pattern as clear, using the action name generar, which onDialogCompleted compares
        // against.
        binding.imageButtonGenerar.setOnClickListener {
            if (!bConfirmar) {
                generarCartones()
            } else {
                mostrarAlertaKT("generar", cartones, this@Cartonestablet90kt, myInterface)
            }
        }

        // Toggles the all-cards QR. If a single card's QR is showing, it is replaced by the
        // all-cards code. If C0 is tracked, the panel is hidden. Otherwise the panel is shown and
        // the code built.
        binding.imageViewQRShow.setOnClickListener {
            if (binding.clQrCode.isVisible && cartonactualQR != "C0") {
                crearQR()
                cartonactualQR = "C0"
            } else if (cartonactualQR == "C0") {
                // Animations play only when bAnimQR is set; the visibility changes either way.
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(myAnim)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else if (binding.clQrCode.isVisible) {
                binding.clQrCode.visibility = View.INVISIBLE
            } else {
                binding.clQrCode.visibility = View.VISIBLE
                crearQR()
                cartonactualQR = "C0"
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(myAnim)
                }
            }
        }

        // The close button always hides the panel and clears the tracked QR.
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) {
                val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(myAnim)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Drags the QR panel. ACTION_DOWN fixes the bounds and start point; ACTION_MOVE shifts the
        // panel by the finger's delta and clamps it to the scroll view. Returning true keeps the
        // rest of the gesture coming to this listener.
        binding.clQrCode.setOnTouchListener { view, event ->
            currentX = binding.clQrCode.x
            currentY = binding.clQrCode.y

            when (event.action) {
                //If finger is pressed down
                MotionEvent.ACTION_DOWN -> {
                    // Example: a scroll view at x 0 and 1000 px wide with a 300 px panel gives
                    // xBoundMax 700, so the panel's left edge stays between 0 and 700.
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                //Moving finger on screen
                MotionEvent.ACTION_MOVE -> {
                    // The delta is measured from the previous event, and the stored point is
                    // updated at once for the next move.
                    val dX = event.rawX - downRawX
                    val dY = event.rawY - downRawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    targetX = currentX + dX
                    targetY = currentY + dY
                    if (targetX > xBoundMax) {
                        targetX = xBoundMax
                    } else if (targetX < binding.scrollView.x) {
                        targetX = binding.scrollView.x
                    }
                    if (targetY > yBoundMax) {
                        targetY = yBoundMax
                    } else if (targetY < binding.scrollView.y) {
                        targetY = binding.scrollView.y
                    }
                    // A zero-duration animation places the view immediately at the clamped
                    // position.
                    view.animate().x(targetX).y(targetY).setDuration(0).start()
                    currentX = targetX
                    currentY = targetY
                }
            }
            true
        }

        // Back needs two presses within timeinterval (2500 ms): the first shows the toast and a
        // second one in time finishes the activity. mBackPressed is updated on every press, so a
        // late second press just shows the toast again.
        onBackPressedDispatcher.addCallback(
            this,
            object: OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                        toastExit.cancel()
                        finish()
                    } else {
                        toastExit.show()
                    }
                    mBackPressed = System.currentTimeMillis()
                }
            }
        )

        // Created after the callback is registered. Back can only be handled once onCreate has
        // returned, so the toast exists by then.
        toastExit = Toast.makeText(applicationContext, resources.getString(R.string.back_to_exit), Toast.LENGTH_SHORT)
    }

    /**
     * Builds the all-cards QR. The text is CartonesRS;Bingo90;count; followed by each card's
     * header text and background colours, then one entry per row. The image goes into the panel
     * with a white label, and the panel is re-clamped into the scroll view.
     */
    private fun crearQR() {
        var qrcartontext = "CartonesRS;Bingo90;$cartones;"

        // Colours are written as Int values, so an opaque colour, whose alpha byte is full,
        // appears as a negative number.
        for (carton in 1..cartones) {
            qrcartontext += when (carton) {
                1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
                2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
                3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
                4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
                5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
                6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
                else -> ""
            }
        }

        // Each row becomes C<card>-L<row> followed by its non-zero numbers. For example, row 2 of
        // card 1 holding 5, 23 and 41 gives C1-L2,5,23,41; and a row with no numbers gives C1-L2;
        for (i in 1..cartones) {
            val unCarton = cartonesgenerados[i]
            for (j in 1..3) {
                var linea = "C$i-L$j,"
                for (k in 1..9) {
                    if (unCarton[j][k] != 0) {
                        linea += "${unCarton[j][k]},"
                    } else {
                        continue
                    }
                }
                // dropLast removes the trailing comma, or the comma after the row label when the
                // row has no numbers.
                qrcartontext += "${linea.dropLast(1)};"
            }
        }

        // QRCodeWriter encodes the text into a 512×512 matrix, and each position is copied as a
        // black or white pixel into an RGB_565 bitmap.
        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(qrcartontext, BarcodeFormat.QR_CODE, 512, 512)
            val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
            for (x in 0..511) {
                for (y in 0..511) {
                    if (bitMatrix[x, y]) {
                        bitmap.setPixel(x, y, Color.BLACK)
                    } else {
                        bitmap.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            // The all-cards label uses white and black instead of any card's header colours.
            binding.imageViewQrCode.setImageBitmap(bitmap)
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this, R.color.black))

            // Stores the scroll view size that the drag bounds depend on.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            // Recoloca el QR dentro de los límites del scrollView una vez medido
            Handler(Looper.getMainLooper()).postDelayed({
                // Uses the panel's current width and height, so the new panel size is what limits
                // its position.
                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height

                // Moves the panel back inside the scroll view if a drag or a size change left it
                // past an edge.
                if (binding.clQrCode.x > xBoundMax) {
                    binding.clQrCode.x = xBoundMax
                } else if (binding.clQrCode.x < binding.scrollView.x) {
                    binding.clQrCode.x = binding.scrollView.x
                }
                if (binding.clQrCode.y > yBoundMax) {
                    binding.clQrCode.y = yBoundMax
                } else if (binding.clQrCode.y < binding.scrollView.y) {
                    binding.clQrCode.y = binding.scrollView.y
                }
            }, 1)
        } catch (e: WriterException) {
        }
    }

    /**
     * Builds the QR for one card. The layout matches crearQR, but the count is 1 and only that
     * card's header colours and rows are included. The label shows qr_card plus the card number in
     * the card's header colours. Unlike crearQR, it does not re-clamp the panel. On any exception
     * the stack trace is printed and the previous image stays.
     */
    private fun crearQRcarton(carton: Int) {
        val qrheader = when (carton) {
            1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
            2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
            3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
            4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
            5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
            6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
            else -> ""
        }
        var qrcartontext = "CartonesRS;Bingo90;1;$qrheader"
        // Needs a card number 1..6 whose grid has been generated; onClick calls it only for labels
        // C1–C6.
        val unCarton = cartonesgenerados[carton]
        for (j in 1..3) {
            var linea = "C$carton-L$j,"
            for (k in 1..9) {
                if (unCarton[j][k] != 0) {
                    linea += "${unCarton[j][k]},"
                } else {
                    continue
                }
            }
            qrcartontext += "${linea.dropLast(1)};"
        }

        try {
            val bitMatrix =
                QRCodeWriter().encode(qrcartontext, BarcodeFormat.QR_CODE, 512, 512)
            val bitmap =
                Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
            for (x in 0..511) {
                for (y in 0..511) {
                    if (bitMatrix[x, y]) {
                        bitmap.setPixel(x, y, Color.BLACK)
                    } else {
                        bitmap.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bitmap)
            binding.textViewCartonQR.text =
                String.format("%s %s", getString(R.string.qr_card), carton.toString())

            when (carton) {
                1 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton1)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton1)
                }
                2 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton2)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton2)
                }
                3 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton3)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton3)
                }
                4 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton4)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton4)
                }
                5 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton5)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton5)
                }
                6 -> {
                    binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton6)
                    binding.textViewCartonQR.setTextColor(colorTextHeaderCarton6)
                }
            }

            // Refreshes the scroll view size used by the drag bounds.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles taps from card header layouts, which are registered only when bGenerarQR is set, and
     * from number cells. Any other view only hides the QR panel.
     */
    override fun onClick(v: View) {
        if (v is LinearLayout) {
            // Child 0 of the header layout is the label TextView; its text, C1 to C6, names the
            // card.
            val tvNcarton = v.getChildAt(0) as TextView
            // The tapped card's QR is rebuilt before the visibility decision, so the image is
            // current even when the panel is about to be hidden.
            when (tvNcarton.text.toString()) {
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
            //Si el QR se está mostrando y es el mismo cartón que se pulsa
            if (binding.clQrCode.isVisible && tvNcarton.text.toString() == cartonactualQR) {
                //Ocultarlo
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(myAnim)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else if (binding.clQrCode.visibility == View.INVISIBLE) {
                binding.clQrCode.visibility = View.VISIBLE
                if (bAnimQR) {
                    val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(myAnim)
                }
            }
            cartonactualQR = tvNcarton.text.toString()

        } else {
            // A cell tap first hides the QR panel and clears the tracked QR.
            if (bAnimQR && binding.clQrCode.isVisible) {
                val myAnim = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(myAnim)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
            if (v is FrameLayout) {
                val casilla = v
                // Child 0 of a cell is its number TextView and child 1 its marker ImageView; the
                // cell's own tag holds the mark state.
                val mtextvCasilla = casilla.getChildAt(0) as TextView
                val marker = casilla.getChildAt(1) as ImageView
//            casilla.tag es "0" para desmarcado y "1" para marcado.
                if (casilla.tag == "0") {
                    // Marking disables plus and minus. They are enabled again only by
                    // botonesMasMenosEnabled, which runs on generate and clear.
                    casilla.tag = "1"
                    binding.imageButtonMas.isEnabled = false
                    binding.imageButtonMenos.isEnabled = false
                    mtextvCasilla.setBackgroundColor(colorBackgroundMarked)
                    mtextvCasilla.setTextColor(colorTextoMarked)
                    if (bNegritaMarked) {
                        mtextvCasilla.setTypeface(null, Typeface.BOLD)
                    } else {
                        mtextvCasilla.setTypeface(null, Typeface.NORMAL)
                    }
                } else {
                    // Here the tag is 1: empty cells tagged 2 never get a click listener, so they
                    // never reach this code.
                    mtextvCasilla.setBackgroundColor(colorBackgroundNormal)
                    mtextvCasilla.setTextColor(colorTextoNormal)
                    if (bNegritaNormal) {
                        mtextvCasilla.setTypeface(null, Typeface.BOLD)
                    } else {
                        mtextvCasilla.setTypeface(null, Typeface.NORMAL)
                    }
                    casilla.tag = "0"
                }

                // Without the marker option the marker's visibility is left as it is; with it, the
                // marker shows at alphamarcador only on marked cells.
                if (busarmarcador) {
                    if (casilla.tag == "1") {
                        marker.alpha = alphamarcador
                        marker.visibility = View.VISIBLE
                    } else {
                        marker.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Regenerates every card by removing each old view and appending a new one to the same column.
     * Because the loop runs in card order, the order is kept: ll90d holding 1,2,3 becomes 2,3,1',
     * then 3,1',2', then 1',2',3'. Calling botonesMasMenosEnabled first re-enables plus and minus
     * after marking and hides the QR.
     */
    private fun generarCartones() {
        botonesMasMenosEnabled()
        for (i in 1..cartones) {
            if (i in 1..3) {
                binding.ll90d.removeView(cartonesview[i])
            } else if (i in 4..6) {
                binding.ll90i.removeView(cartonesview[i])
            }
            generarCartonTachado(i)
        }
    }

    /**
     * Enables plus below six and minus above one. It also always hides the QR panel and clears
     * cartonactualQR, a side effect callers rely on whenever cards change.
     */
    private fun botonesMasMenosEnabled() {
        if (cartones == 6) {
            binding.imageButtonMas.isEnabled = false
        } else {
            binding.imageButtonMas.isEnabled = true
        }
        if (cartones == 1) {
            binding.imageButtonMenos.isEnabled = false
        } else {
            binding.imageButtonMenos.isEnabled = true
        }
        binding.clQrCode.visibility = View.INVISIBLE
        cartonactualQR = ""
    }

    /**
     * Builds card nCarton: fills a new grid, stores it in cartonesgenerados, inflates the card
     * layout, colours the header and cells, and appends the view to a column. The arrays hold
     * indices 0..6, and only cards 1..6 are added to a column.
     */
    private fun generarCartonTachado(nCarton: Int) {
        carton1 = Array(4) { IntArray(10) }

        // The result replaces carton1 and is read as rows 1..3 by columns 1..9, with 0 meaning an
        // empty cell.
        carton1 = generar15numerosv3(generaPattern90(this@Cartonestablet90kt, carton1[0][0] ))
        cartonesgenerados[nCarton] = carton1
        val carton90tachado = Carton90cltachadoBinding.inflate(layoutInflater)
        cartonesview[nCarton] = carton90tachado.root
        carton90tachado.textViewNCarton.text = String.format("%s%s", "C", nCarton.toString())
        // Header taps reach onClick only with QR per card on; otherwise the card's QR icon is
        // removed from the layout.
        if (bGenerarQR) {
            carton90tachado.llcarton.setOnClickListener(this@Cartonestablet90kt)
        } else {
            carton90tachado.imageViewQR.visibility = View.GONE
        }

        when (nCarton) {
            1 -> {
                // Default headers use the resource colour, with a text colour from
                // getContrastColor instead of the stored header text colour.
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton1))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton1)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton1))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
                }
            }
            2 -> {
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton2))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton2)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton2))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton3))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton3)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton3))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
                }
            }
            4 -> {
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton4))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton4)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton4))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
                }
            }
            5 -> {
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton5))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton5)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton5))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if (bdefaultHeader) {
                    carton90tachado.textViewNCarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton6))
                    carton90tachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton6)))
                    carton90tachado.llcarton.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.carton6))
                } else {
                    carton90tachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                    carton90tachado.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                    carton90tachado.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
                }
            }
        }
        // The header text size comes from a dimension in pixels, so it is not scaled again.
        carton90tachado.textViewNCarton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.numero_card)
        )
        // Rows are counted from 1 as they are found, which matches the grid's row index. clCarton
        // child 0 is skipped, and only ViewGroup children count as rows. The layout must hold at
        // most 3 rows of at most 9 cells, since the grid is 4 by 10.
        var contadorV = 0
        for (j in 1 until carton90tachado.clCarton.childCount) {
            val viewv = carton90tachado.clCarton.getChildAt(j)
            if (viewv is ViewGroup) {
                contadorV++
                /*Linearlayout de cada fila*/
                viewv.setBackgroundColor(colorBackgroundLayout)
                // Cells are counted from 1, so the cell at position k reads column k+1; for
                // example, the third cell, k 2, reads column 3.
                var contadorF = 0
                //Casillas de la fila
                for (k in 0 until viewv.childCount) {
                    contadorF++
                    val viewh = viewv.getChildAt(k) as FrameLayout
                    // Every cell starts unmarked with tag 0; cells without a number are retagged 2
                    // below.
                    viewh.tag = "0"
                    //Contenido de la casilla: número y marcador
                    for (l in 0 until viewh.childCount) {
                        val view = viewh.getChildAt(l)
                        // The number view is recognised by its class name; any other child of the
                        // cell is taken to be the marker ImageView.
                        if (view.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                            val casilla = view as TextView
                            casilla.tag = "0"
                            @Suppress("DEPRECATION")
                            if (leerSharedPrefs(this@Cartonestablet90kt)) {
                                casilla.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_premium_tablet_90)
                                )
                            } else {
                                casilla.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.numero_size_tablet_90)
                                )
                            }
                            // Empty cells get tag 2, no text, the empty colour and no click
                            // listener, so they can never be marked.
                            if (carton1[contadorV][contadorF] == 0) {
                                viewh.tag = "2"
                                casilla.text = ""
                                casilla.setBackgroundColor(colorBackgroundEmpty)
                            } else {
                                viewh.setOnClickListener(this@Cartonestablet90kt)
                                casilla.text = carton1[contadorV][contadorF].toString()
                                // Numbered cells start in the unmarked style and forward taps to
                                // onClick.
                                if (!bNegritaNormal) {
                                    casilla.setTypeface(null, Typeface.NORMAL)
                                } else {
                                    casilla.setTypeface(null, Typeface.BOLD)
                                }
                                casilla.setTextColor(colorTextoNormal)
                                casilla.setBackgroundColor(colorBackgroundNormal)
                            }
                        } else {
                            val marcador = view as ImageView
                            // Codes outside 1..6 keep the image set in the layout.
                            when (codigomarcador) {
                                1 -> marcador.setImageResource(R.drawable.marker_cruz)
                                2 -> marcador.setImageResource(R.drawable.marker_check)
                                3 -> marcador.setImageResource(R.drawable.marker_estrella)
                                4 -> marcador.setImageResource(R.drawable.marker_circulo_24)
                                5 -> marcador.setImageResource(R.drawable.marker_cuadrado)
                                6 -> marcador.setImageResource(R.drawable.marker_triangulo)
                            }
                            // SRC_IN tints the drawable's opaque pixels with colormarcador, and
                            // the alpha is set even though visibility is only changed on marking.
                            marcador.setColorFilter(colormarcador, PorterDuff.Mode.SRC_IN)
                            marcador.alpha = alphamarcador
                            if (carton1[contadorV][contadorF] != 0) {
                                marcador.tag = "0" //Casilla con número, esta disponible para marcar. 1 Marcada, 2 Bloqueada
                            }

                        }
                    }
                }
            }
        }
        // Updates the count label after every build, which is how plus shows the new count.
        binding.textViewnCartones.text = cartones.toString()

        // Cards 1–3 are appended to ll90d and 4–6 to ll90i.
        if (nCarton in 1..3) {
            binding.ll90d.addView(carton90tachado.root)
        } else if (nCarton in 4..6) {
            binding.ll90i.addView(carton90tachado.root)
        }
    }

    /**
     * Unmarks every marked cell in the cards of one column, walking the same card, row and cell
     * structure that generarCartonTachado builds. Only cells tagged 1 change: they return to 0
     * with the normal colours and weight. Empty cells (2) and unmarked ones are left as they are.
     */
    private fun limpiarLinearLayout(unLL: LinearLayout) {
        //Cada cartón del LinearLayout
        for (i in 0 until unLL.childCount) {
            val vista = unLL.getChildAt(i)
            // Children of the column that are not ViewGroups are skipped.
            if (vista is ViewGroup) {
                val clcarton = vista
                //Linearlayout de cada fila
                for (j in 1 until clcarton.childCount) {
                    val viewv = clcarton.getChildAt(j)
                    if (viewv is ViewGroup) {
                        val llfilas = viewv
                        //Casillas de la fila
                        for (k in 0 until llfilas.childCount) {
                            val viewh = llfilas.getChildAt(k) as FrameLayout
                            // The tag test means cells that were never marked keep their current
                            // styling.
                            if (viewh.tag == "1") {
                                viewh.tag = "0"
                                //Si la casilla estaba marcada, se pinta normal
                                for (l in 0 until viewh.childCount) {
                                    val view = viewh.getChildAt(l)
                                    if (view.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val mtextvNumero = view as TextView
                                        if (!bNegritaNormal) {
                                            mtextvNumero.setTypeface(null, Typeface.NORMAL)
                                        } else {
                                            mtextvNumero.setTypeface(null, Typeface.BOLD)
                                        }
                                        mtextvNumero.setTextColor(colorTextoNormal)
                                        mtextvNumero.setBackgroundColor(colorBackgroundNormal)
                                    } else {
                                        val marcador = view as ImageView
                                        // The marker is hidden even when the marker option is off.
                                        marcador.visibility = View.GONE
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
     * Clears the marks in both columns after re-enabling plus and minus and hiding the QR, then
     * scrolls to the top once layout has run.
     */
    private fun limpiarCartones() {
        botonesMasMenosEnabled()
        val llizquierdo = binding.ll90d
        limpiarLinearLayout(llizquierdo)
        val llderecho = binding.ll90i
        limpiarLinearLayout(llderecho)
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_UP) }
    }

    /**
     * Saves the card count for the next start, and the banner container's current height when it
     * differs from the stored one. It then destroys the ad view if one was created.
     */
    override fun onDestroy() {
        val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("c90tablet",cartones)
        // When the banner was never created, the container is GONE, so its height is 0 and that
        // value is what gets compared.
        if (binding.adViewContainer.height != alturabanner) {
            editor.putInt("alturabanner", binding.adViewContainer.height)
        }
        editor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    /**
     * Banner width in dp is the pixel width divided by density; for example, 2000 px at density
     * 2.0 gives 1000.
     */
    private val adSize: AdSize
        get() {
            val display = resources.displayMetrics
            val adWidth = (screenWidth / display.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * On Android R and newer this is the window bounds minus the left and right system bar insets;
     * older versions use the display width in pixels.
     */
    private val screenWidth: Int
        get() {
            val width: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                width = metrics.bounds.width() - insets.left - insets.right
            } else {
                width = resources.displayMetrics.widthPixels
            }
            return width
        }

    /**
     * Needs adView to exist; sets the unit id and the adaptive size before requesting the ad.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c90_tablet)
        adView.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Acts only on a positive answer: que equal to generar regenerates the cards, and any other
     * value clears them.
     */
    override fun onDialogCompleted(answer: Boolean, que: String) {
        if (answer) {
            if (que == "generar") {
                generarCartones()
            } else {
                limpiarCartones()
            }
        }
    }

    /**
     * Scales v from startScale to endScale over 200 ms. The pivot is an absolute point computed
     * from clQrCode's position minus half its size, whatever view is passed.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {
        val anim: Animation = ScaleAnimation(
            startScale, endScale,  // Start and end values for the X axis scaling
            startScale, endScale,  // Start and end values for the Y axis scaling
            Animation.ABSOLUTE, binding.clQrCode.x - binding.clQrCode.width/2, // Pivot point of X scaling
            Animation.ABSOLUTE, binding.clQrCode.y - binding.clQrCode.height/2
        ) // Pivot point of Y scaling
        anim.duration = 200
        v.startAnimation(anim)
    }
}
