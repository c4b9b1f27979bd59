/*
 * Runs a full-screen landscape screen that shows one to six number cards. The user can tap numbers
 * to mark them, regenerate or clear the cards, and show the card contents as a QR code. onCreate
 * reads display and behavior options from the "cartonesrs" preferences and then calls
 * generarCartonTachado once per card. That method stores the numbers in cartonesgenerados, keeps
 * the inflated view in cartonesview, places it in one of three column layouts and rebuilds the
 * combined QR through crearQR. Marking state lives in view tags ("0" unmarked, "1" marked), which
 * onClick toggles and limpiarLinearLayout resets, while cartonactualQR records what the floating
 * QR panel holds.
 */
package com.galtatia.cartonesrs

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Insets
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.galtatia.cartonesrs.FuncionesKT.Companion.generar9numeros
import com.galtatia.cartonesrs.FuncionesKT.Companion.getContrastColor
import com.galtatia.cartonesrs.FuncionesKT.Companion.leerSharedPrefs
import com.galtatia.cartonesrs.FuncionesKT.Companion.mostrarAlertaKT
import com.galtatia.cartonesrs.databinding.ActivityNcartonesmovil30Binding
import com.galtatia.cartonesrs.databinding.Carton30cltachadoBinding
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
 * Serves as the click listener for both card headers and number cells, and onClick tells them
 * apart by view type. It also receives confirmation answers through MyInterface.DialogReturn.
 */
class Ncartonesmovil30 : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {

    private lateinit var binding : ActivityNcartonesmovil30Binding
    /**
     * Created only when leerSharedPrefs returns false, so any use outside that branch must first
     * check that it is initialized, as onDestroy does.
     */
    private lateinit var adView: AdView
    /**
     * Banner container height in pixels, as saved by onDestroy. When above zero it is applied
     * before the ad loads so the space is reserved early, and on exit it is compared with the
     * current height to decide whether to store it again.
     */
    private var alturabanner = 0

    /**
     * Passed to mostrarAlertaKT; because its listener is this activity, a confirmed dialog comes
     * back through onDialogCompleted.
     */
    lateinit var myInterface: MyInterface

    /**
     * Size of the scroll view, captured each time a QR is built; together with the scroll view's x
     * and y it bounds where the QR panel may be dragged.
     */
    private var parentHeight: Float = 0f
    private var parentWidth: Float = 0f

    /**
     * Drag state for the QR panel: its current position, the last raw pointer position and the
     * clamped target position.
     */
    private var currentX = 0f
    private var currentY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var targetX = 0f
    private var targetY = 0f
    /**
     * Largest x and y that keep the whole panel inside the scroll view area. For example,
     * parentWidth 1000, scroll view x 40 and panel width 300 give 740, while the lower limit is
     * the scroll view's own x, 40.
     */
    private var xBoundMax = 0f
    private var yBoundMax = 0f

    /**
     * bNegritaNormal and bNegritaMarked choose bold text for unmarked and marked numbers; bDefault
     * selects the built-in colors instead of the stored ones.
     */
    private var bDefault = false
    private var bNegritaNormal = false
    private var bNegritaMarked = true
    private var bGenerarQR = false
    private var bGenerarQRall = false
    private var bAnimQR = false
    private var bConfirmar = false
    private var bOcultar = false
    private var bdefaultHeader = false
    /**
     * Number of cards shown. The plus and minus handlers keep it between 1 and 6, and every card
     * loop runs over 1..cartones.
     */
    private var cartones = 1


    /**
     * Cell colors for unmarked and marked numbers plus the row background, all filled once in
     * onCreate.
     */
    private var colorBackgroundNormal : Int = 0
    private var colorBackgroundMarked : Int = 0
    private var colorTextoNormal : Int = 0
    private var colorTextoMarked : Int = 0
    private var colorBackgroundLayout : Int = 0
    /**
     * Header background and text colors per card number. They are used for the headers when
     * bdefaultHeader is false, for the per-card QR label, and in every QR payload.
     */
    private var colorBkgHeaderCarton1 : Int = 0
    private var colorBkgHeaderCarton2 : Int = 0
    private var colorBkgHeaderCarton3 : Int = 0
    private var colorBkgHeaderCarton4 : Int = 0
    private var colorBkgHeaderCarton5 : Int = 0
    private var colorBkgHeaderCarton6 : Int = 0

    private var colorTextHeaderCarton1 : Int = 0
    private var colorTextHeaderCarton2 : Int = 0
    private var colorTextHeaderCarton3 : Int = 0
    private var colorTextHeaderCarton4 : Int = 0
    private var colorTextHeaderCarton5 : Int = 0
    private var colorTextHeaderCarton6 : Int = 0

