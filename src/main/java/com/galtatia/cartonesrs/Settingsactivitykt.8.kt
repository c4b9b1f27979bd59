package com.galtatia.cartonesrs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding
import com.galtatia.cartonesrs.databinding.SettingsHeaderBinding

// Settings activity: applies colour and style settings to the bingo and header layouts,
// and holds the reset-headers dialog logic.
class Settingsactivitykt: AppCompatActivity() {

    /**
     * Every colour field starts at 0, which Android draws as fully transparent until a real colour
     * is assigned.
     */
    private var colorBackgroundLayout = 0

    private var colorBackgroundNormal = 0
    private var colorBackgroundMarked = 0
    private var colorTextoNormal = 0
    private var colorTextoMarked = 0
    private var colorBackgroundEmpty = 0
    /**
     * When true, the bingo screen shows resource colours and its editing controls are disabled.
     */
    private var bDefault = false
    /**
     * Starts true and bNegritaNormal false, matching the bold state that ponerColoresPorDefecto
     * applies.
     */
    private var bNegritaMarked = true
    private var bNegritaNormal = false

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
     * When true, the header screen shows the carton resource colours and its per-carton buttons
     * are disabled.
     */
    private var bdefaultHeader = false

    private fun ponerColores(bindingbingoall: SettingsBingoBinding) {
        //defaultcolors
        bindingbingoall.switchDefault.isChecked=bDefault

        // texts
        bindingbingoall.tvNumeroNormal.setBackgroundColor(colorBackgroundNormal)
        bindingbingoall.tvNumeroNormal.setTextColor(colorTextoNormal)

        bindingbingoall.tvNumeroMarked.setBackgroundColor(colorBackgroundMarked)
        bindingbingoall.tvNumeroMarked.setTextColor(colorTextoMarked)

        // tvEmpty90 only takes a background colour; no text colour is stored for it.
        bindingbingoall.tvEmpty90.setBackgroundColor(colorBackgroundEmpty)

        //bold
        bindingbingoall.switchNegritaNormal.isChecked=bNegritaNormal
        bindingbingoall.switchNegritaMarked.isChecked=bNegritaMarked

        //colour for button
        bindingbingoall.switchNegritaMarked.setTextColor(Color.WHITE)
        bindingbingoall.switchNegritaNormal.setTextColor(Color.WHITE)

        // background color of table
        bindingbingoall.clnormal.setBackgroundColor(colorBackgroundLayout)
        bindingbingoall.clmarked.setBackgroundColor(colorBackgroundLayout)
        bindingbingoall.clempty.setBackgroundColor(colorBackgroundLayout)


        //4 carton table

        val childCount: Int = bindingbingoall.llmarked80.getChildCount()
        // Every child of llmarked80 gets the layout colour first. The marked colours below then
        // win for any view touched by both, so keep this loop ahead of them.
        for (i in 0 until childCount) {
            val childView: View = bindingbingoall.llmarked80.getChildAt(i)
            childView.setBackgroundColor(colorBackgroundLayout)
        }

        bindingbingoall.tvNumero1Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero1Marked80.setBackgroundColor(colorBackgroundMarked)


        bindingbingoall.tvNumero2Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero2Marked80.setBackgroundColor(colorBackgroundMarked)

        bindingbingoall.tvNumero3Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero3Marked80.setBackgroundColor(colorBackgroundMarked)

        bindingbingoall.tvNumero4Marked80.setTextColor(colorTextoMarked)
        bindingbingoall.tvNumero4Marked80.setBackgroundColor(colorBackgroundMarked)


        // bold

        if (bNegritaMarked){
            // A null typeface with a style makes the view use the default font family in that
            // style.
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }

        if (bNegritaNormal){
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }


        //enable buttons
        bindingbingoall.buttonBackgroundNormal.isEnabled=true
        bindingbingoall.buttonBackgroundMarked.isEnabled=true
        bindingbingoall.buttonNumeroNormal.isEnabled=true
        bindingbingoall.buttonNumeroMarked.isEnabled=true
        bindingbingoall.buttonCuadricula.isEnabled=true
        bindingbingoall.switchNegritaNormal.isEnabled=true
        bindingbingoall.switchNegritaMarked.isEnabled=true
        bindingbingoall.imageButtonReset.isEnabled=true
        bindingbingoall.ibswapnormal.isEnabled=true
        bindingbingoall.ibswapmarked.isEnabled=true

        //drawable
        bindingbingoall.ibswapnormal.setImageResource(R.drawable.swapv6v)
        bindingbingoall.ibswapmarked.setImageResource(R.drawable.swapv6v)


    }

