/*
 * Drives the 75- and 30-ball card screens under Robolectric in a phone and a tablet configuration.
 * Each test seeds the shared preferences through abrir, builds the activity, and then clicks views
 * as a player would. Cards are found by their "Cn" header, squares by exact FrameLayout class, and
 * rows by the card children that hold squares, all through a depth-first walk of the view tree.
 * jugar runs one full session on each screen. The rule tests run every case on all four screens
 * through enCada, so a failure names the activity. The QR check rebuilds the expected text from
 * the same preferences and the shown rows, then compares it with the text decoded from the bitmap.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.DecodeHintType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Resource qualifiers for a landscape phone and an xlarge landscape tablet; abrir applies them
 * before building so each screen inflates under its own configuration.
 */
private const val MOVIL = "sw360dp-w740dp-h360dp-land"
private const val TABLETA = "sw800dp-w1280dp-h800dp-xlarge-land"

/** Pantallas de 75 y 30 bolas: teléfono (Ncartonesmovil*) y tableta (Cartonestablet*kt). */
@RunWith(RobolectricTestRunner::class)
class Game7530Test {

    /**
     * Binds an activity class to three values: its game label, which prefixes per-game setting
     * keys; the preference key that holds its saved card count; and the qualifiers to open it
     * with.
     */
    private class Pantalla(val clase: Class<out AppCompatActivity>, val juego: String, val clave: String, val q: String)

    private val movil75 = Pantalla(Ncartonesmovil75::class.java, "75", "c75movil", MOVIL)
    private val movil30 = Pantalla(Ncartonesmovil30::class.java, "30", "c30movil", MOVIL)
    private val tableta75 = Pantalla(Cartonestablet75kt::class.java, "75", "c75tablet", TABLETA)
    private val tableta30 = Pantalla(Cartonestablet30kt::class.java, "30", "c30tablet", TABLETA)
    private val todas = listOf(movil75, movil30, tableta75, tableta30)

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("cartonesrs", Context.MODE_PRIVATE)
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * Ordered so that marker code k from the settings maps to marcadores[k - 1]; jugar checks
     * codes 3 to 6 this way, and the marker rule test checks the cross it gets with no code set.
     */
    private val marcadores = listOf(R.drawable.marker_cruz, R.drawable.marker_check, R.drawable.marker_estrella,
        R.drawable.marker_circulo_24, R.drawable.marker_cuadrado, R.drawable.marker_triangulo)

    /**
     * Runs queued main-looper work, so posted UI changes, dialogs and toasts exist before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Abre la pantalla con [cartones] guardados; las claves que empiezan por "_" llevan delante el juego. */
    private fun abrir(p: Pantalla, cartones: Int, vararg ajustes: Pair<String, Any>): ActivityController<out AppCompatActivity> {
        /**
         * Must come before buildActivity, because resources are resolved under the qualifiers
         * current at inflation.
         */
        RuntimeEnvironment.setQualifiers(p.q)
        /**
         * Clearing first drops settings left by an earlier open in the same test, so each case
         * starts from defaults plus only what it passes in.
         */
        val e = prefs.edit().clear().putInt(p.clave, cartones)
        for ((k, v) in ajustes) {
            // A leading "_" gets the game label prepended, so "_confirmar" becomes "30_confirmar"
            // on a 30-ball screen; keys without it, such as "defaultheader" or "textheader2", are
            // shared across games and stored as given.
            val clave = if (k.startsWith("_")) p.juego + k else k
            // Only Boolean, Int and Float values are written; a value of any other type is dropped
            // without error.
            when (v) {
                is Boolean -> e.putBoolean(clave, v)
                is Int -> e.putInt(clave, v)
                is Float -> e.putFloat(clave, v)
            }
        }
        /**
         * commit writes synchronously, so the values are in place before setup starts the
         * activity.
         */
        e.commit()
        /**
         * setup takes the activity through create, start, resume and visible; the idle afterwards
         * flushes anything those steps posted.
         */
        return Robolectric.buildActivity(p.clase).setup().also { idle() }
    }