    /**
     * Identifies the QR panel content: "" for none, "C0" for the combined code, and "C1" to "C6"
     * for a single card. onClick compares it against header texts.
     */
    private var cartonactualQR : String = ""
    /**
     * When true, marking a cell shows its marker image; busarcambiocolores then decides whether
     * marked cells also change colors.
     */
    private var busarmarcador = false
    private var busarcambiocolores = false
    /**
     * Selects the marker drawable from 1 to 6; any other value leaves the layout's own image.
     * alphamarcador and colormarcador set the marker's opacity and tint.
     */
    private var codigomarcador = 1
    private var alphamarcador = 0.5f
    private var colormarcador = 0

    /**
     * Root view of each card at index 1..6, kept so the card can later be removed from its column;
     * index 0 stays null.
     */
    private var cartonesview = arrayOfNulls<ViewGroup>(7)
    private var carton1 = Array(4) { IntArray(4) }
    /**
     * Numbers of each card at index 1..6. Every slot starts as the same carton1 array and is
     * replaced when that card is generated; index 0 is never read.
     */
    private var cartonesgenerados = Array(7) {carton1}

    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private val timeinterval = 2500 // 2,5 segundos
    private var mBackPressed: Long = 0
    /**
     * Created at the end of onCreate; the back callback runs only afterwards, so the toast is set
     * by the time a back press arrives.
     */
    private lateinit var toastExit: Toast




