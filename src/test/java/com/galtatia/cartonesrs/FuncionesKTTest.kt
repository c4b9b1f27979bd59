/*
 * Robolectric tests for FuncionesKT. Each card builder runs 200 times, with checks on sizes,
 * zeroed unused cells, distinct numbers and column ranges. The contrast colour is checked on four
 * fixed colours. The confirmation dialog is driven through both listener types by pressing its
 * buttons. The dialog test records each answer in respuestas and compares the full sequence at the
 * end, so the order of calls and button presses matters.
 */
package com.galtatia.cartonesrs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FuncionesKTTest {

    /**
     * Each randomised test draws this many cards. More rounds make rare layouts more likely to
     * appear but slow the run.
     */
    private val vueltas = 200

    /** Numbers of the cells [filas][columnas], checking that every other cell is 0. */
    private fun celdas(carton: Array<IntArray>, filas: IntRange, columnas: IntRange): List<Int> {
        // Scans every cell, so a nonzero value in row 0, column 0 or any index outside the given
        // ranges fails and reports its coordinates.
        for (f in carton.indices) for (c in carton[f].indices) {
            if (f !in filas || c !in columnas) assertEquals("celda [$f][$c] fuera del cartón", 0, carton[f][c])
        }
        return filas.flatMap { f -> columnas.map { c -> carton[f][c] } }
    }

    @Test
    fun bingo30_nueveNumerosDistintosPorColumna() {
        repeat(vueltas) {
            val carton = FuncionesKT.generar9numeros()
            // Only a lower bound, because cells beyond 1..3 are not required to be absent, only
            // zero, and celdas checks that.
            assertTrue(carton.size >= 4 && carton.all { it.size >= 4 })
            val numeros = celdas(carton, 1..3, 1..3)
            assertEquals(9, numeros.toSet().size)
            for (c in 1..3) for (f in 1..3) assertTrue(carton[f][c] in 10 * (c - 1) + 1..10 * c)
        }
    }

    @Test
    fun bingo80_dieciseisNumerosConRangoDeColumna() {
        repeat(vueltas) {
            val carton = FuncionesKT.generar16numeros()
            assertTrue(carton.size >= 5 && carton.all { it.size >= 5 })
            val numeros = celdas(carton, 1..4, 1..4)
            assertEquals(16, numeros.toSet().size)
            for (c in 1..4) for (f in 1..4) assertTrue(carton[f][c] in 20 * (c - 1) + 1..20 * c)
        }
    }

    @Test
    fun bingo75_bingoConCentroLibre() {
        repeat(vueltas) {
            val carton = FuncionesKT.generar24numeros()
            assertEquals(5, carton.size)
            assertTrue(carton.all { it.size == 5 })
            assertEquals(0, carton[2][2])
            // The filter drops the centre's 0, so any other 0 would bring the distinct count below
            // 24 and fail.
            val numeros = celdas(carton, 0..4, 0..4).filter { it != 0 }
            assertEquals(24, numeros.toSet().size)
            for (c in 0..4) for (f in 0..4) {
                if (f != 2 || c != 2) assertTrue(carton[f][c] in 15 * c + 1..15 * c + 15)
            }
        }
    }

    @Test
    fun bingo90_quinceNumerosCincoPorFila() {
        val ctx = RuntimeEnvironment.getApplication()
        repeat(vueltas) {
            // 0 is the value callers pass for tipo, and the pattern is still random.
            val pattern = FuncionesKT.generaPattern90(ctx, 0)
            val carton = FuncionesKT.generar15numerosv3(pattern)
            assertEquals(4, carton.size)
            assertTrue(carton.all { it.size == 10 })
            val numeros = celdas(carton, 1..3, 1..9).filter { it != 0 }
            // Checks both counts: 15 nonzero cells and 15 distinct values, so no number repeats
            // across columns.
            assertEquals(15, numeros.size)
            assertEquals(15, numeros.toSet().size)
            for (f in 1..3) assertEquals(5, (1..9).count { carton[f][it] != 0 })
            for (c in 1..9) {
                val columna = (1..3).map { carton[it][c] }.filter { it != 0 }
                assertTrue("columna $c vacía", columna.isNotEmpty())
                assertEquals(columna.sorted(), columna)
                // Same decade bounds as the builder: column 1 is 1..9, column 9 is 80..90, and
                // column c otherwise is 10(c-1)..10c-1.
                val decena = if (c == 1) 1..9 else if (c == 9) 80..90 else 10 * (c - 1)..10 * c - 1
                assertTrue(columna.all { it in decena })
                // Filled cells must be exactly the pattern's occupied cells.
                for (f in 1..3) assertEquals(pattern[f][c] != 0, carton[f][c] != 0)
            }
        }
    }

    @Test
    fun contraste_blancoSobreOscuroNegroSobreClaro() {
        assertEquals(Color.WHITE, FuncionesKT.getContrastColor(Color.BLACK))
        // Navy's luminance is about 0.057, well below 0.5.
        assertEquals(Color.WHITE, FuncionesKT.getContrastColor(Color.rgb(0, 0, 128)))
        assertEquals(Color.BLACK, FuncionesKT.getContrastColor(Color.WHITE))
        assertEquals(Color.BLACK, FuncionesKT.getContrastColor(Color.YELLOW))
    }

    /**
     * Shared by the listeners of one test. JUnit creates a new instance for each test, so it
     * starts empty.
     */
    private val respuestas = mutableListOf<Pair<Boolean, String>>()

    private fun pulsar(boton: Int) {
        // Runs pending main-thread work so the dialog just shown is the latest one before the
        // click. Running it again afterwards lets the click's callback arrive.
        shadowOf(Looper.getMainLooper()).idle()
        // Cast to the androidx AlertDialog, the type mostrarConfirmacion builds.
        val dialogo = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogo.isShowing)
        dialogo.getButton(boton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmacion_siYCancelarLleganAlListener() {
        // An AppCompat activity gives the themed context that the androidx AlertDialog.Builder
        // needs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val myInterface = MyInterface()
        // MyInterface accepts a lambda here, while MyInterfacekt below takes an object
        // implementing DialogReturn.
        myInterface.setListener { answer, mode -> respuestas.add(answer to mode) }

        FuncionesKT.mostrarAlertaKT("limpiar", 2, activity, myInterface)
        pulsar(DialogInterface.BUTTON_POSITIVE)
        FuncionesKT.mostrarAlertaKT("generar", 1, activity, myInterface)
        pulsar(DialogInterface.BUTTON_NEGATIVE)

        val myInterfacekt = MyInterfacekt()
        myInterfacekt.setListener(object : MyInterfacekt.DialogReturn {
            override fun onDialogCompleted(answer: Boolean, que: String) { respuestas.add(answer to que) }
        })
        FuncionesKT.mostrarAlertaKTv2("generar", 3, activity, myInterfacekt)
        pulsar(DialogInterface.BUTTON_POSITIVE)
        FuncionesKT.mostrarAlertaKTv2("limpiar", 3, activity, myInterfacekt)
        pulsar(DialogInterface.BUTTON_NEGATIVE)

        // Each pair holds the answer, then que, in the order the buttons were pressed.
        assertEquals(
            listOf(true to "limpiar", false to "generar", true to "generar", false to "limpiar"),
            respuestas
        )
    }
}
