package com.galtatia.cartonesrs

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.galtatia.cartonesrs.databinding.SettingsHeaderBinding

class Settingsactivitykt : AppCompatActivity() {

    /**
     * Bold flags and colour fields hold the screen's working state. bNegritaMarked starts true,
     * matching the reset default.
     */
    private lateinit var tipoJuego: String
    private var bOcultar = false
    private var bDefault = false
    private var bNegritaNormal = false
    private var bNegritaMarked = true
    private var bGenerarQR = false
    private var bGenerarQRall = false

    /**
     * Colours are packed ARGB ints as returned by ContextCompat.getColor. 0 is fully transparent
     * black until real values are assigned.
     */
    private var colorBackgroundNormal = 0
    private var colorTextoNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoMarked = 0
    private var colorBackgroundLayout = 0
    private var colorBackgroundEmpty = 0

    /**
     * Header colours are kept per carton, 1 to 6, as text/background pairs. Each swap or picker
     * handler touches only its own pair.
     */
    private var colorTextHeaderCarton1 = 0
    private var colorTextHeaderCarton2 = 0
    private var colorTextHeaderCarton3 = 0
    private var colorTextHeaderCarton4 = 0
    private var colorTextHeaderCarton5 = 0
    private var colorTextHeaderCarton6 = 0
    private var colorBkgHeaderCarton1 = 0
    private var colorBkgHeaderCarton2 = 0
    private var colorBkgHeaderCarton3 = 0
    private var colorBkgHeaderCarton4 = 0
    private var colorBkgHeaderCarton5 = 0
    private var colorBkgHeaderCarton6 = 0

    /**
     * Dependent QR options are enabled only while QR generation is on. They are disabled rather
     * than hidden, so their state stays visible.
     */
    private fun onSwitchGenerarQRChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bGenerarQR = bindingbingo.switchGenerarQR.isChecked
        bindingbingo.switchGenerarQRtodos.isEnabled = miactivity.bGenerarQR
        bindingbingo.switchAnimQR.isEnabled = miactivity.bGenerarQR
        bindingbingo.tvQRAll.isEnabled = miactivity.bGenerarQR
        bindingbingo.tvQRAnim.isEnabled = miactivity.bGenerarQR

