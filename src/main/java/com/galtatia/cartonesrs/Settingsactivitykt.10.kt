package com.galtatia.cartonesrs

import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Locale

class Settingsactivitykt : AppCompatActivity() {

    lateinit var ic1 : ImageView
    lateinit var iccelda1 : ConstraintLayout
    lateinit var icsetup : ConstraintLayout
    lateinit var ivbcelda : ImageView
    lateinit var ivbcell_save1 : ImageView
    lateinit var ivgrd : ImageView
    lateinit var spinner : Spinner
    lateinit var spinner2 : Spinner
    lateinit var spinnernew : Spinner
    var preferenciamodificada = "ninguna"
    lateinit var preferences : SharedPreferences
    var history = mutableListOf<String>()


    private fun seteaicsel(ivid : Int) {
        val cl = findViewById<ConstraintLayout>(R.id.cl_editcelda)
        val icsel = findViewById<ImageView>(ivid)
        // Clears every marker in cl_editcelda before marking the new one, so only ivid stays
        // marked. ivid is looked up in the whole activity, not only inside cl.
        deseleccionaMarcadoresv3(cl)
        icsel.foreground = ContextCompat.getDrawable(this@Settingsactivitykt,R.drawable.ic_grid)
    }

    private fun deseleccionaMarcadoresv3(cl : ConstraintLayout){
        for (i in 0 until (cl.childCount)) {
            // Every child of cl must be an ImageView, or this cast throws ClassCastException.
            var child: View = cl.getChildAt(i)
            (child as ImageView).background = null
        }
    }

    // Returns the two header labels for the color picker, ordered for the current language.
    private fun devuelveTextoColorPicker(elque : String) : Array<String> {
        val lista = arrayListOf<String>()
        // An unknown key matches no branch and returns an empty array, so callers must not assume
        // two entries.
        when(elque) {
            "bkgnormal" -> {
                // getLanguage() drops the region, so en_US and en_GB both match "en". English puts
                // the qualifier first ("Normal", "Background"); every other language puts the noun
                // first.
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_normal))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_normal))
                }
            }
            "textomarked" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_marked))
                    lista.add(resources.getString(R.string.settings_text))
                } else {
                    lista.add(resources.getString(R.string.settings_text))
                    lista.add(resources.getString(R.string.settings_marked))
                }
            }
            "bkgempty" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_empty))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_empty))
                }
            }
            "marcador" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    // This pair uses a literal rather than a resource, so it reads the same in
                    // every language; only the side of the empty slot moves.
                    lista.add("MARCADOR")
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add("MARCADOR")
                }
            }
            "bkgmarked" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_marked))
                    lista.add(resources.getString(R.string.settings_background))
                } else {
                    lista.add(resources.getString(R.string.settings_background))
                    lista.add(resources.getString(R.string.settings_marked))
                }
            }
            "normal" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_normal))
                    lista.add(resources.getString(R.string.settings_text))
                } else {
                    lista.add(resources.getString(R.string.settings_text))
                    lista.add(resources.getString(R.string.settings_normal))
                }
            }
            "layout" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    // Only the English label is uppercased; other languages show the resource text
                    // as stored.
                    lista.add(resources.getString(R.string.settings_grid).uppercase())
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add(resources.getString(R.string.settings_grid))
                }
            }
            "layout80" -> {
                val idioma = Locale.getDefault().getLanguage()
                if ("en".equals(idioma)) {
                    lista.add(resources.getString(R.string.settings_grid).uppercase())
                    lista.add("")
                } else {
                    lista.add("")
                    lista.add(resources.getString(R.string.settings_grid))
                }
            }
            "carton1","carton2","carton3","carton4","carton5","carton6" -> {
                lista.add(resources.getString(R.string.settings_texto))
                lista.add(resources.getString(R.string.settings_header_color_picker) + " " + elque.last())
            }
            "bkgcarton1","bkgcarton2","bkgcarton3","bkgcarton4","bkgcarton5","bkgcarton6" -> {
                lista.add(resources.getString(R.string.settings_background))
                lista.add(resources.getString(R.string.settings_header_color_picker) + " " + elque.last())

            }
            else -> {
            }
        }
        return lista.toTypedArray()
    }

}
