/*
 * Shows one to six 5×5 number cards side by side on a landscape tablet screen, and lets the user
 * mark and unmark cells, clear marks, regenerate cards and show QR codes of the cards. onCreate
 * reads the saved preferences into colour, style and option fields, then builds each card with
 * generarCartonTachado. That method stores each card's numbers in cartonesgenerados and its root
 * view in cartonesview, both indexed by card number 1 to 6. Each cell's FrameLayout tag holds its
 * mark state, "0" or "1", which onClick toggles and limpiarLinearLayout resets. crearQR and
 * crearQRcarton encode those stored numbers into a draggable QR panel whose current content is
 * tracked in cartonactualQR, and confirmation dialogs come back through MyInterface to
 * onDialogCompleted.
 */
package com.galtatia.cartonesrs

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.galtatia.cartonesrs.FuncionesKT.Companion.generar24numeros
import com.galtatia.cartonesrs.FuncionesKT.Companion.getContrastColor
import com.galtatia.cartonesrs.FuncionesKT.Companion.leerSharedPrefs
import com.galtatia.cartonesrs.FuncionesKT.Companion.mostrarAlertaKT
import com.galtatia.cartonesrs.databinding.ActivityCartonestablet75Binding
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
 * Implements View.OnClickListener for card headers and number cells, and MyInterface.DialogReturn
 * so confirmation dialogs can call back into onDialogCompleted.
 */
class Cartonestablet75kt : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {
    private lateinit var adView: AdView
    lateinit var binding: ActivityCartonestablet75Binding
    /**
     * Number of cards on screen, kept between 1 and 6 by the plus and minus handlers; it is read
     * from and saved to the "c75tablet" preference.
     */
    var cartones = 1
    /**
     * When true, clearing and regenerating go through a confirmation dialog instead of running at
     * once.
     */
    private var bConfirmar = false
    private var bOcultar = false
    private var bDefault = false
    private var bNegritaNormal = false
    private var bNegritaMarked = true
    /**
     * Colours for unmarked and marked cells and for the grid background, filled once in onCreate
     * from built-in resources or from preferences.
     */
    private var colorBackgroundNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoNormal = 0
    private var colorTextoMarked = 0
    private var colorBackgroundLayout = 0
    /**
     * Identifies what the QR panel shows: "" for nothing, "C0" for the all-cards code, or "C1" to
     * "C6" for one card's code, matching that card's header text.
     */
    private var cartonactualQR: String? = ""
    /**
     * Size of the scroll view, refreshed whenever a QR code is built; it is used to keep the
     * dragged QR panel inside the scroll view.
     */
    private var parentHeight = 0f
    private var parentWidth = 0f
    private var targetX = 0f
    private var targetY = 0f
    /**
     * Largest x and y the QR panel's top-left corner may take while staying inside the scroll
     * view.
     */
    private var xBoundMax = 0f
    private var yBoundMax = 0f
    /**
     * Raw screen position of the last touch event, so each move adds only the distance covered
     * since the previous event.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var currentX = 0f
    private var currentY = 0f
    /**
     * Root view of each card, indexed by card number 1 to 6; slot 0 is never filled, and the minus
     * and regenerate handlers use these views to remove cards.
     */
    private val cartonesview: Array<ViewGroup?> = arrayOfNulls(7)
    /**
     * Number grid of the card most recently generated; generarCartonTachado replaces it with a new
     * array before filling that card's cells.
     */
    private var carton1: Array<IntArray> = Array(5) { IntArray(5) }
    /**
     * Grids of all cards indexed 1 to 6, which the QR builders read. All seven slots start out
     * pointing to the same initial array, and each card's slot is replaced when that card is
     * generated.
     */
    private var cartonesgenerados: Array<Array<IntArray>> = Array(7) { carton1 }
    private var alturabanner = 0
    lateinit var myInterface: MyInterface
    private var bGenerarQR = false
    private var bGenerarQRall = false
    private var bdefaultHeader = false
    private var bAnimQR = false
    private var colorTextHeaderCarton1 = 0
    private var colorTextHeaderCarton2 = 0
    private var colorTextHeaderCarton3 = 0
    private var colorTextHeaderCarton4 = 0
    private var colorTextHeaderCarton5 = 0
    private var colorTextHeaderCarton6 = 0
    private var colorBkgHeaderCarton1 = 0
    private var colorBkgHeaderCarton2 = 0
    private var colorBkgHeaderCarton3 = 0
    private var colorBkgHeaderCarton4 = 0
    private var colorBkgHeaderCarton5 = 0
    private var colorBkgHeaderCarton6 = 0
    /**
     * Marker shape code from 1 to 6, which selects the marker drawable; other values leave each
     * marker image as the layout defines it.
     */
    private var codigomarcador = 1
    private var colormarcador = 0
    private var busarmarcador = false
    private var busarcambiocolores = false
    /**
     * Opacity applied to a marker image when its cell is marked.
     */
    private var alphamarcador = 0.5f
    /**
     * Time window in milliseconds within which a second back press closes the screen.
     */
    private val timeinterval = 2500
    /**
     * Time of the last back press in milliseconds, compared with timeinterval.
     */
    private var mBackPressed: Long = 0
    private lateinit var toastExit: Toast