    /** Corre la prueba en cada pantalla; un fallo dice en cuál. */
    private fun enCada(ps: List<Pantalla>, prueba: (Pantalla) -> Unit) = ps.forEach { p ->
        try { prueba(p) } catch (e: AssertionError) { throw AssertionError("${p.clase.simpleName}: ${e.message}", e) }
    }

    /**
     * Clicks, then idles, so a dialog, toast or view change triggered by the click is visible to
     * the next assertion.
     */
    private fun pulsar(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Depth-first with each parent before its children; cabeceras, carton and casilla depend on
     * this order, for example casilla takes the first plain FrameLayout found.
     */
    private fun vistas(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { vistas(v.getChildAt(it)) } else emptyList()

    /** Cartones en pantalla, por su cabecera "Cn". */
    private fun cabeceras(a: Activity) = vistas(a.window.decorView)
        .filter { it.id == R.id.textViewNCarton }.map { (it as TextView).text.toString() }.sorted()

    /**
     * Climbs two levels from the "Cn" header to the card container; filas, casilla and the header
     * taps rely on this nesting.
     */
    private fun carton(a: Activity, n: Int) = vistas(a.window.decorView)
        .first { it.id == R.id.textViewNCarton && (it as TextView).text == "C$n" }.parent.parent as ViewGroup

    /** Filas de números del cartón como se ven: las filas con casillas (FrameLayout); 0 la casilla libre. */
    private fun filas(c: ViewGroup) = (0 until c.childCount).map { c.getChildAt(it) }
        .filter { f -> f is ViewGroup && (0 until f.childCount).any { f.getChildAt(it) is FrameLayout } }
        .map { f -> f as ViewGroup; (0 until f.childCount).map { f.getChildAt(it) }
            .map { if (it is FrameLayout) (it.getChildAt(0) as TextView).text.toString().toInt() else 0 } }

    /**
     * The exact class comparison excludes FrameLayout subclasses, so this returns the first plain
     * square of card n in traversal order, the same one on every call.
     */
    private fun casilla(a: Activity, n: Int) = vistas(carton(a, n)).first { it.javaClass == FrameLayout::class.java } as FrameLayout
    /**
     * Child 0 of a square is its number text and child 1 its marker image; estado and the marker
     * assertions read these positions.
     */
    private fun FrameLayout.numero() = getChildAt(0) as TextView
    private fun FrameLayout.marca() = getChildAt(1) as ImageView
    private fun fondo(v: View) = (v.background as ColorDrawable).color
    /** Fondo, color de texto, negrita y marcador visible de una casilla. */
    private fun estado(c: FrameLayout) =
        listOf(fondo(c.numero()), c.numero().currentTextColor, (c.numero().typeface?.style ?: 0) and Typeface.BOLD != 0, c.marca().visibility == View.VISIBLE)

    /**
     * Asserts that the latest dialog is showing, clicks the given button, and idles so the
     * screen's reaction (regenerate, clear or nothing) is applied.
     */
    private fun responder(boton: Int) {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(d.isShowing)
        d.getButton(boton).performClick()
        idle()
    }

    /**
     * Copies the bitmap's pixels into an int array and decodes them with ZXing; the PURE_BARCODE
     * hint tells the reader the image holds only the code, so it does not search for it.
     */
    private fun leerQR(a: Activity): String {
        val bmp = (a.findViewById<ImageView>(R.id.imageViewQrCode).drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Lo que el QR de los cartones [n] debe llevar: cabecera, colores de cada cabecera y filas mostradas. */
    private fun esperado(p: Pantalla, a: Activity, vararg n: Int): String {
        // Default header background per card, indexed by card number minus one.
        val fondos = listOf(R.color.carton1, R.color.carton2, R.color.carton3, R.color.carton4, R.color.carton5, R.color.carton6)
        // When defaultheader is unset or true, each header is expected as black text on its
        // cartonN colour; otherwise the per-card textheaderN and bkgheaderN ints are used, with 0
        // if absent.
        val porDefecto = prefs.getBoolean("defaultheader", true)
        // Fixed tag, game label and card count first; for cards 1 and 2 of the 75 game the text
        // starts "CartonesRS;Bingo75;2;", followed by one text;background pair per card.
        val s = StringBuilder("CartonesRS;Bingo${p.juego};${n.size};")
        for (i in n) s.append(if (porDefecto) "${color(R.color.black)};${color(fondos[i - 1])};"
            else "${prefs.getInt("textheader$i", 0)};${prefs.getInt("bkgheader$i", 0)};")
        // Rows are read from what is displayed, with the free square as 0, so row 3 of a 75-ball
        // card 2 appends "C2-L3,a,b,0,d,e;".
        for (i in n) filas(carton(a, i)).forEachIndexed { r, f -> s.append("C$i-L${r + 1},${f.joinToString(",")};") }
        return s.toString()
    }

    // ---- Una prueba por pantalla: sus trabajos principales ----

    private fun jugar(p: Pantalla, codigo: Int) {
        // The marker and marked colours differ from the defaults, so the assertions show that the
        // settings were applied.
        val verde = Color.rgb(0, 160, 0); val amarillo = Color.YELLOW; val azul = Color.BLUE
        // Two saved cards, with "_default" off alongside custom normal and marked colours,
        // confirmation, both QR options, and the marker of the given code with green tint and 0.7
        // alpha.
        val ctl = abrir(p, 2, "_default" to false, "_confirmar" to true, "_generarqr" to true, "_generarqrall" to true,
            "_usarmarcador" to true, "_usarcoloresdemarcado" to true, "_codigomarcador" to codigo,
            "_colormarcador" to verde, "_alphamarcador" to 0.7f, "_negritanormal" to false, "_negritamarked" to true,
            "_bknormal" to Color.WHITE, "_txnormal" to Color.BLACK, "_bkmarked" to amarillo, "_txmarked" to azul)
        val a = ctl.get()
        val etiqueta = a.findViewById<TextView>(R.id.textViewnCartones)
        assertEquals(listOf("C1", "C2"), cabeceras(a))
        assertEquals("2", etiqueta.text.toString())
        // Minus, then plus: the headers and the count label follow each step and end back at two.
        pulsar(a, R.id.imageButtonMenos)
        assertEquals(listOf("C1"), cabeceras(a)); assertEquals("1", etiqueta.text.toString())
        pulsar(a, R.id.imageButtonMas)
        assertEquals(listOf("C1", "C2"), cabeceras(a)); assertEquals("2", etiqueta.text.toString())

        val c = casilla(a, 2)
        // The first tap marks the square: yellow background, blue text, bold, and the marker
        // visible with the code's drawable, green tint and 0.7 alpha.
        c.performClick(); idle()
        assertEquals(listOf(amarillo, azul, true, true), estado(c))
        assertEquals(marcadores[codigo - 1], shadowOf(c.marca().drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(verde, PorterDuff.Mode.SRC_IN), c.marca().colorFilter)
        assertEquals(0.7f, c.marca().alpha, 0.001f)
        // While any square is marked, neither plus nor minus is enabled.
        assertFalse(a.findViewById<View>(R.id.imageButtonMas).isEnabled || a.findViewById<View>(R.id.imageButtonMenos).isEnabled)
        // A second tap restores the normal colours, no bold and a hidden marker; a third marks
        // again so the QR and clear steps start from a marked square.
        c.performClick(); idle()
        assertEquals(listOf(Color.WHITE, Color.BLACK, false, false), estado(c))
        c.performClick(); idle()

        // With both QR settings on and a square marked, the all-cards button is shown, and its
        // panel carries both cards' payload.
        assertTrue(visible(a, R.id.imageViewQRShow))
        pulsar(a, R.id.imageViewQRShow)
        assertTrue(visible(a, R.id.clQrCode))
        assertEquals(a.getString(R.string.qr_cardall), a.findViewById<TextView>(R.id.textViewCartonQR).text.toString())
        assertEquals(esperado(p, a, 1, 2), leerQR(a))
        pulsar(a, R.id.imageViewCloseQR)
        assertFalse(visible(a, R.id.clQrCode))

        // Clear asks first: the square stays marked until the positive answer, then returns to
        // normal and plus is enabled again.
        pulsar(a, R.id.imageButtonLimpiar)
        assertEquals(listOf(amarillo, azul, true, true), estado(c))
        responder(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(Color.WHITE, Color.BLACK, false, false), estado(c))
        assertTrue(a.findViewById<View>(R.id.imageButtonMas).isEnabled)

        // The first back press only shows a toast and keeps the activity; the second finishes it.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(a.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
        // After teardown, the count stored under the screen's key is two, as left by the minus and
        // plus steps.
        ctl.pause().stop().destroy()
        assertEquals(2, prefs.getInt(p.clave, 0))
    }

    /**
     * Each screen gets a different marker code, so codes 3 to 6 are each checked once.
     */
    @Test @Config(qualifiers = MOVIL) fun movil75_juega() = jugar(movil75, 3)
    @Test @Config(qualifiers = MOVIL) fun movil30_juega() = jugar(movil30, 4)
    @Test @Config(qualifiers = TABLETA) fun tableta75_juega() = jugar(tableta75, 5)
    @Test @Config(qualifiers = TABLETA) fun tableta30_juega() = jugar(tableta30, 6)

    // ---- Reglas en las que descansan esos trabajos, en las cuatro pantallas ----

    @Test
    fun limitesDeUnoASeisCartones() = enCada(todas) { p ->
        var a = abrir(p, 1).get()
        // At one card minus is disabled, and clicking it anyway leaves a single card.
        assertFalse(a.findViewById<View>(R.id.imageButtonMenos).isEnabled)
        pulsar(a, R.id.imageButtonMenos)
        assertEquals(listOf("C1"), cabeceras(a))
        // At six cards plus is disabled, and clicking it anyway leaves six cards and the label at
        // 6.
        a = abrir(p, 6).get()
        assertFalse(a.findViewById<View>(R.id.imageButtonMas).isEnabled)
        pulsar(a, R.id.imageButtonMas)
        assertEquals((1..6).map { "C$it" }, cabeceras(a))
        assertEquals("6", a.findViewById<TextView>(R.id.textViewnCartones).text.toString())
    }

    @Test
    fun confirmacionCancelarYSinConfirmacion() = enCada(todas) { p ->
        val marcado = color(R.color.number_background_marked)
        // Cancelling generate and clear leaves both the numbers and the mark; a positive answer to
        // generate gives new numbers and still one card.
        var a = abrir(p, 1, "_confirmar" to true).get()
        val numeros = filas(carton(a, 1))
        casilla(a, 1).performClick(); idle()
        pulsar(a, R.id.imageButtonGenerar); responder(DialogInterface.BUTTON_NEGATIVE)
        pulsar(a, R.id.imageButtonLimpiar); responder(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(numeros, filas(carton(a, 1)))
        assertEquals(marcado, fondo(casilla(a, 1).numero()))
        pulsar(a, R.id.imageButtonGenerar); responder(DialogInterface.BUTTON_POSITIVE)
        assertNotEquals(numeros, filas(carton(a, 1)))
        assertEquals(listOf("C1"), cabeceras(a))

        // With confirmation off, clear and generate act at once; the shadow's list of shown
        // dialogs does not grow.
        a = abrir(p, 1, "_confirmar" to false).get()
        val dialogos = ShadowDialog.getShownDialogs().size
        val antes = filas(carton(a, 1))
        casilla(a, 1).performClick(); idle()
        pulsar(a, R.id.imageButtonLimpiar)
        assertEquals(Color.WHITE, fondo(casilla(a, 1).numero()))
        pulsar(a, R.id.imageButtonGenerar)
        assertNotEquals(antes, filas(carton(a, 1)))
        assertEquals(dialogos, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun qrDeUnCartonYAjustesQueLoQuitan() = enCada(todas) { p ->
        var a = abrir(p, 2, "_generarqr" to true, "defaultheader" to false,
            "textheader2" to Color.WHITE, "bkgheader2" to Color.MAGENTA).get()
        // Tapping a card's child 0, its header row, opens that card's QR. The label takes the card
        // number, and the panel takes the shared per-card header colours.
        val panel = a.findViewById<TextView>(R.id.textViewCartonQR)
        (carton(a, 2).getChildAt(0)).performClick(); idle()
        assertTrue(visible(a, R.id.clQrCode))
        assertEquals(a.getString(R.string.qr_card) + " 2", panel.text.toString())
        assertEquals(listOf(Color.MAGENTA, Color.WHITE), listOf(fondo(panel), panel.currentTextColor))
        assertEquals(esperado(p, a, 2), leerQR(a))
        // Tapping card 1's header switches the panel to card 1; tapping the same header again
        // closes it.
        carton(a, 1).getChildAt(0).performClick(); idle()
        assertEquals(a.getString(R.string.qr_card) + " 1", panel.text.toString())
        carton(a, 1).getChildAt(0).performClick(); idle()
        assertFalse(visible(a, R.id.clQrCode))
        // With only the per-card QR on, marking a square does not show the all-cards button.
        casilla(a, 1).performClick(); idle()
        assertFalse(visible(a, R.id.imageViewQRShow))

        // With only the all-cards QR on, the headers have no click listener and the per-card QR
        // icon is GONE. Marking a square still does not show the all-cards button.
        a = abrir(p, 1, "_generarqrall" to true).get()
        val llcarton = carton(a, 1).getChildAt(0)
        assertFalse(llcarton.hasOnClickListeners())
        assertEquals(View.GONE, a.findViewById<View>(R.id.imageViewQR).visibility)
        casilla(a, 1).performClick(); idle()
        assertFalse(visible(a, R.id.imageViewQRShow))
    }

    @Test
    fun bingo75CasillaLibreYColumnas() = enCada(listOf(movil75, tableta75)) { p ->
        val a = abrir(p, 1).get()
        val c = carton(a, 1)
        // Child 1 of the card is the letter row; the square rows follow, and the centre image sits
        // in child 4 at index 2.
        val bingo = c.getChildAt(1) as ViewGroup
        assertEquals("BINGO", (0 until bingo.childCount).joinToString("") { (bingo.getChildAt(it) as TextView).text })
        val f = filas(c)
        assertEquals(5, f.size)
        assertTrue(f.all { it.size == 5 })
        assertEquals(0, f[2][2])
        // Column col must hold 15*col+1 to 15*col+15, so column 0 holds 1 to 15 and column 4 holds
        // 61 to 75; the centre at row 2, column 2 is the free square and is skipped.
        for (col in 0..4) for (fila in 0..4) if (fila != 2 || col != 2) assertTrue(f[fila][col] in 15 * col + 1..15 * col + 15)
        // Twenty-four distinct non-zero values means no number repeats on the card.
        assertEquals(24, f.flatten().filter { it != 0 }.toSet().size)
        // The free square is an ImageView, so filas reads it as 0; performClick returning false
        // means it has no click listener.
        val libre = (c.getChildAt(4) as ViewGroup).getChildAt(2)
        assertTrue(libre is ImageView)
        assertFalse(libre.performClick())
    }

    @Test
    fun ocultarQuitaLimpiarYGenerar() = enCada(todas) { p ->
        for (ocultar in listOf(true, false)) {
            // Both values are checked: hiding removes clear and generate from view, and with the
            // setting off both are visible.
            val a = abrir(p, 1, "_ocultar" to ocultar).get()
            assertEquals(!ocultar, visible(a, R.id.imageButtonLimpiar))
            assertEquals(!ocultar, visible(a, R.id.imageButtonGenerar))
        }
    }

    @Test
    fun marcadorSiNoYColoresDeMarcado() = enCada(todas) { p ->
        val rojo = color(R.color.number_background_marked)
        // With the marker off, a tap only recolours the square: marked background, black text,
        // bold, and the marker hidden.
        var a = abrir(p, 1, "_usarmarcador" to false).get()
        var c = casilla(a, 1)
        c.performClick(); idle()
        assertEquals(listOf(rojo, Color.BLACK, true, false), estado(c))

        // With the marker on but marked colours off, the number keeps its white and black look but
        // turns bold. The marker shows with the values it gets when nothing else is set: cross,
        // blue tint, alpha 0.5.
        a = abrir(p, 1, "_usarmarcador" to true, "_usarcoloresdemarcado" to false).get()
        c = casilla(a, 1)
        c.performClick(); idle()
        assertEquals(listOf(Color.WHITE, Color.BLACK, true, true), estado(c))
        assertEquals(R.drawable.marker_cruz, shadowOf(c.marca().drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN), c.marca().colorFilter)
        assertEquals(0.5f, c.marca().alpha, 0.001f)
    }
}
