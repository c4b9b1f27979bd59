/*
 * Drives the Imprimir screen under Robolectric and checks what it would print.
 * CapturingPrintManager queues each PrintDocumentAdapter the screen passes to print.
 * BitmapPdfDocument hands the screen PageCanvas pages, which record every drawn text with its
 * paint colour and count drawn bitmaps, and collects each page when it is finished. printSystem
 * then plays the print framework's side for the oldest queued job: start, one layout, two writes,
 * finish. Both captured lists live in companion objects that outlive a single test, so clear
 * empties them before each one.
 */
package com.galtatia.cartonesrs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.OutputStream

/** Keeps what the screen hands to PrintManager.print (Robolectric has no print service). */
@Implements(PrintManager::class)
class CapturingPrintManager {
    @Implementation
    fun print(name: String?, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // Jobs pile up in call order and printSystem takes them from the front, so each print
        // click must be matched by exactly one printSystem call.
        jobs += adapter to attributes
        // Returning null is enough here because the tests read only the captured adapter and
        // attributes, never the job.
        return null
    }

    /**
     * Kept in a companion object so the shadow instance Robolectric creates and the test code
     * share one list.
     */
    companion object { val jobs = mutableListOf<Pair<PrintDocumentAdapter, PrintAttributes?>>() }
}

/** PdfDocument has no native renderer under Robolectric: its pages are drawn on a recording bitmap canvas. */
@Implements(PdfDocument::class)
class BitmapPdfDocument {
    /**
     * Builds the real PdfDocument.Page through its non-public constructor, so whatever the screen
     * draws lands on a PageCanvas sized from the page info, for example the A4 size printSystem
     * asks for.
     */
    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(
        PdfDocument.Page::class.java,
        ClassParameter.from(Canvas::class.java, PageCanvas(info)),
        ClassParameter.from(PdfDocument.PageInfo::class.java, info)
    )

    /**
     * The cast holds because startPage is the only place pages come from. Pages are appended in
     * the order they are finished.
     */
    @Implementation
    fun finishPage(page: PdfDocument.Page) { finished += page.canvas as PageCanvas }

    /**
     * Writes a fixed short body so the destination file is never empty, which printSystem asserts.
     * No page content reaches the file.
     */
    @Implementation
    fun writeTo(out: OutputStream) = out.write("%PDF-1.4\n%%EOF\n".toByteArray())

    @Implementation
    fun close() {}

    /**
     * Collects the pages of every document until printSystem copies and clears the list after each
     * write.
     */
    companion object { val finished = mutableListOf<PageCanvas>() }
}

/** Records the texts (with their paint colour) and bitmaps drawn on a page. */
class PageCanvas(info: PdfDocument.PageInfo) :
    Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)) {
    /**
     * Each entry pairs the string with the Paint colour at draw time, so tests can pick out card
     * numbers by their colour.
     */
    val texts = mutableListOf<Pair<String, Int>>()
    var bitmaps = 0

    /**
     * Keeps only texts that parse as integers, so dates and titles drop out. A text such as "07"
     * would count as 7.
     */
    val numbers get() = texts.mapNotNull { it.first.toIntOrNull() }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        texts += text to paint.color
        // The text is still drawn on the backing bitmap, so the page keeps behaving like a real
        // canvas.
        super.drawText(text, x, y, paint)
    }

    /**
     * Only this overload (Rect source, RectF destination) is counted. Bitmaps drawn through other
     * drawBitmap overloads are not.
     */
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        bitmaps++
        super.drawBitmap(bitmap, src, dst, paint)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CapturingPrintManager::class, BitmapPdfDocument::class])
class ImprimirTest {
    @Before
    fun clear() {
        CapturingPrintManager.jobs.clear()
        BitmapPdfDocument.finished.clear()
    }

    /**
     * setup runs the activity through create, start and resume, so its binding is ready to click.
     */
    private fun open() = Robolectric.buildActivity(Imprimir::class.java).setup().get()

    private fun Imprimir.print(quantity: Int) {
        // The quantity goes in as typed text, so the screen's own parsing and range check apply to
        // it.
        binding.editTextNumberCards.setText("$quantity")
        binding.buttonImprimir.performClick()
    }