    /**
     * Sets up the full-screen landscape window and the banner, loads the options and colours,
     * builds the saved number of cards, and wires all buttons, the QR panel drag and the
     * back-press rule. Colours and options must be loaded before the card-building loop, because
     * generarCartonTachado reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartonestablet75Binding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar?.hide()
        // Keeps the screen awake while the cards are shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On API 30 and later the status bar is hidden through the insets controller; on older
        // versions the deprecated full-screen window flag does the same.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // The banner is created only when leerSharedPrefs returns false; otherwise its container
        // is removed from the layout with GONE.
        if (!leerSharedPrefs(this)) {
            MobileAds.initialize(this) {
            }
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = prefs.getInt("alturabanner", 0)
            // Sizes the container to the banner height saved in onDestroy, so space is reserved
            // before the ad arrives; after a load the height becomes WRAP_CONTENT again.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            })
        } else {
            binding.adViewContainer.visibility = View.GONE
        }
        // Each option falls back to the default given here when its key has never been saved.
        val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        bDefault = preferences.getBoolean("75_default", true)
        cartones = preferences.getInt("c75tablet", 1)
        bConfirmar = preferences.getBoolean("75_confirmar", false)
        bOcultar = preferences.getBoolean("75_ocultar", false)
        bGenerarQR = preferences.getBoolean("75_generarqr", false)
        bGenerarQRall = preferences.getBoolean("75_generarqrall", false)
        bdefaultHeader = preferences.getBoolean("defaultheader", true)
        bAnimQR = preferences.getBoolean("75_animqr", true)
        busarmarcador = preferences.getBoolean("75_usarmarcador", false)
        busarcambiocolores = preferences.getBoolean("75_usarcoloresdemarcado", false)
        codigomarcador = preferences.getInt("75_codigomarcador", 1)
        alphamarcador = preferences.getFloat("75_alphamarcador", 0.5f)
        colormarcador = preferences.getInt("75_colormarcador", Color.BLUE)
        // With the default header option set, every card uses black header text on its built-in
        // carton colour; otherwise each card's colours come from its own textheaderN and
        // bkgheaderN keys.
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
            colorTextHeaderCarton1 = preferences.getInt("textheader1", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton2 = preferences.getInt("textheader2", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton3 = preferences.getInt("textheader3", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton4 = preferences.getInt("textheader4", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton5 = preferences.getInt("textheader5", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton6 = preferences.getInt("textheader6", ContextCompat.getColor(this, R.color.black))
            colorBkgHeaderCarton1 = preferences.getInt("bkgheader1", ContextCompat.getColor(this, R.color.carton1))
            colorBkgHeaderCarton2 = preferences.getInt("bkgheader2", ContextCompat.getColor(this, R.color.carton2))
            colorBkgHeaderCarton3 = preferences.getInt("bkgheader3", ContextCompat.getColor(this, R.color.carton3))
            colorBkgHeaderCarton4 = preferences.getInt("bkgheader4", ContextCompat.getColor(this, R.color.carton4))
            colorBkgHeaderCarton5 = preferences.getInt("bkgheader5", ContextCompat.getColor(this, R.color.carton5))
            colorBkgHeaderCarton6 = preferences.getInt("bkgheader6", ContextCompat.getColor(this, R.color.carton6))
        }
        // INVISIBLE rather than GONE keeps the space of the hidden buttons in the layout.
        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }
        // With the default colour option set, the built-in colours are used; otherwise each colour
        // and bold flag is read from its own preference.
        if (bDefault) {
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this, R.color.white)
            colorTextoNormal = ContextCompat.getColor(this, R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this, R.color.tablelayout_background)
            // When markers are on and colour change is off, marked cells keep the normal colours,
            // so only the marker image shows the mark.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
        } else {
            bNegritaNormal = preferences.getBoolean("75_negritanormal", false)
            bNegritaMarked = preferences.getBoolean("75_negritamarked", true)
            colorBackgroundNormal = preferences.getInt("75_bknormal", ContextCompat.getColor(this, R.color.white))
            colorTextoNormal = preferences.getInt("75_txnormal", ContextCompat.getColor(this, R.color.black))
            colorBackgroundMarked = preferences.getInt("75_bkmarked", ContextCompat.getColor(this, R.color.number_background_marked))
            colorTextoMarked = preferences.getInt("75_txmarked", ContextCompat.getColor(this, R.color.black))
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            colorBackgroundLayout = preferences.getInt("75_bklayout", ContextCompat.getColor(this, R.color.tablelayout_background))
        }
        myInterface = MyInterface()
        myInterface.setListener(this)
        // Builds the cards in number order, so cards 1 to 6 land in their containers in that
        // order.
        for (i in 1..cartones) {
            generarCartonTachado(i)
        }
        binding.textViewnCartones.text = cartones.toString()
        // The show-QR icon ends up visible only when both the per-card QR option and the all-cards
        // QR option are on.
        if (bGenerarQR) {
            binding.imageViewQRShow.visibility = View.VISIBLE
        } else {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }
        if (!bGenerarQRall) {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }
        // Sets the enabled state of plus and minus for the restored count and hides the QR panel.
        botonesMasMenosEnabled()
        // Adds one card at the end. At a count of 6, the increment is undone and nothing else
        // happens. generarCartonTachado also updates the count label.
        binding.imageButtonMas.setOnClickListener {
            cartones++
            if (cartones > 6) {
                // Undoing the increment past the limit keeps the count at 6; the button is
                // normally disabled here anyway.
                cartones = 6
                return@setOnClickListener
            }
            generarCartonTachado(cartones)
            // The scroll is posted so it runs after the new card has been laid out.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            botonesMasMenosEnabled()
        }
        // Removes the highest-numbered card, then lowers the count. Card 1 has no branch, so with
        // one card nothing is removed; the count drops to 0 and is set back to 1 before returning.
        binding.imageButtonMenos.setOnClickListener {
            // Cards 1 and 2 live in ll75d, 3 and 4 in ll75c, and 5 and 6 in ll75i, the same
            // placement that generarCartonTachado uses.
            when (cartones) {
                2 -> binding.ll75d.removeView(cartonesview[cartones])
                3, 4 -> binding.ll75c.removeView(cartonesview[cartones])
                5, 6 -> binding.ll75i.removeView(cartonesview[cartones])
            }
            cartones--
            if (cartones < 1) {
                cartones = 1
                return@setOnClickListener
            }
            binding.textViewnCartones.text = cartones.toString()
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            botonesMasMenosEnabled()
        }
        // Without the confirmation option the action runs at once; with it, the dialog's answer
        // returns through onDialogCompleted under the key passed here.
        binding.imageButtonLimpiar.setOnClickListener{
            if(!bConfirmar) limpiarCartones() else mostrarAlertaKT("limpiar", cartones, this, myInterface)
        }
        binding.imageButtonGenerar.setOnClickListener{
            if(!bConfirmar) generarCartones() else mostrarAlertaKT("generar", cartones, this, myInterface)
        }
        // Toggles the all-cards QR. If the panel is showing one card's code, it switches to the
        // all-cards code without animation. If it is showing the all-cards code, the panel is
        // hidden. Otherwise the panel is shown with the all-cards code.
        binding.imageViewQRShow.setOnClickListener {
            // This case covers a single-card code on screen, for example "C3": it is replaced by
            // the "C0" code in place.
            if (binding.clQrCode.visibility == View.VISIBLE && cartonactualQR != "C0") {
                crearQR()
                cartonactualQR = "C0"
            } else {
                // Hiding resets cartonactualQR to "", so the next tap shows the code again.
                if (cartonactualQR == "C0") {
                    if (bAnimQR) {
                        val ansInicioBaja = AnimationUtils.loadAnimation(
                            this,
                            R.anim.scaleshrink
                        )
                        binding.clQrCode.startAnimation(ansInicioBaja)
                    }
                    binding.clQrCode.visibility = View.INVISIBLE
                    cartonactualQR = ""
                } else {
                    if (binding.clQrCode.visibility == View.VISIBLE) {
                        binding.clQrCode.visibility = View.INVISIBLE
                    } else {
                        // The panel is made visible before crearQR runs, so the delayed bounds
                        // check inside crearQR sees the panel on screen.
                        binding.clQrCode.visibility = View.VISIBLE
                        crearQR()
                        cartonactualQR = "C0"
                        if (bAnimQR) {
                            val ansInicio = AnimationUtils.loadAnimation(
                                this,
                                R.anim.scale
                            )
                            binding.clQrCode.startAnimation(ansInicio)
                        }
                    }
                }
            }
        }
        // Closes the QR panel, with the shrink animation when animations are on, and clears the
        // tracked content.
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) {
                val ansInicioCloseQR = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(ansInicioCloseQR)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Drags the QR panel, clamped to the scroll view's area. For example, with the scroll view
        // at x 0 and 1200 px wide and the panel 400 px wide, x is kept between 0 and 800.
        // Returning true for every action keeps the whole gesture on this view.
        binding.clQrCode.setOnTouchListener { view, event ->
            currentX = binding.clQrCode.x
            // The view's own position is read on every event, so moves start from wherever the
            // panel is now.
            currentY = binding.clQrCode.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Bounds are recomputed at each touch-down from the sizes stored by the last
                    // QR build and from the panel's current size.
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                    downRawX = event.rawX
                    downRawY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only the distance moved since the previous event is added. A move from raw x
                    // 500 to 530 shifts the panel 30 px right, and the next event measures from
                    // 530.
                    val dX = event.rawX - downRawX
                    val dY = event.rawY - downRawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    targetX = currentX + dX
                    targetY = currentY + dY
                    // The lower limits are the scroll view's own x and y, so the panel cannot
                    // leave through the top or left edge either.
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
                    // A zero-duration animation places the view at once at the clamped position.
                    view.animate().x(targetX).y(targetY).setDuration(0).start()
                    currentX = targetX
                    currentY = targetY
                    true
                }
                else -> true
            }
        }
        // The first back press shows a toast. A second press within timeinterval, 2500 ms, closes
        // the screen. Every press restarts the window from its own time.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // toastExit is set further down in onCreate, before any back press can reach this
                // callback.
                if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                    toastExit.cancel()
                    finish()
                } else {
                    toastExit.show()
                }
                mBackPressed = System.currentTimeMillis()
            }
        })
        // One toast is created and reused, so a quick second press can cancel the toast already on
        // screen.
        toastExit = Toast.makeText(
            applicationContext,
            resources.getString(R.string.back_to_exit),
            Toast.LENGTH_SHORT
        )
    }
    /**
     * Encodes all cards into one QR code and shows it in the panel with a white header label. It
     * then schedules a check that moves the panel back inside the scroll view. If encoding throws
     * WriterException, the panel keeps its previous image.
     */
    private fun crearQR(){
        // The payload is "CartonesRS;Bingo75;", then the card count and ";", then each card's
        // header text and background colours, then five row entries per card. Colours are written
        // as signed decimal ints; opaque black, for example, is -16777216.
        var qrTxt= "CartonesRS;Bingo75;"
        qrTxt += "$cartones;"
        // The header colour pairs for all cards come first, in card order, before any row data.
        for(ncarton in 1..cartones){
            val cStr = when (ncarton) {
                1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
                2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
                3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
                4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
                5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
                6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
                else -> ""
            }
            qrTxt += cStr
        }
        // Rows are read from cartonesgenerados, so the code matches what the cards currently show.
        for(ncarton in 1..cartones){
            val cArray = cartonesgenerados[ncarton]
            for (line in 0..4) {
                // Each row is written as "C<card>-L<row 1..5>," plus its five values. For example,
                // card 2 with first row 1,2,3,4,5 gives "C2-L1,1,2,3,4,5;", because dropLast
                // removes the trailing comma before the ";" is added.
                var strLine= "C$ncarton-L${line + 1},"
                for(i in 0..4){
                    strLine += "${cArray[line][i]},"
                }
                qrTxt += "${strLine.dropLast(1)};"
            }
        }
        // The bit matrix is requested at 512×512, and the bitmap is filled pixel by pixel at the
        // same size.
        val width = 512
        val height = 512
        val bmpqr: Bitmap
        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(qrTxt,BarcodeFormat.QR_CODE,width, height)
            // Opaque black for set modules and opaque white for the rest.
            bmpqr = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for(x in 0 until width){
                for(y in 0 until height){
                    if (bitMatrix.get(x, y)) {
                        bmpqr.setPixel(x, y, Color.BLACK)
                    } else {
                        bmpqr.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            // The header label uses the all-cards string on fixed white and black colours, unlike
            // single-card codes, which use the card's header colours.
            binding.imageViewQrCode.setImageBitmap(bmpqr)
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this, R.color.black))
            // The scroll view's size is stored for the drag bounds in the touch listener.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            // The bounds check is posted with a 1 ms delay, so it runs on the main thread after
            // the current layout pass and uses the panel's current size. For example, with bounds
            // of 800 px, a panel at x 900 is moved to 800.
            Handler(Looper.getMainLooper()).postDelayed({
                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                if(binding.clQrCode.x > xBoundMax){
                    binding.clQrCode.x = xBoundMax
                } else if(binding.clQrCode.x < binding.scrollView.x){
                    binding.clQrCode.x = binding.scrollView.x
                }
                if(binding.clQrCode.y > yBoundMax){
                    binding.clQrCode.y = yBoundMax
                } else if(binding.clQrCode.y < binding.scrollView.y){
                    binding.clQrCode.y = binding.scrollView.y
                }
            },1)
        } catch (e: WriterException) {
        }
    }