    /**
     * Order matters here: ads first, then preferences and colors, then the initial cards.
     * generarCartonTachado reads the colors, flags and marker settings loaded above when it builds
     * each card.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNcartonesmovil30Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fixes landscape orientation, hides the action bar and keeps the screen on while the
        // window is visible.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        supportActionBar!!.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides the status bar with the insets controller on API 30 and later, and with the
        // full-screen window flag on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // A true result skips all ad setup and removes the banner area, which leaves adView
        // uninitialized.
        if (!leerSharedPrefs(this)) {
            MobileAds.initialize(this) {}
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = preferences.getInt("alturabanner", 0)
            // Reserves the height remembered from the last session before the ad arrives; when the
            // saved value is 0, the container keeps its layout height.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }
            loadBanner()
            // On success the container returns to wrap content so it fits the loaded ad; on
            // failure it keeps whatever height it had.
            adView.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                }
                override fun onAdLoaded() {
                    binding.adViewContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }
            })

        } else {
            binding.adViewContainer.visibility = View.GONE
        }


        // Options use the "30_" key prefix. The defaults apply on first start, for example one
        // card and no confirmation dialogs.
        val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        bDefault = prefs.getBoolean("30_default", true)
        cartones = prefs.getInt("c30movil", 1)
        bConfirmar = prefs.getBoolean("30_confirmar", false)
        bOcultar = prefs.getBoolean("30_ocultar", false)
        bGenerarQR = prefs.getBoolean("30_generarqr", false)
        bGenerarQRall = prefs.getBoolean("30_generarqrall", false)
        bdefaultHeader = prefs.getBoolean("defaultheader", true)
        bAnimQR = prefs.getBoolean("30_animqr", false)
        busarmarcador = prefs.getBoolean("30_usarmarcador", false)
        busarcambiocolores = prefs.getBoolean("30_usarcoloresdemarcado", false)
        codigomarcador = prefs.getInt("30_codigomarcador", 1)
        alphamarcador = prefs.getFloat("30_alphamarcador", 0.5f)
        colormarcador = prefs.getInt("30_colormarcador", Color.BLUE)

        // With default headers the stored header colors are ignored: text is black and backgrounds
        // come from the carton1..carton6 resources.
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
            colorTextHeaderCarton1 = prefs.getInt("textheader1", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton2 = prefs.getInt("textheader2", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton3 = prefs.getInt("textheader3", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton4 = prefs.getInt("textheader4", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton5 = prefs.getInt("textheader5", ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton6 = prefs.getInt("textheader6", ContextCompat.getColor(this, R.color.black))

            colorBkgHeaderCarton1 = prefs.getInt("bkgheader1", ContextCompat.getColor(this, R.color.carton1))
            colorBkgHeaderCarton2 = prefs.getInt("bkgheader2", ContextCompat.getColor(this, R.color.carton2))
            colorBkgHeaderCarton3 = prefs.getInt("bkgheader3", ContextCompat.getColor(this, R.color.carton3))
            colorBkgHeaderCarton4 = prefs.getInt("bkgheader4", ContextCompat.getColor(this, R.color.carton4))
            colorBkgHeaderCarton5 = prefs.getInt("bkgheader5", ContextCompat.getColor(this, R.color.carton5))
            colorBkgHeaderCarton6 = prefs.getInt("bkgheader6", ContextCompat.getColor(this, R.color.carton6))

        }


        // Uses INVISIBLE rather than GONE, so the hidden buttons still take up their space in the
        // layout.
        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }

        if (bDefault) {
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this, R.color.white)
            colorTextoNormal = ContextCompat.getColor(this, R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(this, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this, R.color.tablelayout_background)
            // With a marker but no color change, the marked colors equal the normal ones, so only
            // the marker image shows that a cell is marked.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
        } else {
            // Stored values fall back to the same resources the default branch uses. Note that the
            // bold default for unmarked numbers is true here but false in the default branch.
            bNegritaNormal = prefs.getBoolean("30_negritanormal", true)
            bNegritaMarked = prefs.getBoolean("30_negritamarked", true)
            colorBackgroundNormal = prefs.getInt("30_bknormal", ContextCompat.getColor(this, R.color.white))
            colorTextoNormal = prefs.getInt("30_txnormal", ContextCompat.getColor(this, R.color.black))
            colorBackgroundMarked = prefs.getInt("30_bkmarked", ContextCompat.getColor(this, R.color.number_background_marked))
            colorTextoMarked = prefs.getInt("30_txmarked", ContextCompat.getColor(this, R.color.black))
            if (busarmarcador  && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            colorBackgroundLayout = prefs.getInt("30_bklayout", ContextCompat.getColor(this, R.color.tablelayout_background))
        }

        // Builds cards 1..cartones; each call also rebuilds the combined QR, so with three cards
        // crearQR runs three times.
        for (i in 1..cartones) {
            generarCartonTachado(i)
        }
        binding.textViewnCartones.text = "${cartones}"

        // Sets the plus and minus states for the restored count; for example, minus is disabled
        // when only one card is shown.
        botonesMasMenosEnabled()

        myInterface = MyInterface()
        myInterface.setListener(this)

        // Adds a card up to a maximum of six; at six the count is put back to 6 and nothing else
        // happens.
        binding.imageButtonMas.setOnClickListener {
            cartones++
            if (cartones > 6) {
                cartones = 6
                return@setOnClickListener
            }

            // Generates only the new card; the existing cards keep their numbers and marks.
            generarCartonTachado(cartones)

            // Posted so the scroll runs after the new card has been laid out and the scroll view
            // can reach it.
            binding.scrollView.post {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }

            botonesMasMenosEnabled()

        }

        // Removes the highest-numbered card from the column that holds it before decrementing. For
        // example, with 5 cards, cartonesview[5] leaves ll30i and the count becomes 4. With one
        // card nothing is removed: the count drops to 0, is set back to 1, and the handler
        // returns.
        binding.imageButtonMenos.setOnClickListener {
            when (cartones) {
                3, 4 -> binding.ll30c.removeView(cartonesview[cartones])
                5, 6 -> binding.ll30i.removeView(cartonesview[cartones])
                2 -> binding.ll30d.removeView(cartonesview[cartones])
            }
            cartones--
            if (cartones < 1) {
                cartones = 1
                return@setOnClickListener
            }
            binding.textViewnCartones.text = "${cartones}"

            binding.scrollView.post {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }

            botonesMasMenosEnabled()

        }

        // With bConfirmar set, clearing waits for the dialog, whose answer reaches
        // onDialogCompleted tagged "limpiar".
        binding.imageButtonLimpiar.setOnClickListener {
            if (!bConfirmar)  limpiarCartones() else mostrarAlertaKT("limpiar", cartones, this, myInterface)
        }

        // Follows the same flow for regeneration, tagged "generar"; regeneration covers cards
        // 1..cartones.
        binding.imageButtonGenerar.setOnClickListener {
            if (!bConfirmar) generarCartones(cartones) else mostrarAlertaKT("generar", cartones, this, myInterface)
        }

        //QR aleatorio
        binding.imageViewQRShow.setOnClickListener {
            // Cycles the QR panel. If it shows a single card, it switches to the combined code and
            // stays open. If it shows the combined code, it closes. Otherwise it opens with a
            // freshly built combined code.
            if (binding.clQrCode.visibility == View.VISIBLE && cartonactualQR != "C0") {
                crearQR()
                cartonactualQR = "C0"
            } else {
                if (cartonactualQR == "C0") {
                    // The shrink animation plays only with bAnimQR; the visibility changes
                    // immediately either way.
                    if (bAnimQR) {
                        val animation = android.view.animation.AnimationUtils.loadAnimation(
                            this,
                            R.anim.scaleshrink
                        )
                        binding.clQrCode.startAnimation(animation)
                    }
                    binding.clQrCode.visibility = View.INVISIBLE
                    cartonactualQR = ""
                } else {
                    if (binding.clQrCode.visibility == View.VISIBLE) {
                        binding.clQrCode.visibility = View.INVISIBLE
                    } else {
                        binding.clQrCode.visibility = View.VISIBLE
                        crearQR()
                        cartonactualQR = "C0"
                        if (bAnimQR) {
                            val animation = android.view.animation.AnimationUtils.loadAnimation(
                                this,
                                R.anim.scale
                            )
                            binding.clQrCode.startAnimation(animation)
                        }
                    }
                }
            }
        }

        // Closes the panel and clears cartonactualQR, so the next header or show tap opens it
        // again.
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) {
                val animation = android.view.animation.AnimationUtils.loadAnimation(
                    this,
                    R.anim.scaleshrink
                )
                binding.clQrCode.startAnimation(animation)
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }

        // Drags the QR panel. ACTION_DOWN fixes the bounds and the pointer position; each
        // ACTION_MOVE shifts the panel by the raw pointer change since the last event and clamps
        // it inside the scroll view area.
        binding.clQrCode.setOnTouchListener { view, event ->
            currentX = binding.clQrCode.x
            currentY = binding.clQrCode.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The bounds use the panel's size at touch time, so a panel whose size has
                    // changed is still kept fully inside.
                    xBoundMax = (parentWidth + binding.scrollView.x) - binding.clQrCode.width
                    yBoundMax = (parentHeight + binding.scrollView.y) - binding.clQrCode.height
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Raw coordinates are screen-based, so the panel's own movement does not
                    // distort the delta. For example, the pointer moving from 500 to 530 with
                    // panel x 200 and xBoundMax 740 gives a target of 230; a jump to 1200 instead
                    // gives 900, clamped to 740.
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    downRawX = event.rawX
                    downRawY = event.rawY

                    targetX = currentX + dx
                    targetY = currentY + dy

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

                    // A zero duration moves the panel at once.
                    view.animate().x(targetX).y(targetY).setDuration(0).start()

                    currentX = targetX
                    currentY = targetY
                }
                else -> false
            }
            // Returning true for every event, including ones the when ignores, keeps later MOVE
            // events coming; the false in the else branch is discarded.
            true
        }
        // A second press within timeinterval finishes the activity; otherwise the toast asks for
        // another press. For example, a press at 1000 ms shows the toast, and a press at 3000 ms
        // finishes because 1000 + 2500 > 3000.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                    toastExit.cancel()
                    finish()
                } else {
                    toastExit.show()
                }
                // Updated on every press, so each unanswered press restarts the window.
                mBackPressed = System.currentTimeMillis()
            }
        })
        // Botón regresar - Fin

        toastExit = Toast.makeText(applicationContext, resources.getString(R.string.back_to_exit), Toast.LENGTH_SHORT)


    }

    /**
     * Builds the combined QR for cards 1..cartones as one text. The text starts with
     * "CartonesRS;Bingo30;" and the count, then adds each card's stored header text and background
     * colors as decimal ints (opaque black is -16777216), then every row of every card. The text
     * is encoded at 512x512, copied into a bitmap and shown under a white label. The panel is then
     * pulled back inside the scroll view. A WriterException leaves the previous image and label in
     * place.
     */
    private fun crearQR() {
        var layoutqr = "CartonesRS;Bingo30;$cartones;"

        for (i in 1..cartones) {
            val headerdata = when (i) {
                1 -> {
                    "${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"
                }
                2 -> {
                    "${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"
                }
                3 -> {
                    "${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"
                }
                4 -> {
                    "${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"
                }
                5 -> {
                    "${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"
                }
                6 -> {
                    "${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"
                }
                else -> ""
            }
            layoutqr += headerdata
        }

        // Each row becomes "C<card>-L<row>," followed by its nonzero numbers, each with a trailing
        // comma.
        for (i in 1..cartones) {
            val cartondata = cartonesgenerados[i]
            for (x in 1..3) {
                var cartonline = "C$i-L$x,"
                for (y in 1..3) {
                    if (cartondata[x][y] != 0) {
                        cartonline += "${cartondata[x][y]},"
                    }
                }
                // Drops the final comma. For example, row 2 of card 1 holding 7, 0 and 24 becomes
                // "C1-L2,7,24;", and a row of only zeros loses the comma after its label, giving
                // "C1-L2;".
                cartonline = cartonline.dropLast(1)
                layoutqr += "$cartonline;"
            }
        }

        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(layoutqr, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // Set modules become black pixels and all others white, so the bitmap matches the size
            // of the matrix the writer returns.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (bitMatrix.get(x,y))
                        bmp.setPixel(x, y, Color.BLACK)
                    else
                        bmp.setPixel(x, y, Color.WHITE)
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this, R.color.black))

