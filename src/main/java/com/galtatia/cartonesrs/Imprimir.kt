/*
 * Lets the user choose a bingo card type, an ink color, a count given either in sheets or in
 * cards, and whether to print a QR code and the date, then generates random cards and prints them
 * through Android's print framework. The print button checks the count and calls printDocument,
 * which builds the card grids, a job name and a media size and hands them to PrintManager with a
 * new MyPrintDocumentAdapter. The adapter's onLayout turns the chosen paper into a size in points
 * and a page count. Its onWrite draws each requested page onto a PDF canvas with the drawing
 * function for the chosen type. Type, color and job name reach the adapter through view tags on
 * the binding, which mostrarMenuCarton, mostrarMenuColores and printDocument set, so those calls
 * must come before a print starts. Choices are loaded from shared preferences in onCreate and
 * saved by grabarPreferencias when the screen is left with Back or Up.
 */
package com.galtatia.cartonesrs

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.ActivityImprimirBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

/**
 * The screen is locked to landscape. Its fields hold the current menu choices, which live only in
 * memory until grabarPreferencias writes them on leaving.
 */
class Imprimir : AppCompatActivity() {
    /**
     * Renders the generated cards into a PDF for the print framework. Each page holds 8 cards (6
     * for Bingo 75) in two half-page columns. punteroCartonImpreso holds the next card index;
     * onWrite sets it to the first card of each page it draws.
     */
    class MyPrintDocumentAdapter(
        var context: Context,
        binding: ActivityImprimirBinding,
        cartonesgenerados: Array<Array<IntArray>>,
        nPaginasImprimir: Int,

        ) : PrintDocumentAdapter() {
        /**
         * Kept so the drawing code reads the type and color tags and the date checkbox when each
         * page is written, not when the job was created.
         */
        var binding: ActivityImprimirBinding
        /**
         * Page height and width in points, 72 to the inch, set by onLayout. onWrite uses them for
         * each PageInfo, and the draw functions halve the width to get two card columns.
         */
        private var pageHeight = 0
        private var pageWidth = 0
        /**
         * Created fresh at the start of each onWrite, then closed and set back to null on
         * cancellation and again after writing.
         */
        private var myPdfDocument: PdfDocument? = null
        /**
         * Latest attributes from onLayout. onWrite needs them to build the PrintedPdfDocument,
         * which is why the framework's layout pass has to come before any write.
         */
        private var printAttributes: PrintAttributes? = null
        /**
         * Page count reported to the framework and the upper bound of onWrite's page loop. A value
         * of zero makes onLayout report failure instead of finishing.
         */
        private var totalpages: Int
        private var nPages = 0
        /**
         * Shared cursor between onWrite and the draw functions. Because onWrite recomputes it from
         * the page index, page i always starts at its own first card, even when earlier pages are
         * skipped.
         */
        private var punteroCartonImpreso = 0
        /**
         * One grid of numbers per card. Each draw function reads its own rows and columns of the
         * grid, and all of them index it from the shared cursor.
         */
        private val cartonesgenerados: Array<Array<IntArray>>
        private var nPaginasImprimir: Int
        /**
         * Read once from the checkbox when the adapter is built, so toggling the QR box while the
         * print preview is open does not change this job. The date box, by contrast, is read while
         * pages are drawn.
         */
        private val bimprimirQR: Boolean

        init {
            this.nPaginasImprimir = nPaginasImprimir
            // totalpages starts equal to nPaginasImprimir, and nothing in the adapter changes
            // either value afterwards.
            totalpages = nPaginasImprimir
            this.binding = binding
            this.cartonesgenerados = cartonesgenerados
            bimprimirQR = binding.checkBoxImprimirQR.isChecked
        }

        override fun onLayout(
            oldAttributes: PrintAttributes,
            newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal,
            callback: PrintDocumentAdapter.LayoutResultCallback,
            metadata: Bundle
        ) {
            // The document itself is made by each onWrite, which closes it when done.
            printAttributes = newAttributes
            // Integer division drops the fraction before scaling. Portrait ISO A4 is 8270 by 11690
            // mils, which gives 8 * 72 = 576 by 11 * 72 = 792 points. A landscape A4 sheet gives
            // 792 points wide.
            pageHeight =
                newAttributes.mediaSize!!.getHeightMils() / 1000 * 72
            pageWidth =
                newAttributes.mediaSize!!.getWidthMils() / 1000 * 72
            // Respond to cancellation request
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }

            // Return print information to print framework
            if (totalpages > 0) {
                // Content layout reflow is complete
                val builder = PrintDocumentInfo.Builder(
                    binding.buttonImprimir.tag.toString()
                )
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalpages)
                // The document name is the job name that printDocument stored in
                // buttonImprimir.tag before calling print. For Bingo 80 this is bingo_80, which
                // has no color suffix.
                val info = builder.build()
                // Passing true marks the layout as changed, so the framework asks for a fresh
                // write after each layout pass.
                callback.onLayoutFinished(info, true)
            } else {
                // Otherwise report an error to the print framework
                callback.onLayoutFailed("Page count is zero.")
            }
        }

        /**
         * Builds one PDF page for each page index inside pageRanges and numbers each PageInfo with
         * that index. It then writes the whole PDF to destination and reports the same ranges back
         * to the framework.
         */
        override fun onWrite(
            pageRanges: Array<PageRange>,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal,
            callback: PrintDocumentAdapter.WriteResultCallback
        ) {
            myPdfDocument = PrintedPdfDocument(context, printAttributes!!)
            // Walks every page of the job and draws only those inside pageRanges. Since the card
            // cursor comes from i, a preview that asks only for page index 2 still gets cards 16
            // to 23 for an eight-card type.
            for (i in 0 until totalpages) {
                if (pageInRange(pageRanges, i)) {
                    // The page's first card; the draw functions add one for each card drawn.
                    punteroCartonImpreso = i * if (binding.tvTipoBingo.tag.toString() == "Bingo 75") 6 else 8
                    val newPage = PdfDocument.PageInfo.Builder(
                        pageWidth,
                        pageHeight, i
                    ).create()
                    val page = myPdfDocument!!.startPage(newPage)
                    // Checked after startPage, so on cancellation the open page is dropped along
                    // with the document instead of being finished.
                    if (cancellationSignal.isCanceled) {
                        callback.onWriteCancelled()
                        try {
                            myPdfDocument!!.close()
                            myPdfDocument = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return
                    }
                    // The type tag picks the drawer, and the color tag is parsed from text to an
                    // Int. Bingo 80 gets no color because its cells use fixed per-column colors. A
                    // tag that matches none of the four strings still finishes an empty page.
                    when (binding.tvTipoBingo.tag.toString()) {
                        "Bingo 30" -> drawPageCarton30(
                            page,
                            i,
                            binding.tvColor.tag.toString().toInt(),
                            cartonesgenerados
                        )

                        "Bingo 75" -> drawPageCarton75(
                            page,
                            i,
                            binding.tvColor.tag.toString().toInt(),
                            cartonesgenerados
                        )

                        "Bingo 80" -> drawPageCarton80(page, i, cartonesgenerados)
                        "Bingo 90" -> drawPageCarton90(
                            page,
                            i,
                            binding.tvColor.tag.toString().toInt(),
                            cartonesgenerados
                        )
                    }
                    // A started page has to be finished before the next startPage or writeTo on
                    // the same PdfDocument.
                    myPdfDocument!!.finishPage(page)
                }
            }

            // Write PDF document to file
            try {
                // Runs after every requested page is finished. The finally block closes and clears
                // the document on success and failure alike; another write makes a new one.
                myPdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))
            } catch (e: IOException) {
                // The finally block still runs before this return, so the document is closed and
                // cleared on failure too.
                callback.onWriteFailed(e.toString())
                return
            } finally {
                myPdfDocument!!.close()
                myPdfDocument = null
            }
            // The reported ranges match what was drawn, because the loop drew exactly the pages
            // inside them.
            callback.onWriteFinished(pageRanges)
        }

        /**
         * PageRange bounds are zero-based and inclusive. With ranges [0,1] and [4,4], pages 0, 1
         * and 4 return true and page 2 returns false. An empty array matches no page.
         */
        private fun pageInRange(pageRanges: Array<PageRange>, page: Int): Boolean {
            for (i in pageRanges.indices) {
                if (page >= pageRanges[i].start && page <= pageRanges[i].end) {
                    return true
                }
            }
            return false
        }

        /**
         * Draws up to eight cards of 3 rows by 9 columns, four to a column, starting at
         * punteroCartonImpreso and moving the cursor on once for each card drawn. Each card has a
         * 55-point QR column on its left, and its cells begin 10 points past that column. On a
         * landscape A4 sheet 792 points wide, divisor is 396 and each cell is 31.68 by 40 points.
         */
        private fun drawPageCarton90(
            page: PdfDocument.Page,
            pagenumber: Int,
            micolor: Int,
            cartonesgenerados: Array<Array<IntArray>>
        ) {
            val canvas = page.canvas
            val paint = Paint()

            val lineWidthRectangle = .40f
            val alturafooter = 55f
            val alturacelda = 40f
            // Cada columna de cartones ocupa media página; las celdas llenan el 80 % de ella
            val divisor = (pageWidth / 2).toFloat()
            val sizecelda = 80 * divisor / 100 / 10f
            var cartoninicial = 0
            var cartonfinal = 0
            var j: Int
            // Blue is the default pair when micolor is outside 1 to 6. colortext outlines the
            // cells and prints the numbers and the QR header, and colorbCK fills the empty cells.
            var colortext = ContextCompat.getColor(context, R.color.imprimir_numero_azul)
            var colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_azul)
            when (micolor) {
                1 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_negro)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_negro)
                }

                2 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_azul)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_azul)
                }

                3 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_verde)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_verde)
                }

                4 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_rosa)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_rosa)
                }

                5 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_naranja)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_naranja)
                }

                6 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_rojo)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_rojo)
                }
            }
            // The first card of this page, taken from the cursor that onWrite set just before the
            // call.
            cartoninicial = punteroCartonImpreso
            // Takes 8 cards when more than 8 remain after cartoninicial. Otherwise cartoninicial
            // equals pagenumber * 8, as onWrite sets it, and the formula reduces to the last
            // index. For 20 cards, page 2 starts at 16 and ends at 20 - 16 + 16 - 1 = 19. With
            // exactly 8 left (16 cards, page 1) it ends at 15.
            if (cartoninicial + 8 < cartonesgenerados.size) {
                cartonfinal = cartoninicial + 7
            } else {
                cartonfinal = cartonesgenerados.size - pagenumber * 8 + cartoninicial - 1
            }
            // xconcatenado and yconcatenado mark the top-left corner of the current card's block,
            // QR column included. y is the running top of the next row of cells.
            var xconcatenado = 25f
            var y = 20f
            var yconcatenado = 20f
            var impresos = 0
            j = cartoninicial
            var qr: String
            // Draws cards cartoninicial through cartonfinal, both inclusive, in order down the
            // left column and then down the right one.
            while (j <= cartonfinal) {
                val cartongenerado: Array<IntArray> = cartonesgenerados[j]

                // Imprimimos
                for (fila in 1..3) {
                    // Each row restarts x at the first cell, right of the QR column. Only rows 1
                    // to 3 and columns 1 to 9 are read, so index 0 in either dimension is never
                    // drawn.
                    var x = xconcatenado + alturafooter + 10f
                    for (columna in 1..9) {
                        val numero = cartongenerado[fila][columna]
                        // A zero marks an empty cell. It is filled with the background color and
                        // then outlined, with no number printed.
                        if (numero == 0) {
                            paint.color = colorbCK
                            paint.style = Paint.Style.FILL
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                            paint.color = colortext
                            paint.strokeWidth = lineWidthRectangle
                            paint.style = Paint.Style.STROKE
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                        } else {
                            paint.color = colortext
                            paint.strokeWidth = lineWidthRectangle
                            paint.style = Paint.Style.STROKE
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                            paint.textSize = 22f
                            paint.color = colortext
                            paint.style = Paint.Style.FILL
                            paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                            val publicar = "" + numero
                            val bounds = Rect()
                            paint.getTextBounds(
                                publicar,
                                0,
                                publicar.length,
                                bounds
                            )
                            // Centering works on measured text bounds. The baseline sits at the
                            // text height plus half the height left over. A 16-point-tall number
                            // in a 40-point cell sits at 16 + 12 = 28 below the cell top, and the
                            // leftover width is split evenly on both sides.
                            val startY = bounds.height().toFloat()
                            val restoy = alturacelda - startY
                            val restox = sizecelda - bounds.width()
                            var nuevax = restox / 2f
                            val nuevay = startY + restoy / 2f
                            // Numbers 1 and 10 to 19 are drawn 2 points left of the centered
                            // position; all others stay centered.
                            if (numero in 10..19) {
                                nuevax -= 2f
                            }
                            if (numero == 1) {
                                nuevax -= 2f
                            }
                            canvas.drawText(publicar, x + nuevax, y + nuevay, paint)
                        }
                        x += sizecelda
                    }
                    y += alturacelda
                }

                //El QR
                qr = "CartonesRS;Bingo90;1;" + colortext + ";-1;"
                // The QR text is a header holding colortext as a decimal Int, then one field per
                // row: C1-L, the row number, then the row's nonzero numbers, each after a comma. A
                // row with 5, 23 and 47 gives C1-L1,5,23,47 followed by a semicolon.
                for (k in 1..3) {
                    var cabecera = "C1-L$k,"
                    for (columna in 1..9) {
                        if (cartongenerado[k][columna] != 0) {
                            cabecera = cabecera + cartongenerado[k][columna] + ","
                        }
                    }
                    // substring removes the trailing comma. A row with no nonzero numbers shrinks
                    // to just C1-L and its row number.
                    qr = qr + cabecera.substring(0, cabecera.length - 1) + ";"
                }
                val wrmaster = QRCodeWriter()
                try {
                    // Encodes the text into a 512 by 512 BitMatrix and copies it pixel by pixel
                    // into an RGB_565 bitmap, with set modules black and the rest white. The
                    // bitmap is later scaled down into the 55-point square.
                    val master = wrmaster.encode(qr, BarcodeFormat.QR_CODE, 512, 512)
                    val grandeqr = Bitmap.createBitmap(
                        512,
                        512, Bitmap.Config.RGB_565
                    )
                    var ib = 0
                    while (ib < 512) {
                        for (jb in 0..511) {
                            if (master[ib, jb]) {
                                grandeqr.setPixel(ib, jb, Color.BLACK)
                            } else {
                                grandeqr.setPixel(ib, jb, Color.WHITE)
                            }
                        }
                        ib++
                    }
                    // Centers the 55-point QR square beside the card. Three 40-point rows make y -
                    // yconcatenado = 120, so altura is (120 - 55) / 2 = 32.5 and the square spans
                    // from yconcatenado + 32.5 to yconcatenado + 87.5.
                    val altura = (y - yconcatenado - alturafooter) / 2
                    val height = yconcatenado + altura
                    val right = alturafooter + xconcatenado
                    val bottom = alturafooter + height
                    // The QR flag only controls drawing. The date block below depends only on the
                    // live date checkbox.
                    if (bimprimirQR) {
                        canvas.drawBitmap(
                            grandeqr, null, RectF(
                                xconcatenado, height,
                                right, bottom
                            ), null
                        )
                    }
                    if (binding.checkBoxImprimirFecha.isChecked) {
                        paint.textSize = 8f
                        paint.color = Color.BLACK
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        // The current moment in epoch milliseconds, which FuncionesKT turns into
                        // separate local date and time strings.
                        val date = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
                            .toEpochMilli()
                        val fechalocal = FuncionesKT.devuelveFechaLocal(date, context)
                        val horalocal = FuncionesKT.devuelveHoraLocal(date, context)
                        val bounds = Rect()
                        paint.getTextBounds(fechalocal, 0, fechalocal.length, bounds)
                        val heightt = bounds.height()
                        val restox = bounds.width()
                        // alturafecha is the horizontal center of the QR column, xconcatenado +
                        // 27.5, and both strings are centered on it. The date's baseline is 10
                        // points below the card top, and the time sits one date-text height plus 3
                        // points lower.
                        val alturafecha = xconcatenado + alturafooter / 2
                        val bounds2 = Rect()
                        paint.getTextBounds(horalocal, 0, horalocal.length, bounds2)
                        val restoxx = bounds2.width()
                        val alturahora = alturafecha - restoxx / 2f
                        canvas.drawText(
                            fechalocal, alturafecha - restox / 2f, yconcatenado + 10,
                            paint
                        )
                        canvas.drawText(
                            horalocal, alturahora, yconcatenado + 10 + heightt + 3,
                            paint
                        )
                    }
                    // These bookkeeping lines sit inside the try, after the QR and date steps.
                    // They count the card, advance the shared cursor and place the next card 16
                    // points below this one.
                    impresos++
                    punteroCartonImpreso++
                    yconcatenado = y + 16
                    // After the fourth card the layout restarts at the top of the other half.
                    // xconcatenado moves by divisor, from 25 to 421 on a 792-point-wide sheet.
                    if (impresos == 4) {
                        // Los cuatro siguientes van en la mitad derecha de la página
                        yconcatenado = 20f
                        xconcatenado += divisor
                        y = 20f
                    } else {
                        y = yconcatenado
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Returning on the last card ends the page; the loop condition would stop at the
                // same point.
                if (j == cartonfinal) {
                    return
                }
                j++
            }
        }

        /**
         * Draws up to six 5-by-5 cards, three to a column. Each card is topped by a B I N G O
         * header row, with cells filled in colortext and white letters. Cells are one sixth of 80%
         * of the half page, so on portrait A4 (576 points, divisor 288) each is 38.4 by 35 points.
         */
        private fun drawPageCarton75(
            page: PdfDocument.Page,
            pagenumber: Int,
            micolor: Int,
            cartonesgenerados: Array<Array<IntArray>>
        ) {
            val canvas = page.canvas
            val paint = Paint()
            paint.color = Color.BLACK
            paint.textSize = 40f
            val lineWidthRectangle = .40f
            val alturafooter = 55f
            val alturacelda = 35f
            val divisor = (pageWidth / 2).toFloat()
            val sizecelda = 80 * divisor / 100 / 6
            var cartoninicial = 0
            var cartonfinal = 0
            var j: Int
            // One header letter is drawn above each of the five grid columns.
            val letra = arrayOf("B", "I", "N", "G", "O")
            var colortext = ContextCompat.getColor(context, R.color.imprimir_numero_azul)
            var colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_azul)
            when (micolor) {
                1 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_negro)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_negro)
                }

                2 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_azul)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_azul)
                }

                3 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_verde)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_verde)
                }

                4 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_rosa)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_rosa)
                }

                5 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_naranja)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_naranja)
                }

                6 -> {
                    colortext = ContextCompat.getColor(context, R.color.imprimir_numero_rojo)
                    colorbCK = ContextCompat.getColor(context, R.color.imprimir_empty_rojo)
                }
            }
            cartoninicial = punteroCartonImpreso
            // Same end-index rule as Bingo 90, with six cards per page. For 14 cards, page index 2
            // starts at 12; 12 + 6 < 14 fails, so it ends at 14 - 12 + 12 - 1 = 13.
            if (cartoninicial + 6 < cartonesgenerados.size) {
                cartonfinal = cartoninicial + 5
            } else {
                cartonfinal = cartonesgenerados.size - pagenumber * 6 + cartoninicial - 1
            }
            var xconcatenado = 15f
            var y = 20f
            var yconcatenado = 20f
            var impresos = 0
            j = cartoninicial
            var qr: String
            while (j <= cartonfinal) {
                // right is the QR column's right edge, used later for the QR rectangle. The grid
                // and the header start 10 points past it.
                val right = xconcatenado + alturafooter
                val xinicial = right + 10f

                // Cabecera con las letras de BINGO
                var x = xinicial
                // Each header cell is filled with colortext, and its letter is centered in white
                // using the same baseline formula as the numbers.
                for (letra2 in letra) {
                    paint.color = colortext
                    paint.style = Paint.Style.FILL
                    drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                    paint.color = Color.BLACK
                    paint.strokeWidth = lineWidthRectangle
                    paint.style = Paint.Style.STROKE
                    paint.textSize = 22f
                    paint.color = Color.WHITE
                    paint.style = Paint.Style.FILL
                    paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                    val bounds = Rect()
                    paint.getTextBounds(letra2, 0, letra2.length, bounds)
                    val startY = bounds.height().toFloat()
                    val restox = sizecelda - bounds.width()
                    canvas.drawText(letra2, x + restox / 2f, startY + (alturacelda - startY) / 2f + y, paint)
                    x += sizecelda
                }
                paint.color = Color.BLACK
                val cartongenerado: Array<IntArray> = cartonesgenerados[j]
                // The grid starts one cell height below the header.
                y += alturacelda

                // Imprimimos
                for (fila in 0..4) {
                    // Unlike the other types, rows and columns are read here from index 0 to 4.
                    x = xinicial
                    for (columna in 0..4) {
                        val numero = cartongenerado[fila][columna]
                        // Nonzero cells get a black outline and a black centered number. Zero
                        // cells are filled with colorbCK and outlined, with no number.
                        if (numero != 0) {
                            paint.color = Color.BLACK
                            paint.strokeWidth = lineWidthRectangle
                            paint.style = Paint.Style.STROKE
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                            paint.textSize = 22f
                            paint.style = Paint.Style.FILL
                            paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                            val textToBeMeasured = "" + numero
                            val bounds = Rect()
                            paint.getTextBounds(
                                textToBeMeasured,
                                0,
                                textToBeMeasured.length,
                                bounds
                            )
                            val startY = bounds.height().toFloat()
                            val restoy = alturacelda - startY
                            val restox = sizecelda - bounds.width()
                            canvas.drawText(textToBeMeasured, x + restox / 2f, y + (startY + restoy / 2f), paint)
                        } else {
                            paint.color = colorbCK
                            paint.style = Paint.Style.FILL
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                            paint.color = Color.BLACK
                            paint.strokeWidth = lineWidthRectangle
                            paint.style = Paint.Style.STROKE
                            drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                        }
                        x += sizecelda
                    }
                    y += alturacelda
                }

                //El QR
                qr = "CartonesRS;Bingo75;1;" + colortext + ";-1;"
                // Each QR row lists all five values of the matching grid row, zeros included, with
                // row k taken from index k - 1.
                for (k in 1..5) {
                    var cabecera = "C1-L$k,"
                    for (columna in 0..4) {
                        cabecera = cabecera + cartongenerado[k - 1][columna] + ","
                    }
                    qr = qr + cabecera.substring(0, cabecera.length - 1) + ";"
                }
                val wrmaster = QRCodeWriter()
                try {
                    // Builds the same 512-pixel black and white QR bitmap as the other types.
                    val master = wrmaster.encode(qr, BarcodeFormat.QR_CODE, 512, 512)
                    val grandeqr = Bitmap.createBitmap(
                        512,
                        512, Bitmap.Config.RGB_565
                    )
                    var ib = 0
                    while (ib < 512) {
                        for (jb in 0..511) {
                            if (master[ib, jb]) {
                                grandeqr.setPixel(ib, jb, Color.BLACK)
                            } else {
                                grandeqr.setPixel(ib, jb, Color.WHITE)
                            }
                        }
                        ib++
                    }
                    // The header plus five rows make y - yconcatenado = 6 * 35 = 210, so the QR
                    // top sits (210 - 55) / 2 = 77.5 below the card top.
                    val altura = (y - yconcatenado - alturafooter) / 2
                    val height = yconcatenado + altura
                    val bottom = alturafooter + height
                    if (bimprimirQR) {
                        canvas.drawBitmap(
                            grandeqr, null, RectF(
                                xconcatenado, height,
                                right, bottom
                            ), null
                        )
                    }
                    // Same centered date and time as Bingo 90, but with the date's baseline 7
                    // points below the card top.
                    if (binding.checkBoxImprimirFecha.isChecked) {
                        paint.textSize = 8f
                        paint.color = Color.BLACK
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        val date = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
                            .toEpochMilli()
                        val fechalocal = FuncionesKT.devuelveFechaLocal(date, context)
                        val horalocal = FuncionesKT.devuelveHoraLocal(date, context)
                        val bounds = Rect()
                        paint.getTextBounds(fechalocal, 0, fechalocal.length, bounds)
                        val heightt = bounds.height()
                        val restox = bounds.width()
                        val alturafecha = xconcatenado + alturafooter / 2
                        val bounds2 = Rect()
                        paint.getTextBounds(horalocal, 0, horalocal.length, bounds2)
                        val restoxx = bounds2.width()
                        val alturahora = alturafecha - restoxx / 2f
                        canvas.drawText(
                            fechalocal, alturafecha - restox / 2f, yconcatenado + 7,
                            paint
                        )
                        canvas.drawText(
                            horalocal, alturahora, yconcatenado + 7 + heightt + 3,
                            paint
                        )
                    }
                    // Cards are spaced 45 points apart. Three stacked cards take 20 + 3 * 210 + 2
                    // * 45 = 740 points, which fits within A4's 792.
                    impresos++
                    punteroCartonImpreso++
                    yconcatenado = y + 45
                    // The right column starts at x = divisor itself, 288 on A4, rather than at the
                    // left margin plus divisor.
                    if (impresos == 3) {
                        // Los tres siguientes van en la mitad derecha de la página
                        xconcatenado = divisor
                        y = 20f
                        yconcatenado = 20f
                    } else {
                        y = yconcatenado
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (j == cartonfinal) {
                    return
                }
                j++
            }
        }

        /**
         * Draws up to eight 4-by-4 cards, four to a column, with no color choice. Each grid column
         * has a fixed background and text color pair from resources, and every cell ends with a
         * black outline. Cells are one fifth of 80% of the half page, 46.08 by 35 points on
         * portrait A4.
         */
        private fun drawPageCarton80(
            page: PdfDocument.Page,
            pagenumber: Int,
            cartonesgenerados: Array<Array<IntArray>>
        ) {
            val canvas = page.canvas
            val paint = Paint()
            paint.color = Color.BLACK
            paint.textSize = 40f
            val lineWidthRectangle = .40f
            val alturafooter = 55f
            val alturacelda = 35f
            val divisor = (pageWidth / 2).toFloat()
            val sizecelda = 80 * divisor / 100 / 5
            var cartoninicial = 0
            var cartonfinal = 0
            var j: Int
            cartoninicial = punteroCartonImpreso
            // Same end-index rule as Bingo 90, with eight cards per page.
            if (cartoninicial + 8 < cartonesgenerados.size) {
                cartonfinal = cartoninicial + 7
            } else {
                cartonfinal = cartonesgenerados.size - pagenumber * 8 + cartoninicial - 1
            }
            var xconcatenado = 15f
            var y = 20f
            var yconcatenado = 20f
            var impresos = 0
            j = cartoninicial
            var qr: String
            while (j <= cartonfinal) {
                val cartongenerado: Array<IntArray> = cartonesgenerados[j]

                // Imprimimos
                for (fila in 1..4) {
                    // Rows and columns 1 to 4 are read, so index 0 in either dimension is never
                    // drawn.
                    var x = xconcatenado + alturafooter + 10f
                    for (columna in 1..4) {
                        // This grid has no zero branch: each cell's value is measured and printed
                        // as text.
                        paint.textSize = 22f
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        val numero = cartongenerado[fila][columna]
                        val textToBeMeasured = "" + numero
                        val bounds = Rect()
                        paint.getTextBounds(
                            textToBeMeasured,
                            0,
                            textToBeMeasured.length,
                            bounds
                        )
                        val startY = bounds.height().toFloat()
                        val restoy = alturacelda - startY
                        val restox = sizecelda - bounds.width()
                        val nuevax = x + restox / 2f
                        val nuevay = y + (startY + restoy / 2f)
                        canvas.drawText(textToBeMeasured, nuevax, nuevay, paint)
                        // The column number chooses a background that is filled over the cell. The
                        // number is then drawn again on top in that column's text color.
                        when (columna) {
                            1 -> {
                                // cuadrado letra B
                                paint.color = ContextCompat.getColor(context, R.color.b80_background_red)
                                paint.style = Paint.Style.FILL
                                drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                                paint.color = ContextCompat.getColor(context, R.color.b80_text_red)
                                canvas.drawText(textToBeMeasured, nuevax, nuevay, paint)
                            }

                            2 -> {
                                // cuadrado letra i
                                paint.color =
                                    ContextCompat.getColor(context, R.color.b80_background_yellow)
                                paint.style = Paint.Style.FILL
                                drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                                paint.color = ContextCompat.getColor(context, R.color.b80_text_yellow)
                                canvas.drawText(textToBeMeasured, nuevax, nuevay, paint)
                            }

                            3 -> {
                                // cuadrado letra n
                                paint.color = ContextCompat.getColor(context, R.color.b80_background_blue)
                                paint.style = Paint.Style.FILL
                                drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                                paint.color = ContextCompat.getColor(context, R.color.b80_text_blue)
                                canvas.drawText(textToBeMeasured, nuevax, nuevay, paint)
                            }

                            4 -> {
                                // cuadrado letra g
                                paint.color =
                                    ContextCompat.getColor(context, R.color.b80_background_white)
                                paint.style = Paint.Style.FILL
                                drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                                paint.color = ContextCompat.getColor(context, R.color.b80_text_white)
                                canvas.drawText(textToBeMeasured, nuevax, nuevay, paint)
                            }
                        }

                        // Borde Negro
                        paint.color = Color.BLACK
                        // The outline is drawn after the fill, so the fill cannot cover it.
                        paint.strokeWidth = lineWidthRectangle
                        paint.style = Paint.Style.STROKE
                        drawRectangle(x, y, sizecelda, alturacelda, canvas, paint)
                        x += sizecelda
                    }
                    y += alturacelda
                }

                //El QR
                qr = "CartonesRS;Bingo80;1;-16777216;-1;"
                // The header holds a fixed color value instead of colortext, since this type has
                // no color choice. As in Bingo 90, each row skips zeros and loses its trailing
                // comma.
                for (k in 1..4) {
                    var cabecera = "C1-L$k,"
                    for (columna in 1..4) {
                        if (cartongenerado[k][columna] != 0) {
                            cabecera = cabecera + cartongenerado[k][columna] + ","
                        }
                    }
                    qr = qr + cabecera.substring(0, cabecera.length - 1) + ";"
                }
                val wrmaster = QRCodeWriter()
                try {
                    val master = wrmaster.encode(qr, BarcodeFormat.QR_CODE, 512, 512)
                    val grandeqr = Bitmap.createBitmap(
                        512,
                        512, Bitmap.Config.RGB_565
                    )
                    var ib = 0
                    while (ib < 512) {
                        for (jb in 0..511) {
                            if (master[ib, jb]) {
                                grandeqr.setPixel(ib, jb, Color.BLACK)
                            } else {
                                grandeqr.setPixel(ib, jb, Color.WHITE)
                            }
                        }
                        ib++
                    }
                    // Four 35-point rows give y - yconcatenado = 140, so the QR square starts (140
                    // - 55) / 2 = 42.5 below the card top.
                    val altura = (y - yconcatenado - alturafooter) / 2
                    val height = yconcatenado + altura
                    val right = alturafooter + xconcatenado
                    val bottom = alturafooter + height
                    if (bimprimirQR) {
                        canvas.drawBitmap(
                            grandeqr, null, RectF(
                                xconcatenado, height,
                                right, bottom
                            ), null
                        )
                    }
                    if (binding.checkBoxImprimirFecha.isChecked) {
                        paint.textSize = 8f
                        paint.color = Color.BLACK
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        val date = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
                            .toEpochMilli()
                        val fechalocal = FuncionesKT.devuelveFechaLocal(date, context)
                        val horalocal = FuncionesKT.devuelveHoraLocal(date, context)
                        val bounds = Rect()
                        paint.getTextBounds(fechalocal, 0, fechalocal.length, bounds)
                        val heightt = bounds.height()
                        val restox = bounds.width()
                        val alturafecha = xconcatenado + alturafooter / 2
                        val bounds2 = Rect()
                        paint.getTextBounds(horalocal, 0, horalocal.length, bounds2)
                        val restoxx = bounds2.width()
                        val alturahora = alturafecha - restoxx / 2f
                        canvas.drawText(
                            fechalocal, alturafecha - restox / 2f, yconcatenado + 10,
                            paint
                        )
                        canvas.drawText(
                            horalocal, alturahora, yconcatenado + 10 + heightt + 3,
                            paint
                        )
                    }
                    // The next card starts 50 points lower. Four stacked cards take 20 + 4 * 140 +
                    // 3 * 50 = 730 points.
                    impresos++
                    punteroCartonImpreso++
                    yconcatenado = y + 50
                    // xconcatenado goes from 15 to 15 + divisor, which is 303 on portrait A4.
                    if (impresos == 4) {
                        // Los cuatro siguientes van en la mitad derecha de la página
                        xconcatenado += divisor
                        y = 20f
                        yconcatenado = 20f
                    } else {
                        y = yconcatenado
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (j == cartonfinal) {
                    return
                }
                j++
            }
        }

        /**
         * Draws up to eight 3-by-3 cards, four to a column, with square cells one fifth of 80% of
         * the half page, 46.08 points a side on portrait A4. Every cell gets a colortext outline
         * and its number. Since there is no empty-cell fill, micolor only chooses colortext.
         */
        private fun drawPageCarton30(
            page: PdfDocument.Page,
            pagenumber: Int,
            micolor: Int,
            cartonesgenerados: Array<Array<IntArray>>
        ) {
            val canvas = page.canvas
            val paint = Paint()
            val lineWidthRectangle = .40f
            val alturafooter = 55f
            val divisor = (pageWidth / 2).toFloat()
            val sizecelda = 80 * divisor / 100 / 5
            var cartoninicial = 0
            var cartonfinal = 0
            var j: Int
            // Blue is the default when micolor is outside 1 to 6.
            var colortext = ContextCompat.getColor(context, R.color.imprimir_numero_azul)
            when (micolor) {
                1 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_negro)

                2 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_azul)

                3 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_verde)

                4 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_rosa)

                5 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_naranja)

                6 -> colortext =
                    ContextCompat.getColor(context, R.color.imprimir_numero_rojo)
            }
            cartoninicial = punteroCartonImpreso
            // Same end-index rule as Bingo 90, with eight cards per page.
            if (cartoninicial + 8 < cartonesgenerados.size) {
                cartonfinal = cartoninicial + 7
            } else {
                cartonfinal = cartonesgenerados.size - pagenumber * 8 + cartoninicial - 1
            }
            // Cards start lower and further right than in the other types, at (30, 40).
            var xconcatenado = 30f
            var y = 40f
            var yconcatenado = 40f
            var impresos = 0
            j = cartoninicial
            var qr: String
            while (j <= cartonfinal) {
                val cartongenerado: Array<IntArray> = cartonesgenerados[j]

                // Imprimimos
                for (fila in 1..3) {
                    // Only rows and columns 1 to 3 are read. Cell height equals cell width, so the
                    // cells stay square.
                    var x = alturafooter + xconcatenado + 10f
                    for (columna in 1..3) {
                        val numero = cartongenerado[fila][columna]

                        paint.color = colortext
                        paint.strokeWidth = lineWidthRectangle
                        paint.style = Paint.Style.STROKE
                        drawRectangle(x, y, sizecelda, sizecelda, canvas, paint)
                        paint.textSize = 22f
                        paint.color = colortext
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        val textToBeMeasured = "" + numero
                        val bounds = Rect()
                        paint.getTextBounds(
                            textToBeMeasured,
                            0,
                            textToBeMeasured.length,
                            bounds
                        )
                        val startY = bounds.height().toFloat()
                        val restoy = sizecelda - startY
                        val restox = sizecelda - bounds.width()
                        canvas.drawText(textToBeMeasured, x + restox / 2f, y + (startY + restoy / 2f), paint)
                        x += sizecelda
                    }
                    // Rows advance by the cell width, which keeps the grid square.
                    y += sizecelda
                }

                //El QR
                qr = "CartonesRS;Bingo30;1;" + colortext + ";-1;"
                // QR rows skip zeros and drop the trailing comma, as in Bingo 90.
                for (k in 1..3) {
                    var cabecera = "C1-L$k,"
                    for (columna in 1..3) {
                        if (cartongenerado[k][columna] != 0) {
                            cabecera = cabecera + cartongenerado[k][columna] + ","
                        }
                    }
                    qr = qr + cabecera.substring(0, cabecera.length - 1) + ";"
                }
                val wrmaster = QRCodeWriter()
                try {
                    val master = wrmaster.encode(qr, BarcodeFormat.QR_CODE, 512, 512)
                    val grandeqr = Bitmap.createBitmap(
                        512,
                        512, Bitmap.Config.RGB_565
                    )
                    var ib = 0
                    while (ib < 512) {
                        for (jb in 0..511) {
                            if (master[ib, jb]) {
                                grandeqr.setPixel(ib, jb, Color.BLACK)
                            } else {
                                grandeqr.setPixel(ib, jb, Color.WHITE)
                            }
                        }
                        ib++
                    }
                    // Three square rows give y - yconcatenado = 138.24 on A4, which puts the QR
                    // top (138.24 - 55) / 2 = 41.62 below the card top.
                    val altura = (y - yconcatenado - alturafooter) / 2
                    val height = yconcatenado + altura
                    val right = alturafooter + xconcatenado
                    val bottom = alturafooter + height
                    if (bimprimirQR) {
                        canvas.drawBitmap(
                            grandeqr, null, RectF(
                                xconcatenado, height,
                                right, bottom
                            ), null
                        )
                    }
                    if (binding.checkBoxImprimirFecha.isChecked) {
                        paint.textSize = 8f
                        paint.color = Color.BLACK
                        paint.style = Paint.Style.FILL
                        paint.typeface = Typeface.create("Arial", Typeface.BOLD)
                        val date = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
                            .toEpochMilli()
                        val fechalocal = FuncionesKT.devuelveFechaLocal(date, context)
                        val horalocal = FuncionesKT.devuelveHoraLocal(date, context)
                        val bounds = Rect()
                        paint.getTextBounds(fechalocal, 0, fechalocal.length, bounds)
                        val heightt = bounds.height()
                        val restox = bounds.width()
                        val alturafecha = xconcatenado + alturafooter / 2
                        val bounds2 = Rect()
                        paint.getTextBounds(horalocal, 0, horalocal.length, bounds2)
                        val restoxx = bounds2.width()
                        val alturahora = alturafecha - restoxx / 2f
                        canvas.drawText(
                            fechalocal, alturafecha - restox / 2f, yconcatenado + 10,
                            paint
                        )
                        canvas.drawText(
                            horalocal, alturahora, yconcatenado + 10 + heightt + 3,
                            paint
                        )
                    }
                    // With 50-point gaps, four stacked cards take 40 + 4 * 138.24 + 3 * 50 =
                    // 742.96 points on A4.
                    impresos++
                    punteroCartonImpreso++
                    yconcatenado = y + 50
                    if (impresos == 4) {
                        // Los cuatro siguientes van en la mitad derecha de la página
                        xconcatenado = divisor
                        // The right column begins at x = divisor (288 on A4), and the vertical
                        // position resets to 40.
                        y = 40f
                        yconcatenado = 40f
                    } else {
                        y = yconcatenado
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (j == cartonfinal) {
                    return
                }
                j++
            }
        }

        /**
         * Width and height are added to left and top, so callers pass a cell's origin and size.
         * The call (10, 20, 30, 40) draws from (10, 20) to (40, 60).
         */
        private fun drawRectangle(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            canvas: Canvas,
            paint: Paint
        ) {
            // right y bottom son el ancho y el alto del rectángulo
            canvas.drawRect(
                left,
                top,
                right + left,
                bottom + top,
                paint
            )
        }

    }

    /**
     * Assigned first thing in onCreate. Each adapter gets the same binding, so drawing sees the
     * current tags and checkboxes.
     */
    lateinit var binding: ActivityImprimirBinding

    private var colorTextoNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoMarked = 0
    private var colorBackgroundNormal = 0
    private var colorBackgroundEmpty = 0
    private var colorBackgroundLayout = 0
    private var bNegritaNormal = false
    private var bNegritaMarked = true
    /**
     * Color index from 1 to 6, matching the negro, azul, verde, rosa, naranja and rojo resources
     * in order. It is copied into tvColor.tag for the adapter.
     */
    private var colorcarton = 0
    /**
     * Either Bingo 90, 80, 75 or 30, copied into tvTipoBingo.tag for the adapter and used by
     * printDocument to pick the generator and media.
     */
    private var tipocarton = "Bingo 90"
    private var numerodepaginas = 1
    private var numerodecartones = 1
    /**
     * true means counting by sheets. It is stored as the inverse of the switch, which is checked
     * when counting by cards.
     */
    private var bimprimirpaginas = true
    private var bimprimirqr = false
    private var bimprimirfecha = false
    private var bDefault = false
    /**
     * The menu items' original text colors, restored on every item before the new choice is
     * highlighted.
     */
    private var coloresMenu: ColorStateList? = null
    /**
     * Filled in onCreate. The menu functions call these entries with ?. so that empty slots are
     * skipped.
     */
    private val menucarton = arrayOfNulls<TextView>(4)
    private val menucolores = arrayOfNulls<TextView>(6)

    /**
     * Generates nCartones random cards for the current type and starts a print job of nPaginas
     * pages. The job name is also stored in buttonImprimir.tag, which onLayout reads as the
     * document name, so it must be set before print is called.
     */
    private fun printDocument(view: View, binding: ActivityImprimirBinding, context: Context, nCartones: Int, nPaginas: Int) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        // Color name for the job name. An index outside 1 to 6 keeps the color_azul string.
        var colorimpresion = getString(R.string.color_azul)
        when (colorcarton) {
            1 -> colorimpresion = getString(R.string.color_negro)
            2 -> colorimpresion = getString(R.string.color_azul)
            3 -> colorimpresion = getString(R.string.color_verde)
            4 -> colorimpresion = getString(R.string.color_rosa)
            5 -> colorimpresion = getString(R.string.color_naranja)
            6 -> colorimpresion = getString(R.string.color_rojo)
        }
        var jobName = tipocarton
        if (jobName != "Bingo 80") {
            // Only Bingo 80 gets no color suffix. Bingo 90 with index 1 becomes Bingo 90_ plus the
            // color_negro string.
            jobName = "${jobName}_$colorimpresion"
        }
        // Spaces become underscores and the text is lowercased with the root locale, so the result
        // does not depend on the device language.
        binding.buttonImprimir.tag = jobName.replace(" ", "_").lowercase(Locale.ROOT)
        // Start a print job, passing in a PrintDocumentAdapter implementation
        // to handle the generation of a print document
        if (tipocarton == "Bingo 90") {
            // Bingo 90 asks for an unknown landscape size, so the user chooses the paper in
            // landscape. The other three types fix ISO A4 in its default orientation.
            val atributos =
                PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE)
                    .build()
            var cartonaleatorio = Array(4) { IntArray(10) }
            // The loop overwrites slot k - 1 with the k-th generated card, so each slot ends up
            // holding its own grid.
            val samples = Array(nCartones) { cartonaleatorio }
            for (k in 1..nCartones) {
                // drawPageCarton90 prints rows 1 to 3 and columns 1 to 9 of each returned grid.
                cartonaleatorio = FuncionesKT.generar15numerosv3(FuncionesKT.generaPattern90(context, 0))
                samples[k - 1] = cartonaleatorio
            }
            printManager.print(
                jobName,
                MyPrintDocumentAdapter(context, binding, samples, nPaginas),
                atributos
            )
        }
        // The four type checks are exclusive, so at most one branch calls print.
        if (tipocarton == "Bingo 80") {
            val atributos = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
            var cartonaleatorio = Array(5) { IntArray(5) }
            val samples = Array(nCartones) { cartonaleatorio }
            for (k in 1..nCartones) {
                // drawPageCarton80 reads rows and columns 1 to 4 of each returned grid.
                cartonaleatorio = FuncionesKT.generar16numeros()
                samples[k - 1] = cartonaleatorio
            }
            printManager.print(
                jobName,
                MyPrintDocumentAdapter(context, binding, samples, nPaginas),
                atributos
            )
        }
        if (tipocarton == "Bingo 75") {
            val atributos = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
            var cartonaleatorio = Array(6) { IntArray(6) }
            val samples = Array(nCartones) { cartonaleatorio }
            for (k in 1..nCartones) {
                // drawPageCarton75 reads rows and columns 0 to 4 of each returned grid.
                cartonaleatorio = FuncionesKT.generar24numeros()
                samples[k - 1] = cartonaleatorio
            }
            printManager.print(
                jobName,
                MyPrintDocumentAdapter(context, binding, samples, nPaginas),
                atributos
            )
        }
        if (tipocarton == "Bingo 30") {
            val atributos = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
            var cartonaleatorio = Array(4) { IntArray(4) }
            val samples = Array(nCartones) { cartonaleatorio }
            for (k in 1..nCartones) {
                // drawPageCarton30 reads rows and columns 1 to 3 of each returned grid.
                cartonaleatorio = FuncionesKT.generar9numeros()
                samples[k - 1] = cartonaleatorio
            }
            printManager.print(
                jobName,
                MyPrintDocumentAdapter(context, binding, samples, nPaginas),
                atributos
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImprimirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val micontexto: Context = this
        // This is the same preferences file that grabarPreferencias writes to.
        val sp = getSharedPreferences("cartonesrs", MODE_PRIVATE)

        // Gestionamos la ActionBar
        val actionBar = supportActionBar!!
        // The title is the print label followed by the app's name.
        val applicationInfo = applicationContext.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label is a plain string, so nonLocalizedLabel is used instead
        // of a resource lookup.
        val appName =
            if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else applicationContext.getString(
                stringId
            )
        actionBar.title = getString(R.string.imprimir_imprimir) + " " + appName
        actionBar.setDisplayHomeAsUpEnabled(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Hides the status bar through the insets controller on API 30 and up, and through the
        // fullscreen window flag on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    // Print button. With the switch checked, the field is a card count from 1 to ten times the
    // per-page count (80, or 60 for Bingo 75), and the page count is rounded up. With it
    // unchecked, the field is a sheet count from 1 to 10, and the card count is sheets times the
    // per-page count.
    binding.buttonImprimir.setOnClickListener { view ->
        var nPaginas: Int
        // nPaginas starts as the number of cards per page and is only later turned into a page
        // count.
        nPaginas = if (tipocarton == "Bingo 75") 6 else 8
        if (binding.switchPaginasCartones.isChecked) {
            // numerodecartones
            if (binding.editTextNumberCards.text.toString().toIntOrNull() in 1..nPaginas * 10) {
                nPaginas = binding.editTextNumberCards.text.toString().toInt()
                val resto: Int
                val mdividendo = floatArrayOf(nPaginas.toFloat())
                val divisor = if (tipocarton == "Bingo 75") 6 else 8
                resto = mod(nPaginas, divisor)
                // Rounds up. For 20 Bingo 90 cards the remainder is 4 and 20 / 8 = 2 is below 2.5,
                // so there are 3 pages. For 12 Bingo 75 cards the division is exact, giving 2.
                if (resto == 0) {
                    nPaginas = nPaginas / divisor
                } else {
                    var j = nPaginas / divisor
                    if (j < mdividendo[0] / divisor) {
                        j++
                    }
                    nPaginas = j
                }
                // Passes the typed card count and the rounded page count, so the last page draws
                // only the leftover cards.
                printDocument(view, binding, baseContext, binding.editTextNumberCards.text.toString().toInt(), nPaginas)
            } else {
                // In alert_message, XXX is replaced by the typed text and YYY by the limit, 80 or
                // 60.
                val mensaje = resources.getString(R.string.alert_message)
                mostrarAlertaCartonesKT(
                    mensaje.replace(
                        "XXX",
                        binding.editTextNumberCards.text.toString()
                    ).replace("YYY", (nPaginas * 10).toString()), micontexto
                )
            }
        } else {
            if (binding.editTextNumberCards.text.toString()
                    .toIntOrNull() in 1..10
            ) {
                // For example, 3 sheets of Bingo 75 print 18 cards over 3 pages.
                val nHojas = binding.editTextNumberCards.text
                    .toString().toInt()
                printDocument(
                    view,
                    binding,
                    baseContext,
                    nPaginas * nHojas,
                    nHojas
                )
            } else {
                // In sheet mode the limit shown in the alert is always 10.
                val mensaje = resources.getString(R.string.alert_message)
                mostrarAlertaCartonesKT(
                    mensaje.replace(
                        "XXX",
                        binding.editTextNumberCards.text.toString()
                    ).replace("YYY", "10"), micontexto
                )
            }
        }
    }
        // Filled before mostrarMenuCarton runs below, because it resets the colors of these
        // entries.
        menucarton[0] = binding.tvBingo90
        menucarton[1] = binding.tvBingo80
        menucarton[2] = binding.tvBingo75
        menucarton[3] = binding.tvBingo30

        // Menú de colores
        menucolores[0] = binding.tvcolornegro
        menucolores[1] = binding.tvcolorazul
        menucolores[2] = binding.tvcolorverde
        menucolores[3] = binding.tvcolorrosa
        menucolores[4] = binding.tvcolornaranja
        menucolores[5] = binding.tvcolorrojo
        // Captured before any highlight, because mostrarMenuCarton below changes tvBingo90's
        // colors when it is the chosen entry.
        coloresMenu = binding.tvBingo90.textColors
        bDefault = sp.getBoolean("90_default",true)
        // Joining with an empty string makes the value a non-null String.
        tipocarton = "" + sp.getString("imprimirtipocarton", "Bingo 90")
        numerodepaginas = sp.getInt("imprimirnumeropaginas", 1)
        colorcarton = sp.getInt("imprimircolor", 1)
        bimprimirqr = sp.getBoolean("imprimirqr", false)
        bimprimirpaginas = sp.getBoolean("imprimirpaginas", true)
        bimprimirfecha = sp.getBoolean("imprimirfecha", false)
        numerodecartones = sp.getInt("imprimirnumerocartones", 1)
        // Sets the type and color tags the adapter reads, so a print started without touching the
        // menus still has both.
        mostrarMenuCarton(tipocarton)
        mostrarMenuColores(colorcarton)
        binding.checkBoxImprimirQR.isChecked = bimprimirqr
        binding.checkBoxImprimirFecha.isChecked = bimprimirfecha
        // true restores sheet mode: switch off, range shown as up to 10, and blue styling. false
        // restores card mode with the 80 or 60 limit and the card-range styling.
        if (bimprimirpaginas) {
            binding.switchPaginasCartones.isChecked = false
            binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                .replace("XXX", "10")
            binding.tvRango.setBackgroundColor(
                ContextCompat.getColor(
                    micontexto,
                    R.color.b80_background_blue
                )
            )
            binding.switchPaginasCartones.setThumbColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    micontexto,
                    R.color.b80_background_blue
                )
            ))
        } else {
            binding.switchPaginasCartones.isChecked = true
            var nnumero = 80
            if (tipocarton == "Bingo 75") nnumero = 60
            binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                .replace("XXX", "" + nnumero)
            binding.tvRango.setBackgroundColor(
                ContextCompat.getColor(
                    micontexto,
                    R.color.rango_cartones_background
                )
            )
            binding.switchPaginasCartones.setThumbColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    micontexto,
                    R.color.rango_cartones_background
                )
            ))
        }
        // The field shows the last saved count, in whichever unit the switch is set to.
        binding.editTextNumberCards.setText("" + numerodecartones)
        if (bDefault){
            bNegritaNormal = false
            bNegritaMarked = true
            colorBackgroundNormal = ContextCompat.getColor(micontexto, R.color.white)
            colorTextoNormal = ContextCompat.getColor(micontexto, R.color.black)
            colorBackgroundMarked = ContextCompat.getColor(micontexto, R.color.number_background_marked)
            colorTextoMarked = ContextCompat.getColor(micontexto, R.color.black)
            colorBackgroundLayout = ContextCompat.getColor(micontexto, R.color.tablelayout_background)
            colorBackgroundEmpty = ContextCompat.getColor(micontexto, R.color.background_yellow)
        } else {
            bNegritaNormal = sp.getBoolean("90_negritanormal", false)

            bNegritaMarked = sp.getBoolean("90_negritamarked", true)

            colorBackgroundNormal = sp.getInt("90_bknormal", ContextCompat.getColor(micontexto, R.color.white))
            colorTextoNormal = sp.getInt("90_txnormal", ContextCompat.getColor(micontexto, R.color.black))
            colorBackgroundMarked = sp.getInt("90_bkmarked", ContextCompat.getColor(micontexto, R.color.number_background_marked))
            colorTextoMarked = sp.getInt("90_txmarked", ContextCompat.getColor(micontexto, R.color.black))

            colorBackgroundLayout = sp.getInt("90_bklayout", ContextCompat.getColor(micontexto, R.color.tablelayout_background))
            colorBackgroundEmpty = sp.getInt("90_bkempty", ContextCompat.getColor(micontexto, R.color.background_yellow))
        }

        // Menu taps only change the selection and the tags. Nothing is saved until the screen is
        // left.
        binding.tvBingo90.setOnClickListener { mostrarMenuCarton("Bingo 90") }
        binding.tvBingo80.setOnClickListener { mostrarMenuCarton("Bingo 80") }
        binding.tvBingo75.setOnClickListener { mostrarMenuCarton("Bingo 75") }
        binding.tvBingo30.setOnClickListener { mostrarMenuCarton("Bingo 30") }
        binding.tvcolornegro.setOnClickListener { mostrarMenuColores(1) }
        binding.tvcolorazul.setOnClickListener { mostrarMenuColores(2) }
        binding.tvcolorverde.setOnClickListener { mostrarMenuColores(3) }
        binding.tvcolorrosa.setOnClickListener { mostrarMenuColores(4) }
        binding.tvcolornaranja.setOnClickListener { mostrarMenuColores(5) }
        binding.tvcolorrojo.setOnClickListener { mostrarMenuColores(6) }
        // Tapping anywhere in the row toggles the checkbox. The adapter reads the checkbox
        // directly, and bimprimirqr just follows it.
        binding.llImprimir.setOnClickListener {
            binding.checkBoxImprimirQR.isChecked = !binding.checkBoxImprimirQR.isChecked
            bimprimirqr = binding.checkBoxImprimirQR.isChecked
        }
        binding.llImprimirFecha.setOnClickListener {
            binding.checkBoxImprimirFecha.isChecked = !binding.checkBoxImprimirFecha.isChecked
            bimprimirfecha = binding.checkBoxImprimirFecha.isChecked
        }
        // The click fires after the switch has toggled, so isChecked already holds the new state.
        // Off shows the sheet limit of 10, and on shows the card limit for the current type.
        binding.switchPaginasCartones.setOnClickListener {
            if (!binding.switchPaginasCartones.isChecked) {
                binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                    .replace("XXX", "10")
                binding.tvRango.setBackgroundColor(
                    ContextCompat.getColor(
                        micontexto,
                        R.color.b80_background_blue
                    )
                )
                binding.switchPaginasCartones.setThumbColor(ColorStateList.valueOf(
                    ContextCompat.getColor(
                        micontexto,
                        R.color.b80_background_blue
                    )
                ))
            } else {
                var nnumero = 80
                if (tipocarton == "Bingo 75") nnumero = 60
                binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                    .replace("XXX", "" + nnumero)
                binding.tvRango.setBackgroundColor(
                    ContextCompat.getColor(
                        micontexto,
                        R.color.rango_cartones_background
                    )
                )
                binding.switchPaginasCartones.setThumbColor(ColorStateList.valueOf(
                    ContextCompat.getColor(
                        micontexto,
                        R.color.rango_cartones_background
                    )
                ))
            }
        }

        // Comprobamos el tamaño de la pantalla
        if (FuncionesKT.isTabletvg(micontexto)) {
            // On devices FuncionesKT reports as tablets, both checkboxes are drawn one and a half
            // times larger.
            binding.checkBoxImprimirQR.scaleX = 1.5f
            binding.checkBoxImprimirQR.scaleY = 1.5f
            binding.checkBoxImprimirFecha.scaleX = 1.5f
            binding.checkBoxImprimirFecha.scaleY = 1.5f
        } else {
            binding.checkBoxImprimirQR.scaleX = 1.0f
            binding.checkBoxImprimirQR.scaleY = 1.0f
            binding.checkBoxImprimirFecha.scaleX = 1.0f
            binding.checkBoxImprimirFecha.scaleY = 1.0f

        }
        // System Back saves preferences before finishing, just as the Up button does in
        // onOptionsItemSelected.
        onBackPressedDispatcher.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                    // Todo lo que se hace al volver atrás / abandonar la actividad
                    grabarPreferencias()
                    finish()
            }

        })


    }

    // Hace la función mod en Kotlin que en java es %
    private fun mod(x: Int, y: Int): Int {
        // For example, mod(-3, 8) = (-3 + 8) % 8 = 5. For the positive counts the print button
        // passes, it equals x % y.
        return ((x % y) + y) % y
    }

    /**
     * Makes carton the current type. It refreshes the range text for the switch's mode, resets
     * every type entry, hides the color choices for Bingo 80 and highlights the chosen entry.
     */
    private fun mostrarMenuCarton(carton: String) {
        binding.svtipobingo.fullScroll(ScrollView.FOCUS_UP)
        // Scrolls to the top now and again 40 ms later. When the chosen entry is out of view,
        // seleccionarOpcion posts a scroll with no delay, and that scroll runs before this delayed
        // one.
        binding.svtipobingo.postDelayed({ binding.svtipobingo.fullScroll(ScrollView.FOCUS_UP) }, 40) // Delay in millis

        tipocarton = carton
        // The adapter compares this tag against the four type strings.
        binding.tvTipoBingo.tag = tipocarton
        if (!binding.switchPaginasCartones.isChecked) {
            binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                .replace("XXX", "10")
        } else {
            // The card-mode limit is 60 for Bingo 75 and 80 for the other types, the same limits
            // the print button checks.
            var nnumero = 80
            if (carton == "Bingo 75") nnumero = 60
            binding.tvRango.text = resources.getString(R.string.imprimir_rango)
                .replace("XXX", "" + nnumero)
        }
        for (tv in menucarton) {
            tv?.setTextColor(coloresMenu)
            tv?.setBackgroundColor(Color.TRANSPARENT)
        }
        // Bingo 80 uses fixed column colors, so the color menu is hidden. INVISIBLE keeps its
        // space in the layout.
        if (carton == "Bingo 80") {
            binding.tvColor.visibility = View.INVISIBLE
            binding.svcolores.visibility = View.INVISIBLE
        } else {
            binding.tvColor.visibility = View.VISIBLE
            binding.svcolores.visibility = View.VISIBLE
        }
        // A type outside the four strings leaves every entry unhighlighted.
        if (carton == "Bingo 90") {
            seleccionarOpcion(binding.tvBingo90, "carton")
        }
        if (carton == "Bingo 80") {
            seleccionarOpcion(binding.tvBingo80, "carton")
        }
        if (carton == "Bingo 75") {
            seleccionarOpcion(binding.tvBingo75, "carton")
        }
        if (carton == "Bingo 30") {
            seleccionarOpcion(binding.tvBingo30, "carton")
        }
    }

    /**
     * Same pattern for colors. The index goes into colorcarton and into tvColor.tag, which the
     * adapter parses back with toString().toInt().
     */
    private fun mostrarMenuColores(color: Int) {
        binding.svcolores.fullScroll(ScrollView.FOCUS_UP)
        binding.svcolores.postDelayed({ binding.svcolores.fullScroll(ScrollView.FOCUS_UP) }, 40) // Delay in millis
        colorcarton = color
        binding.tvColor.tag = colorcarton
        for (tv in menucolores) {
            tv?.setTextColor(coloresMenu)
            tv?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (colorcarton == 1) {
            seleccionarOpcion(binding.tvcolornegro, "colores")
        }
        if (colorcarton == 2) {
            seleccionarOpcion(binding.tvcolorazul, "colores")
        }
        if (colorcarton == 3) {
            seleccionarOpcion(binding.tvcolorverde, "colores")
        }
        if (colorcarton == 4) {
            seleccionarOpcion(binding.tvcolorrosa, "colores")
        }
        if (colorcarton == 5) {
            seleccionarOpcion(binding.tvcolornaranja, "colores")
        }
        if (colorcarton == 6) {
            seleccionarOpcion(binding.tvcolorrojo, "colores")
        }
    }

    /**
     * Highlights tv with the menu background for its column and a text color chosen by
     * FuncionesKT.getContrastColor for that background. It then scrolls that column's ScrollView
     * to tv if tv is not fully visible.
     */
    private fun seleccionarOpcion(tv: TextView, columna: String) {
        var colorbk: Int
        val colortexto: Int
        colorbk = if (columna == "carton") {
            ContextCompat.getColor(this, R.color.menu_juego_background)
        } else {
            Color.BLUE
        }
        // Any columna other than carton or colores keeps Color.BLUE, and isViewVisible then leaves
        // the bounds at zero.
        if (columna == "colores") {
            colorbk = ContextCompat.getColor(this, R.color.menu_colores_background)
        }
        colortexto = FuncionesKT.getContrastColor(colorbk)
        tv.setBackgroundColor(colorbk)
        tv.setTextColor(colortexto)
        if (!isViewVisible(tv, columna)) {
            if (columna == "carton") scrollToViewTop(binding.svtipobingo, tv)
            if (columna == "colores") scrollToViewTop(binding.svcolores, tv)
        }
    }

    /**
     * getDrawingRect gives the scroll view's visible area in its scrolled coordinates. A view
     * counts as visible only if its top and bottom both lie strictly inside that area, so a view
     * touching an edge counts as not visible.
     */
    private fun isViewVisible(view: View, columna: String): Boolean {
        val scrollBounds = Rect()
        if (columna == "carton") {
            binding.svtipobingo.getDrawingRect(scrollBounds)
        }
        if (columna == "colores") {
            binding.svcolores.getDrawingRect(scrollBounds)
        }
        val top = view.y
        val bottom = top + view.height
        return if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
            true //View is visible.
        } else {
            false //View is NOT visible.
        }
    }

    private fun scrollToViewTop(scrollView: ScrollView, childView: View) {
        // Posted, so it runs from the message queue after the current work. It scrolls until the
        // child's top reaches the top of the viewport.
        scrollView.postDelayed({ scrollView.smoothScrollTo(0, childView.top) }, 0)
    }

    /**
     * Saves the menu choices and the option states. The checkboxes are read directly, not the
     * fields that follow them.
     */
    private fun grabarPreferencias() {
        val editor = getSharedPreferences("cartonesrs", MODE_PRIVATE).edit()
        editor.putString("imprimirtipocarton", tipocarton)
        editor.putInt("imprimirnumeropaginas", numerodepaginas)
        editor.putInt("imprimircolor", colorcarton)
        // An empty or non-numeric card field keeps the count read at start.
        editor.putInt("imprimirnumerocartones", binding.editTextNumberCards.text.toString().toIntOrNull() ?: numerodecartones)
        editor.putBoolean("imprimirqr", binding.checkBoxImprimirQR.isChecked)
        // Stored inverted so that onCreate reads true as sheet mode, which is the switch
        // unchecked.
        editor.putBoolean("imprimirpaginas", !binding.switchPaginasCartones.isChecked)
        editor.putBoolean("imprimirfecha", binding.checkBoxImprimirFecha.isChecked)
        editor.apply()
    }

    // Gestionamos la acción del botón Atrás
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Permitimos ir hacia atrás con el botón Atrás de la ActionBar
        if (id == android.R.id.home) {
            // The Up button saves and finishes, just like System Back.
            grabarPreferencias()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a modal alert titled with the app name and showing mensaje.
     */
    private fun mostrarAlertaCartonesKT(mensaje: String, miContext: Context) {
        val builder = AlertDialog.Builder(miContext)
        builder.setTitle(miContext.resources.getString(R.string.app_name))
        builder.setIcon(R.drawable.cartonesiconov3)
        builder.setMessage(mensaje)
        // Not cancelable, so Back and taps outside do nothing and only the OK button closes it.
        builder.setCancelable(false)
        builder.setPositiveButton(miContext.resources.getString(R.string.alert_ok)) { dialogInterface, _ -> dialogInterface?.cancel() }
        val alert11 = builder.create()
        alert11.show()
    }

}
