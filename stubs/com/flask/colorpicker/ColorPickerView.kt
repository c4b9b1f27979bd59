// Stand-in for the colour picker library's ColorPickerView (com.flask.colorpicker, not served):
// a preview bar of the selected colour, a row of `density` hue swatches (both wheel types draw the
// same row) and, when asked for, a lightness SeekBar. It starts on the initial colour; tapping a
// swatch selects that hue as shown, and the SeekBar changes the lightness of the selection.
// For tests: find it in the dialog with findViewWithTag(ColorPickerView.TAG), tap swatches[i]
// (performClick), move lightnessSlider, read selectedColor.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.graphics.ColorUtils

/**
 * Here this is a LinearLayout set up entirely by constructor arguments. The library's
 * ColorPickerView is a View that draws its wheel and is configured through setters or XML
 * attributes.
 */
class ColorPickerView(
    context: Context,
    initialColor: Int,
    density: Int,
    lightnessSlider: Boolean
) : LinearLayout(context) {
    enum class WHEEL_TYPE { FLOWER, CIRCLE }

    companion object {
        const val TAG = "ColorPickerView"
    }

    var onColorSelectedListener: OnColorSelectedListener? = null

    var selectedColor = initialColor
        private set

    private val initialAlpha = Color.alpha(initialColor)
    private val hsl = FloatArray(3).also { ColorUtils.colorToHSL(initialColor, it) }
    private val preview = View(context)

    val swatches: List<View>
    val lightnessSlider: SeekBar?

    init {
        tag = TAG
        orientation = VERTICAL
        val dp = resources.displayMetrics.density
        val pad = (16 * dp).toInt()
        setPadding(pad, pad, pad, pad)
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, (40 * dp).toInt()))

        val row = LinearLayout(context)
        swatches = (0 until density).map { i ->
            val hue = 360f * i / density
            View(context).apply {
                setBackgroundColor(ColorUtils.HSLToColor(floatArrayOf(hue, 1f, 0.5f)))
                setOnClickListener {
                    hsl[0] = hue
                    hsl[1] = 1f
                    hsl[2] = 0.5f
                    this@ColorPickerView.lightnessSlider?.progress = 50
                    select()
                }
                row.addView(this, LayoutParams(0, (40 * dp).toInt(), 1f).apply {
                    setMargins((2 * dp).toInt(), 0, (2 * dp).toInt(), 0)
                })
            }
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (12 * dp).toInt()
        })

        this.lightnessSlider = if (lightnessSlider) SeekBar(context).apply {
            max = 100
            progress = Math.round(hsl[2] * 100)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (progress != Math.round(hsl[2] * 100)) {
                        hsl[2] = progress / 100f
                        select()
                    }
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            this@ColorPickerView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = (12 * dp).toInt()
            })
        } else null

        preview.setBackgroundColor(selectedColor)
    }

    private fun select() {
        selectedColor = ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), initialAlpha)
        preview.setBackgroundColor(selectedColor)
        onColorSelectedListener?.onColorSelected(selectedColor)
    }
}
