/*
 * Exercises the Settings screen through its controls, checks the values stored in the cartonesrs
 * preferences after leaving, and checks how a Bingo 75 game screen reads them. Each test starts
 * with ajustes, which wipes the preferences, seeds only the given keys and opens the screen. tap
 * asserts that a control is shown and enabled before clicking it. elegir drives the colour picker
 * dialog, and responder answers a confirmation dialog. All of them idle the main looper so posted
 * work finishes. Stored values are checked after leaving by back or up.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Pantalla de ajustes: lo que se cambia en ella, lo que guarda al salir y lo que luego usa un juego. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw360dp-w740dp-h360dp-land")
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every check of stored values reads this private file.
     */
    private val prefs get() = app.getSharedPreferences("cartonesrs", Context.MODE_PRIVATE)
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * Looks up ids by name so the numbered views 1 to 6 can be reached in a loop. It returns 0
     * when no such id exists.
     */
    private fun id(nombre: String) = app.resources.getIdentifier(nombre, "id", app.packageName)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Abre Ajustes con solo estas preferencias guardadas. */
    private fun ajustes(vararg kv: Pair<String, Any>): Settingsactivitykt {
        // Clearing first means only the given pairs exist when the screen opens.
        val e = prefs.edit().clear()
        // Values of any other type are skipped without error.
        for ((k, v) in kv) when (v) {
            is Boolean -> e.putBoolean(k, v)
            is Int -> e.putInt(k, v)
            is String -> e.putString(k, v)
        }
        e.commit()
        // Idling lets work posted during setup finish before the test touches the screen.
        return Robolectric.buildActivity(Settingsactivitykt::class.java).setup().get().also { idle() }
    }

    private fun Activity.v(id: Int): View = findViewById(id)
    private fun Activity.tv(id: Int): TextView = findViewById(id)
    private fun Activity.sw(id: Int): CompoundButton = findViewById(id)
    private fun fondo(v: View) = (v.background as ColorDrawable).color
    /**
     * A null typeface counts as not bold. Otherwise the BOLD bit of its style is tested.
     */
    private fun negrita(t: TextView) = (t.typeface?.style ?: 0) and Typeface.BOLD != 0

    /** Pulsa como un usuario: el control tiene que verse y estar activo. */
    private fun Activity.tap(id: Int) {
        val x = v(id)
        // A failure names the control by its resource entry name.
        assertTrue("${resources.getResourceEntryName(id)} se ve y está activo", x.isShown && x.isEnabled)
        x.performClick(); idle()
    }

    /** Botón de color [id]: en el selector toca la muestra [i] y acepta; devuelve el color elegido. */
    private fun Activity.elegir(id: Int, i: Int): Int {
        tap(id)
        // The colour picker is a platform AlertDialog, whereas responder expects the appcompat
        // one.
        val d = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val picker = d.window!!.decorView.findViewWithTag<ColorPickerView>(ColorPickerView.TAG)
        // Clicking swatch i selects its colour, which is read back before the dialog is accepted.
        picker.swatches[i].performClick()
        val c = picker.selectedColor
        // Accepting applies the chosen colour to the setting and its preview.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        return c
    }

    /** Responde al diálogo de confirmación abierto; devuelve su mensaje. */
    private fun responder(boton: Int): String {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        val texto = d.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // boton is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        d.getButton(boton).performClick(); idle()
        return texto
    }

    private fun atras(a: androidx.activity.ComponentActivity) {
        a.onBackPressedDispatcher.onBackPressed(); idle()
        // Back must close the screen, after which its values are stored.
        assertTrue(a.isFinishing)
    }

    /**
     * Flattens the view tree, parent before children.
     */
    private fun vistas(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { vistas(v.getChildAt(it)) } else emptyList()

    private fun juego75(cartones: Int): Activity {
        // The card count is stored before the game is built, so the game opens with that many
        // cards.
        prefs.edit().putInt("c75movil", cartones).commit()
        return Robolectric.buildActivity(Ncartonesmovil75::class.java).setup().get().also { idle() }
    }

    /**
     * The header of card n is the textViewNCarton view whose text is "Cn".
     */
    private fun cabecera(j: Activity, n: Int) = vistas(j.window.decorView)
        .first { it.id == R.id.textViewNCarton && (it as TextView).text == "C$n" } as TextView

    @Test
    fun ajustesDeUnJuegoLleganAlJuego() {
        val a = ajustes()
        a.tap(R.id.textViewBingo75)
        // Defaults start on, so this tap turns factory colours off. The next two taps turn on the
        // marker and marking colours.
        a.tap(R.id.switchDefault)
        a.tap(R.id.switchMarcador)
        a.tap(R.id.switchCambioColor)
        val fondoMarcado = a.elegir(R.id.buttonBackgroundMarked, 4)
        // The preview picks up the marked background at once.
        assertEquals(fondoMarcado, fondo(a.v(R.id.tvNumeroMarked)))
        a.tap(R.id.ivmarcadorestrella)
        val colorMarca = a.elegir(R.id.buttonMarcador, 9)
        // A transparency of 20 turns into an alpha of 0.8 on the marker preview.
        a.findViewById<Slider>(R.id.slidertransparencia).value = 20f
        val vista = a.findViewById<ImageView>(R.id.ivmarcador)
        assertEquals(R.drawable.marker_estrella, shadowOf(vista.drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(colorMarca, PorterDuff.Mode.SRC_IN), vista.colorFilter)
        assertEquals(0.8f, vista.alpha, 0.001f)
        atras(a)

        val j = juego75(1)
        // The first plain FrameLayout with a click listener is taken as a number cell.
        val casilla = vistas(j.window.decorView).first { it.javaClass == FrameLayout::class.java && it.hasOnClickListeners() } as FrameLayout
        casilla.performClick(); idle()
        // Child 0 carries the background and child 1 is the marker image.
        val marca = casilla.getChildAt(1) as ImageView
        assertEquals(fondoMarcado, fondo(casilla.getChildAt(0)))
        assertEquals(View.VISIBLE, marca.visibility)
        assertEquals(R.drawable.marker_estrella, shadowOf(marca.drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(colorMarca, PorterDuff.Mode.SRC_IN), marca.colorFilter)
        assertEquals(0.8f, marca.alpha, 0.001f)
    }

    @Test
    fun cabecerasDeCartonLleganAlJuego() {
        val a = ajustes()
        a.tap(R.id.textViewCabecera)
        // Size 7 lets index n run from 1 to 6 directly. Index 0 is unused.
        val texto = IntArray(7)
        val fondoC = IntArray(7)
        for (n in 1..6) {
            val titulo = a.tv(id("textViewNCarton$n"))
            texto[n] = a.elegir(id("buttonTextoCarton$n"), n)
            // Text uses swatch n and background uses swatch n + 6.
            fondoC[n] = a.elegir(id("buttonFondoCarton$n"), n + 6)
            assertEquals(texto[n], titulo.currentTextColor)
            assertEquals(fondoC[n], fondo(titulo))
            assertEquals(fondoC[n], fondo(a.v(id("llHeaderH$n"))))
            if (n % 2 == 1) {   // 1, 3 y 5 intercambian texto y fondo
                a.tap(id("ibswapcarton$n"))
                // also runs after fondoC[n] has been read, so texto takes the old background and
                // fondoC the old text.
                texto[n] = fondoC[n].also { fondoC[n] = texto[n] }
                assertEquals(texto[n], titulo.currentTextColor)
                assertEquals(fondoC[n], fondo(titulo))
                assertEquals(fondoC[n], fondo(a.v(id("llHeaderH$n"))))
            }
        }
        atras(a)
        // Six cards, so all six headers are on screen.
        val j = juego75(6)
        for (n in 1..6) {
            // Header colours are stored under textheaderN and bkgheaderN.
            assertEquals(texto[n], prefs.getInt("textheader$n", 0))
            assertEquals(fondoC[n], prefs.getInt("bkgheader$n", 0))
            assertEquals(texto[n], cabecera(j, n).currentTextColor)
            assertEquals(fondoC[n], fondo(cabecera(j, n)))
        }
    }

    @Test
    fun cadaPestanaMuestraSuJuegoYSalirPorArribaGuarda() {
        // Seeds one flag for each game so that each tab can be told apart by its own switch.
        val a = ajustes("90_confirmar" to true, "80_ocultar" to true, "75_generarqr" to true, "30_default" to false)
        val blanco = color(R.color.default_number_background)
        // pestaña, 90 vacía, 80 marcados, normal, marcado; interruptor que la distingue
        val pestanas = listOf(
            listOf(R.id.textViewBingo90, true, false, true, true, R.id.switchConfirmacion),
            listOf(R.id.textViewBingo80, false, true, false, false, R.id.switchOcultar),
            listOf(R.id.textViewBingo75, false, false, true, true, R.id.switchGenerarQR),
            listOf(R.id.textViewBingo30, false, false, true, true, R.id.switchDefault))
        // Each row lists the tab id, the expected visibility of four previews, and the switch id.
        for (p in pestanas) {
            a.tap(p[0] as Int)
            val nombre = a.resources.getResourceEntryName(p[0] as Int)
            // The selected tab takes the default number background.
            assertEquals(nombre, blanco, fondo(a.v(p[0] as Int)))
            assertEquals(nombre, listOf(p[1], p[2], p[3], p[4]), listOf(R.id.linearLayoutEmpty90, R.id.llmarked80,
                R.id.linearLayoutNormal, R.id.clmarked).map { a.v(it).visibility == View.VISIBLE })
            // A tab's own switch is on, except Bingo 30, where 30_default was seeded false.
            assertEquals(nombre, p[0] != R.id.textViewBingo30, a.sw(p[5] as Int).isChecked)
            // los demás interruptores de esta lista no son de este juego
            pestanas.filter { it !== p }.forEach { assertEquals(nombre, it[5] == R.id.switchDefault, a.sw(it[5] as Int).isChecked) }
        }
        // un cambio en 90 sigue ahí al volver de otra pestaña
        a.tap(R.id.textViewBingo90)
        // Tapping the label toggles the switch, which turns 90_confirmar off.
        a.tap(R.id.tvConfirm)
        a.tap(R.id.textViewBingo30)
        a.tap(R.id.textViewBingo90)
        // The unsaved change survives moving to another tab and back.
        assertFalse(a.sw(R.id.switchConfirmacion).isChecked)
        a.tap(R.id.textViewCabecera)
        // The header tab shows llheaderv and removes llbingoallv.
        assertNotNull(a.findViewById(R.id.llheaderv))
        assertNull(a.findViewById(R.id.llbingoallv))
        shadowOf(a).clickMenuItem(android.R.id.home); idle()
        assertTrue(a.isFinishing)
        assertFalse(prefs.getBoolean("90_confirmar", true))
        assertTrue(prefs.getBoolean("80_ocultar", false))
        assertTrue(prefs.getBoolean("75_generarqr", false))
        // The last open tab is stored as "cabeceras".
        assertEquals("cabeceras", prefs.getString("ultimomenu", ""))
        // se vuelve a abrir en la última pestaña
        val b = Robolectric.buildActivity(Settingsactivitykt::class.java).setup().get()
        // Reopening restores the header tab.
        assertNotNull(b.findViewById(R.id.llheaderv))
    }

    @Test
    fun interruptoresDeConfirmarOcultarQRYNegritaSeGuardan() {
        val a = ajustes()
        a.tap(R.id.textViewBingo30)
        a.tap(R.id.tvConfirm)
        assertTrue(a.sw(R.id.switchConfirmacion).isChecked)
        a.tap(R.id.tvHideButtons)
        assertTrue(a.sw(R.id.switchOcultar).isChecked)
        // Hiding the buttons also hides the confirm option and its label.
        assertEquals(View.INVISIBLE, a.v(R.id.switchConfirmacion).visibility)
        assertEquals(View.INVISIBLE, a.v(R.id.tvConfirm).visibility)
        // QR: sus dos opciones y el enlace solo con QR
        assertFalse(a.v(R.id.switchGenerarQRtodos).isEnabled)
        assertEquals(View.GONE, a.v(R.id.tvDownloadBRS).visibility)
        a.tap(R.id.tvGenerateQR)
        assertTrue(a.sw(R.id.switchGenerarQR).isChecked)
        assertEquals(View.VISIBLE, a.v(R.id.tvDownloadBRS).visibility)
        a.tap(R.id.tvQRAll)
        a.tap(R.id.tvQRAnim)
        a.tap(R.id.tvDownloadBRS)
        // The download link opens the sister app's market URI.
        assertEquals("market://details?id=com.galtatia.bingors", shadowOf(a).nextStartedActivity.dataString)
        // negrita: solo sin colores por defecto
        assertFalse(a.v(R.id.switchNegritaNormal).isEnabled)
        // Turning default colours off enables the bold switches.
        a.tap(R.id.tvDefaultColors)
        a.tap(R.id.switchNegritaNormal)
        a.tap(R.id.switchNegritaMarked)
        assertTrue(negrita(a.tv(R.id.tvNumeroNormal)))
        assertFalse(negrita(a.tv(R.id.tvNumeroMarked)))
        atras(a)
        // A missing key reads as true, so each value expected false must really have been stored.
        assertEquals(listOf(true, true, true, true, true, false, true, false),
            listOf("confirmar", "ocultar", "generarqr", "generarqrall", "animqr", "default", "negritanormal", "negritamarked")
                .map { prefs.getBoolean("30_$it", !prefs.contains("30_$it")) })
    }

    @Test
    fun coloresPorDefectoMarcadoresYColoresDeMarcado() {
        val normal = Color.rgb(10, 20, 30)
        val marcado = Color.rgb(200, 100, 50)
        // The seeded colours show only once default colours are off.
        val a = ajustes("90_bknormal" to normal, "90_bkmarked" to marcado)
        val numero = a.tv(R.id.tvNumeroNormal)
        val muestraMarcada = a.tv(R.id.tvNumeroMarked)
        // por defecto: colores de fábrica y sin editar
        assertTrue(a.sw(R.id.switchDefault).isChecked)
        // The factory normal background is white.
        assertEquals(Color.WHITE, fondo(numero))
        assertFalse(a.v(R.id.buttonBackgroundNormal).isEnabled || a.v(R.id.ibswapnormal).isEnabled)
        a.tap(R.id.switchDefault)
        assertEquals(normal, fondo(numero))
        assertTrue(a.v(R.id.buttonBackgroundNormal).isEnabled && a.v(R.id.ibswapnormal).isEnabled)
        // marcador apagado: sin vista previa ni sus controles
        assertEquals(View.GONE, a.v(R.id.ivmarcador).visibility)
        // While the marker is off, its colour button, the colour-change switch and the shape icons
        // are all disabled.
        assertFalse(a.v(R.id.buttonMarcador).isEnabled || a.v(R.id.switchCambioColor).isEnabled || a.v(R.id.ivmarcadorcruz).isEnabled)
        assertEquals(marcado, fondo(muestraMarcada))
        a.tap(R.id.switchMarcador)
        assertEquals(View.VISIBLE, a.v(R.id.ivmarcador).visibility)
        // con marcador y sin colores de marcado, el número marcado se ve como uno normal
        assertEquals(normal, fondo(muestraMarcada))
        assertFalse(a.v(R.id.buttonBackgroundMarked).isEnabled)
        val formas = listOf(R.id.ivmarcadorcruz to R.drawable.marker_cruz, R.id.ivmarcadorcheck to R.drawable.marker_check,
            R.id.ivmarcadorestrella to R.drawable.marker_estrella, R.id.ivmarcadorcirculo to R.drawable.marker_circulo_24,
            R.id.ivmarcadorcuadrado to R.drawable.marker_cuadrado, R.id.ivmarcadortriangulo to R.drawable.marker_triangulo)
        for ((icono, forma) in formas) {
            a.tap(icono)
            assertEquals(forma, shadowOf(a.findViewById<ImageView>(R.id.ivmarcador).drawable).createdFromResId)
            // After each tap, only the selected shape icon has a background.
            assertEquals(listOf(icono), formas.map { it.first }.filter { a.v(it).background != null })
        }
        a.tap(R.id.switchCambioColor)
        // Turning on colour change shows this notice about the reader software.
        assertEquals("Tenga en cuenta que el software propietario del lector puede no tenerlo habilitado", ShadowToast.getTextOfLatestToast())
        assertEquals(marcado, fondo(muestraMarcada))
        assertTrue(a.v(R.id.buttonBackgroundMarked).isEnabled)
        a.tap(R.id.switchMarcador)
        assertEquals(View.GONE, a.v(R.id.ivmarcador).visibility)
        assertFalse(a.v(R.id.switchCambioColor).isEnabled)
        atras(a)
        assertFalse(prefs.getBoolean("90_default", true))
        assertFalse(prefs.getBoolean("90_usarmarcador", true))
        assertTrue(prefs.getBoolean("90_usarcoloresdemarcado", false))
        // The last shape tapped, the triangle, is stored as code 6.
        assertEquals(6, prefs.getInt("90_codigomarcador", 0))
    }

    @Test
    fun selectoresDeColorEIntercambios() {
        // Defaults are off for 90 and 80 so the colour buttons are enabled. Marker and marking
        // colours are on so the marked-number buttons work too.
        val a = ajustes("90_default" to false, "80_default" to false, "90_usarmarcador" to true, "90_usarcoloresdemarcado" to true)
        val numero = a.tv(R.id.tvNumeroNormal)
        val marcado = a.tv(R.id.tvNumeroMarked)
        val texto = a.elegir(R.id.buttonNumeroNormal, 1)
        val fondoN = a.elegir(R.id.buttonBackgroundNormal, 2)
        assertEquals(listOf(texto, fondoN), listOf(numero.currentTextColor, fondo(numero)))
        a.tap(R.id.ibswapnormal)
        assertEquals(listOf(fondoN, texto), listOf(numero.currentTextColor, fondo(numero)))
        val textoM = a.elegir(R.id.buttonNumeroMarked, 3)
        assertEquals(textoM, marcado.currentTextColor)
        // The marked background was never chosen, so its current value is read to check the swap.
        val antesFondoM = fondo(marcado)
        a.tap(R.id.ibswapmarked)
        assertEquals(listOf(antesFondoM, textoM), listOf(marcado.currentTextColor, fondo(marcado)))
        val vacia = a.elegir(R.id.buttonBackgroundEmpty, 5)
        assertEquals(vacia, fondo(a.v(R.id.tvEmpty90)))
        val rejilla = a.elegir(R.id.buttonCuadricula, 6)
        // The grid colour is the background of all three preview layouts.
        listOf(R.id.clnormal, R.id.clmarked, R.id.clempty).forEach { assertEquals(rejilla, fondo(a.v(it))) }
        // 80: la rejilla son sus cuatro casillas; el texto marcado pinta sus cuatro números
        a.tap(R.id.textViewBingo80)
        // Bingo 80 keeps its own grid and marked-text colours.
        val rejilla80 = a.elegir(R.id.buttonCuadricula, 7)
        val texto80 = a.elegir(R.id.buttonNumeroMarked, 8)
        listOf(R.id.cl1marked80, R.id.cl2marked80, R.id.cl3marked80, R.id.cl4marked80).forEach { assertEquals(rejilla80, fondo(a.v(it))) }
        listOf(R.id.tvNumero1Marked80, R.id.tvNumero2Marked80, R.id.tvNumero3Marked80, R.id.tvNumero4Marked80)
            .forEach { assertEquals(texto80, a.tv(it).currentTextColor) }
        atras(a)
        // After the swap, 90_txnormal holds fondoN and 90_bknormal holds texto.
        assertEquals(listOf(fondoN, texto, antesFondoM, textoM, vacia, rejilla, rejilla80, texto80),
            listOf("90_txnormal", "90_bknormal", "90_txmarked", "90_bkmarked", "90_bkempty", "90_bklayout", "80_bklayout", "80_txmarked")
                .map { prefs.getInt(it, 0) })
    }

    @Test
    fun restablecerJuegoYCabeceras() {
        val raro = Color.rgb(1, 2, 3)
        val a = ajustes("90_default" to false, "90_bknormal" to raro, "90_bkempty" to raro, "90_bklayout" to raro,
            "bkgheader2" to raro, "textheader2" to raro)
        // Reset asks for confirmation and names the game in the message.
        a.tap(R.id.imageButtonReset)
        assertTrue(responder(DialogInterface.BUTTON_NEGATIVE).contains("Bingo 90"))
        // Answering no leaves the seeded colours in place.
        assertEquals(raro, fondo(a.v(R.id.tvNumeroNormal)))
        a.tap(R.id.imageButtonReset)
        responder(DialogInterface.BUTTON_POSITIVE)
        // Answering yes restores the factory colours of the number, the empty cell and the grid.
        assertEquals(listOf(Color.WHITE, color(R.color.background_yellow), color(R.color.tablelayout_background)),
            listOf(R.id.tvNumeroNormal, R.id.tvEmpty90, R.id.clnormal).map { fondo(a.v(it)) })

        a.tap(R.id.textViewCabecera)
        val titulo = a.tv(R.id.textViewNCarton2)
        assertEquals(raro, fondo(titulo))
        // The default header switch shows the factory carton2 colour without losing the custom
        // one, which returns on the second tap.
        a.tap(R.id.switchDefaultHeader)
        assertEquals(color(R.color.carton2), fondo(titulo))
        assertFalse(a.v(R.id.buttonFondoCarton2).isEnabled || a.v(R.id.ibswapcarton2).isEnabled)
        a.tap(R.id.switchDefaultHeader)
        assertEquals(raro, fondo(titulo))
        a.tap(R.id.imageButtonResetHeader)
        responder(DialogInterface.BUTTON_POSITIVE)
        // Header reset restores the carton2 background and black text.
        assertEquals(listOf(color(R.color.carton2), Color.BLACK), listOf(fondo(titulo), titulo.currentTextColor))
        atras(a)
        assertEquals(listOf(Color.WHITE, color(R.color.background_yellow), color(R.color.tablelayout_background),
            color(R.color.carton2), Color.BLACK),
            listOf("90_bknormal", "90_bkempty", "90_bklayout", "bkgheader2", "textheader2").map { prefs.getInt(it, 0) })
        // Two taps leave defaultheader stored as false.
        assertFalse(prefs.getBoolean("defaultheader", true))
    }
}