    /**
     * Paints the default scheme straight onto the views without touching the stored colour and
     * bold fields, so switching the default off again brings back the user's own settings through
     * ponerColores.
     */
    private fun ponerColoresPorDefecto(bindingbingoall: SettingsBingoBinding) {
        //defaultcolors

        bindingbingoall.tvNumeroNormal.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        bindingbingoall.tvNumeroNormal.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingbingoall.tvEmpty90.setBackgroundColor(ContextCompat.getColor(this, R.color.background_yellow))

        //bold
        bindingbingoall.switchNegritaNormal.isChecked=false
        bindingbingoall.switchNegritaMarked.isChecked=true

        // Grey switch labels mark the bold switches as disabled while the default scheme is on;
        // ponerColores sets them back to white.
        bindingbingoall.switchNegritaMarked.setTextColor(ContextCompat.getColor(this, R.color.grey))
        bindingbingoall.switchNegritaNormal.setTextColor(ContextCompat.getColor(this, R.color.grey))

        //DefaultColor
        bindingbingoall.switchDefault.isChecked=true


        // background color of table
        bindingbingoall.clnormal.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        bindingbingoall.clmarked.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        bindingbingoall.clempty.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))

        // Same ordering as in ponerColores: the whole row gets the table background from the
        // resource colour.
        val childCount: Int = bindingbingoall.llmarked80.getChildCount()
        for (i in 0 until childCount) {
            val childView: View = bindingbingoall.llmarked80.getChildAt(i)
            childView.setBackgroundColor(ContextCompat.getColor(this, R.color.tablelayout_background))
        }


        //bold
        if (bindingbingoall.switchNegritaMarked.isChecked){
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.BOLD)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroMarked.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero1Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero2Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero3Marked80.setTypeface(null, Typeface.NORMAL)
            bindingbingoall.tvNumero4Marked80.setTypeface(null, Typeface.NORMAL)
        }

        if (bindingbingoall.switchNegritaNormal.isChecked){
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.BOLD)
        }
        else{
            bindingbingoall.tvNumeroNormal.setTypeface(null, Typeface.NORMAL)
        }

        //disabled buttons
        bindingbingoall.buttonBackgroundNormal.isEnabled=false
        // The editing controls stay disabled while the default switch is on, so stored colours
        // cannot be edited against a preview they do not control.
        bindingbingoall.buttonBackgroundMarked.isEnabled=false
        bindingbingoall.buttonNumeroNormal.isEnabled=false
        bindingbingoall.buttonNumeroMarked.isEnabled=false
        bindingbingoall.buttonCuadricula.isEnabled=false
        bindingbingoall.switchNegritaNormal.isEnabled=false
        bindingbingoall.switchNegritaMarked.isEnabled=false
        bindingbingoall.imageButtonReset.isEnabled=false
        bindingbingoall.ibswapnormal.isEnabled=false
        bindingbingoall.ibswapmarked.isEnabled=false


        //drawable
        bindingbingoall.ibswapnormal.setImageResource(R.drawable.swapv6v_grey)
        bindingbingoall.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)

    }


    /**
     * Applies the six stored header colour pairs and re-enables the editing controls. The carton
     * index n (1 to 6) maps to textViewNCartonn, llHeaderHn and the matching buttons.
     */
    private fun ponerColoresHeader(bindingheader: SettingsHeaderBinding) {
        //defaultcolors
        bindingheader.switchDefaultHeader.isChecked=bdefaultHeader

        bindingheader.textViewNCarton1.setBackgroundColor(colorBkgHeaderCarton1)
        bindingheader.textViewNCarton2.setBackgroundColor(colorBkgHeaderCarton2)
        bindingheader.textViewNCarton3.setBackgroundColor(colorBkgHeaderCarton3)
        bindingheader.textViewNCarton4.setBackgroundColor(colorBkgHeaderCarton4)
        bindingheader.textViewNCarton5.setBackgroundColor(colorBkgHeaderCarton5)
        bindingheader.textViewNCarton6.setBackgroundColor(colorBkgHeaderCarton6)

        bindingheader.textViewNCarton1.setTextColor(colorTextHeaderCarton1)
        bindingheader.textViewNCarton2.setTextColor(colorTextHeaderCarton2)
        bindingheader.textViewNCarton3.setTextColor(colorTextHeaderCarton3)
        bindingheader.textViewNCarton4.setTextColor(colorTextHeaderCarton4)
        bindingheader.textViewNCarton5.setTextColor(colorTextHeaderCarton5)
        bindingheader.textViewNCarton6.setTextColor(colorTextHeaderCarton6)

        // Each header row gets the same background as its number text, so the row and the text
        // read as one block.
        bindingheader.llHeaderH1.setBackgroundColor(colorBkgHeaderCarton1)
        bindingheader.llHeaderH2.setBackgroundColor(colorBkgHeaderCarton2)
        bindingheader.llHeaderH3.setBackgroundColor(colorBkgHeaderCarton3)
        bindingheader.llHeaderH4.setBackgroundColor(colorBkgHeaderCarton4)
        bindingheader.llHeaderH5.setBackgroundColor(colorBkgHeaderCarton5)
        bindingheader.llHeaderH6.setBackgroundColor(colorBkgHeaderCarton6)

        //enable buttons
        bindingheader.buttonTextoCarton1.isEnabled=true
        bindingheader.buttonFondoCarton1.isEnabled=true
        bindingheader.buttonTextoCarton2.isEnabled=true
        bindingheader.buttonFondoCarton2.isEnabled=true
        bindingheader.buttonTextoCarton3.isEnabled=true
        bindingheader.buttonFondoCarton3.isEnabled=true
        bindingheader.buttonTextoCarton4.isEnabled=true
        bindingheader.buttonFondoCarton4.isEnabled=true
        bindingheader.buttonTextoCarton5.isEnabled=true
        bindingheader.buttonFondoCarton5.isEnabled=true
        bindingheader.buttonTextoCarton6.isEnabled=true
        bindingheader.buttonFondoCarton6.isEnabled=true

        bindingheader.ibswapcarton1.isEnabled=true
        bindingheader.ibswapcarton2.isEnabled=true
        bindingheader.ibswapcarton3.isEnabled=true
        bindingheader.ibswapcarton4.isEnabled=true
        bindingheader.ibswapcarton5.isEnabled=true
        bindingheader.ibswapcarton6.isEnabled=true

        bindingheader.ibswapcarton1.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton2.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton3.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton4.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton5.setImageResource(R.drawable.swapv9)
        bindingheader.ibswapcarton6.setImageResource(R.drawable.swapv9)
    }

    /**
     * Uses the carton1 to carton6 resource backgrounds with black text and leaves the stored
     * header colours untouched. Turning the default off later restores them.
     */
    private fun ponerColoresHeaderPorDefecto(bindingheader: SettingsHeaderBinding) {
        //defaultcolors
        bindingheader.switchDefaultHeader.isChecked=bdefaultHeader

        bindingheader.textViewNCarton1.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
        bindingheader.textViewNCarton2.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
        bindingheader.textViewNCarton3.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
        bindingheader.textViewNCarton4.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
        bindingheader.textViewNCarton5.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
        bindingheader.textViewNCarton6.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))

        bindingheader.textViewNCarton1.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton2.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton3.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton4.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton5.setTextColor(ContextCompat.getColor(this, R.color.black))
        bindingheader.textViewNCarton6.setTextColor(ContextCompat.getColor(this, R.color.black))

        bindingheader.llHeaderH1.setBackgroundColor(ContextCompat.getColor(this, R.color.carton1))
        bindingheader.llHeaderH2.setBackgroundColor(ContextCompat.getColor(this, R.color.carton2))
        bindingheader.llHeaderH3.setBackgroundColor(ContextCompat.getColor(this, R.color.carton3))
        bindingheader.llHeaderH4.setBackgroundColor(ContextCompat.getColor(this, R.color.carton4))
        bindingheader.llHeaderH5.setBackgroundColor(ContextCompat.getColor(this, R.color.carton5))
        bindingheader.llHeaderH6.setBackgroundColor(ContextCompat.getColor(this, R.color.carton6))

        //disable buttons
        bindingheader.buttonTextoCarton1.isEnabled=false
        bindingheader.buttonFondoCarton1.isEnabled=false
        bindingheader.buttonTextoCarton2.isEnabled=false
        bindingheader.buttonFondoCarton2.isEnabled=false
        bindingheader.buttonTextoCarton3.isEnabled=false
        bindingheader.buttonFondoCarton3.isEnabled=false
        bindingheader.buttonTextoCarton4.isEnabled=false
        bindingheader.buttonFondoCarton4.isEnabled=false
        bindingheader.buttonTextoCarton5.isEnabled=false
        bindingheader.buttonFondoCarton5.isEnabled=false
        bindingheader.buttonTextoCarton6.isEnabled=false
        bindingheader.buttonFondoCarton6.isEnabled=false

        // The swap buttons are disabled along with the colour buttons, and their grey icons below
        // show it.
        bindingheader.ibswapcarton1.isEnabled=false
        bindingheader.ibswapcarton2.isEnabled=false
        bindingheader.ibswapcarton3.isEnabled=false
        bindingheader.ibswapcarton4.isEnabled=false
        bindingheader.ibswapcarton5.isEnabled=false
        bindingheader.ibswapcarton6.isEnabled=false

        bindingheader.ibswapcarton1.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton2.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton3.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton4.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton5.setImageResource(R.drawable.swapv9_grey)
        bindingheader.ibswapcarton6.setImageResource(R.drawable.swapv9_grey)
    }


    /**
     * These handlers sit in the companion and take the activity as a parameter. The companion can
     * still read and write the activity's private fields, which they rely on.
     */
    companion object {
        /************************************************************************************
         *                      click methods for colours and default settings              *
         ************************************************************************************/
         private fun onDefaultHeaderClick(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            view: View
        ) {

            // The stored flag mirrors the switch before either repaint runs, because both repaint
            // methods write bdefaultHeader back into the same switch.
            activity.bdefaultHeader=bindingHeader.switchDefaultHeader.isChecked

            if (activity.bdefaultHeader){
                activity.ponerColoresHeaderPorDefecto(bindingHeader)
            }
            else{
                activity.ponerColoresHeader(bindingHeader)
            }
        }

        private fun onResetHeadersClick(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            view: View
        ) {

            // The dialog is built on the activity passed in, because the companion has no activity
            // of its own.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.resources.getString(R.string.app_name))
            builder.setIcon(R.drawable.cartonesiconov3)
            // Not cancelable, so the back key or a tap outside cannot dismiss it; only Yes or
            // Cancel close it.
            builder.setMessage(activity.resources.getString(R.string.settings_resetheaders)).setCancelable(false)
                .setPositiveButton(activity.resources.getString(R.string.alert_yes)) { dialog, which ->
                    onResetHeadersConfirm(activity, bindingHeader, dialog, which)
                }.setNegativeButton(
                    activity.resources.getString(R.string.alert_cancel)
                ) { dialog, which -> onResetHeadersCancel(dialog, which) }
            val alert = builder.create()
            alert.show()
        }

        /**
         * Rewrites all twelve stored header colours to the resource defaults, then repaints from
         * those fields.
         */
        private fun onResetHeadersConfirm(
            activity: Settingsactivitykt,
            bindingHeader: SettingsHeaderBinding,
            di: DialogInterface,
            i: Int
        ) {

            //colors by default
            activity.colorBkgHeaderCarton1=ContextCompat.getColor(activity, R.color.carton1)
            activity.colorBkgHeaderCarton2=ContextCompat.getColor(activity, R.color.carton2)
            activity.colorBkgHeaderCarton3=ContextCompat.getColor(activity, R.color.carton3)
            activity.colorBkgHeaderCarton4=ContextCompat.getColor(activity, R.color.carton4)
            activity.colorBkgHeaderCarton5=ContextCompat.getColor(activity, R.color.carton5)
            activity.colorBkgHeaderCarton6=ContextCompat.getColor(activity, R.color.carton6)

            activity.colorTextHeaderCarton1=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton2=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton3=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton4=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton5=ContextCompat.getColor(activity, R.color.black)
            activity.colorTextHeaderCarton6=ContextCompat.getColor(activity, R.color.black)

            // Only the stored header colours are reset; bdefaultHeader is left as it is. This
            // repaint also re-enables every header button and sets the switch from that flag.
            activity.ponerColoresHeader(bindingHeader)
        }

        private fun onResetHeadersCancel(dialog: DialogInterface, which: Int) {
            // Closes the dialog with the stored header colours unchanged.
            dialog.cancel()
        }
    }
}