    /**
     * The print system's part: A4 in the orientation the screen asked for, one layout, then all
     * pages written to a temp file twice (preview, then print), the same cards both times.
     * Returns the page count given by onLayout and the pages drawn.
     */
    private fun printSystem(): Pair<Int, List<PageCanvas>> {
        // Takes the oldest captured job. It throws if the screen never reached PrintManager.print.
        val (adapter, asked) = CapturingPrintManager.jobs.removeAt(0)
        val a4 = PrintAttributes.MediaSize.ISO_A4
        // Landscape A4 is used only when the screen explicitly asked for a non-portrait size. A
        // null request or a portrait size gets portrait A4.
        val attributes = PrintAttributes.Builder()
            .setMediaSize(if (asked?.mediaSize?.isPortrait == false) a4.asLandscape() else a4)
            .setResolution(PrintAttributes.Resolution("r300", "300 dpi", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()
        // -1 marks that onLayoutFinished never ran, so a layout that fails or never calls back
        // fails the page count assertion.
        var pageCount = -1
        var written: Array<PageRange>? = null
        adapter.onStart()
        // The old attributes are an empty build and the new ones are the A4 set, as on a first
        // layout.
        adapter.onLayout(PrintAttributes.Builder().build(), attributes, CancellationSignal(),
            object : PrintDocumentAdapter.LayoutResultCallback() {
                override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { pageCount = info.pageCount }
            }, Bundle())
        // Two writes mirror preview and then print. Each write gets a fresh temp file and sees
        // only the pages finished during that write.
        val drawn = List(2) {
            val file = File.createTempFile("imprimir", ".pdf").apply { deleteOnExit() }
            // Left open: closing a ParcelFileDescriptor under Robolectric on Java 17 needs java.io opened.
            val destination = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
            // Reset so the assertion below proves that this write, not the earlier one, reported
            // it was finished.
            written = null
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), destination, CancellationSignal(),
                object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
                })
            // The screen must report all pages as written, whatever range was asked for.
            assertArrayEquals(arrayOf(PageRange.ALL_PAGES), written)
            assertTrue(file.length() > 0)
            // Snapshot then clear, so the second write's list does not also hold the first write's
            // pages.
            BitmapPdfDocument.finished.toList().also { BitmapPdfDocument.finished.clear() }
        }
        adapter.onFinish()
        // Equal numbers page by page show that the cards were generated once and reused, not drawn
        // afresh for each write.
        assertEquals(drawn[0].map { it.numbers }, drawn[1].map { it.numbers })
        // The pages of the second write stand for the printed output.
        return pageCount to drawn[1]
    }

    @Test
    fun validQuantityPrintsFreshCardsEightAPageInTheChosenColourWithQrAndDate() {
        val activity = open()
        activity.binding.tvcolorverde.performClick()
        // Turning on QR and date adds one bitmap and one date text per card, which the page checks
        // below count.
        activity.binding.llImprimir.performClick()
        activity.binding.llImprimirFecha.performClick()
        // In sheets mode the quantity is pages. At 8 cards a page, 2 pages hold 16 cards.
        activity.print(2)

        val (pageCount, pages) = printSystem()
        assertEquals(2, pageCount)
        assertEquals(2, pages.size)
        // Card numbers are the texts drawn in the chosen green. Other numeric texts in a different
        // colour are ignored.
        val verde = ContextCompat.getColor(activity, R.color.imprimir_numero_verde)
        val hoy = FuncionesKT.devuelveFechaLocal(System.currentTimeMillis(), activity)
        val cards = pages.flatMap { page ->
            val numbers = page.texts.filter { it.second == verde }.map { it.first.toInt() }
            assertEquals(8 * 15, numbers.size)
            assertTrue(numbers.all { it in 1..90 })
            assertEquals(8, page.bitmaps)
            assertEquals(8, page.texts.count { it.first == hoy })
            // Chunking in draw order assumes each card's 15 numbers are drawn one after another.
            numbers.chunked(15)
        }
        // 16 distinct number lists means no card repeats within or across the two pages.
        assertEquals(16, cards.distinct().size)
    }

    @Test
    fun eachTypeFillsItsPagesInSheetsAndCardsMode() {
        // Bingo 75 in cards mode: 6 cards a page, so 7 cards take 6 and 1 (24 numbers each).
        open().apply {
            binding.tvBingo75.performClick()
            // The switch makes the quantity count cards instead of pages.
            binding.switchPaginasCartones.performClick()
            print(7)
        }
        val (count75, pages75) = printSystem()
        assertEquals(2, count75)
        // 7 cards at 6 a page gives 6 × 24 = 144 numbers on page one and 24 on page two.
        assertEquals(listOf(6 * 24, 24), pages75.map { it.numbers.size })
        // No QR option was chosen, so no bitmaps are drawn.
        assertEquals(0, pages75.sumOf { it.bitmaps })
        // Bingo 30 in sheets mode: one page of 8 cards, 9 numbers each.
        open().apply {
            binding.tvBingo30.performClick()
            print(1)
        }
        val (count30, pages30) = printSystem()
        assertEquals(1, count30)
        assertEquals(8 * 9, pages30.single().numbers.size)
        // Bingo 80 in sheets mode: 8 cards, fixed colours; the red and blue columns in white text.
        open().apply {
            binding.tvBingo80.performClick()
            print(1)
        }
        val (count80, pages80) = printSystem()
        assertEquals(1, count80)
        val white = pages80.single().texts.filter { it.second == Color.WHITE }.map { it.first.toInt() }
        // 8 cards × 8 white numbers = 64. All of them must fall in 1–20 or 41–60.
        assertEquals(8 * 8, white.size)
        assertTrue(white.all { it in 1..20 || it in 41..60 })
    }

    private fun alertText(): String {
        // The cast fails unless the latest dialog is the appcompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun quantityOutOfRangeShowsTheAlertAndPrintsNothing() {
        val activity = open()
        val message = activity.getString(R.string.alert_message)
        activity.print(11)
        // The template's XXX takes the entered value and YYY the maximum, here 10 pages in sheets
        // mode.
        assertEquals(message.replace("XXX", "11").replace("YYY", "10"), alertText())
        // Cards mode: up to 10 pages of cards, 60 for Bingo 75.
        activity.binding.tvBingo75.performClick()
        activity.binding.switchPaginasCartones.performClick()
        // 61 is one over the cards-mode maximum for Bingo 75, which is 10 pages × 6 cards.
        activity.print(61)
        assertEquals(message.replace("XXX", "61").replace("YYY", "60"), alertText())
        // An empty field is out of range too, in both modes.
        activity.binding.editTextNumberCards.setText("")
        activity.binding.buttonImprimir.performClick()
        // An empty field leaves XXX blank in the message.
        assertEquals(message.replace("XXX", "").replace("YYY", "60"), alertText())
        activity.binding.switchPaginasCartones.performClick()
        activity.binding.buttonImprimir.performClick()
        assertEquals(message.replace("XXX", "").replace("YYY", "10"), alertText())
        // None of the rejected quantities reached the print manager.
        assertTrue(CapturingPrintManager.jobs.isEmpty())
    }

    @Test
    fun choicesAreSavedOnBackAndUpAndComeBack() {
        var activity = open()
        with(activity.binding) {
            tvBingo75.performClick()
            tvcolorrosa.performClick()
            llImprimir.performClick()
            llImprimirFecha.performClick()
            switchPaginasCartones.performClick()
            editTextNumberCards.setText("12")
        }
        // Leaving with back must finish the screen. The next open then shows the stored choices.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        activity = open()
        with(activity.binding) {
            assertEquals("Bingo 75", tvTipoBingo.tag)
            assertEquals(ContextCompat.getColor(activity, R.color.menu_juego_background), (tvBingo75.background as ColorDrawable).color)
            // The colour choice is kept as an Int tag. Pink reads back as 4.
            assertEquals(4, tvColor.tag)
            assertTrue(checkBoxImprimirQR.isChecked && checkBoxImprimirFecha.isChecked && switchPaginasCartones.isChecked)
            assertEquals("12", editTextNumberCards.text.toString())
            // The range hint shows the cards-mode maximum for Bingo 75, which is 60.
            assertEquals(activity.getString(R.string.imprimir_rango).replace("XXX", "60"), tvRango.text.toString())
            tvBingo80.performClick()
            llImprimir.performClick()
            // An emptied quantity keeps the one saved before.
            editTextNumberCards.setText("")
        }
        // The toolbar's up item must save the choices just as back does.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)

        activity = open()
        with(activity.binding) {
            assertEquals("Bingo 80", tvTipoBingo.tag)
            // The colour list is hidden for Bingo 80, whose colours are fixed.
            assertEquals(View.INVISIBLE, svcolores.visibility)
            assertFalse(checkBoxImprimirQR.isChecked)
            assertTrue(checkBoxImprimirFecha.isChecked)
            // The emptied field did not overwrite the saved 12.
            assertEquals("12", editTextNumberCards.text.toString())
        }
    }
}
