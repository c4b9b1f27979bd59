// Stand-in for the colour picker library's ColorPickerDialogBuilder: an AlertDialog whose view is a
// ColorPickerView. The positive button hands the selected colour back; the negative button and the
// title go straight to the AlertDialog. No alpha slider is drawn: the initial colour's alpha is kept.
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener

class ColorPickerDialogBuilder private constructor(private val context: Context) {
    private val dialog = AlertDialog.Builder(context)
    private var initialColor = Color.WHITE
    private var lightnessSlider = false
    private var density = 8
    private var onColorSelected: OnColorSelectedListener? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: ColorPickerClickListener? = null

    companion object {
        fun with(context: Context) = ColorPickerDialogBuilder(context)
    }

    fun setTitle(title: String): ColorPickerDialogBuilder {
        dialog.setTitle(title)
        return this
    }

    fun initialColor(color: Int): ColorPickerDialogBuilder {
        initialColor = color
        return this
    }

    fun showAlphaSlider(show: Boolean): ColorPickerDialogBuilder = this

    fun showLightnessSlider(show: Boolean): ColorPickerDialogBuilder {
        lightnessSlider = show
        return this
    }

    /**
     * The type is ignored here; in the library it chooses the renderer that draws the wheel.
     */
    fun wheelType(type: ColorPickerView.WHEEL_TYPE): ColorPickerDialogBuilder = this

    fun density(density: Int): ColorPickerDialogBuilder {
        this.density = density
        return this
    }

    fun setOnColorSelectedListener(listener: OnColorSelectedListener): ColorPickerDialogBuilder {
        onColorSelected = listener
        return this
    }

    fun setPositiveButton(text: CharSequence, listener: ColorPickerClickListener): ColorPickerDialogBuilder {
        positiveText = text
        positiveListener = listener
        return this
    }

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): ColorPickerDialogBuilder {
        dialog.setNegativeButton(text, listener)
        return this
    }

    fun build(): AlertDialog {
        val picker = ColorPickerView(context, initialColor, density, lightnessSlider)
        picker.onColorSelectedListener = onColorSelected
        dialog.setView(picker)
        positiveListener?.let { listener ->
            dialog.setPositiveButton(positiveText) { d, _ -> listener.onClick(d, picker.selectedColor, null) }
        }
        return dialog.create()
    }
}
