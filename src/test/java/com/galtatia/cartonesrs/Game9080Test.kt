/*
 * Drives the 90- and 80-ball card screens under Robolectric with native graphics, on phone and
 * tablet configurations, clicking views as a player would. Squares are found by exact FrameLayout
 * class and a tag of "0", "1" or "2", headers by the llcarton id, and a card's rows as the
 * siblings after its header. Those lookups give the marked state, numbers and layout the
 * assertions compare. prefs never clears, so settings written earlier in a test carry into every
 * later open in that test. payload rebuilds the QR text from the shown rows, and qr decodes the
 * bitmap to compare against it.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Landscape phone and xlarge landscape tablet resource qualifiers; open applies one before
 * building the activity.
 */
private const val PHONE = "sw360dp-w740dp-h360dp-land"
private const val TABLET = "sw800dp-w1280dp-h800dp-xlarge-land"

/** The 90- and 80-ball game screens: Ncartonesmovil90/80 (phone) and Cartonestablet90kt/80kt (tablet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Game9080Test {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * Default header backgrounds, indexed by card number minus one; payload's default head reads
     * them.
     */
    private val cardColors = listOf(R.color.carton1, R.color.carton2, R.color.carton3, R.color.carton4, R.color.carton5, R.color.carton6)

    /**
     * Adds keys without clearing, so values pile up over a test and later opens still see earlier
     * ones. Keys must carry their full game prefix, and values of other types are dropped. commit
     * writes synchronously before the next open.
     */
    private fun prefs(vararg kv: Pair<String, Any>) {
        val e = app.getSharedPreferences("cartonesrs", 0).edit()
        for ((k, v) in kv) when (v) { is Int -> e.putInt(k, v); is Boolean -> e.putBoolean(k, v); is Float -> e.putFloat(k, v) }
        e.commit()
    }
    /**
     * Sets the qualifiers before building, so the screen inflates under the intended
     * configuration; it does not run the main looper after setup.
     */
    private fun <T : Activity> open(c: Class<T>, qualifiers: String = PHONE): ActivityController<T> {
        RuntimeEnvironment.setQualifiers(qualifiers)
        return Robolectric.buildActivity(c).setup()
    }
    /**
     * Only answer calls this; every other click in this class is followed directly by its
     * assertions, without running the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Depth-first with each parent before its children, so cells, numbers and headers come out in
     * card and row order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun Activity.v(id: Int): View = findViewById(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** Every square of every card ("0" unmarked, "1" marked, "2" empty), in view order. */
    private fun Activity.cells() = views(window.decorView).filter { it.javaClass == FrameLayout::class.java && it.tag in listOf("0", "1", "2") }.map { it as FrameLayout }
    /**
     * Squares with a click listener, which leaves out the blank tag "2" squares, as the 90-ball
     * test asserts.
     */
    private fun Activity.numbered() = cells().filter { it.hasOnClickListeners() }
    /**
     * Blank squares contribute empty strings, so the list keeps one entry per square and compares
     * position by position.
     */
    private fun Activity.numbers() = cells().map { it.num.text.toString() }
    private fun Activity.headers() = views(window.decorView).filter { it.id == R.id.llcarton }
    /**
     * The header row whose first child reads "Ck"; its parent is the whole card, which payload's
     * rows relies on.
     */
    private fun Activity.header(k: Int) = headers().first { ((it as ViewGroup).getChildAt(0) as TextView).text == "C$k" }
    private val FrameLayout.num get() = getChildAt(0) as TextView
    private val FrameLayout.marker get() = getChildAt(1) as ImageView
    private val TextView.bg get() = (background as ColorDrawable).color
    /**
     * Checks background, text colour and bold together; a null typeface counts as not bold.
     */
    private fun TextView.looks(bg: Int, tx: Int, bold: Boolean) {
        assertEquals(bg, this.bg); assertEquals(tx, currentTextColor); assertEquals(bold, typeface?.isBold == true)
    }

    /**
     * Clicks the button on the latest dialog without checking it is showing, then idles.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle()
    }
    /**
     * The first back press must only toast and keep the activity; the second must finish it.
     */
    private fun AppCompatActivity.backTwiceLeaves() {
        onBackPressedDispatcher.onBackPressed()
        assertEquals(getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast()); assertFalse(isFinishing)
        onBackPressedDispatcher.onBackPressed()
        assertTrue(isFinishing)
    }
    /**
     * Destroys the activity, then checks the count saved under key, read as 0 if the key is
     * absent.
     */
    private fun <T : Activity> ActivityController<T>.keeps(key: String, n: Int) {
        pause().stop().destroy()
        assertEquals(n, app.getSharedPreferences("cartonesrs", 0).getInt(key, 0))
    }
    /**
     * Checks that the QR panel is visible and that its label reads label.
     */
    private fun Activity.qrShown(label: String) {
        assertEquals(View.VISIBLE, v(R.id.clQrCode).visibility); assertEquals(label, text(R.id.textViewCartonQR))
    }
    /** The text of the QR on screen, read back from its bitmap. */
    private fun Activity.qr(): String {
        // Copies the bitmap pixels and decodes them with ZXing; PURE_BARCODE says the image holds
        // only the code.
        val b = (findViewById<ImageView>(R.id.imageViewQrCode).drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }
    /** The payload the screens encode, built from what cards [ks] show: header colours, then each row's numbers. */
    private fun Activity.payload(game: Int, ks: List<Int>, head: (Int) -> String = { "${Color.BLACK};${color(cardColors[it - 1])};" }): String {
        // Rows are the card's children after index 0, the header row. Empty squares are dropped,
        // so a 90-ball row lists only its five numbers, as in "C2-L1,a,b,c,d,e;".
        fun rows(k: Int) = (header(k).parent as ViewGroup).let { card -> (1 until card.childCount).map { card.getChildAt(it) as ViewGroup } }
            .map { row -> (0 until row.childCount).map { (row.getChildAt(it) as FrameLayout).num.text.toString() }.filter { it.isNotEmpty() } }
        // All header pairs come first, then every row card by card; for ks = [1, 2] in the 80 game
        // the text starts "CartonesRS;Bingo80;2;".
        return "CartonesRS;Bingo$game;${ks.size};" + ks.joinToString("") { head(it) } +
            ks.joinToString("") { k -> rows(k).withIndex().joinToString("") { (i, r) -> (listOf("C$k-L${i + 1}") + r).joinToString(",") + ";" } }
    }

    // ---- One test per screen: its main jobs, as a player drives them ----

    @Test @Config(qualifiers = PHONE)
    fun phone90_opensWithSavedCards_addsRemoves_marks_generatesAfterYes_showsCardQr_leaves() {
        // Two saved cards, with generate confirmation and the per-card QR on; everything else is
        // left at defaults.
        prefs("c90movil" to 2, "90_confirmar" to true, "90_generarqr" to true)
        val c = open(Ncartonesmovil90::class.java); val a = c.get()
        assertEquals(listOf("C1", "C2"), a.headers().map { ((it as ViewGroup).getChildAt(0) as TextView).text })
        // Plus adds a third card, then minus removes it; the label follows each step.
        a.v(R.id.imageButtonMas).performClick(); assertEquals(3, a.headers().size); assertEquals("3", a.text(R.id.textViewnCartones))
        a.v(R.id.imageButtonMenos).performClick(); assertEquals(2, a.headers().size); assertEquals("2", a.text(R.id.textViewnCartones))
        // Marking the first numbered square gives the marked background, black text and bold, and
        // disables plus.
        val cell = a.numbered()[0]; cell.performClick()
        cell.num.looks(color(R.color.number_background_marked), color(R.color.black), true)
        assertFalse(a.v(R.id.imageButtonMas).isEnabled)
        val before = a.numbers()
        // Generate after yes: new numbers, no square left marked, still two cards, and plus
        // enabled again.
        a.v(R.id.imageButtonGenerar).performClick(); answer(DialogInterface.BUTTON_POSITIVE)
        assertNotEquals(before, a.numbers()); assertTrue(a.cells().none { it.tag == "1" })
        assertEquals(listOf("C1", "C2"), a.headers().map { ((it as ViewGroup).getChildAt(0) as TextView).text })
        assertTrue(a.v(R.id.imageButtonMas).isEnabled)
        // The header tap opens card 2's QR; closing hides the panel as INVISIBLE rather than GONE.
        a.header(2).performClick(); a.qrShown(a.getString(R.string.qr_card) + " 2")
        a.v(R.id.imageViewCloseQR).performClick(); assertEquals(View.INVISIBLE, a.v(R.id.clQrCode).visibility)
        a.backTwiceLeaves(); c.keeps("c90movil", 2)
    }

    @Test @Config(qualifiers = PHONE)
    fun phone80_opensWithSavedCards_removes_marks_showsAllCardsQr_clearsAfterYes_leaves() {
        prefs("c80movil" to 3, "80_confirmar" to true, "80_generarqr" to true, "80_generarqrall" to true)
        val c = open(Ncartonesmovil80::class.java); val a = c.get()
        assertEquals(3, a.headers().size); assertEquals("3", a.text(R.id.textViewnCartones))
        a.v(R.id.imageButtonMenos).performClick(); assertEquals(2, a.headers().size); assertEquals("2", a.text(R.id.textViewnCartones))
        // With no square marked, the all-cards QR button is hidden.
        assertEquals(View.INVISIBLE, a.v(R.id.imageViewQRShow).visibility)
        // Saves the column background before marking, so the check after clearing compares against
        // the exact colour.
        val cell = a.numbered()[5]; val column = cell.num.bg; cell.performClick()
        cell.num.looks(color(R.color.number_background_marked), Color.BLACK, true)
        // On the 80-ball phone, a marked square makes plus and minus GONE rather than disabled.
        assertEquals(View.GONE, a.v(R.id.imageButtonMas).visibility); assertEquals(View.GONE, a.v(R.id.imageButtonMenos).visibility)
        // The all-cards button toggles: the first click opens the panel and the second closes it.
        a.v(R.id.imageViewQRShow).performClick(); a.qrShown(a.getString(R.string.qr_cardall))
        a.v(R.id.imageViewQRShow).performClick(); assertEquals(View.INVISIBLE, a.v(R.id.clQrCode).visibility)
        // Clear after yes: tag "0", the saved column colour, not bold, plus shown, and the
        // all-cards button hidden again.
        a.v(R.id.imageButtonLimpiar).performClick(); answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals("0", cell.tag); assertEquals(column, cell.num.bg); assertFalse(cell.num.typeface?.isBold == true)
        assertEquals(View.VISIBLE, a.v(R.id.imageButtonMas).visibility); assertEquals(View.INVISIBLE, a.v(R.id.imageViewQRShow).visibility)
        a.backTwiceLeaves(); c.keeps("c80movil", 2)
    }

    @Test @Config(qualifiers = TABLET)
    fun tablet90_opensWithSavedCards_adds_marks_clears_togglesCardQr_leaves() {
        // Confirmation is not set here, so clear acts without a dialog.
        prefs("c90tablet" to 4, "90_generarqr" to true)
        val c = open(Cartonestablet90kt::class.java, TABLET); val a = c.get()
        assertEquals(4, a.headers().size); assertEquals("4", a.text(R.id.textViewnCartones))
        a.v(R.id.imageButtonMas).performClick(); assertEquals(5, a.headers().size); assertEquals("5", a.text(R.id.textViewnCartones))
        // Marking the last numbered square disables minus.
        val cell = a.numbered().last(); cell.performClick()
        cell.num.looks(color(R.color.number_background_marked), color(R.color.black), true)
        assertFalse(a.v(R.id.imageButtonMenos).isEnabled)
        a.v(R.id.imageButtonLimpiar).performClick()
        assertEquals("0", cell.tag); cell.num.looks(color(R.color.white), color(R.color.black), false)
        // Tapping the same header twice opens card 5's QR, then closes it.
        a.header(5).performClick(); a.qrShown(a.getString(R.string.qr_card) + " 5")
        a.header(5).performClick(); assertEquals(View.INVISIBLE, a.v(R.id.clQrCode).visibility)
        a.backTwiceLeaves(); c.keeps("c90tablet", 5)
    }

    @Test @Config(qualifiers = TABLET)
    fun tablet80_opensWithSixCards_removes_marks_generates_showsAndClosesAllCardsQr_leaves() {
        // Six saved cards, so plus is disabled from the start.
        prefs("c80tablet" to 6, "80_generarqr" to true, "80_generarqrall" to true)
        val c = open(Cartonestablet80kt::class.java, TABLET); val a = c.get()
        assertEquals(6, a.headers().size); assertFalse(a.v(R.id.imageButtonMas).isEnabled)
        a.v(R.id.imageButtonMenos).performClick(); assertEquals(5, a.headers().size); assertEquals("5", a.text(R.id.textViewnCartones))
        // Here the all-cards button is visible before any square is marked.
        assertEquals(View.VISIBLE, a.v(R.id.imageViewQRShow).visibility)
        a.v(R.id.imageViewQRShow).performClick(); a.qrShown(a.getString(R.string.qr_cardall))
        a.v(R.id.imageViewCloseQR).performClick(); assertEquals(View.INVISIBLE, a.v(R.id.clQrCode).visibility)
        val cell = a.numbered()[2]; cell.performClick()
        cell.num.looks(color(R.color.number_background_marked), Color.BLACK, true)
        val before = a.numbers()
        // Generate acts at once because confirmation was not set; all five cards stay and no mark
        // survives.
        a.v(R.id.imageButtonGenerar).performClick()
        assertNotEquals(before, a.numbers()); assertEquals(5, a.headers().size); assertTrue(a.cells().none { it.tag == "1" })
        a.backTwiceLeaves(); c.keeps("c80tablet", 5)
    }

    // ---- The rules those jobs rest on ----

    @Test
    fun confirmation_asksOnlyWhenSet_andCancelChangesNothing() {
        // Three screens that ask each add one dialog to the shown list; the phone with
        // confirmation turned off at the end adds none.
        prefs("80_confirmar" to true, "90_confirmar" to true)
        val shown = ShadowDialog.getShownDialogs().size
        val p80 = open(Ncartonesmovil80::class.java).get(); val numbers = p80.numbers()
        p80.v(R.id.imageButtonGenerar).performClick()
        // With no saved count, the message is the plural form for one card.
        assertEquals(app.resources.getQuantityString(R.plurals.funciones_alerta_generar, 1, 1),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        answer(DialogInterface.BUTTON_NEGATIVE); assertEquals(numbers, p80.numbers())
        val t90 = open(Cartonestablet90kt::class.java, TABLET).get(); val before = t90.numbers()
        t90.v(R.id.imageButtonGenerar).performClick(); answer(DialogInterface.BUTTON_POSITIVE); assertNotEquals(before, t90.numbers())
        // On the 80-ball tablet, cancelling clear keeps the square's tag "1".
        val t80 = open(Cartonestablet80kt::class.java, TABLET).get(); val cell = t80.numbered()[0]; cell.performClick()
        t80.v(R.id.imageButtonLimpiar).performClick(); answer(DialogInterface.BUTTON_NEGATIVE); assertEquals("1", cell.tag)
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size)
        // Only the 90-ball setting is turned off, and the 90-ball phone then clears at once with
        // no dialog.
        prefs("90_confirmar" to false)
        val p90 = open(Ncartonesmovil90::class.java).get(); val mark = p90.numbered()[0]; mark.performClick()
        p90.v(R.id.imageButtonLimpiar).performClick(); assertEquals("0", mark.tag)
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun marking_usesTheSettingsColoursBoldAndMarker() {
        // Custom normal and marked colours and bold flags for the 90 game, plus the background of
        // the square's parent through 90_bklayout.
        prefs("90_default" to false, "90_bknormal" to Color.CYAN, "90_txnormal" to Color.MAGENTA, "90_bkmarked" to Color.DKGRAY,
            "90_txmarked" to Color.YELLOW, "90_negritanormal" to true, "90_negritamarked" to false, "90_bklayout" to Color.GREEN)
        val p90 = open(Ncartonesmovil90::class.java).get(); val cell = p90.numbered()[0]
        cell.num.looks(Color.CYAN, Color.MAGENTA, true)
        assertEquals(Color.GREEN, ((cell.parent as View).background as ColorDrawable).color)
        cell.performClick(); cell.num.looks(Color.DKGRAY, Color.YELLOW, false)
        cell.performClick(); cell.num.looks(Color.CYAN, Color.MAGENTA, true)
        // Marker alone: the number keeps its column colours, the marker shows in the chosen shape, colour and alpha.
        prefs("80_usarmarcador" to true, "80_codigomarcador" to 3, "80_colormarcador" to Color.RED, "80_alphamarcador" to 0.8f)
        // Marker only on the 80-ball phone: code 3 gives the star drawable tinted red. The marker
        // is GONE until a tap, and the number keeps its column background while marked.
        val p80 = open(Ncartonesmovil80::class.java).get(); val c80 = p80.numbered()[0]; val column = c80.num.bg
        assertEquals(R.drawable.marker_estrella, shadowOf(c80.marker.drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), c80.marker.colorFilter)
        assertEquals(View.GONE, c80.marker.visibility)
        c80.performClick(); assertEquals(column, c80.num.bg); assertEquals(View.VISIBLE, c80.marker.visibility); assertEquals(0.8f, c80.marker.alpha)
        c80.performClick(); assertEquals(View.GONE, c80.marker.visibility)
        // Marker with colour change: marked colours from the settings as well.
        prefs("80_default" to false, "80_usarcoloresdemarcado" to true, "80_bkmarked" to Color.BLACK, "80_txmarked" to Color.WHITE, "80_negritamarked" to false)
        // Adds marked colours on top of the marker settings, which are still stored. The 80-ball
        // tablet applies both, and clear hides the marker again.
        val t80 = open(Cartonestablet80kt::class.java, TABLET).get(); val ct = t80.numbered()[0]
        ct.performClick(); ct.num.looks(Color.BLACK, Color.WHITE, false); assertEquals(View.VISIBLE, ct.marker.visibility)
        t80.v(R.id.imageButtonLimpiar).performClick(); assertEquals(View.GONE, ct.marker.visibility)
    }

    @Test
    fun eighty_unmarkedNumberGetsItsColumnColourBackByValue() {
        // Band pairs by value in groups of 20, picked by (n - 1) / 20; for example 47 gives index
        // 2, the blue pair, and 80 gives index 3.
        val bands = listOf(R.color.b80_background_red to R.color.b80_text_red, R.color.b80_background_yellow to R.color.b80_text_yellow,
            R.color.b80_background_blue to R.color.b80_text_blue, R.color.b80_background_white to R.color.b80_text_white)
        // No count is saved, and minus is disabled at the count each screen opens with.
        for (a in listOf(open(Ncartonesmovil80::class.java).get(), open(Cartonestablet80kt::class.java, TABLET).get())) {
            assertFalse(a.v(R.id.imageButtonMenos).isEnabled)
            for (cell in a.numbered()) {
                val (bg, tx) = bands[(cell.num.text.toString().toInt() - 1) / 20]
                cell.num.looks(color(bg), color(tx), false)
                // Marking replaces the band colour; unmarking must restore the band that matches
                // the number's value.
                cell.performClick(); assertEquals(color(R.color.number_background_marked), cell.num.bg)
                cell.performClick(); cell.num.looks(color(bg), color(tx), false)
            }
        }
    }

    @Test
    fun ninety_emptySquaresShowEmptyAndCannotBeMarked() {
        // A card must show 27 squares in three rows of nine, five numbered per row. Blanks carry
        // tag "2", no listener and the empty colour, and a mark followed by a clear leaves them
        // unchanged.
        fun check(a: Activity, empty: Int) {
            val cells = a.cells()
            assertEquals(27, cells.size)
            for (row in cells.chunked(9)) assertEquals(5, row.count { it.num.text.isNotEmpty() })
            for (cell in cells.filter { it.num.text.isEmpty() }) {
                assertEquals("2", cell.tag); assertFalse(cell.hasOnClickListeners()); assertEquals(empty, cell.num.bg)
            }
            a.numbered()[0].performClick(); a.v(R.id.imageButtonLimpiar).performClick()
            assertTrue(cells.filter { it.num.text.isEmpty() }.all { it.tag == "2" && it.num.bg == empty })
        }
        // The tablet uses the default empty colour; the phone, with 90_default off, uses
        // 90_bkempty instead.
        check(open(Cartonestablet90kt::class.java, TABLET).get(), color(R.color.background_yellow))
        prefs("90_default" to false, "90_bkempty" to Color.LTGRAY)
        check(open(Ncartonesmovil90::class.java).get(), Color.LTGRAY)
    }

    @Test
    fun qr_encodesTheShownNumbersWithTheHeaderColours() {
        // Custom colours for card 2's header, so the expected payload uses them and the panel
        // background takes bkgheader2.
        prefs("c90movil" to 2, "90_generarqr" to true, "defaultheader" to false, "textheader2" to Color.YELLOW, "bkgheader2" to Color.DKGRAY)
        val p90 = open(Ncartonesmovil90::class.java).get()
        p90.header(2).performClick()
        assertEquals(p90.payload(90, listOf(2)) { "${Color.YELLOW};${Color.DKGRAY};" }, p90.qr())
        assertEquals(Color.DKGRAY, (p90.findViewById<TextView>(R.id.textViewCartonQR)).bg)
        // The header colours go back to default; the 80-ball phone needs a marked square before
        // the all-cards button can be used.
        prefs("defaultheader" to true, "c80movil" to 2, "80_generarqr" to true, "80_generarqrall" to true)
        val p80 = open(Ncartonesmovil80::class.java).get()
        p80.numbered()[0].performClick(); p80.v(R.id.imageViewQRShow).performClick()
        assertEquals(p80.payload(80, listOf(1, 2)), p80.qr())
        // 90_generarqr stays on from above and 80_generarqr is not set, yet the 80-ball tablet
        // still opens card 4's QR from its header.
        prefs("c90tablet" to 3, "90_generarqrall" to true, "c80tablet" to 4)
        val t90 = open(Cartonestablet90kt::class.java, TABLET).get()
        t90.v(R.id.imageViewQRShow).performClick()
        assertEquals(t90.payload(90, listOf(1, 2, 3)), t90.qr())
        val t80 = open(Cartonestablet80kt::class.java, TABLET).get()
        t80.header(4).performClick()
        assertEquals(t80.payload(80, listOf(4)), t80.qr())
        // A card's QR open, the all-cards button swaps it for the all-cards one; a tap on a number closes it.
        t80.v(R.id.imageViewQRShow).performClick(); t80.qrShown(t80.getString(R.string.qr_cardall))
        // Tapping a number while the panel is open closes it.
        t80.numbered()[0].performClick(); assertEquals(View.INVISIBLE, t80.v(R.id.clQrCode).visibility)
    }

    @Test
    fun settings_hideGenerateAndClear_andQrOnlyWhereAllowed() {
        // With 90_ocultar on, generate and clear are INVISIBLE. 90_generarqr is not set, so the
        // headers get no listener and the per-card QR icon is GONE.
        prefs("90_ocultar" to true, "80_generarqr" to true)
        val p90 = open(Ncartonesmovil90::class.java).get()
        assertEquals(View.INVISIBLE, p90.v(R.id.imageButtonGenerar).visibility); assertEquals(View.INVISIBLE, p90.v(R.id.imageButtonLimpiar).visibility)
        assertFalse(p90.headers()[0].hasOnClickListeners()); assertEquals(View.GONE, p90.v(R.id.imageViewQR).visibility)
        // The 80-ball phone has only the per-card QR on; marking a square keeps plus visible and
        // the all-cards button hidden.
        val p80 = open(Ncartonesmovil80::class.java).get()
        assertEquals(View.VISIBLE, p80.v(R.id.imageButtonGenerar).visibility)
        p80.numbered()[0].performClick()
        assertEquals(View.VISIBLE, p80.v(R.id.imageButtonMas).visibility); assertEquals(View.INVISIBLE, p80.v(R.id.imageViewQRShow).visibility)
        // With 80_generarqrall unset, the 80-ball tablet hides the all-cards button. The 90-ball
        // tablet hides it too with 90_generarqrall on, since 90_generarqr is still unset.
        prefs("80_ocultar" to true, "90_generarqrall" to true)
        val t80 = open(Cartonestablet80kt::class.java, TABLET).get()
        assertEquals(View.INVISIBLE, t80.v(R.id.imageButtonGenerar).visibility); assertEquals(View.INVISIBLE, t80.v(R.id.imageButtonLimpiar).visibility)
        assertEquals(View.INVISIBLE, t80.v(R.id.imageViewQRShow).visibility)
        assertEquals(View.INVISIBLE, open(Cartonestablet90kt::class.java, TABLET).get().v(R.id.imageViewQRShow).visibility)
    }
}
