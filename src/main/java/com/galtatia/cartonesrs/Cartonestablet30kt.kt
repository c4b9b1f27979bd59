package com.galtatia.cartonesrs

import android.annotation.SuppressLint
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

import com.galtatia.cartonesrs.databinding.ActivityCartonestablet30ktBinding
import com.galtatia.cartonesrs.databinding.Carton30cltachadoBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A landscape screen that shows 1 to 6 cards with a 3 × 3 grid of numbers each. Tapping a cell
 * marks or unmarks it, and the QR codes encode the cards' numbers and header colours.
 */
@Suppress("DEPRECATION")
class Cartonestablet30kt : AppCompatActivity(), View.OnClickListener, MyInterface.DialogReturn {

    // View & DataBinding
    lateinit var binding: ActivityCartonestablet30ktBinding

    // Google Ads
    private lateinit var adView: AdView

    // Tiempo que debe transcurrir para volver a pulsar atrás y salir de la actividad
    private val timeinterval = 2500
    private var mBackPressed: Long = 0
    private lateinit var toastExit: Toast

    // Interface genérica que permite implementar una interface única para diferentes preguntas y respuestas
    lateinit var myInterface: MyInterface

    //region Variables a recoger de los sharedPreferences al iniciar la actividad
    private var bDefault = false  // Usar los colores y estilos predeterminados
    private var cartones = 1  // Número total de cartones
    private var bConfirmar = false
    private var bOcultar = false
    private var bGenerarQR = false
    private var bGenerarQRall = false
    private var bdefaultHeader = false
    private var bAnimQR = false
    private var bNegritaNormal = false
    private var bNegritaMarked = true
    private var colorBackgroundNormal = 0
    private var colorTextoNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoMarked = 0
    private var colorBackgroundLayout = 0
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
    private var busarmarcador = false
    private var busarcambiocolores = false
    private var codigomarcador = 1
    private var alphamarcador = 0.5f
    private var colormarcador = 0
    private var alturabanner = 0
    //endregion

