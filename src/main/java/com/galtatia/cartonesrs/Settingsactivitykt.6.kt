package com.galtatia.cartonesrs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.google.android.material.slider.Slider

class Settingsactivitykt: AppCompatActivity(){

    private var bUsarColoresDeMarcado = false
    private var colorBackgroundEmpty : Int = 0
    private var colorBackgroundNormal: Int = 0
    private var colorTextoNormal: Int = 0
    private var colorBackgroundMarked: Int = 0
    private var colorBackgroundLayout: Int = 0
    private var colorTextoMarked: Int = 0
    private var colorMarcador: Int = 0
    /**
     * Starting marker alpha, which equals a slider value of 50 under the 1 - value / 100 mapping.
     */
    private var alphamarcador: Float = 0.5f
    private var ultimoMenu: String = "bingo90"
    private var bUsarMarcador = false
    private var bConfirmar: Boolean = false
    private var codigomarcador: Int = 1

        private fun scrollMenuToTop(settings: Settingsactivitykt) {
            // fullScroll with FOCUS_UP moves the settings scroll view back to its top edge.
            settings.binding.scroolviewShow.fullScroll(View.FOCUS_UP)
        }
        private fun openStoreListing(settings: Settingsactivitykt, it: View) {
            // The market: scheme opens the store app. If no activity handles it, startActivity
            // throws ActivityNotFoundException and the same listing opens through the https
            // address instead.
            try {
                settings.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.galtatia.bingors")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                settings.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.galtatia.bingors")
                    )
                )
            }
        }
        private fun pickEmptyColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundEmpty, "bkgempty", bindingbingo.tvEmpty90, null, null)
        }
        private fun toggleMarkerSwitch(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // The field is set before procesarbooleanosswitches runs so that the call reads the
            // switch's new state.
            settings.bUsarMarcador = bindingbingo.switchMarcador.isChecked
            settings.procesarbooleanosswitches(bindingbingo)
        }
        private fun toggleColorChangeSwitch(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // The field is set before procesarbooleanosswitches runs so that the call reads the
            // switch's new state.
            settings.bUsarColoresDeMarcado = bindingbingo.switchCambioColor.isChecked
            settings.procesarbooleanosswitches(bindingbingo)
        }
        private fun onMarkerAlphaChanged(bindingbingo: SettingsBingoBinding,
            settings: Settingsactivitykt, slider: Slider, value: Float, fromUser: Boolean) {
            // The slider value works as a transparency percentage, so the preview alpha is its
            // complement: a value of 30 gives (100 - 30) / 100 = 0.7, and 0 leaves the markers
            // fully opaque. All five marker previews get the same alpha.
            bindingbingo.ivmarcador.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador1.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador2.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador3.alpha = (100f - value) / 100f
            bindingbingo.ivmarcador4.alpha = (100f - value) / 100f
            // Stores the same number the previews just received, since 1 - 30 / 100 is also 0.7,
            // so the saved alpha matches what the user sees.
            settings.alphamarcador = 1 - value / 100
        }
        private fun pickMarkerColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorMarcador, "marcador", bindingbingo.ivmarcador, null, null)
        }

        /**
         * Each marker shape has a fixed code from 1 to 6 in codigomarcador: cross 1, check 2, star
         * 3, circle 4, square 5, triangle 6. The default of 1 matches the cross.
         */
        private fun selectCrossMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 1
            // The highlight is cleared from the marker choices before the white border is put on
            // the chosen one, so only the current shape shows as selected.
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcruz.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_cruz)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_cruz)
            // The color filter is applied again after the image changes, and SRC_IN draws the new
            // shape only in colorMarcador.
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun selectCheckMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 2
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcheck.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_check)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun selectStarMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 3
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorestrella.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_estrella)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun selectCircleMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 4
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcirculo.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_circulo_24)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun selectSquareMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 5
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadorcuadrado.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_cuadrado)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun selectTriangleMarker(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.codigomarcador = 6
            settings.deseleccionaMarcadoresv3(bindingbingo.clmarcadores)

            bindingbingo.ivmarcadortriangulo.background = ContextCompat.getDrawable(settings, R.drawable.borderblanco)
            bindingbingo.ivmarcador.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador1.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador2.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador3.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador4.setImageResource(R.drawable.marker_triangulo)
            bindingbingo.ivmarcador.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador1.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador2.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador3.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
            bindingbingo.ivmarcador4.setColorFilter(settings.colorMarcador, PorterDuff.Mode.SRC_IN)
        }
        private fun swapNormalColors(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // Both colors are read before either field is written; otherwise the second assignment
            // would copy the already overwritten value and both fields would end up equal.
            val colorTexto_tmp = settings.colorTextoNormal
            val colorBack_tmp = settings.colorBackgroundNormal
            // The preview is painted with the swapped pair straight from the old fields, before
            // the fields themselves are exchanged.
            bindingbingo.tvNumeroNormal.setTextColor(settings.colorBackgroundNormal)
            bindingbingo.tvNumeroNormal.setBackgroundColor(settings.colorTextoNormal)
            settings.colorTextoNormal = colorBack_tmp
            settings.colorBackgroundNormal = colorTexto_tmp
            // Runs after the fields are exchanged, so it works with the new text and background
            // colors.
            settings.procesarbooleanosswitches(bindingbingo)
        }
        private fun swapMarkedColors(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // Same swap as for normal numbers, but the swapped pair is also applied to the four
            // marked numbers in the 80-ball preview so every marked sample stays consistent.
            val colorTexto_tmp = settings.colorTextoMarked
            val colorBack_tmp = settings.colorBackgroundMarked
            bindingbingo.tvNumeroMarked.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumeroMarked.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero1Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero1Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero2Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero2Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero3Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero3Marked80.setBackgroundColor(settings.colorTextoMarked)
            bindingbingo.tvNumero4Marked80.setTextColor(settings.colorBackgroundMarked)
            bindingbingo.tvNumero4Marked80.setBackgroundColor(settings.colorTextoMarked)
            settings.colorTextoMarked = colorBack_tmp
            settings.colorBackgroundMarked = colorTexto_tmp
        }
        private fun pickNormalTextColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorTextoNormal, "normal", bindingbingo.tvNumeroNormal, bindingbingo, null)
        }
        private fun pickNormalBackgroundColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundNormal, "bkgnormal", bindingbingo.tvNumeroNormal, bindingbingo, null)
        }
        private fun pickMarkedTextColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorTextoMarked, "textomarked", bindingbingo.tvNumeroMarked, bindingbingo.llmarked80, null)
        }
        private fun pickMarkedBackgroundColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            settings.mostrarColorPickerv5(settings.colorBackgroundMarked, "bkgmarked", bindingbingo.tvNumeroMarked, bindingbingo.llmarked80, null)
        }
        private fun pickLayoutColor(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // The layout color preview depends on the last menu shown. For "bingo80" it goes to
            // the 80-ball row. For anything else, including the default "bingo90", it goes to the
            // normal, marked and empty card containers.
            if(settings.ultimoMenu=="bingo80") {
                settings.mostrarColorPickerv5(settings.colorBackgroundLayout, "layout80", bindingbingo.llmarked80, null, null)
            }
            else
            {
                settings.mostrarColorPickerv5(settings.colorBackgroundLayout, "layout", bindingbingo.clnormal, bindingbingo.clmarked, bindingbingo.clempty)
            }
        }
        private fun toggleConfirmation(settings: Settingsactivitykt, bindingbingo: SettingsBingoBinding, it: View) {
            // Only copies the switch state; nothing in this handler touches the preview.
            settings.bConfirmar = bindingbingo.switchConfirmacion.isChecked
        }
        private fun triggerConfirmationClick(bindingbingo: SettingsBingoBinding, it: View) {
            // performClick toggles the switch and invokes its click listener as a real tap would,
            // so any handling attached to the switch runs here too.
            bindingbingo.switchConfirmacion.performClick()
        }
    }
