// Stand-in for the colour picker library's OnColorSelectedListener: told each time the selection
// in a ColorPickerView changes.
package com.flask.colorpicker

fun interface OnColorSelectedListener {
    fun onColorSelected(selectedColor: Int)
}