    /**
     * Builds the QR code for a single card in the same format as crearQR, with a count of 1. The
     * label reads the card string plus the number, drawn in that card's header colours. Any
     * exception is printed, and the previous image stays. This method does not show the panel;
     * onClick decides that.
     */
    private fun crearQRcarton(carton:Int){
        val cStr = when (carton) {
            1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
            2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
            3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
            4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
            5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
            6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
            else -> ""
        }
        // The count field is always 1 here, and only this card's colour pair and its five
        // "C<n>-L<row>" entries follow.
        var qrTxt= "CartonesRS;Bingo75;1;$cStr"
        val cArray = cartonesgenerados[carton]
        for(line in 0..4){
            var strLine = "C$carton-L${line + 1},"
            for(i in 0..4){
                strLine += "${cArray[line][i]},"
            }
            qrTxt += "${strLine.dropLast(1)};"
        }
        val width = 512
        val height = 512
        val bmpqr: Bitmap
        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(qrTxt,BarcodeFormat.QR_CODE,width, height)
            bmpqr = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for(x in 0 until width){
                for(y in 0 until height){
                    if (bitMatrix.get(x, y)) {
                        bmpqr.setPixel(x, y, Color.BLACK)
                    } else {
                        bmpqr.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmpqr)
            // The label joins the card string and the card number with a space.
            binding.textViewCartonQR.text = String.format("%s %s",getString(R.string.qr_card),carton.toString())
            // Card numbers outside 1 to 6 leave the label's colours unchanged.
            when(carton){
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
            // Stores the scroll view's size for the drag bounds, as crearQR does. Unlike crearQR,
            // it schedules no bounds check.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Replaces every card on screen with a new card of fresh numbers. It re-enables plus and minus
     * and hides the QR panel first, which also drops any marks, because the new views start
     * unmarked.
     */
    private fun generarCartones() {
        botonesMasMenosEnabled()
        // Each card is removed and then added back at the end of its container, so the order is
        // kept. With two cards in ll75d, card 1 goes after card 2, then card 2 goes after the new
        // card 1, giving 1, 2.
        for(ncarton in 1..cartones) {
            when(ncarton) {
                1, 2 -> binding.ll75d.removeView(cartonesview[ncarton])
                3, 4 -> binding.ll75c.removeView(cartonesview[ncarton])
                5, 6 -> binding.ll75i.removeView(cartonesview[ncarton])
            }
            generarCartonTachado(ncarton)
        }
    }

    /**
     * Inflates one card, fills it with a new set of numbers and applies all colour, size and
     * marker settings. It then appends the card to the container for its number. The grid goes
     * into cartonesgenerados and the root view into cartonesview under nCarton, which the remove,
     * clear and QR code rely on.
     */
    private fun generarCartonTachado(nCarton: Int) {
        val textsizecarton = resources.getDimension(R.dimen.numero_card)
        // generar24numeros supplies a 5×5 array that the loops below read as carton1[row][column].
        carton1 = generar24numeros()
        cartonesgenerados[nCarton] = carton1
        val cartonTachado = Carton75cltachadoBinding.inflate(layoutInflater)
        cartonesview[nCarton] = cartonTachado.root
        // With per-card QR on, tapping the card's background reaches onClick as a LinearLayout.
        // With it off, the card's QR icon is removed from the layout.
        if (bGenerarQR) {
            cartonTachado.llcarton.setOnClickListener(this)
        } else {
            cartonTachado.imageViewQR.visibility = View.GONE
        }
        // With the default header option, the header text colour comes from getContrastColor of
        // the built-in carton colour instead of the stored text colour.
        when (nCarton) {
            1 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton1)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
                }
            }
            2 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton2)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton3)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
                }
            }
            4 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton4)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
                }
            }
            5 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton5)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if(bdefaultHeader){
                    cartonTachado.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                    cartonTachado.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton6)))
                    cartonTachado.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                } else {
                    cartonTachado.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                    cartonTachado.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                    cartonTachado.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
                }
            }
        }
        cartonTachado.textViewNCarton.text = String.format("%s%s", "C", nCarton.toString())
        // Sizes are read from dimension resources, which are in pixels, so they are set in
        // COMPLEX_UNIT_PX to avoid being scaled a second time.
        cartonTachado.textViewNCarton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsizecarton)
        // Child 1 of the card layout is taken as the header grid; only its TextView children get
        // the tablet text size.
        val tablelayout = cartonTachado.clCarton75.getChildAt(1) as ViewGroup
        tablelayout.setBackgroundColor(colorBackgroundLayout)
        val cFor = tablelayout.childCount
        for(a in 0 until cFor){
            val v = tablelayout.getChildAt(a)
            if (v is TextView) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.numero_size_tablet_75))
            }
        }
        // Walks the card layout from child 2 on. Each ViewGroup child is one number row, and b
        // counts those rows to index carton1. Children that are not ViewGroups are skipped without
        // moving b.
        val tableRows = cartonTachado.clCarton75.childCount
        // Number rows start at the third child of the card layout
        var a = 2
        var b = -1
        while(a < tableRows){
            val v = cartonTachado.clCarton75.getChildAt(a)
            if(v is ViewGroup){
                b++
                v.setBackgroundColor(colorBackgroundLayout)
                val cRows: Int = v.childCount
                // columna advances for every child of the row, including children that are not
                // FrameLayouts, so it stays equal to the child's position in the row.
                var columna = -1
                for(c in 0 until cRows) {
                    columna += 1
                    val v1 = v.getChildAt(c)
                    // Tag "0" marks every cell as unmarked; onClick and limpiarLinearLayout switch
                    // it between "0" and "1".
                    v1.tag = "0"
                    // Cells are found by exact class-name match, so a subclass or a different
                    // widget type is not treated as a cell.
                    if (v1.javaClass.name == "android.widget.FrameLayout") {
                        val layout = v.getChildAt(c) as FrameLayout
                        for (d in 0 until layout.childCount) {
                            val vx = layout.getChildAt(d)
                            // Inside a cell, the MaterialTextView shows the number; any other
                            // child is cast to ImageView and treated as the marker.
                            if (vx.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                val textView = vx as TextView
                                textView.tag = "0"
                                // When leerSharedPrefs returns true, the premium tablet number
                                // size is used; otherwise the regular tablet size applies.
                                if (leerSharedPrefs(this)) {
                                    textView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimension(R.dimen.numero_size_premium_tablet_75)
                                    )
                                } else {
                                    textView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimension(R.dimen.numero_size_tablet_75)
                                    )
                                }
                                layout.setOnClickListener(this)
                                // The number comes from row b and column columna of this card's
                                // new grid.
                                textView.text = carton1[b][columna].toString()
                                if (bNegritaNormal) textView.setTypeface(null, Typeface.BOLD) else textView.setTypeface(
                                    null,
                                    Typeface.NORMAL
                                )
                                textView.setTextColor(colorTextoNormal)
                                textView.setBackgroundColor(colorBackgroundNormal)
                            } else {
                                val imageView = vx as ImageView
                                // Picks the marker drawable from codigomarcador; codes outside 1
                                // to 6 keep the layout's own image.
                                when(codigomarcador){
                                    1 -> imageView.setImageResource(R.drawable.marker_cruz)
                                    2 -> imageView.setImageResource(R.drawable.marker_check)
                                    3 -> imageView.setImageResource(R.drawable.marker_estrella)
                                    4 -> imageView.setImageResource(R.drawable.marker_circulo_24)
                                    5 -> imageView.setImageResource(R.drawable.marker_cuadrado)
                                    6 -> imageView.setImageResource(R.drawable.marker_triangulo)
                                }
                                // SRC_IN tints the marker's opaque pixels with colormarcador and
                                // keeps its shape.
                                imageView.setColorFilter(colormarcador, PorterDuff.Mode.SRC_IN);
                                // Only markers on non-zero cells get the "0" tag; on a zero cell
                                // the marker's tag stays as the layout set it.
                                if(carton1[b][columna]!=0) imageView.tag = "0"
                            }
                        }
                    }
                }
            }
            a++
        }
        // New cards are appended after any cards already in the same container.
        when (nCarton) {
            1, 2 -> binding.ll75d.addView(cartonTachado.root)
            3, 4 -> binding.ll75c.addView(cartonTachado.root)
            5, 6 -> binding.ll75i.addView(cartonTachado.root)
        }
        // Refreshes the count label, so the plus handler does not need to set it itself.
        binding.textViewnCartones.text = cartones.toString()
    }

    /**
     * Enables plus below 6 cards and minus above 1, and hides the QR panel. It also re-enables
     * both buttons after onClick disabled them on a mark, and every count change, clear or
     * regenerate passes through here.
     */
    private fun botonesMasMenosEnabled() {
        binding.imageButtonMas.isEnabled = cartones != 6
        binding.imageButtonMenos.isEnabled = cartones != 1
        binding.clQrCode.visibility = View.INVISIBLE
        cartonactualQR = ""
    }

    /**
     * Clears all marks on every card without changing the numbers, then scrolls to the top after
     * layout. Re-enabling plus and minus here undoes the lock that marking a cell applies.
     */
    private fun limpiarCartones(){
        botonesMasMenosEnabled()
        limpiarLinearLayout(binding.ll75d)
        limpiarLinearLayout(binding.ll75c)
        limpiarLinearLayout(binding.ll75i)
        // Posting the scroll lets it run after the cleared views are laid out.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Resets every marked cell in one column container: for each card, for each row from child
     * index 2 on, each FrameLayout tagged "1" gets tag "0". It also gets the normal text colours
     * and weight back, and its marker is hidden. Cells already tagged "0" are left as they are.
     */
    private fun limpiarLinearLayout(unLL: LinearLayout){
        for(b in 0 until unLL.childCount) {
            val v = unLL.getChildAt(b)
            if (v is ViewGroup) {
                val cRows = v.childCount
                // Starts at child 2, the same first number-row index that generarCartonTachado
                // uses.
                for (c in 2 until cRows) {
                    val v1 = v.getChildAt(c)
                    if (v1 is ViewGroup) {
                        val v1cFor = v1.childCount
                        for (v2 in 0 until v1cFor) {
                            val vx = v1.getChildAt(v2)
                            if (vx is FrameLayout && vx.tag == "1") {
                                vx.tag = "0"
                                val prmcFor = vx.childCount
                                for (d in 0 until prmcFor) {
                                    val vxx = vx.getChildAt(d)
                                    if (vxx.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val textView = vxx as TextView
                                        if (!bNegritaNormal) textView.setTypeface(
                                            null,
                                            Typeface.NORMAL
                                        ) else textView.setTypeface(null, Typeface.BOLD)
                                        textView.setTextColor(colorTextoNormal)
                                        textView.setBackgroundColor(colorBackgroundNormal)
                                    } else {
                                        val imageView = vxx as ImageView
                                        // The marker is hidden here whether or not the marker
                                        // option is on.
                                        imageView.visibility = View.GONE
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
     * Handles two kinds of tap. A card background (LinearLayout) shows or toggles that card's QR
     * code. A number cell (FrameLayout) first closes the QR panel, then toggles the cell between
     * marked and unmarked.
     */
    override fun onClick(v: View) {
        // Only card backgrounds are registered as LinearLayout listeners, and their child 0 is the
        // header TextView whose text is "C1" to "C6".
        if (v is LinearLayout) {
            val textView = v.getChildAt(0) as TextView
            // The code is always rebuilt, so the panel image matches the tapped card even when the
            // panel is about to be hidden.
            when (textView.text.toString()) {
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
            // Tapping the card whose code is already shown hides the panel.
            if (binding.clQrCode.visibility == View.VISIBLE && textView.text.toString() == cartonactualQR) {
                if (bAnimQR) {
                    val ansInicioBaja =
                        AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(ansInicioBaja)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else {
                // If the panel is hidden, it is shown with the grow animation. If it is visible
                // with another card's code, only the image and label change, because crearQRcarton
                // already replaced them.
                if (binding.clQrCode.visibility == View.INVISIBLE) {
                    binding.clQrCode.visibility = View.VISIBLE
                    if (bAnimQR) {
                        val ansInicio =
                            AnimationUtils.loadAnimation(this, R.anim.scale)
                        binding.clQrCode.startAnimation(ansInicio)
                    }
                }
            }
            // Stores the tapped card's header text even after the panel was hidden, so it tracks
            // the last card tapped.
            cartonactualQR = textView.text.toString()
        } else {
            // A cell tap closes any open QR panel first and clears cartonactualQR.
            if(bAnimQR && binding.clQrCode.visibility == View.VISIBLE){
                val ansInicioCloseQR = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(ansInicioCloseQR)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
            // Only number cells are FrameLayout listeners; other views that reach here only close
            // the panel.
            if(v is FrameLayout){
                for (d in 0 until v.childCount) {
                    val vx = v.getChildAt(d)
                    if (vx.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                        val textView = vx as TextView
                         // Tag "0" becomes "1" with the marked style; any other tag becomes "0"
                         // with the normal style. For example, a second tap on the same cell
                         // restores it.
                         if(v.tag =="0"){
                            v.tag = "1"
                           // Marking a cell disables plus and minus; only botonesMasMenosEnabled
                           // turns them on again, through clear or regenerate.
                           binding.imageButtonMas.isEnabled = false
                           binding.imageButtonMenos.isEnabled = false
                           textView.setBackgroundColor(colorBackgroundMarked)
                           textView.setTextColor(colorTextoMarked)
                          if(bNegritaMarked) textView.setTypeface(null, Typeface.BOLD) else textView.setTypeface(null, Typeface.NORMAL)
                    } else {
                           textView.setBackgroundColor(colorBackgroundNormal)
                           textView.setTextColor(colorTextoNormal)
                           if(bNegritaNormal) textView.setTypeface(null, Typeface.BOLD) else textView.setTypeface(null, Typeface.NORMAL)
                           v.tag = "0"
                   }
                    } else {
                        // The marker's visibility follows the cell's tag as it stands when this
                        // child is reached.
                        val imageView = vx as ImageView
                        // With the marker option off, the marker image is never changed here.
                        if(busarmarcador) {
                            if(v.tag =="1") {
                                imageView.visibility = View.VISIBLE
                                imageView.alpha = alphamarcador
                            } else {
                                imageView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the card count for the next start. It also saves the banner container's height when
     * that differs from the stored height, which onCreate then uses to size the container before
     * an ad loads.
     */
    override fun onDestroy() {
        val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        val pEditor = preferences.edit()
        pEditor.putInt("c75tablet", cartones)
        // The height is read before the ad view is destroyed, while the container still has its
        // measured size.
        if (binding.adViewContainer.height != alturabanner) pEditor.putInt("alturabanner", binding.adViewContainer.height)
        pEditor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    /**
     * Computes an anchored adaptive banner size for the current orientation, using the usable
     * window width converted to dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = resources.displayMetrics
        // Converts pixels to dp by dividing by the screen density; for example, 1600 px at density
        // 2.0 gives an 800 dp ad width.
        val adWidth = (getScreenWidth() / display.density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth)
    }

    /**
     * Returns the usable window width in pixels. On API 30 and later, system bar insets are
     * subtracted even while the bars are hidden. Earlier versions use the display width from the
     * display metrics.
     */
    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            resources.displayMetrics.widthPixels
        }
    }

    /**
     * Sets the ad unit and adaptive size, then requests an ad. The listener added after this call
     * in onCreate restores WRAP_CONTENT height when the ad loads.
     */
    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c75_tablet)
        // setAdSize is called before loadAd, because the AdView needs its size before it loads.
        adView.setAdSize(getAdSize())
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Receives the answer from the confirmation dialog opened by mostrarAlertaKT. Nothing happens
     * when the answer is false.
     */
    override fun onDialogCompleted(answer: Boolean,que: String) {
        if (answer) {
            // The "generar" key regenerates all cards; any other key clears all marks.
            if(que == "generar") {
                generarCartones()
            } else {
                limpiarCartones()
            }
        }
    }

}
