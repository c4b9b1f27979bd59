/*
 * Builds the random number cards for four bingo variants and holds small helpers the screens
 * share: a Yes/Cancel confirmation dialog, two flags in one private preferences file, tablet and
 * connectivity checks, a contrast colour, and device-formatted dates and times. Every card builder
 * returns a new Array<IntArray>. The 30 and 80 cards leave row 0 and column 0 at zero, and the 75
 * card uses all 5x5 cells with a zero centre. The 90 card needs two calls in order:
 * generaPattern90 picks the occupied cells, then generar15numerosv3 fills them. Both public dialog
 * entry points go through one private builder and differ only in how they reach the listener.
 */
package com.galtatia.cartonesrs

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.galtatia.cartonesrs.databinding.CustomDialogAlertTitleBinding
import java.util.Date

/**
 * Funciones comunes a todas las pantallas. Los cartones se devuelven como Array<IntArray> leídos
 * [fila][columna].
 */
class FuncionesKT {
    companion object {

        /**
         * Both flags live in this one file, which each reader and writer opens by name, so
         * renaming it makes the readers return their defaults.
         */
        private const val PREFERENCIAS = "cartonesrs"
        private const val KEY_PREMIUM = "premium"  // Boolean, true tras una compra verificada
        private const val KEY_COMPROBARCOMPRA = "comprobarcompra"  // Int, 1 hasta la primera comprobación de compra

        /**
         * Bingo 30: filas y columnas 1..3 (la 0 no se usa). La columna j lleva 3 números
         * distintos de 10(j-1)+1..10j.
         */
        fun generar9numeros(): Array<IntArray> = rellenarPorColumnas(3, 10)

        /**
         * Bingo 80: filas y columnas 1..4 (la 0 no se usa). La columna j lleva 4 números
         * distintos de 20(j-1)+1..20j, el rango de su color (rojo, amarillo, azul, blanco).
         */
        fun generar16numeros(): Array<IntArray> = rellenarPorColumnas(4, 20)

        // Cartón lado x lado en filas y columnas 1..lado: la columna j toma lado números distintos
        // de rango(j-1)+1..rango*j.
        private fun rellenarPorColumnas(lado: Int, rango: Int): Array<IntArray> {
            // Sized lado+1 so indices 1..lado can be used directly. For example, lado 3 gives a
            // 4x4 array whose row 0 and column 0 stay 0.
            val carton = Array(lado + 1) { IntArray(lado + 1) }
            for (columna in 1..lado) {
                // Shuffling the whole column range and taking the first lado values gives distinct
                // numbers with no retries. For example, rango 20 and columna 3 give 41..60, and 4
                // of those are kept.
                val numeros = (rango * (columna - 1) + 1..rango * columna).shuffled().take(lado)
                // Numbers go down the column in shuffled order, so a column is not sorted.
                for (fila in 1..lado) carton[fila][columna] = numeros[fila - 1]
            }
            return carton
        }

        /**
         * Bingo 75: 5x5 desde [0][0], columnas B I N G O con 1-15, 16-30, 31-45, 46-60, 61-75.
         * El centro [2][2] es 0, la casilla libre.
         */
        fun generar24numeros(): Array<IntArray> {
            val carton = Array(5) { IntArray(5) }
            for (columna in 0..4) {
                // Column 0 is 1..15 and column 2 is 31..45. Five numbers are drawn even for the
                // middle column, and the one placed in the centre is overwritten below.
                val numeros = (15 * columna + 1..15 * columna + 15).shuffled().take(5)
                for (fila in 0..4) carton[fila][columna] = numeros[fila]
            }
            // Set after filling, so the centre is 0 whatever was drawn and the card holds 24
            // numbers.
            carton[2][2] = 0
            return carton
        }

        /**
         * Bingo 90: patrón de casillas ocupadas, 1 ocupada y 0 vacía, en filas 1..3 y columnas
         * 1..9. Cada fila tiene 5 casillas ocupadas y cada columna al menos una.
         * Los llamadores pasan siempre 0 en tipo (carton1[0][0] de un array nuevo): el patrón es
         * siempre aleatorio.
         */
        @Suppress("UNUSED_PARAMETER")
        fun generaPattern90(context: Context, tipo: Int): Array<IntArray> {
            var pattern: Array<IntArray>
            do {
                // A new grid is built on every attempt so that marks from a rejected attempt do
                // not carry over. Row 0 and column 0 are never marked.
                pattern = Array(4) { IntArray(10) }
                for (fila in 1..3) {
                    // Five distinct columns per row, so each row has exactly 5 marks and the card
                    // has 15.
                    for (columna in (1..9).shuffled().take(5)) pattern[fila][columna] = 1
                }
            } while ((1..9).any { columna -> (1..3).all { fila -> pattern[fila][columna] == 0 } })
            return pattern
        }

        /**
         * Bingo 90: rellena el patrón de generaPattern90 con 15 números. La columna c toma los
         * suyos de su decena (1-9, 10-19, ..., 80-90), en orden creciente de arriba abajo.
         * Las casillas vacías quedan a 0.
         */
        fun generar15numerosv3(pattern: Array<IntArray>): Array<IntArray> {
            val carton = Array(4) { IntArray(10) }
            for (columna in 1..9) {
                // Decade bounds: column 1 is 1..9 (9 values), columns 2..8 are 10(c-1)..10c-1
                // (column 4 is 30..39), and column 9 is 80..90 (11 values). Every range has at
                // least 3 values, so take never runs short.
                val desde = if (columna == 1) 1 else 10 * (columna - 1)
                val hasta = if (columna == 9) 90 else 10 * columna - 1
                // Occupied rows in top-to-bottom order, where any nonzero pattern value counts as
                // occupied. A column with no marks gets no numbers.
                val filas = (1..3).filter { pattern[it][columna] != 0 }
                // Sorting before assignment puts the smallest number in the highest occupied row.
                // For example, rows [1,3] with a draw of [34,31] become [1]=31 and [3]=34.
                val numeros = (desde..hasta).shuffled().take(filas.size).sorted()
                for (i in filas.indices) carton[filas[i]][columna] = numeros[i]
            }
            return carton
        }

        /**
         * Confirmación Sí/Cancelar de "limpiar" o "generar". La respuesta llega a
         * myInterface.getListener().onDialogCompleted(answer, que).
         */
        fun mostrarAlertaKT(que: String, cartones: Int, ctx: Context, myInterface: MyInterface) {
            // The callback receives que unchanged, so one listener can tell which action was
            // answered.
            mostrarConfirmacion(que, cartones, ctx) { answer -> myInterface.listener.onDialogCompleted(answer, que) }
        }

        /**
         * Igual que mostrarAlertaKT, para pantallas que usan MyInterfacekt.
         */
        fun mostrarAlertaKTv2(que: String, cartones: Int, ctx: Context, myInterface: MyInterfacekt) {
            mostrarConfirmacion(que, cartones, ctx) { answer -> myInterface.getListener().onDialogCompleted(answer, que) }
        }

        /**
         * Shows the dialog at once and returns. The answer arrives later through respuesta, when a
         * button is pressed.
         */
        private fun mostrarConfirmacion(que: String, cartones: Int, ctx: Context, respuesta: (Boolean) -> Unit) {
            val titulo = CustomDialogAlertTitleBinding.inflate(LayoutInflater.from(ctx))
            titulo.tvTitle2.text = ctx.resources.getString(R.string.app_name)
            // Any que other than "generar" gets the "limpiar" message.
            val mensaje = if (que == "generar") R.plurals.funciones_alerta_generar else R.plurals.funciones_alerta_limpiar
            val builder = AlertDialog.Builder(ctx)
            builder.setCustomTitle(titulo.root)
            // cartones is used twice: to pick the plural form and as the format argument. For
            // example, 1 picks the singular text and fills in 1.
            builder.setMessage(ctx.resources.getQuantityString(mensaje, cartones, cartones))
            // Back presses and outside touches do not close it, so the dialog ends through its
            // buttons.
            builder.setCancelable(false)
            builder.setPositiveButton(ctx.resources.getString(R.string.alert_yes)) { _, _ -> respuesta(true) }
            builder.setNegativeButton(ctx.resources.getString(R.string.alert_cancel)) { _, _ -> respuesta(false) }
            builder.create().show()
        }

        /**
         * Returns false when nothing has been saved yet.
         */
        fun leerSharedPrefs(context: Context): Boolean {
            return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false)
        }