            // Stored for the drag bounds, which are computed again on the next ACTION_DOWN.
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()


            // Deferred through the main looper so it runs after the current work. It then applies
            // the same clamping as the drag handler, in case the new content left the panel
            // outside the scroll view.
            Handler(Looper.getMainLooper()).postDelayed({
                xBoundMax = (parentWidth + binding.scrollView.x) - binding.clQrCode.width
                yBoundMax = (parentHeight + binding.scrollView.y) - binding.clQrCode.height
                if (binding.clQrCode.x > xBoundMax){
                    binding.clQrCode.x = xBoundMax
                } else {
                    if (binding.clQrCode.x < binding.scrollView.x) binding.clQrCode.x = binding.scrollView.x
                }
                if (binding.clQrCode.y > yBoundMax){
                    binding.clQrCode.y = yBoundMax
                } else {
                    if (binding.clQrCode.y < binding.scrollView.y) binding.clQrCode.y = binding.scrollView.y
                }
            }, 1)
        } catch (_: WriterException) {
        }

    }

    /**
     * Builds and shows the QR for one card, using the same payload format with a count of 1, that
     * card's header colors and its three rows. The label shows the qr_card text plus the card
     * number, in the card's header colors. Unlike crearQR, it does not re-clamp the panel
     * position, and any exception is printed and then ignored.
     */
    private fun crearQRcarton(carton: Int) {
        val headerdata = when (carton) {
            1 -> {
                "${colorTextHeaderCarton1};${colorBkgHeaderCarton1};"
            }
            2 -> {
                "${colorTextHeaderCarton2};${colorBkgHeaderCarton2};"
            }
            3 -> {
                "${colorTextHeaderCarton3};${colorBkgHeaderCarton3};"
            }
            4 -> {
                "${colorTextHeaderCarton4};${colorBkgHeaderCarton4};"
            }
            5 -> {
                "${colorTextHeaderCarton5};${colorBkgHeaderCarton5};"
            }
            6 -> {
                "${colorTextHeaderCarton6};${colorBkgHeaderCarton6};"
            }
            else -> ""
        }

        // The count is fixed at 1, while the row labels still carry the real card number, for
        // example "C4-L1".
        var layoutqr = "CartonesRS;Bingo30;1;$headerdata"

        val cartondata = cartonesgenerados[carton]
        for (x in 1..3) {
            var cartonline = "C$carton-L$x,"
            for (y in 1..3) {
                if (cartondata[x][y] != 0) {
                    cartonline += "${cartondata[x][y]},"
                }
            }
            cartonline = cartonline.dropLast(1)
            layoutqr += "$cartonline;"
        }

        val writer = QRCodeWriter()
        try {
            val bitMatrix = writer.encode(layoutqr, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (bitMatrix.get(x,y))
                        bmp.setPixel(x, y, Color.BLACK)
                    else
                        bmp.setPixel(x, y, Color.WHITE)
                }
            }
            binding.imageViewQrCode.setImageBitmap(bmp)
            binding.textViewCartonQR.text = "%s %s".format(getString(R.string.qr_card), carton.toString())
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

            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets every marked cell in one column. For each card view it skips the first child and
     * walks the child groups after it. Each FrameLayout tagged "1" gets its tag set back to "0",
     * its normal text colors and weight restored, and its marker image hidden. Cells already
     * tagged "0" are left untouched.
     */
    private fun limpiarLinearLayout(unLL : LinearLayout) {
        for (l in 0 until unLL.childCount) {
            val vwChild = unLL.getChildAt(l)
            if (vwChild is ViewGroup) {
                for (j in 1 until vwChild.childCount) {
                    if (vwChild.getChildAt(j) is ViewGroup) {
                        val v = vwChild.getChildAt(j)
                        for (m in 0 until (v as ViewGroup).childCount) {
                            // Only FrameLayouts whose tag equals "1" are touched; a null tag does
                            // not match.
                            if (v.getChildAt(m) is FrameLayout && v.getChildAt(m).tag.equals("1")) {
                                val f = v.getChildAt(m) as FrameLayout
                                f.tag = "0"
                                for (n in 0 until f.childCount) {

                                    // Children are told apart by exact class name, and anything
                                    // that is not that text view class is cast to ImageView, so a
                                    // cell may hold only those two kinds of views.
                                    if (f.getChildAt(n).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                        val t = f.getChildAt(n) as TextView
                                        if (!bNegritaNormal) {
                                            t.setTypeface(null, Typeface.NORMAL)
                                        } else {
                                            t.setTypeface(null, Typeface.BOLD)
                                        }
                                        t.setTextColor(colorTextoNormal)
                                        t.setBackgroundColor(colorBackgroundNormal)
                                    } else {
                                        (f.getChildAt(n) as ImageView).visibility = View.GONE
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
     * Restores the controls to a fresh state. Plus is enabled below six cards and minus above one,
     * both become visible again after onClick may have hidden them, and the QR show button and
     * panel are hidden. Every add, remove, regenerate and clear passes through here, and it is the
     * only place that re-enables plus and minus after a number is marked.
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
     * Clears marks in all three columns; the card numbers and the combined QR stay as they are.
     */
    private fun limpiarCartones() {
        botonesMasMenosEnabled()
        limpiarLinearLayout(binding.ll30d)
        limpiarLinearLayout(binding.ll30c)
        limpiarLinearLayout(binding.ll30i)

        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Replaces cards 1..numeroCartones in place. Each card is removed from its column and
     * generated again, which appends it at the end. Going in order keeps the column order: ll30d
     * goes from [1,2] to [2,1] after card 1, and back to [1,2] after card 2.
     */
    private fun generarCartones(numeroCartones : Int) {
        botonesMasMenosEnabled()
        for (i in 1..numeroCartones) {
            when (i) {
                3, 4 -> binding.ll30c.removeView(cartonesview[i])
                5, 6 -> binding.ll30i.removeView(cartonesview[i])
                1, 2 -> binding.ll30d.removeView(cartonesview[i])
            }
            generarCartonTachado(i)
        }

        // Posted so the scroll to the top runs after the new views have been laid out.
        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Builds card nCarton, which is expected to be 1 to 6. It takes fresh numbers from
     * generar9numeros, inflates a new layout, and sets header colors, cell texts, markers and
     * click handlers. It then adds the view to its column and rebuilds the combined QR. Header
     * taps reach onClick only when bGenerarQR is set; otherwise the card's QR image view is
     * hidden.
     */
    private fun generarCartonTachado(nCarton : Int) {

        val arrayAleatorio = generar9numeros()
        // Stored before the view is built so that crearQR, at the end, reads this card's new
        // numbers.
        cartonesgenerados[nCarton] = arrayAleatorio

        val cartonlayout = Carton30cltachadoBinding.inflate(layoutInflater)
        cartonesview[nCarton] = cartonlayout.root
        if (bGenerarQR) {
            cartonlayout.llcarton.setOnClickListener(this)
        } else {
            cartonlayout.imageViewQR.visibility = View.GONE
        }

        when (nCarton) {
            1 -> {
                // With default headers, the text color is derived by getContrastColor from the
                // header background rather than taken from the stored text color.
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton1)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
                }
            }
            2 -> {
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton2)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton3)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
                }
            }
            4 -> {
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton4)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
                }
            }
            5 -> {
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton5)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if (bdefaultHeader) {
                    cartonlayout.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                    cartonlayout.textViewNCarton.setTextColor(getContrastColor(ContextCompat.getColor(this, R.color.carton6)))
                    cartonlayout.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                } else {
                    cartonlayout.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                    cartonlayout.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                    cartonlayout.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
                }
            }
        }
        // onClick selects the card by matching exactly this "C<n>" text, so changing its format
        // breaks per-card QR codes.
        cartonlayout.textViewNCarton.text = "%s%s".format("C", nCarton.toString())


        // Filas y columnas del cartón empiezan en 1
        var rowIndex = 0
        // Starts at 1 to skip the grid's first child, and rowIndex is raised before use, so the
        // first row group reads row 1 of the numbers. For example, the second group's third cell
        // reads arrayAleatorio[2][3].
        for (i in 1 until cartonlayout.clCarton30.childCount) {
            val child = cartonlayout.clCarton30.getChildAt(i)
            if (child is ViewGroup) {
                child.setBackgroundColor(colorBackgroundLayout)
                rowIndex++
                var columnIndex = 0
                for (j in 0 until child.childCount) {
                    // Raised for every child, not only FrameLayouts, so columns follow child
                    // positions; every cell then starts with tag "0", meaning unmarked.
                    columnIndex++
                    child.getChildAt(j).tag = "0"
                    // Uses an exact class name match, so a subclass of FrameLayout would not be
                    // treated as a cell.
                    if (child.getChildAt(j).javaClass.name == "android.widget.FrameLayout") {
                        val f = child.getChildAt(j) as FrameLayout
                        for (n in 0 until f.childCount) {
                            if (f.getChildAt(n).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                val t = f.getChildAt(n) as TextView
                                t.tag = "0"
                                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                                    R.dimen.numero_size_movil_carton_30
                                ))
                                // The click target is the cell rather than the text view, so
                                // onClick receives a FrameLayout and can tell it apart from the
                                // header's LinearLayout.
                                f.setOnClickListener(this)
                                t.text = arrayAleatorio[rowIndex][columnIndex].toString()
                                if (bNegritaNormal) {
                                    t.setTypeface(null, Typeface.BOLD)
                                } else {
                                    t.setTypeface(null, Typeface.NORMAL)
                                }
                                t.setTextColor(colorTextoNormal)
                                t.setBackgroundColor(colorBackgroundNormal)
                            } else {
                                // Shadows the outer loop variable i; here i is the cell's marker
                                // image.
                                val i = f.getChildAt(n) as ImageView
                                when (codigomarcador) {
                                    1 -> {
                                        i.setImageResource(R.drawable.marker_cruz)
                                    }
                                    2 -> {
                                        i.setImageResource(R.drawable.marker_check)
                                    }
                                    3 -> {
                                        i.setImageResource(R.drawable.marker_estrella)
                                    }
                                    4 -> {
                                        i.setImageResource(R.drawable.marker_circulo_24)
                                    }
                                    5 -> {
                                        i.setImageResource(R.drawable.marker_cuadrado)
                                    }
                                    6 -> {
                                        i.setImageResource(R.drawable.marker_triangulo)
                                    }
                                }
                                // SRC_IN paints the drawable's shape in colormarcador, and
                                // alphamarcador sets its opacity; onClick sets the same alpha
                                // again when showing the marker.
                                i.setColorFilter(colormarcador, PorterDuff.Mode.SRC_IN)
                                i.alpha = alphamarcador
                                // Only cells with a nonzero number get the image tag "0"; all
                                // other image tags keep the layout's value.
                                if (arrayAleatorio[rowIndex][columnIndex] != 0) {
                                    i.tag = "0"
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cards 1-2 go to ll30d, 3-4 to ll30c and 5-6 to ll30i; the minus handler and
        // generarCartones remove cards from the same columns.
        when (nCarton) {
            3, 4 -> binding.ll30c.addView(cartonlayout.root)
            5, 6 -> binding.ll30i.addView(cartonlayout.root)
            1, 2 -> binding.ll30d.addView(cartonlayout.root)
        }
        binding.textViewnCartones.text = cartones.toString()
        // Rebuilt after every card, so the combined code covers the current cards; the panel's
        // visibility is not changed here.
        crearQR()
    }

    /**
     * Handles two kinds of source. A card header (LinearLayout) builds that card's QR and toggles
     * the panel: tapping the header of the card already shown hides it, and any other header shows
     * the panel with the new card. A number cell (FrameLayout) toggles its mark, and any cell tap
     * closes the QR panel.
     */
    override fun onClick(v: View?) {

        if (v is LinearLayout) {
            // The header's first child must be the card label TextView holding "C1" to "C6".
            val vwChild = v.getChildAt(0) as TextView
            when (vwChild.text.toString()) {
                "C1" -> crearQRcarton(1)
                "C2" -> crearQRcarton(2)
                "C3" -> crearQRcarton(3)
                "C4" -> crearQRcarton(4)
                "C5" -> crearQRcarton(5)
                "C6" -> crearQRcarton(6)
            }

            // For example, if the panel shows C2 and C2's header is tapped, the panel closes;
            // tapping C3's header instead keeps it open with C3's code.
            if (binding.clQrCode.visibility == View.VISIBLE && vwChild.text.toString() == cartonactualQR) {
                if (bAnimQR) {
                    val animation = android.view.animation.AnimationUtils.loadAnimation(
                        this,
                        R.anim.scaleshrink
                    )
                    binding.clQrCode.startAnimation(animation)
                }
                binding.clQrCode.visibility = View.INVISIBLE
                cartonactualQR = ""
            } else {
                if (binding.clQrCode.visibility == View.INVISIBLE) {
                    binding.clQrCode.visibility = View.VISIBLE
                    if (bAnimQR) {
                        val animation = android.view.animation.AnimationUtils.loadAnimation(
                            this,
                            R.anim.scale
                        )
                        binding.clQrCode.startAnimation(animation)
                    }
                }
            }
            // Set even after closing. A later tap on the same header finds the panel invisible and
            // opens it again, so the header still acts as a toggle.
            cartonactualQR = vwChild.text.toString()
        } else {
            if (v is FrameLayout) {
                for (j in 0 until v.childCount) {
                    if (v.getChildAt(j).javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                        val t = v.getChildAt(j) as TextView
                        // Tag "0" means unmarked. Marking also locks plus and minus until
                        // botonesMasMenosEnabled runs, and with both QR options set it swaps them
                        // for the QR show button.
                        if (v.tag == "0") {
                            binding.imageButtonMas.isEnabled = false
                            binding.imageButtonMenos.isEnabled = false
                            if (bGenerarQR && bGenerarQRall) {
                                binding.imageButtonMas.visibility = View.GONE
                                binding.imageButtonMenos.visibility = View.GONE
                                binding.imageViewQRShow.visibility = View.VISIBLE
                            }
                            t.setBackgroundColor(colorBackgroundMarked)
                            t.setTextColor(colorTextoMarked)

                            if (bNegritaMarked) {
                                t.setTypeface(null, Typeface.BOLD)
                            } else {
                                t.setTypeface(null, Typeface.NORMAL)
                            }
                            // The tag is changed inside the child loop, so the marker branch below
                            // sees the new tag only if the text view comes before the image among
                            // the cell's children.
                            v.tag = "1"
                        } else {
                            t.setBackgroundColor(colorBackgroundNormal)
                            t.setTextColor(colorTextoNormal)
                            if (bNegritaNormal) {
                                t.setTypeface(null, Typeface.BOLD)
                            } else {
                                t.setTypeface(null, Typeface.NORMAL)
                            }
                            v.tag = "0"
                        }
                    } else {
                        val i = v.getChildAt(j) as ImageView
                        // Without busarmarcador, the marker image is never shown or hidden here.
                        if (busarmarcador) {
                            if (v.tag.toString() == "1") {
                                i.alpha = alphamarcador
                                i.visibility = View.VISIBLE
                            } else {
                                i.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Closes the QR panel after any cell tap; when the QR show button is pressed later, it
            // rebuilds the combined code.
            if (bAnimQR) {
                if (binding.clQrCode.visibility == View.VISIBLE) {
                    val animation = android.view.animation.AnimationUtils.loadAnimation(
                        this,
                        R.anim.scaleshrink
                    )
                    binding.clQrCode.startAnimation(animation)
                }
            }
            binding.clQrCode.visibility = View.INVISIBLE
            cartonactualQR = ""
        }
    }

    /**
     * Determine the adaptive banner ad view size for the ad unit.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = resources.displayMetrics
        val adWidthPixels = getScreenWidth()
        val density = displayMetrics.density
        // Converts pixels to dp for the adaptive size; for example, 2400 px at density 3.0 gives
        // 800 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Get screen width, based on actual usable/visible screen area instead of total screen area.
     */
    private fun getScreenWidth(): Int {
        // On API 30 and later the width is the window bounds minus the left and right system bar
        // insets, counted even while the bars are hidden; earlier versions use the display metrics
        // width.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val outMetrics = resources.displayMetrics
            outMetrics.widthPixels
        }
    }
    /** Load the banner ads */
    private fun loadBanner() {
        // The size is set before loadAd, since the AdView needs it in place before loading.
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c30_phone)
        adView.adSize = getAdSize()
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Any que other than "generar" clears the cards; a negative answer does nothing.
     */
    override fun onDialogCompleted(answer: Boolean, que: String) {
        if (answer) {
            if (que == "generar") generarCartones(cartones) else limpiarCartones()
        }
    }

    /**
     * Saves the card count so the next start restores it. The banner container height is stored
     * only when it differs from the value read at startup.
     */
    override fun onDestroy() {
        val prefs = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("c30movil", cartones)
        if (binding.adViewContainer.height != alturabanner) editor.putInt("alturabanner", binding.adViewContainer.height)
        // apply writes in the background, so finishing the activity does not wait for the disk.
        editor.apply()

        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }


}
