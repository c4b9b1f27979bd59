// Stand-in for the colour picker library's ColorPickerClickListener: the positive button's
// callback, with the selected colour (allColors is always null: one colour per dialog here).
package com.flask.colorpicker.builder

import android.content.DialogInterface

fun interface ColorPickerClickListener {
    fun onClick(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>?)
}