        fun grabarSharedPrefs(context: Context, premium: Boolean) {
            // apply writes to disk in the background, but leerSharedPrefs sees the new value right
            // away.
            context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PREMIUM, premium).apply()
        }

        /**
         * 1 mientras no se haya hecho la comprobación de compra del primer arranque.
         */
        fun leerSharedPrefsConfig(context: Context): Int {
            // Defaults to 1 before any write. grabarSharedPrefsConfig stores 0, and nothing here
            // sets it back to 1.
            return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getInt(KEY_COMPROBARCOMPRA, 1)
        }

        fun grabarSharedPrefsConfig(context: Context) {
            // Always writes 0, which marks the check as done.
            context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit().putInt(KEY_COMPROBARCOMPRA, 0).apply()
        }

        fun isTabletvg(context: Context): Boolean {
            // smallestScreenWidthDp does not change with rotation, so a phone in landscape still
            // counts as a non-tablet below 600 dp.
            return context.resources.configuration.smallestScreenWidthDp >= 600
        }

        fun isInternetConnection(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // No active network, or no capabilities for it, counts as offline. The INTERNET
                // capability means the network offers internet access, not that access was
                // confirmed.
                val capacidades = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                capacidades.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                // Before API 23 the older NetworkInfo check is used, and a null network gives
                // false.
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        }

        /**
         * Negro sobre fondos claros y blanco sobre oscuros, según la luminancia del fondo.
         */
        fun getContrastColor(color: Int): Int {
            // The weighted sum of the 0..255 channels, divided by 255, lies in 0..1. Navy
            // (0,0,128) gives 0.114*128/255 ≈ 0.057, so white text. Yellow (255,255,0) gives
            // 0.886, so black text.
            val luminancia = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
            // A luminance of exactly 0.5 gives white.
            return if (luminancia > 0.5) Color.BLACK else Color.WHITE
        }

        /**
         * Fecha del instante (milisegundos) en el formato corto del dispositivo.
         */
        fun devuelveFechaLocal(fecha: Long, context: Context): String {
            // Uses the device's locale and settings at the moment of the call, so the same instant
            // can print differently on different devices.
            return android.text.format.DateFormat.getDateFormat(context).format(Date(fecha))
        }

        /**
         * Hora del instante (milisegundos) en el formato del dispositivo (12 o 24 horas).
         */
        fun devuelveHoraLocal(fecha: Long, context: Context): String {
            return android.text.format.DateFormat.getTimeFormat(context).format(Date(fecha))
        }
    }
}
