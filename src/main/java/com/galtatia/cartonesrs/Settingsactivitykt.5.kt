package com.galtatia.cartonesrs

import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.ActivitySettingsactivityBinding
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.galtatia.cartonesrs.databinding.SettingsHeaderBinding
import com.google.android.material.slider.Slider

/**
 * Settings screen for several game types. Each setting has a copy per game (suffixes 30, 75, 80
 * and 90) plus one unsuffixed working copy. The bingo view edits the working copy, and
 * mostrarMenuv2 fills it from the selected game's copy.
 */
class Settingsactivitykt : AppCompatActivity() {
    lateinit var binding: ActivitySettingsactivityBinding
    private var colorTextoNormal30 = 0
    private var colorBackgroundNormal30 = 0
    private var colorTextoMarked30 = 0
    private var colorBackgroundMarked30 = 0
    private var colorBackgroundEmpty = 0
    private var colorTextoNormal = 0
    private var colorBackgroundNormal = 0
    private var colorTextoMarked = 0
    private var colorBackgroundMarked = 0
    private var colorBackgroundLayout30 = 0
    private var colorBackgroundLayout = 0
    private var colorBackgroundNormal90 = 0
    private var colorBackgroundMarked90 = 0
    private var colorTextoNormal90 = 0
    private var colorTextoMarked90 = 0
    private var colorTextoMarked80 = 0
    private var colorBackgroundNormal75 = 0
    private var colorBackgroundMarked75 = 0
    private var colorBackgroundMarked80 = 0
    private var colorBackgroundEmpty90 = 0
    private var colorBackgroundLayout75 = 0
    private var colorBackgroundLayout80 = 0
    private var colorBackgroundLayout90 = 0
    private var colorTextoNormal75 = 0
    private var colorTextoMarked75 = 0
    private var colorMarcador = 0
    private var colorMarcador30 = 0
    private var colorMarcador75 = 0
    private var colorMarcador80 = 0
    private var colorMarcador90 = 0

    private var bAnimQR = false
    private var bAnimQR30 = false
    private var bAnimQR75 = false
    private var bAnimQR80 = false
    private var bAnimQR90 = false
    private var bConfirmar = false
    private var bConfirmar30 = false
    private var bConfirmar75 = false
    private var bConfirmar80 = false
    private var bConfirmar90 = false
    private var bDefault = false
    private var bDefault30 = false
    private var bDefault75 = false
    private var bDefault80 = false
    private var bDefault90 = false
    private var bGenerarQR = false
    private var bGenerarQR30 = false
    private var bGenerarQR75 = false
    private var bGenerarQR80 = false
    private var bGenerarQR90 = false
    private var bGenerarQRall = false
    private var bGenerarQRall30 = false
    private var bGenerarQRall75 = false
    private var bGenerarQRall80 = false
    private var bGenerarQRall90 = false
    private var bNegritaNormal = false
    private var bNegritaNormal30 = false
    private var bNegritaNormal75 = false
    private var bNegritaNormal90 = false
    private var bOcultar = false
    private var bOcultar30 = false
    private var bOcultar75 = false
    private var bOcultar80 = false
    private var bOcultar90 = false
    private var bUsarColoresDeMarcado = false
    private var bUsarColoresDeMarcado30 = false
    private var bUsarColoresDeMarcado75 = false
    private var bUsarColoresDeMarcado80 = false
    private var bUsarColoresDeMarcado90 = false
    private var bUsarMarcador = false
    private var bUsarMarcador30 = false
    private var bUsarMarcador75 = false
    private var bUsarMarcador80 = false
    private var bUsarMarcador90 = false
    private var bdefaultHeader = false

    private var coloresMenu: ColorStateList? = null
    private var tipoJuego: String? = null

    /**
     * Marker defaults for every game: bold marked numbers, marker code 1 (the cross in the when
     * below) and alpha 0.5, which puts the transparency slider at 50.
     */
    private var bNegritaMarked90 = true
    private var bNegritaMarked = true
    private var codigomarcador90 = 1
    private var codigomarcador = 1
    private var alphamarcador90 = 0.5f
    private var alphamarcador = 0.5f
    private var bNegritaMarked80 = true
    private var codigomarcador80 = 1
    private var alphamarcador80 = 0.5f
    private var bNegritaMarked75 = true
    private var codigomarcador75 = 1
    private var alphamarcador75 = 0.5f
    private var bNegritaMarked30 = true
    private var codigomarcador30 = 1
    private var alphamarcador30 = 0.5f