    // Variables para generar el QR
    private var cartonactualQR: String = ""  // Cartón cuyo QR se está mostrando ("C0" para todos los cartones)
    /**
     * Drag state for the floating QR panel. The bounds and parent size are in the same coordinate
     * space as clQrCode.x and clQrCode.y.
     */
    private var currentX = 0f
    private var currentY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var xBoundMax = 0f
    private var yBoundMax = 0f
    private var parentHeight = 0f
    private var parentWidth = 0f
    private var targetX = 0f
    private var targetY = 0f

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartonestablet30ktBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        this.supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // API 30 is Android R, where insetsController is available. Older versions use the
        // full-screen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())  // WindowInsets.Type.statusBars para ocultar la barra superior de notificaciones
        } else {
             // Ocultar la barra superior
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (!FuncionesKT.leerSharedPrefs(this)) {
            MobileAds.initialize(this) {}
            adView = AdView(this)  // Inicializar Banner
            binding.adViewContainer.addView(adView)
            val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            alturabanner = preferences.getInt("alturabanner", 0)
            // The saved height reserves space for the banner before it loads, so the cards do not
            // shift when the ad arrives. A value of 0 means no height has been saved yet, and the
            // layout's own height is kept.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout() // MUY IMPORTANTE
            }
            loadBanner()
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Once an ad is shown, the container goes back to wrapping its content. If
                    // loading fails, the reserved height simply stays.
                    binding.adViewContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout() // MUY IMPORTANTE
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }
        } else {
            binding.adViewContainer.visibility = View.GONE
        }
        // Sharedpreferences para mantener las preferencias de "Pantalla Normal o Táctica y otras
         val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
        // Valores para cartones táctica
        bDefault = preferences.getBoolean("30_default",true)
        cartones = preferences.getInt("c30tablet",1)
        bConfirmar = preferences.getBoolean("30_confirmar", false)
        bOcultar = preferences.getBoolean("30_ocultar", false)
        bGenerarQR = preferences.getBoolean("30_generarqr", false)
        bGenerarQRall = preferences.getBoolean("30_generarqrall", false)
        bdefaultHeader = preferences.getBoolean("defaultheader", true)
        bAnimQR = preferences.getBoolean("30_animqr", true)
        busarmarcador = preferences.getBoolean("30_usarmarcador", false)
        busarcambiocolores = preferences.getBoolean("30_usarcoloresdemarcado", false)
        codigomarcador = preferences.getInt("30_codigomarcador", 1)
        alphamarcador = preferences.getFloat("30_alphamarcador", 0.5f)
        colormarcador = preferences.getInt("30_colormarcador", Color.BLUE)

        if (bdefaultHeader) {
            // Colores cabecera predeterminados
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
            // Colores cabecera fijos de cada cartón
            colorTextHeaderCarton1 = preferences.getInt("textheader1",ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton2 = preferences.getInt("textheader2",ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton3 = preferences.getInt("textheader3",ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton4 = preferences.getInt("textheader4",ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton5 = preferences.getInt("textheader5",ContextCompat.getColor(this, R.color.black))
            colorTextHeaderCarton6 = preferences.getInt("textheader6",ContextCompat.getColor(this, R.color.black))
            colorBkgHeaderCarton1 = preferences.getInt("bkgheader1",ContextCompat.getColor(this, R.color.carton1))
            colorBkgHeaderCarton2 = preferences.getInt("bkgheader2",ContextCompat.getColor(this, R.color.carton2))
            colorBkgHeaderCarton3 = preferences.getInt("bkgheader3",ContextCompat.getColor(this, R.color.carton3))
            colorBkgHeaderCarton4 = preferences.getInt("bkgheader4",ContextCompat.getColor(this, R.color.carton4))
            colorBkgHeaderCarton5 = preferences.getInt("bkgheader5",ContextCompat.getColor(this, R.color.carton5))
            colorBkgHeaderCarton6 = preferences.getInt("bkgheader6",ContextCompat.getColor(this, R.color.carton6))
        }

        if (bOcultar) {
            binding.imageButtonGenerar.visibility = View.INVISIBLE
            binding.imageButtonLimpiar.visibility = View.INVISIBLE
        }
        if (bDefault) {
            bNegritaNormal = false  // Negrita SI / NO
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(this, R.color.white)  // Color Fondo
            colorTextoNormal = ContextCompat.getColor(this, R.color.black)  // Color Texto
            colorBackgroundMarked = ContextCompat.getColor(this, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(this, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(this, R.color.tablelayout_background)
            // With the marker enabled and colour change off, marked cells keep the normal colours,
            // so tapping shows only the marker image.
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
        } else {        // Coge las preferencias guardadas
             bNegritaNormal = preferences.getBoolean("30_negritanormal",false)
             bNegritaMarked = preferences.getBoolean("30_negritamarked",true)
             colorBackgroundNormal = preferences.getInt("30_bknormal",ContextCompat.getColor(this, R.color.white))
             colorTextoNormal = preferences.getInt("30_txnormal",ContextCompat.getColor(this, R.color.black))
             colorBackgroundMarked = preferences.getInt("30_bkmarked", ContextCompat.getColor(this,
                 R.color.number_background_marked
             ))
            colorTextoMarked = preferences.getInt("30_txmarked", ContextCompat.getColor(this, R.color.black))
            if (busarmarcador && !busarcambiocolores) {
                colorBackgroundMarked = colorBackgroundNormal
                colorTextoMarked = colorTextoNormal
            }
            colorBackgroundLayout = preferences.getInt("30_bklayout",ContextCompat.getColor(this, R.color.tablelayout_background))
        }
        myInterface = MyInterface()  // Instancia de la interface genérica para diálogos
        myInterface.setListener(this)  // Listener, reconoce cuando se pulsa un botón
        for (nCartones in 1..cartones) {  // Genera los cartones
            generarCartonTachado(nCartones) // Todos los cartones juntos
        }
        binding.textViewnCartones.text = cartones.toString()  // Número de cartones

        // El botón del QR se muestra u oculta según se haya seleccionado
        if (bGenerarQR) {
            // The all-cards QR button ends up visible only when both bGenerarQR and bGenerarQRall
            // are true.
            binding.imageViewQRShow.visibility = View.VISIBLE
        } else {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }
        // En sharedPref guarda también si en Configuración se quiere que se muestre el qr con todas los cartones
        if (!bGenerarQRall) {
            binding.imageViewQRShow.visibility = View.INVISIBLE
        }
        botonesMasMenosEnabled()  // Ahora todos los cartones están activos, ninguno está marcado
        // Botones Más y Menos
        binding.imageButtonMas.setOnClickListener{
            // The count is raised first and then capped at 6. The new card is generated with the
            // updated number, and generarCartonTachado also refreshes the count label.
            cartones += 1
            if (cartones > 6) {
                cartones = 6
                return@setOnClickListener
            }
            generarCartonTachado(cartones)  // Genera el cartón añadido
            // Posting lets the scroll happen after the added card has been laid out.
            binding.scrollView.post(Runnable {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)  // Scroll a la parte inferior
            })
            botonesMasMenosEnabled()  // Habilitar o desactivar botones mas/menos
        }

        binding.imageButtonMenos.setOnClickListener {
            // Borra las vistas correspondientes
            when(cartones) {
                // The view is removed before the count drops, using the card number as the index
                // into cartonesview. With a count of 1 nothing is removed and the count is clamped
                // back to 1.
                2 -> binding.ll30d.removeView(cartonesview[cartones])
                3, 4 -> binding.ll30c.removeView(cartonesview[cartones])
                5, 6 -> binding.ll30i.removeView(cartonesview[cartones])
            }
            cartones -= 1
            if (cartones < 1) {cartones = 1; return@setOnClickListener}
            binding.textViewnCartones.text = cartones.toString()  // Número de cartones
            binding.scrollView.post(Runnable {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)  // Scroll a la parte inferior
            })
            botonesMasMenosEnabled()  // Habilitar o desactivar botones mas/menos
        }

        binding.imageButtonLimpiar.setOnClickListener {
            if (!bConfirmar) {  // Si no se pide confirmación para limpiar
                limpiarCartones()
            } else {  // Se pide confirmación para limpiar
                FuncionesKT.mostrarAlertaKT("limpiar",cartones,this, myInterface)
            }
        }

        binding.imageButtonGenerar.setOnClickListener {
            if (!bConfirmar) {  // Si no se pide confirmación para generar
                generarCartones()
            } else {  // Se pide confirmación para generar
                FuncionesKT.mostrarAlertaKT("generar",cartones,this, myInterface)
            }
        }
        // Listener para ver el QR
        binding.imageViewQRShow.setOnClickListener {
            // cartonactualQR tracks what the panel shows: "" for nothing, "C0" for all cards, or
            // "C1" to "C6" for a single card. This listener chooses the branch by combining that
            // value with the panel's visibility.
            if (binding.clQrCode.visibility == View.VISIBLE && cartonactualQR != "C0") { // Caso si está visible el QR anterior es otro y se pulsa para visualizar el QR general
                crearQR()  // Generar el QR con todos los cartones
                cartonactualQR = "C0"
            } else if (cartonactualQR == "C0") {  // Caso si está visible el QR general y se vuelve a pulsar para ocultar el qr
                if (bAnimQR) {
                    val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(clockAnimation)
                }
                binding.clQrCode.visibility = View.INVISIBLE   // Ocultar el layout del QR
                cartonactualQR = ""  //  No se va a  mostrar el QR
            } else if (binding.clQrCode.visibility == View.VISIBLE) {  // Caso si el QR visible es uno individual de un cartón y se pulsa para ocultar
                binding.clQrCode.visibility = View.INVISIBLE  //  Ocultar el layout del QR
            } else {  // Caso si no hay nada visible se pulsa y se desea visualizar el qr
                binding.clQrCode.visibility = View.VISIBLE   // Hacer visible el layout del QR
                crearQR()  // Generar el QR con todos los cartones
                cartonactualQR = "C0"
                if (bAnimQR) {
                    // Animación del QR
                    val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(clockAnimation)
                }
            }
        }

        // Listener para cerrar (ocultar) el QR
        binding.imageViewCloseQR.setOnClickListener {
            if (bAnimQR) {
                val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(clockAnimation)
            }
            binding.clQrCode.visibility = View.INVISIBLE   // Ocultar el layout del QR
            cartonactualQR = ""
        }

        // Codigo añadido para hacer desplazable el QR, es un layout Constraint
        binding.clQrCode.setOnTouchListener { v, event ->
            currentX = binding.clQrCode.x
            currentY = binding.clQrCode.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The QR panel may move only inside the scrollView's rectangle. For example,
                    // with a scrollView at x 0 that is 2000 px wide and a 600 px panel, x is
                    // allowed from 0 to 1400. parentWidth and parentHeight are set only when a QR
                    // is built.
                    xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                    yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because the view's own coordinates move with
                    // the drag. The down point is reset on every move, so dx and dy are per-event
                    // steps.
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
                    // A zero duration places the view immediately, with no visible animation.
                    v.animate()
                        .x(targetX)
                        .y(targetY)
                        .setDuration(0)
                        .start()
                    currentX = targetX
                    currentY = targetY
                }
            }
            // Returning true consumes ACTION_DOWN, which is what lets the following MOVE events
            // reach this listener.
            true
        }


        // Listener para el botón Back
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With a 2500 ms window, a second press 2000 ms after the first exits, while
                    // one 3000 ms after shows the toast again. mBackPressed starts at 0, so the
                    // first press never exits.
                    if (mBackPressed + timeinterval > System.currentTimeMillis()) {
                        toastExit.cancel()
                        finish()  // finalizar la actividad
                    } else {
                        toastExit.show()
                    }
                    // The timestamp is updated on every press, including the one that exits.
                    mBackPressed = System.currentTimeMillis()
                }
            }
        )
        // The toast is created after the callback is registered. That is fine because back presses
        // are only dispatched once onCreate has returned.
        toastExit = Toast.makeText(applicationContext, resources.getString(R.string.back_to_exit), Toast.LENGTH_SHORT)  // Mensaje que muestra un toast
    }

    private fun crearQR() {
        // Payload layout is "CartonesRS;Bingo30;<count>;", then one "text;background;" colour pair
        // per card, then one "C<card>-L<row>,n,n,n;" entry per row with zero cells left out.
        // Colours are written as signed decimal ARGB ints, so an opaque colour comes out negative.
        var vQR = "CartonesRS;Bingo30;$cartones;"  // Usado para QR general que viene al pulsar botón
        for (i in 1..cartones) {  // Generar los datos de la cabecera header
            val auxcabecera = when (i) {
                1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
                2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
                3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
                4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
                5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
                6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
                else -> ""
            }
            vQR += auxcabecera
        }
        for (nCartones in 1..cartones) {   // Genera el código QR con la información de todos los cartones, uno debajo del otro
            // Every card from 1 to the current count has been through generarCartonTachado, so
            // each of these slots holds its own card.
            val auxcarton: Array<IntArray> = cartonesgenerados[nCartones]
            for (filas in 1 until 4) {
                var numeros = "C$nCartones-L$filas,"
                for (columnas in 1 until 4) {
                    if (auxcarton[filas][columnas] != 0) {
                        numeros += "${auxcarton[filas][columnas]},"
                    }
                }
                // dropLast removes the trailing comma. For example, a row of 5, 0, 12 on card 1
                // gives "C1-L1,5,12;", and a row of only zeros gives "C1-L1;".
                vQR += "${numeros.dropLast(1)};"  // des esta forma se hace más compacto y legible el String del QR
            }
        }
        val codeWriter = QRCodeWriter()
        try {
            val bitMatrix: BitMatrix = codeWriter.encode(vQR,  BarcodeFormat.QR_CODE, 512,512)
            // RGB_565 has no alpha channel, which is enough for pure black and white modules. The
            // image is filled one pixel at a time, 512 × 512 = 262,144 calls.
            val bitmap = Bitmap.createBitmap(512,512, Bitmap.Config.RGB_565)
            for (x in 0 until 512) {
                for (y in 0 until 512) {
                    if(bitMatrix.get(x,y)) {
                        bitmap.setPixel(x,y, Color.BLACK) // QR en Blanco y Negro
                    } else {
                        bitmap.setPixel(x,y,Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bitmap)  // Generar el Bitmap del QR
            binding.textViewCartonQR.text = getString(R.string.qr_cardall)  // Poner la etiqueta correspondiente para el QR con el cartón 0 correspondiente a todos los cartones
            binding.textViewCartonQR.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.textViewCartonQR.setTextColor(ContextCompat.getColor(this, R.color.black))
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
            // Clamping is deferred to a later main-looper message, after the visibility and bitmap
            // changes made in this call. A panel left outside the current scrollView area is
            // pulled back inside.
            Handler(Looper.getMainLooper()).postDelayed({
                xBoundMax = parentWidth + binding.scrollView.x - binding.clQrCode.width
                yBoundMax = parentHeight + binding.scrollView.y - binding.clQrCode.height
                // El QR es visible, se ajusta la posición a las dimensiones de la pnatalla en horizontal o vertical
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

            },1)
        } catch (e: WriterException) { }
    }

    private fun crearQRcarton(carton: Int) {    // Genera el QR con la info de un solo cartón
        val auxCabecera = when (carton) {
            1 -> "$colorTextHeaderCarton1;$colorBkgHeaderCarton1;"
            2 -> "$colorTextHeaderCarton2;$colorBkgHeaderCarton2;"
            3 -> "$colorTextHeaderCarton3;$colorBkgHeaderCarton3;"
            4 -> "$colorTextHeaderCarton4;$colorBkgHeaderCarton4;"
            5 -> "$colorTextHeaderCarton5;$colorBkgHeaderCarton5;"
            6 -> "$colorTextHeaderCarton6;$colorBkgHeaderCarton6;"
            else -> ""
        }
        // The count field is always 1 here, so a reader finds exactly one colour pair and one
        // card's rows.
        var vQR:String = "CartonesRS;Bingo30" + ";1;$auxCabecera"  // Usado para QR de un solo cartón pulsado
        val auxcarton: Array<IntArray> = cartonesgenerados[carton]
        for (i in 1 until 4) {
            var numeros = "C$carton-L$i,"
            for (j in 1 until 4) {
                if (auxcarton[i][j] != 0) {
                    numeros += "${auxcarton[i][j]},"
                }
            }
            vQR += "${numeros.dropLast(1)};"

        }
        val codeWriter = QRCodeWriter()
        try {
            val bitMatrix: BitMatrix = codeWriter.encode(vQR,  BarcodeFormat.QR_CODE, 512,512)
            val bitmap = Bitmap.createBitmap(512,512, Bitmap.Config.RGB_565)
            for (x in 0 until 512) {
                for (y in 0 until 512) {
                    if(bitMatrix.get(x,y)) {
                        bitmap.setPixel(x,y, Color.BLACK) // QR en Blanco y Negro
                    } else {
                        bitmap.setPixel(x,y,Color.WHITE)
                    }
                }
            }
            binding.imageViewQrCode.setImageBitmap(bitmap)  // Generar el Bitmap del QR
            binding.textViewCartonQR.text = String.format("%s %s",getString(R.string.qr_card),carton.toString())
            when (carton) { // Establece los colores del TextView y el fondo
                1 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton1); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton1) }
                2 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton2); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton2) }
                3 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton3); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton3) }
                4 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton4); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton4) }
                5 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton5); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton5) }
                6 -> { binding.textViewCartonQR.setBackgroundColor(colorBkgHeaderCarton6); binding.textViewCartonQR.setTextColor(colorTextHeaderCarton6) }
            }
            // Guarda las dimensiones del área en la que puede moverse el QR
            parentHeight = binding.scrollView.height.toFloat()
            parentWidth = binding.scrollView.width.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun generarCartones() {
        var i = 1
        botonesMasMenosEnabled()  // Habilitar o desactivar botones mas/menos
        // Within each column the card is removed and its new view is appended in ascending order,
        // and that is what keeps the visual order. For example, with ll30d holding [1,2]: removing
        // 1 and adding the new 1 gives [2,1], then removing 2 and adding the new 2 gives [1,2].
        while (i <= cartones) {
            when (i) {
                // Borra vistas que contienen la información de los cartones anteriores
                1, 2 -> binding.ll30d.removeView(cartonesview[i])
                3, 4 -> binding.ll30c.removeView(cartonesview[i])
                5, 6 -> binding.ll30i.removeView(cartonesview[i])
            }
            generarCartonTachado(i)  // Generar el cartón que se corresponda con i
            i++
        }
    }

    private fun limpiarCartones() {
        botonesMasMenosEnabled()  // Habilitar o desactivar botones mas/menos
        limpiarLinearLayout(binding.ll30d)  // Limpia el LinearLayout Derecho, no borra, repone la info original
        limpiarLinearLayout(binding.ll30c)  // Limpia el LinearLayout Centro, no borra, repone la info original
        limpiarLinearLayout(binding.ll30i)  // Limpia el LinearLayout Izquierdo, no borra, repone la info original
        binding.scrollView.post(Runnable {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)  // Scroll a la parte superior
        })
    }

    /**
     * Only cells tagged "1" are reset. The card numbers are kept, the text goes back to the normal
     * style and the marker is hidden.
     */
    private fun limpiarLinearLayout(unLL: LinearLayout) { // Limpia el contenido del LinearLayout resetea a valores por defecto no borra
        var vista: Any
        var vistaHijo: Any
        val childCount = unLL.childCount
        for (i in 0 until childCount) {  // childCount es el número de hijos de un view
            vista = unLL.getChildAt(i)
            if (vista is ViewGroup) {
                val childCount1 = vista.childCount
                for (j in 1 until childCount1) {  // Se salta la cabecera del cartón
                    vistaHijo = vista.getChildAt(j)
                    if (vistaHijo is ViewGroup) {
                        val childCount2 = vistaHijo.childCount
                        for (k in 0 until childCount2) {
                            val hijoDelHijo = vistaHijo.getChildAt(k)
                            if (hijoDelHijo is FrameLayout) {
                                if (hijoDelHijo.tag == "1") {  // Marcado, FrameLayout
                                    hijoDelHijo.tag = "0"  // Desmarcado
                                    // Primero el Textview y luego el ImageView, radical para poder hacer trasparente el color númerico y el marcador
                                    for (l in 0 until hijoDelHijo.childCount) {
                                        val hijoDelHijoDelHijo = hijoDelHijo.getChildAt(l)
                                        if (hijoDelHijoDelHijo.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                            val auxTextView = hijoDelHijoDelHijo as TextView
                                            if (!bNegritaNormal) {
                                                auxTextView.setTypeface(null, Typeface.NORMAL)   // QUITAR la negrita
                                            } else {
                                                auxTextView.setTypeface(null, Typeface.BOLD)   // Poner en negrita este cuadro de texto
                                            }
                                            auxTextView.setTextColor(colorTextoNormal)   // Color del texto
                                            auxTextView.setBackgroundColor(colorBackgroundNormal)  // QUITAR color de fondo del Texto
                                        } else {  // ImageView
                                            val auxImageView = hijoDelHijoDelHijo as ImageView
                                            auxImageView.visibility = View.GONE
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

    override fun onDestroy() {
        val preferences = getSharedPreferences("cartonesrs", MODE_PRIVATE)
            var editor = preferences.edit()
            editor.putInt("c30tablet", cartones)
            // The measured container height is saved only when it differs from the stored value.
            // The next launch uses it as the reserved banner height.
            if (binding.adViewContainer.height != alturabanner) {
                editor.putInt("alturabanner", binding.adViewContainer.height)
            }
            editor.apply()
        // Only non-premium starts create the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    private val adSize: AdSize
        get() {
            val outMetrics = resources.displayMetrics
            val density = outMetrics.density
            val adWidthPixels = this.screenWidth
            // The adaptive banner API takes its width in dp. For example, 2560 px at density 2.0
            // gives 1280 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    @Suppress("DEPRECATION")
    private val screenWidth: Int
        get() {
            // On API 30 and up, the width excludes the system bar insets even while those bars are
            // hidden. Older versions use the full display width.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val insets: Insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                return windowMetrics.bounds.width() - insets.left - insets.right
            } else {
                return resources.displayMetrics.widthPixels
            }
        }

    private fun loadBanner() {
        adView.adUnitId = resources.getString(R.string.ad_unit_id_c30_tablet)  // Cargar el Id de Publicidad
        adView.adSize = this.adSize
        val adRequest = AdRequest.Builder().build()  // Carga el Banner
        adView.loadAd(adRequest)
    }

    /**
     * Enforces the 1 to 6 limits on the buttons. It also hides any QR and resets cartonactualQR,
     * so generate and clear never leave a QR showing stale numbers.
     */
    private fun botonesMasMenosEnabled() {
        binding.imageButtonMas.isEnabled = cartones != 6
        binding.imageButtonMenos.isEnabled = cartones != 1
        binding.clQrCode.visibility = View.INVISIBLE  // Ocultar el layout del QR si está visible
        cartonactualQR = ""  // Reset el nº cartón correspondiente al QR, así el QR de todos los cartones ya no está visible
    }

    /**
     * Holds the card produced by the latest generarCartonTachado call. The same reference is
     * stored in cartonesgenerados.
     */
    private var carton1: Array<IntArray> = Array(4) { IntArray(10) }  // Array auxiliar de IntArrays para generar el cartón
    /**
     * Slots 1 to 6 hold the cards by number and slot 0 is never read. Until generarCartonTachado
     * fills a slot, every slot points to the same carton1 array. Each card is read as rows 1..3
     * and columns 1..3, so row 0 and column 0 go unused.
     */
    private var cartonesgenerados: Array<Array<IntArray>> = Array(7) { carton1 }  // AllCards, contiene todos los cartones generados, puede tener hasta 6 arrays de 4x10 arrays
    /**
     * Indexed by card number, 1 to 6. The Menos button and generarCartones use it to remove a
     * card's view from its column.
     */
    private val cartonesview = arrayOfNulls<ViewGroup>(7)  // Layout para cada uno de los cartones

    // Generar el cartón Tachado
    @SuppressLint("SetTextI18n")
    private fun generarCartonTachado(nCarton: Int) {
        carton1 = FuncionesKT.generar9numeros() // Generar la combinación de 9 números
        cartonesgenerados[nCarton] = carton1  // Guarda el cartón por partes: el 1, el 2, 3, etc, en la matriz cartones[nCarton]
        val tempcarton30 = Carton30cltachadoBinding.inflate(layoutInflater)
        cartonesview[nCarton] = tempcarton30.root
        tempcarton30.textViewNCarton.text = String.format("%s%s","C",nCarton.toString())  // Se le pone el numero de cartón específico
        tempcarton30.textViewNCarton.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.numero_card))
        if (bGenerarQR) {
            // The header listener is attached only when QR generation is on. onClick tells a
            // header tap (LinearLayout) apart from a cell tap (FrameLayout).
            tempcarton30.llcarton.setOnClickListener(this)
        } else {
            tempcarton30.imageViewQR.visibility = View.GONE
        }
        // Cambiar el Color de la cabecera y fondo para cada cartón a un color distinto para que se diferencie
        when (nCarton) {
            1 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton1)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton1)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton1)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton1)
                }
            }
            2 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton2)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton2)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton2)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton2)
                }
            }
            3 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton3)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton3)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton3)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton3)
                }
            }
            4 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton4)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton4)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton4)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton4)
                }
            }
            5 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton5)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton5)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton5)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton5)
                }
            }
            6 -> {
                if (bdefaultHeader) {
                    tempcarton30.textViewNCarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                    tempcarton30.textViewNCarton.setTextColor(FuncionesKT.getContrastColor(ContextCompat.getColor(this, R.color.carton6)))  // Ponerle color al número del carton
                    tempcarton30.llcarton.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))
                } else {
                    tempcarton30.textViewNCarton.setBackgroundColor(colorBkgHeaderCarton6)
                    tempcarton30.textViewNCarton.setTextColor(colorTextHeaderCarton6)
                    tempcarton30.llcarton.setBackgroundColor(colorBkgHeaderCarton6)
                }
            }
        }
        var contancho = 0  // Indica el orden del número de la fila del cartón en el que estamos
        var vista: Any  // Sería recibido en el setOnclickLister lo igualamos a un Any para poder trabajarlo
        // Primero el CartonCL es un ConstraintLayout, el padre de todo lo que hay en este interior
        val childCount = tempcarton30.clCarton30.childCount  // childCount es el número de hijos de un view
        var i = 1
        // Child 0 is skipped. Only ViewGroup children count as rows, and contancho numbers them
        // from 1 to match the card array's row index.
        while (i < childCount) {
            vista = tempcarton30.clCarton30.getChildAt(i)  // Layout de la fila del cartón
            if (vista is ViewGroup) {  // Si el hijo es un ViewGroup, se puede leer su información y procesarla, en casos como linear, etc, ...
                vista.setBackgroundColor(colorBackgroundLayout)
                contancho++
                var contalto = 0  // Indica el orden del número del LinearLayout del cartón en el que estamos
                val viewcount = vista.childCount
                var j = 0
                while (j < viewcount) {
                    vista.getChildAt(j)  // Siguiente vista contiene el layout del numerado
                    // Every child of a row starts at tag "0". On FrameLayout cells, onClick and
                    // limpiarLinearLayout read this tag as "1" for marked and "0" for unmarked.
                    vista.getChildAt(j).tag = "0"
                    contalto++
                    if (vista.getChildAt(j).javaClass.name == "android.widget.FrameLayout") {  // Es un layout Numerado
                        val hijo = vista.getChildAt(j) as FrameLayout
                        var k = 0
                        // Primero el textview y luego el ImageView, radical para poder hacer trasparente el color numérico y el marcador
                        while (k < hijo.childCount) {
                            val vistaHijoLayout = hijo.getChildAt(k)
                            if (vistaHijoLayout.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                                val auxTextView = vistaHijoLayout as TextView
                                auxTextView.tag = "0"
                                if (FuncionesKT.leerSharedPrefs(this)) {  // Versión sin publicidad, tamaño de número mayor
                                    auxTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.numero_size_premium_tablet_30))
                                } else {
                                    auxTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.numero_size_tablet_30))
                                }
                                hijo.setOnClickListener(this)
                                // Both indices start at 1 because each counter is incremented
                                // before use.
                                auxTextView.text = carton1[contancho][contalto].toString()   // carton1[contancho] es la fila, contalto la columna

                                if (bNegritaNormal) auxTextView.setTypeface(null, Typeface.BOLD) else auxTextView.setTypeface(null, Typeface.NORMAL)
                                auxTextView.setTextColor(colorTextoNormal)  // Color del texto
                                auxTextView.setBackgroundColor(colorBackgroundNormal) // color de fondo del Texto
                            } else {
                                // Se establece el drawable en un marco transparente pues el número es el que se tacha
                                val auxImagenView = vistaHijoLayout as ImageView
                                // A value outside 1 to 6 leaves whatever drawable the layout
                                // already set.
                                when (codigomarcador) {
                                    1 -> auxImagenView.setImageResource(R.drawable.marker_cruz)
                                    2 -> auxImagenView.setImageResource(R.drawable.marker_check)
                                    3 -> auxImagenView.setImageResource(R.drawable.marker_estrella)
                                    4 -> auxImagenView.setImageResource(R.drawable.marker_circulo_24)
                                    5 -> auxImagenView.setImageResource(R.drawable.marker_cuadrado)
                                    6 -> auxImagenView.setImageResource(R.drawable.marker_triangulo)
                                }
                                // SRC_IN paints the drawable's shape in colormarcador and keeps
                                // the drawable's own transparency.
                                auxImagenView.setColorFilter(colormarcador, PorterDuff.Mode.SRC_IN)
                                auxImagenView.alpha = alphamarcador
                                // Only cells with a non-zero number get their image tagged "0".
                                if (carton1[contancho][contalto] != 0) {
                                    auxImagenView.tag = "0"
                                }
                            }
                            k++
                        }
                    }
                    j++
                }
            }
            i++
        }
        // Añade el cartón a la columna que le corresponde
        when (nCarton) {
            1, 2 -> binding.ll30d.addView(tempcarton30.root)
            3, 4 -> binding.ll30c.addView(tempcarton30.root)
            5, 6 -> binding.ll30i.addView(tempcarton30.root)
        }
        binding.textViewnCartones.text = cartones.toString()  // Número de cartones
    }

    //region ClickListener de los cartones
    override fun onClick(v: View) {
        if (v is LinearLayout) {
            // El usuario pulsó la cabecera del cartón para ver su QR
            val textview = v.getChildAt(0) as TextView
            // These labels are the header texts set in generarCartonTachado as "C" plus the card
            // number. If that format changes, no QR is generated here.
            when(textview.text.toString()) {
                "C1" -> crearQRcarton(1)
                "C2" -> crearQRcarton(2)
                "C3" -> crearQRcarton(3)
                "C4" -> crearQRcarton(4)
                "C5" -> crearQRcarton(5)
                "C6" -> crearQRcarton(6)
            }
            // crearQRcarton has already replaced the bitmap at this point. Tapping the card whose
            // QR is showing hides the panel, and tapping while it is hidden shows it. If another
            // QR is showing, the panel stays visible with the new content.
            if (binding.clQrCode.visibility == View.VISIBLE && textview.text.toString() == cartonactualQR) {   // Caso si el QR está visible el QR general u otro Qr mostrado y se pulsa para ocultar el qr
                if (bAnimQR) {
                    val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                    binding.clQrCode.startAnimation(clockAnimation)
                }
                binding.clQrCode.visibility = View.INVISIBLE   // Ocultar el layout del QR
                cartonactualQR = ""
            } else if (binding.clQrCode.visibility == View.INVISIBLE)  { // Caso si no está visible el QR
                binding.clQrCode.visibility = View.VISIBLE
                if (bAnimQR) {
                    val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
                    binding.clQrCode.startAnimation(clockAnimation)
                }
            }
            // This runs after both branches, so it also overwrites the "" set when hiding. From
            // then on the field holds the last card tapped, even while the panel is hidden.
            cartonactualQR = textview.text.toString()
        } else {   // El usuario está marcando le cartón, bloquear el botón mas y menos
            if (bAnimQR && binding.clQrCode.visibility == View.VISIBLE) {
                val clockAnimation = AnimationUtils.loadAnimation(this, R.anim.scaleshrink)
                binding.clQrCode.startAnimation(clockAnimation)
            }
            binding.clQrCode.visibility = View.INVISIBLE   // Ocultar el layout del QR
            cartonactualQR = ""
            // Los elementos a tachar en el cartón son FrameLayout
            if (v is FrameLayout) {
                val auxFrameLayout = v     // Radical para coger el número pulsado
                var i = 0
                // Children are handled in layout order, and the TextView branch flips the cell tag
                // before the ImageView branch reads it. The marker therefore follows the new state
                // only if the text comes before the image in the cell. Any child whose class is
                // not exactly MaterialTextView is cast to ImageView, so a cell must hold only
                // these two kinds.
                while (i < auxFrameLayout.childCount) {
                    val auxiliarChildTextView = auxFrameLayout.getChildAt(i)
                    if (auxiliarChildTextView.javaClass.name == "com.google.android.material.textview.MaterialTextView") {
                        val auxTextView = auxiliarChildTextView as TextView  // Reconvertirlo en un textView para poder hacer lo que se desee con él
                        if (auxFrameLayout.tag == "0") { // No está marcado y pasa a marcarse
                            // Bloquear el botón mas y menos para que no se pueda pulsar tras marcar algún número del cartón
                            binding.imageButtonMas.isEnabled = false
                            binding.imageButtonMenos.isEnabled = false
                            auxTextView.setBackgroundColor(colorBackgroundMarked)  // Color de fondo del Texto marcado
                            auxTextView.setTextColor(colorTextoMarked)
                            if (bNegritaMarked) {
                                auxTextView.setTypeface(null, Typeface.BOLD)   // Establecer negrita el auxTextView selected
                            } else {
                                auxTextView.setTypeface(null, Typeface.NORMAL)   // Quitar negrita el auxTextView selected
                            }
                            auxFrameLayout.tag = "1"
                        } else {
                            // El usuario quiere hacer un click sobre un número ya pulsado, lo desmarca
                            auxTextView.setBackgroundColor(colorBackgroundNormal)  // QUITAR color de fondo del Texto
                            auxTextView.setTextColor(colorTextoNormal)
                            if (bNegritaNormal) {
                                auxTextView.setTypeface(null, Typeface.BOLD)   // Set bold el auxTextView no selected
                            } else {
                                auxTextView.setTypeface(null, Typeface.NORMAL)   // Quitar negrita el auxTextView no selected
                            }
                            auxFrameLayout.tag = "0"
                        }
                    } else { // es un ImageView
                        val auxImageView = auxiliarChildTextView as ImageView
                        // When busarmarcador is false, the marker's visibility is never touched
                        // here and stays as the layout left it.
                        if (busarmarcador) {
                            if (auxFrameLayout.tag == "1")  {  // Deja el marcador si está marcado el ImageView
                                auxImageView.visibility = View.VISIBLE
                                auxImageView.alpha = alphamarcador
                            } else {
                                auxImageView.visibility = View.GONE
                            }
                        }
                    }
                    i++
                }
            }
        }
    }
    //endregion

    override fun onDialogCompleted(answer: Boolean, que: String) {
        // Listener del mensaje de confirmación Yes or No. Una vez que se ha contestado, arranca el proceso
        if (answer) {  // el usuario está de acuerdo y pulsó OK
            // Any other que value, including "limpiar", clears the cards.
            if (que == "generar") generarCartones()
            else limpiarCartones()
        }
    }
}