        // The 40 ms post lets the layout pass for the newly visible tvDownloadBRS finish first, so
        // fullScroll reaches the new bottom and not the old one.
        if (miactivity.bGenerarQR) {
            bindingbingo.tvDownloadBRS.visibility = View.VISIBLE
            // Scroll to the bottom so the newly shown QR options are visible
            miactivity.binding.scroolviewShow.postDelayed({
                miactivity.binding.scroolviewShow.fullScroll(View.FOCUS_DOWN)
            }, 40)
        }else
        {
            // GONE also frees the row's space, so the scroll view shrinks back.
            bindingbingo.tvDownloadBRS.visibility = View.GONE
        }
    }


    /**
     * performClick toggles the switch before its click listener runs, so tapping the label behaves
     * like tapping the switch and isChecked already holds the new state.
     */
    private fun clickSwitchGenerarQR(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchGenerarQR.performClick()
    }


    private fun onSwitchGenerarQRtodosChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bGenerarQRall = bindingbingo.switchGenerarQRtodos.isChecked
    }


    private fun clickSwitchGenerarQRtodos(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchGenerarQRtodos.performClick()
    }

    private var bAnimQR = false

    private fun onSwitchAnimQRChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        miactivity.bAnimQR = bindingbingo.switchAnimQR.isChecked
    }


    private fun clickSwitchAnimQR(bindingbingo: SettingsBingoBinding, v: View) {

        bindingbingo.switchAnimQR.performClick()
    }


    /**
     * INVISIBLE rather than GONE keeps the confirmation row's space, so the rows below don't jump
     * when hiding is toggled.
     */
    private fun onSwitchOcultarChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bOcultar = bindingbingo.switchOcultar.isChecked
        bindingbingo.switchConfirmacion.visibility = if (miactivity.bOcultar) View.INVISIBLE else View.VISIBLE
        bindingbingo.tvConfirm.visibility = if (miactivity.bOcultar) View.INVISIBLE else View.VISIBLE
    }


    private fun clickSwitchOcultar(bindingbingo: SettingsBingoBinding, v: View) {
        bindingbingo.switchOcultar.performClick()
    }


    /**
     * Either colour set is applied first, and procesarbooleanosswitches runs afterwards in both
     * branches.
     */
    private fun onSwitchDefaultChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bDefault = bindingbingo.switchDefault.isChecked
        if (miactivity.bDefault) {
            miactivity.ponerColoresPorDefecto(bindingbingo)
        } else {
            miactivity.ponerColores(bindingbingo)
        }
        miactivity.procesarbooleanosswitches(bindingbingo)
    }


    private fun clickSwitchDefault(bindingbingo: SettingsBingoBinding, v: View) {
        bindingbingo.switchDefault.performClick()
    }


    /**
     * All five marked previews must change together, or the sample numbers show mixed weights. A
     * null family in setTypeface falls back to the default typeface with the given style.
     */
    private fun onSwitchNegritaMarkedChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bNegritaMarked = bindingbingo.switchNegritaMarked.isChecked
        if (miactivity.bNegritaMarked) {
            bindingbingo.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingo.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        } else {
            bindingbingo.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingo.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }
    }


    private fun onSwitchNegritaNormalChanged(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {
        miactivity.bNegritaNormal = bindingbingo.switchNegritaNormal.isChecked
        if (miactivity.bNegritaNormal) {
            bindingbingo.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        } else {
            bindingbingo.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }
    }


    /**
     * tipoJuego is lateinit, so it must be set before this runs, or reading it throws
     * UninitializedPropertyAccessException. Every "[juego]" in the message is replaced with it.
     */
    private fun onResetClicked(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, v: View) {

        // The dialog is not cancelable, so only Yes or Cancel can close it.
        val builder = AlertDialog.Builder(miactivity)
        builder.setTitle(miactivity.resources.getString(R.string.app_name))
        builder.setIcon(R.drawable.cartonesiconov3)
        builder.setMessage(miactivity.resources.getString(R.string.settings_reset).replace("[juego]", miactivity.tipoJuego))
            .setCancelable(false)
            .setPositiveButton(miactivity.resources.getString(R.string.alert_yes)) { dialog, which ->
                onResetConfirmed(miactivity, bindingbingo, dialog, which)
            }
            .setNegativeButton(miactivity.resources.getString(R.string.alert_cancel)) { dialog, which ->
                onResetCancelled(dialog, which)
            }
        val alert = builder.create()
        alert.show()

    }


    // Restores the default bold settings and number colours
    private fun onResetConfirmed(miactivity: Settingsactivitykt, bindingbingo: SettingsBingoBinding, dialog: DialogInterface, which: Int) {
        // These values match the field defaults: normal numbers plain, marked numbers bold. Header
        // colours, QR switches and bOcultar are left as they are.
        miactivity.bNegritaNormal = false
        miactivity.bNegritaMarked = true
        miactivity.colorBackgroundNormal = ContextCompat.getColor(miactivity, R.color.white)
        miactivity.colorTextoNormal = ContextCompat.getColor(miactivity, R.color.black)
        miactivity.colorBackgroundMarked = ContextCompat.getColor(miactivity, R.color.number_background_marked)
        miactivity.colorTextoMarked = ContextCompat.getColor(miactivity, R.color.black)
        miactivity.colorBackgroundLayout = ContextCompat.getColor(miactivity, R.color.tablelayout_background)
        miactivity.colorBackgroundEmpty = ContextCompat.getColor(miactivity, R.color.background_yellow)


        // The fields are assigned before ponerColores is called, so it works from the restored
        // values.
        miactivity.ponerColores(bindingbingo)
    }


    /**
     * Closes the dialog with every setting unchanged.
     */
    private fun onResetCancelled(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }


    // Swaps the text and background colours of the header of each carton
    private fun onHeaderTextSwapNCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        val temp = miactivity.colorTextHeaderCarton1
        val temp2 = miactivity.colorBkgHeaderCarton1
        bindingheader.textViewNCarton1.setTextColor(miactivity.colorBkgHeaderCarton1)
        bindingheader.textViewNCarton1.setBackgroundColor(miactivity.colorTextHeaderCarton1)
        bindingheader.llHeaderH1.setBackgroundColor(miactivity.colorTextHeaderCarton1)
        miactivity.colorTextHeaderCarton1 = temp2
        miactivity.colorBkgHeaderCarton1 = temp
    }


    private fun onHeaderTextSwapNCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        val temp = miactivity.colorTextHeaderCarton2
        val temp2 = miactivity.colorBkgHeaderCarton2
        bindingheader.textViewNCarton2.setTextColor(miactivity.colorBkgHeaderCarton2)
        bindingheader.textViewNCarton2.setBackgroundColor(miactivity.colorTextHeaderCarton2)
        bindingheader.llHeaderH2.setBackgroundColor(miactivity.colorTextHeaderCarton2)
        miactivity.colorTextHeaderCarton2 = temp2
        miactivity.colorBkgHeaderCarton2 = temp
    }


    private fun onHeaderTextSwapNCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        val temp = miactivity.colorTextHeaderCarton3
        val temp2 = miactivity.colorBkgHeaderCarton3
        bindingheader.textViewNCarton3.setTextColor(miactivity.colorBkgHeaderCarton3)
        bindingheader.textViewNCarton3.setBackgroundColor(miactivity.colorTextHeaderCarton3)
        bindingheader.llHeaderH3.setBackgroundColor(miactivity.colorTextHeaderCarton3)
        miactivity.colorTextHeaderCarton3 = temp2
        miactivity.colorBkgHeaderCarton3 = temp
    }


    private fun onHeaderTextSwapNCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        val temp = miactivity.colorTextHeaderCarton4
        val temp2 = miactivity.colorBkgHeaderCarton4
        bindingheader.textViewNCarton4.setTextColor(miactivity.colorBkgHeaderCarton4)
        bindingheader.textViewNCarton4.setBackgroundColor(miactivity.colorTextHeaderCarton4)
        bindingheader.llHeaderH4.setBackgroundColor(miactivity.colorTextHeaderCarton4)
        miactivity.colorTextHeaderCarton4 = temp2
        miactivity.colorBkgHeaderCarton4 = temp
    }


    private fun onHeaderTextSwapNCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        val temp = miactivity.colorTextHeaderCarton5
        val temp2 = miactivity.colorBkgHeaderCarton5
        bindingheader.textViewNCarton5.setTextColor(miactivity.colorBkgHeaderCarton5)
        bindingheader.textViewNCarton5.setBackgroundColor(miactivity.colorTextHeaderCarton5)
        bindingheader.llHeaderH5.setBackgroundColor(miactivity.colorTextHeaderCarton5)
        miactivity.colorTextHeaderCarton5 = temp2
        miactivity.colorBkgHeaderCarton5 = temp
    }


    private fun onHeaderTextSwapNCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        val temp = miactivity.colorTextHeaderCarton6
        val temp2 = miactivity.colorBkgHeaderCarton6
        bindingheader.textViewNCarton6.setTextColor(miactivity.colorBkgHeaderCarton6)
        bindingheader.textViewNCarton6.setBackgroundColor(miactivity.colorTextHeaderCarton6)
        bindingheader.llHeaderH6.setBackgroundColor(miactivity.colorTextHeaderCarton6)
        miactivity.colorTextHeaderCarton6 = temp2
        miactivity.colorBkgHeaderCarton6 = temp
    }


    /**
     * Text pickers pass only the label view, so only its text colour is affected. The key
     * "carton1" is distinct from "bkgcarton1", which is used for the background of the same
     * header.
     */
    private fun pickTextColorCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton1, "carton1", bindingheader.textViewNCarton1, null, null)
    }


    private fun pickTextColorCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton2, "carton2", bindingheader.textViewNCarton2, null, null)
    }


    private fun pickTextColorCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton3, "carton3", bindingheader.textViewNCarton3, null, null)
    }


    private fun pickTextColorCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton4, "carton4", bindingheader.textViewNCarton4, null, null)
    }


    private fun pickTextColorCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton5, "carton5", bindingheader.textViewNCarton5, null, null)
    }


    private fun pickTextColorCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorTextHeaderCarton6, "carton6", bindingheader.textViewNCarton6, null, null)
    }


    /**
     * Background pickers also pass the header row, so the label and its row take the same
     * background colour, matching the swap handlers.
     */
    private fun pickBkgColorCarton1(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton1, "bkgcarton1", bindingheader.textViewNCarton1, bindingheader.llHeaderH1, null)
    }


    private fun pickBkgColorCarton2(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton2, "bkgcarton2", bindingheader.textViewNCarton2, bindingheader.llHeaderH2, null)
    }


    private fun pickBkgColorCarton3(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton3, "bkgcarton3", bindingheader.textViewNCarton3, bindingheader.llHeaderH3, null)
    }


    private fun pickBkgColorCarton4(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {
        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton4, "bkgcarton4", bindingheader.textViewNCarton4, bindingheader.llHeaderH4, null)
    }


    private fun pickBkgColorCarton5(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton5, "bkgcarton5", bindingheader.textViewNCarton5, bindingheader.llHeaderH5, null)
    }


    private fun pickBkgColorCarton6(miactivity: Settingsactivitykt, bindingheader: SettingsHeaderBinding, v: View) {

        miactivity.mostrarColorPickerv5(miactivity.colorBkgHeaderCarton6, "bkgcarton6", bindingheader.textViewNCarton6, bindingheader.llHeaderH6, null)
    }

}