    //variables para los menu
    private val menu_2 = arrayOfNulls<TextView>(5)
    /**
     * This starts as "bingo90", so a first call with "bingo90" does not call
     * asignarvariablesdevuelta, while any other first menu does.
     */
    private var ultimoMenu = "bingo90"

    //Método para mostrar el menu seleccionado
    private fun mostrarMenuv2(menuActual: String) {


        //Ponemos especial atención a este código ya que mandamos al scrollviewShow arriba del todo y
        //también barremos las vistas del linearlayout para quitar todas las vistas
        binding.scroolviewShow.fullScroll(View.FOCUS_UP)
        // The container is emptied on every call, so exactly one settings view (bingo or header)
        // is shown at a time. Listeners from the previous view go away with it.
        binding.llcontainer.removeAllViews()


        //En esta parte ponemos un delay de 40msg para que animemos el linear layout
        binding.scroolviewShow.postDelayed({

            //Animamos la entrada de las vistas del contenedor
            val animation = LayoutAnimationController(
                AnimationUtils.loadAnimation(
                    this@Settingsactivitykt, R.anim.layoutformbalillas
                )
            )
            // Setting layoutAnimation makes the container's children play
            // R.anim.layoutformbalillas when it next lays them out.
            binding.llcontainer.layoutAnimation = animation


        }, 40)

        // This runs only when the user moves to a different menu. Reopening the same menu skips
        // it. It runs before ultimoMenu changes and before the when block below overwrites the
        // shared fields with the new game's values.
        if (ultimoMenu != menuActual) {
            asignarvariablesdevuelta()
        }
        ultimoMenu = menuActual

        //Restablecemos el color del texto y el fondo de las opciones del menu
        for (e in menu_2) e?.setTextColor(coloresMenu)
        for (e in menu_2) e?.setBackgroundColor(Color.TRANSPARENT)
        // Every name except "cabeceras" builds the bingo view. A name that matches no branch of
        // the when below loads nothing, so the working fields keep the previous game's values.
        if (menuActual != "cabeceras") {
            //Inflamos la vista de ajustes del bingo y la añadimos al contenedor
            val binding1 = SettingsBingoBinding.inflate(layoutInflater)

            binding.llcontainer.addView(binding1.root)


            //Según el tipo de juego ocultamos las secciones que no aplican y cargamos sus variables
            binding1.llbingoallv.setBackgroundColor(Color.TRANSPARENT)
            // Each branch copies one game's stored values into the working fields that the
            // listeners below read and write.
            when (menuActual) {
                "bingo30" -> {
                    tipoJuego = "Bingo 30"
                    seleccionarOpcion(binding.textViewBingo30)
                    // Bingo 30 and Bingo 75 have neither the empty-cell colour section nor the
                    // Bingo 80 marked section.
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
                    tipoJuego = "Bingo 80"
                    seleccionarOpcion(binding.textViewBingo80)
                    // Bingo 80 hides the normal, marked and empty sections. Only its marked,
                    // layout and marker values are copied here. colorBackgroundNormal,
                    // colorTextoNormal, bNegritaNormal and colorBackgroundEmpty keep whatever they
                    // held before.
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
                    // colorBackgroundEmpty is loaded only for Bingo 90, the only layout with
                    // buttonBackgroundEmpty visible.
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
            procesarbooleanosswitches(binding1)
            //Hacemos el efecto de si aparece o no el tvDownloadBRS según esté o no el switch de generar QR
            if (bGenerarQR) binding1.tvDownloadBRS.visibility = VISIBLE
            else binding1.tvDownloadBRS.visibility = GONE

            binding1.tvDownloadBRS.setOnClickListener {
            }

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
            // Both QR sub-options stay greyed out while QR generation is off, even if their saved
            // value is true.
            binding1.switchGenerarQRtodos.isEnabled = bGenerarQR
            // INVISIBLE rather than GONE keeps the confirmation row's space, so hiding it does not
            // shift the rows below.
            binding1.switchConfirmacion.visibility = if (!bOcultar) VISIBLE else INVISIBLE

            //Solo se habilitan si generarQR está activado
            binding1.tvQRAll.isEnabled = bGenerarQR
            binding1.tvQRAnim.isEnabled = bGenerarQR
            binding1.tvConfirm.visibility = if (!bOcultar) VISIBLE else INVISIBLE

            //Habilitamos o no el marcador y el cambio de color de los marcadores
            binding1.switchMarcador.isChecked = bUsarMarcador
            binding1.switchCambioColor.isChecked = bUsarColoresDeMarcado

            //Deseleccionamos todos los marcadores y luego marcamos el seleccionado
            deseleccionaMarcadoresv3(binding1.clmarcadores)
            // Marker codes: 1 cross, 2 check, 3 star, 4 circle, 5 square, 6 triangle. Any other
            // code leaves the preview images as inflated and frames none of the choices.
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
            binding1.ivmarcador1.alpha = alphamarcador
            binding1.ivmarcador2.alpha = alphamarcador
            binding1.ivmarcador3.alpha = alphamarcador
            binding1.ivmarcador4.alpha = alphamarcador
            // SRC_IN paints colorMarcador over only the non-transparent pixels of the marker
            // image, so the shape stays and only its colour changes.
            binding1.ivmarcador.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador1.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador2.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador3.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)
            binding1.ivmarcador4.setColorFilter(colorMarcador, PorterDuff.Mode.SRC_IN)

            //Aquí hacemos nuestro evento onClickListener para cada componente
            binding1.buttonBackgroundEmpty.setOnClickListener {
                // sAccion is set before the picker opens, and its text matches the name of the
                // field whose current value is passed in. The same pattern is used for every
                // colour button below.
                sAccion = "colorBackgroundEmpty"
                startDialog(colorBackgroundEmpty)
            }
            //switchs marcadores
            binding1.switchMarcador.setOnClickListener { v: View? ->
                bUsarMarcador = binding1.switchMarcador.isChecked
                if (bUsarMarcador) {
                    binding1.clmarcadores.visibility = VISIBLE
                } else {
                    binding1.clmarcadores.visibility = GONE
                }
            }
            binding1.switchCambioColor.setOnClickListener { v: View? ->
                bUsarColoresDeMarcado = binding1.switchCambioColor.isChecked
                // The notice appears only when the option is turned on. Turning it off is silent.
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
                binding1.ivmarcador.alpha = 1 - value / 100
                binding1.ivmarcador1.alpha = 1 - value / 100
                binding1.ivmarcador2.alpha = 1 - value / 100
                binding1.ivmarcador3.alpha = 1 - value / 100
                binding1.ivmarcador4.alpha = 1 - value / 100
                alphamarcador = 1 - value / 100
            })
            binding1.buttonMarcador.setOnClickListener { v: View? ->
                sAccion = "colorMarcador"
                abrirActivity()
            }
            // Each icon stores its code (same numbering as the when above) and takes the white
            // frame after all choices are cleared. The five preview images are not changed here.
            binding1.ivmarcadorcruz.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 1
                binding1.ivmarcadorcruz.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }
            binding1.ivmarcadorcheck.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 2
                binding1.ivmarcadorcheck.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }
            binding1.ivmarcadorestrella.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 3
                binding1.ivmarcadorestrella.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }
            binding1.ivmarcadorcirculo.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 4
                binding1.ivmarcadorcirculo.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }
            binding1.ivmarcadorcuadrado.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 5
                binding1.ivmarcadorcuadrado.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }
            binding1.ivmarcadortriangulo.setOnClickListener { v: View? ->
                deseleccionaMarcadoresv3(binding1.clmarcadores)
                codigomarcador = 6
                binding1.ivmarcadortriangulo.background =
                    ContextCompat.getDrawable(this, R.drawable.borderblanco)
            }

            //switch negrita normal y negrita mark
            binding1.ibswapnormal.setOnClickListener { v: View? ->
                bNegritaNormal = !bNegritaNormal
                binding1.switchNegritaNormal.isChecked = bNegritaNormal
            }
            binding1.ibswapmarked.setOnClickListener { v: View? ->
                bNegritaMarked = !bNegritaMarked
                binding1.switchNegritaMarked.isChecked = bNegritaMarked
            }
            binding1.buttonNumeroNormal.setOnClickListener { v: View? ->
                sAccion = "colorTextoNormal"
                startDialog(colorTextoNormal)
            }
            binding1.buttonBackgroundNormal.setOnClickListener { v: View? ->
                sAccion = "colorBackgroundNormal"
                startDialog(colorBackgroundNormal)
            }
            binding1.buttonNumeroMarked.setOnClickListener { v: View? ->
                sAccion = "colorTextoMarked"
                startDialog(colorTextoMarked)
            }
            binding1.buttonBackgroundMarked.setOnClickListener { v: View? ->
                sAccion = "colorBackgroundMarked"
                startDialog(colorBackgroundMarked)
            }
            binding1.buttonCuadricula.setOnClickListener { v: View? ->
                sAccion = "colorBackgroundLayout"
                startDialog(colorBackgroundLayout)
            }


            //BOOLEANOS Confirmar y occultarbotones
            //CONFIRMAR

            //switchConfirmacion -> bConfirmar
            binding1.switchConfirmacion.setOnClickListener { v: View? ->
                bConfirmar = binding1.switchConfirmacion.isChecked
            }
            // Tapping the label flips the switch programmatically. Tapping the switch itself is
            // what runs its OnClickListener.
            binding1.tvConfirm.setOnClickListener { v: View? -> binding1.switchConfirmacion.isChecked = !binding1.switchConfirmacion.isChecked }


            //GenerarQR
            binding1.switchGenerarQR.setOnClickListener { v: View? ->
                bGenerarQR = binding1.switchGenerarQR.isChecked
                //ponemos enableswitch el de descargar QR
                binding1.switchGenerarQRtodos.isEnabled = bGenerarQR
                binding1.tvQRAnim.isEnabled = bGenerarQR
                binding1.switchAnimQR.isEnabled = bGenerarQR
                //Mostrar en caso de ver downloadbrs
                if (bGenerarQR) binding1.tvDownloadBRS.visibility = VISIBLE
                else binding1.tvDownloadBRS.visibility = GONE
            }
            binding1.tvGenerateQR.setOnClickListener { v: View? -> binding1.switchGenerarQR.isChecked = !binding1.switchGenerarQR.isChecked }


            //Generar QR para todos
            binding1.switchGenerarQRtodos.setOnClickListener { v: View? ->
                bGenerarQRall = binding1.switchGenerarQRtodos.isChecked
            }
            binding1.tvQRAll.setOnClickListener { v: View? -> binding1.switchGenerarQRtodos.isChecked = !binding1.switchGenerarQRtodos.isChecked }


            //Animación
            binding1.switchAnimQR.setOnClickListener { v: View? -> bAnimQR = binding1.switchAnimQR.isChecked }
            binding1.tvQRAnim.setOnClickListener { v: View? -> binding1.switchAnimQR.isChecked = !binding1.switchAnimQR.isChecked }


            //Ocultar botones
            binding1.switchOcultar.setOnClickListener { v: View? ->
                bOcultar = binding1.switchOcultar.isChecked
                binding1.switchConfirmacion.visibility = if (!bOcultar) VISIBLE else INVISIBLE
                binding1.tvConfirm.visibility = if (!bOcultar) VISIBLE else INVISIBLE
            }
            binding1.tvHideButtons.setOnClickListener { v: View? -> binding1.switchOcultar.isChecked = !binding1.switchOcultar.isChecked }

            //Colores por defecto
            binding1.switchDefault.setOnClickListener { v: View? ->
                bDefault = binding1.switchDefault.isChecked
            }
            binding1.tvDefaultColors.setOnClickListener { v: View? -> binding1.switchDefault.isChecked = !binding1.switchDefault.isChecked }


            //SWITCH NEGRITA NORMAL Y MARKED
            binding1.switchNegritaMarked.setOnClickListener { v: View? -> bNegritaMarked = binding1.switchNegritaMarked.isChecked }
            binding1.switchNegritaNormal.setOnClickListener { v: View? -> bNegritaNormal = binding1.switchNegritaNormal.isChecked }

            //Restablecemos los valores por defecto
            binding1.imageButtonReset.setOnClickListener { v: View? ->
                binding1.switchConfirmacion.isChecked = true
                binding1.switchOcultar.isChecked = false
                binding1.switchGenerarQR.isChecked = false
                binding1.switchGenerarQRtodos.isChecked = false
                binding1.switchGenerarQRtodos.isEnabled = false
                binding1.switchAnimQR.isChecked = false
                binding1.switchAnimQR.isEnabled = false
                binding1.switchNegritaNormal.isChecked = true
                binding1.switchNegritaMarked.isChecked = true
                binding1.switchDefault.isChecked = false
                binding1.switchMarcador.isChecked = true
                binding1.clmarcadores.visibility = VISIBLE
                binding1.switchCambioColor.isChecked = true
                binding1.tvConfirm.visibility = VISIBLE
            }
        } else {
            // The header view edits the per-card column flags and colours, not the working bingo
            // fields. Its default switch is stored in bdefaultHeader.
            seleccionarOpcion(binding.textViewCabecera)

            val binding1 = SettingsHeaderBinding.inflate(layoutInflater)
            binding.llcontainer.addView(binding1.root)
            // bdefaultHeader decides whether default or stored card colours are drawn when the
            // view is built.
            if (bdefaultHeader) ponerColoresHeaderPorDefecto(binding1)
            else ponerColoresHeader(binding1)
            // Turning a card's second flag off also forces its third flag off, so the third can be
            // on only while the second is. Example: both true, tap gives false/false; tap again
            // gives true/false.
            binding1.ibswapcarton1.setOnClickListener { v: View? ->
                activeCol1_2 = !activeCol1_2
                if (!activeCol1_2) activeCol1_3 = activeCol1_2
                binding1.switchCarton1.isChecked = activeCol1_2
                binding1.switchCarton13.isChecked = activeCol1_3
            }
            binding1.ibswapcarton2.setOnClickListener { v: View? ->
                activeCol2_2 = !activeCol2_2
                if (!activeCol2_2) activeCol2_3 = activeCol2_2
                binding1.switchCarton2.isChecked = activeCol2_2
                binding1.switchCarton23.isChecked = activeCol2_3
            }
            binding1.ibswapcarton3.setOnClickListener { v: View? ->
                activeCol3_2 = !activeCol3_2
                if (!activeCol3_2) activeCol3_3 = activeCol3_2
                binding1.switchCarton3.isChecked = activeCol3_2
                binding1.switchCarton33.isChecked = activeCol3_3
            }
            binding1.ibswapcarton4.setOnClickListener { v: View? ->
                activeCol4_2 = !activeCol4_2
                if (!activeCol4_2) activeCol4_3 = activeCol4_2
                binding1.switchCarton4.isChecked = activeCol4_2
                binding1.switchCarton43.isChecked = activeCol4_3
            }
            // This is the same rule as card 1 for the remaining cards: switching the second flag
            // off clears the third.
            binding1.ibswapcarton5.setOnClickListener { v: View? ->
                activeCol5_2 = !activeCol5_2
                if (!activeCol5_2) activeCol5_3 = activeCol5_2
                binding1.switchCarton5.isChecked = activeCol5_2
                binding1.switchCarton53.isChecked = activeCol5_3
            }
            binding1.ibswapcarton6.setOnClickListener { v: View? ->
                activeCol6_2 = !activeCol6_2
                if (!activeCol6_2) activeCol6_3 = activeCol6_2
                binding1.switchCarton6.isChecked = activeCol6_2
                binding1.switchCarton63.isChecked = activeCol6_3
            }
            binding1.buttonTextoCarton1.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton1"
                startDialog(colorTextoCarton1)
            }
            binding1.buttonTextoCarton2.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton2"
                startDialog(colorTextoCarton2)
            }
            binding1.buttonTextoCarton3.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton3"
                startDialog(colorTextoCarton3)
            }
            binding1.buttonTextoCarton4.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton4"
                startDialog(colorTextoCarton4)
            }
            binding1.buttonTextoCarton5.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton5"
                startDialog(colorTextoCarton5)
            }
            binding1.buttonTextoCarton6.setOnClickListener { v: View? ->
                sAccion = "colorTextoCarton6"
                startDialog(colorTextoCarton6)
            }
            binding1.buttonFondoCarton1.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton1"
                startDialog(colorFondoCarton1)
            }
            binding1.buttonFondoCarton2.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton2"
                startDialog(colorFondoCarton2)
            }
            binding1.buttonFondoCarton3.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton3"
                startDialog(colorFondoCarton3)
            }
            binding1.buttonFondoCarton4.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton4"
                startDialog(colorFondoCarton4)
            }
            binding1.buttonFondoCarton5.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton5"
                startDialog(colorFondoCarton5)
            }
            binding1.buttonFondoCarton6.setOnClickListener { v: View? ->
                sAccion = "colorFondoCarton6"
                startDialog(colorFondoCarton6)
            }
            // This stores the default-header choice without redrawing. Redrawing happens on reset
            // or the next time the header view is built.
            binding1.switchDefaultHeader.setOnClickListener { v: View? -> bdefaultHeader = binding1.switchDefaultHeader.isChecked }
            // Reset redraws default header colours only while the default switch is on. Otherwise
            // it does nothing.
            binding1.imageButtonResetHeader.setOnClickListener { v: View? -> if (bdefaultHeader) ponerColoresHeaderPorDefecto(binding1) }
        }
    }

}
