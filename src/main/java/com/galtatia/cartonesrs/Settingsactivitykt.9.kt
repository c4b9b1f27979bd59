package com.galtatia.cartonesrs

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.cartonesrs.databinding.SettingsBingoBinding

class Settingsactivitykt : AppCompatActivity()  {

    /**
     * Compared only against "bingo80". Any other value, including this initial "bingo90", takes
     * the non-bingo80 paths.
     */
    private var ultimoMenu: String = "bingo90"
    private var bUsarMarcador: Boolean = false
    private var bUsarColoresDeMarcado: Boolean = false
    /**
     * Until they are assigned, these colours are 0, which as an ARGB int is fully transparent.
     * Previews fed from them would show no fill and invisible text.
     */
    private var colorBackgroundMarked: Int = 0
    private var colorBackgroundNormal: Int = 0
    private var colorTextoMarked: Int = 0
    private var colorTextoNormal: Int = 0
    /**
     * When true, the previews use colour resources instead of the stored colour fields, and the
     * colour pickers are locked.
     */
    private var bDefault : Boolean = false

    /**
     * Highlights the chosen option with the default number background and scrolls it into view
     * only when it is not already fully shown, so visible options never move.
     */
    private fun seleccionarOpcion(tv: TextView) {
        tv.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.default_number_background
            )
        )
        // The text colour is derived from the same background colour, so the two stay matched if
        // the colour resource changes.
        tv.setTextColor(
            FuncionesKT.getContrastColor(
                ContextCompat.getColor(
                    this, R.color.default_number_background
                )
            )
        )
        val ctv : TextView = tv
        if (!isViewVisible(ctv))
        scrollToViewTop(binding.scrollviewOpciones, ctv)


    }
    /**
     * Checks whether the view lies fully inside the visible part of the scroll view, comparing the
     * view's position with the scroll view's drawing rectangle.
     */
    private fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()

        // Obtener el rectángulo de la vista de desplazamiento
        binding.scrollviewOpciones.getDrawingRect(scrollBounds)

        // Obtener la posición y el rectángulo de la vista
        val top = view.y
        // view.y includes any translation, so a view moved by translation is tested at its drawn
        // position.
        val bottom = top + view.height

        // Verificar si el rectángulo de la vista está dentro del rectángulo de la vista de desplazamiento
        return scrollBounds.top < top && scrollBounds.bottom > bottom
    }
    /**
     * Scrolls so that the child's top lines up with the top of the scroll view.
     */
    private fun scrollToViewTop(scrollView: ScrollView, childView: View) {
        // Asegurarse de que se ejecute después de que se aplique el diseño
        scrollView.postDelayed({
            // Calcular la posición Y de la vista secundaria relativa a la vista de desplazamiento
            val childTop = childView.top

            // Desplazar la vista de desplazamiento para mostrar la vista secundaria en la parte superior
            scrollView.smoothScrollTo(0, childTop)
        }, 0) // Retraso mínimo para asegurarse de que se ejecute después de que se aplique el diseño
    }
    /**
     * Rewrites the enabled state, tint and preview colours of the marker and colour controls from
     * bUsarMarcador, bUsarColoresDeMarcado, bDefault and ultimoMenu. Call it again whenever any of
     * these changes. Not every branch sets every control, so the ones a branch leaves out keep
     * whatever state they had before.
     */
    private fun procesarbooleanosswitches(mibinding: SettingsBingoBinding)
    {
        if (bUsarMarcador) {
            mibinding.switchCambioColor.isEnabled = true
            mibinding.slidertransparencia.isEnabled = true
            mibinding.ivmarcador.visibility = View.VISIBLE
            mibinding.ivmarcador1.visibility = View.VISIBLE
            mibinding.ivmarcador2.visibility = View.VISIBLE
            mibinding.ivmarcador3.visibility = View.VISIBLE
            mibinding.ivmarcador4.visibility = View.VISIBLE
            mibinding.clmarcadores.isEnabled = true
            mibinding.buttonMarcador.isEnabled = true
            mibinding.ivmarcadorcruz.isEnabled = true
            mibinding.ivmarcadorcheck.isEnabled = true
            mibinding.ivmarcadorestrella.isEnabled = true
            mibinding.ivmarcadorcirculo.isEnabled = true
            mibinding.ivmarcadorcuadrado.isEnabled = true
            mibinding.ivmarcadortriangulo.isEnabled = true
            // SRC_IN keeps each icon's shape from its alpha and paints it a single flat colour:
            // yellow while markers are on, grey while they are off.
            mibinding.ivmarcadorcruz.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcheck.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorestrella.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcirculo.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcuadrado.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadortriangulo.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
            mibinding.switchCambioColor.setTextColor(Color.WHITE)
            mibinding.tvtransparency.setTextColor(Color.WHITE)
            mibinding.switchDefault.isEnabled = true

            // With marked colours on, every number preview shows the marked colours: the resource
            // defaults when bDefault is set, otherwise the stored colour fields.
            if (bUsarColoresDeMarcado) {
                // Default mode locks the colour pickers and the swap button, and shows the grey
                // swap icon so the disabled state is visible.
                if (bDefault) {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.buttonBackgroundEmpty.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = false
                    mibinding.switchNegritaMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey
                        )
                    )
                    mibinding.tvNumeroMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    mibinding.tvNumeroMarked.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero1Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero1Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero2Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero2Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero3Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero3Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                    mibinding.tvNumero4Marked80.setTextColor(Color.BLACK)
                    mibinding.tvNumero4Marked80.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background_marked
                        )
                    )
                } else {
                    mibinding.buttonBackgroundEmpty.isEnabled = true
                    mibinding.buttonNumeroMarked.isEnabled = true
                    mibinding.buttonBackgroundMarked.isEnabled = true
                    mibinding.ibswapmarked.isEnabled = true
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.switchDefault.isEnabled = true
                    mibinding.tvtransparency.setTextColor(Color.WHITE)
                    mibinding.switchCambioColor.setTextColor(Color.WHITE)
                    mibinding.tvNumeroMarked.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero1Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero1Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero2Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero2Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero3Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero3Marked80.setBackgroundColor(this.colorBackgroundMarked)
                    mibinding.tvNumero4Marked80.setTextColor(this.colorTextoMarked)
                    mibinding.tvNumero4Marked80.setBackgroundColor(this.colorBackgroundMarked)
                }
            } else {
                // With marked colours off, only tvNumeroMarked follows bDefault. The four bingo80
                // previews always get their fixed per-row colours below.
                if (bDefault) {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.buttonBackgroundEmpty.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = false
                    mibinding.switchNegritaMarked.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.grey
                        )
                    )
                    // This must stay after the disable above. For bingo80 the bold switch is
                    // enabled again even in default mode.
                    if (ultimoMenu == "bingo80") {
                        mibinding.switchNegritaMarked.isEnabled = true
                        mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    }
                    mibinding.tvNumeroMarked.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    mibinding.tvNumeroMarked.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.number_background
                        )
                    )
                } else {
                    // The empty-background picker stays usable here, but the marked-colour pickers
                    // and the swap are locked because marked colours are off.
                    mibinding.buttonBackgroundEmpty.isEnabled = true
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.tvNumeroMarked.setTextColor(this.colorTextoNormal)
                    mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundNormal)
                }
                // Each of the four bingo80 previews gets its own fixed text and background pair
                // (red, yellow, blue, white), whatever bDefault is.
                mibinding.tvNumero1Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_red)
                )
                mibinding.tvNumero1Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_red)
                )
                mibinding.tvNumero2Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_yellow)
                )
                mibinding.tvNumero2Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_yellow)
                )
                mibinding.tvNumero3Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_blue)
                )
                mibinding.tvNumero3Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_blue)
                )
                mibinding.tvNumero4Marked80.setTextColor(
                    ContextCompat.getColor(this, R.color.b80_text_white)
                )
                mibinding.tvNumero4Marked80.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.b80_background_white)
                )
                // This runs after the if/else, so for bingo80 it overrides the enabled states set
                // in either branch. buttonBackgroundEmpty is not touched and keeps the state that
                // branch gave it.
                if (ultimoMenu == "bingo80") {
                    mibinding.buttonNumeroMarked.isEnabled = false
                    mibinding.buttonBackgroundMarked.isEnabled = false
                    mibinding.ibswapmarked.isEnabled = false
                    mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v_grey)
                    mibinding.switchNegritaMarked.isEnabled = true
                    mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                    mibinding.switchDefault.isEnabled = true
                }
            }
        } else {
            // Markers off: the icons are tinted grey, disabled, and the marker previews are
            // removed from layout with GONE rather than just hidden.
            mibinding.ivmarcadorcruz.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcheck.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorestrella.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcirculo.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadorcuadrado.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.ivmarcadortriangulo.setColorFilter(Color.parseColor("#9f9f9f"), PorterDuff.Mode.SRC_IN)
            mibinding.slidertransparencia.isEnabled = false
            mibinding.switchCambioColor.isEnabled = false
            mibinding.ivmarcador.visibility = View.GONE
            mibinding.ivmarcador1.visibility = View.GONE
            mibinding.ivmarcador2.visibility = View.GONE
            mibinding.ivmarcador3.visibility = View.GONE
            mibinding.ivmarcador4.visibility = View.GONE
            mibinding.clmarcadores.isEnabled = false
            mibinding.buttonMarcador.isEnabled = false
            mibinding.ivmarcadorcruz.isEnabled = false
            mibinding.ivmarcadorcheck.isEnabled = false
            mibinding.ivmarcadorestrella.isEnabled = false
            mibinding.ivmarcadorcirculo.isEnabled = false
            mibinding.ivmarcadorcuadrado.isEnabled = false
            mibinding.ivmarcadortriangulo.isEnabled = false
            // The default switch stays enabled even with markers off, so default mode can still be
            // toggled.
            mibinding.switchDefault.isEnabled = true
            mibinding.switchCambioColor.setTextColor(
                ContextCompat.getColor(
                    this, R.color.grey
                )
            )
            mibinding.tvtransparency.setTextColor(
                ContextCompat.getColor(
                    this, R.color.grey
                )
            )
            // In this branch only buttonBackgroundEmpty is disabled. The other colour pickers, the
            // swap button and the bold switch keep their earlier enabled state; only the bold
            // switch's text turns grey.
            if (bDefault) {
                mibinding.buttonBackgroundEmpty.isEnabled = false
                mibinding.switchNegritaMarked.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.grey
                    )
                )
                // Even with markers off, the default previews use number_background_marked, not
                // number_background as in the marker-on, colours-off default case.
                mibinding.tvNumeroMarked.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumeroMarked.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black
                    )
                )
                mibinding.tvNumero1Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero1Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero2Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero2Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero3Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero3Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
                mibinding.tvNumero4Marked80.setTextColor(Color.BLACK)
                mibinding.tvNumero4Marked80.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.number_background_marked
                    )
                )
            } else {
                // Without default mode, every colour picker and the swap button are enabled, and
                // all previews use the stored marked colours even though markers are off.
                mibinding.buttonBackgroundEmpty.isEnabled = true
                mibinding.buttonNumeroMarked.isEnabled = true
                mibinding.buttonBackgroundMarked.isEnabled = true
                mibinding.ibswapmarked.isEnabled = true
                mibinding.ibswapmarked.setImageResource(R.drawable.swapv6v)
                mibinding.switchNegritaMarked.isEnabled = true
                mibinding.switchNegritaMarked.setTextColor(Color.WHITE)
                mibinding.tvNumeroMarked.setTextColor(this.colorTextoMarked)
                mibinding.tvNumeroMarked.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero1Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero1Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero2Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero2Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero3Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero3Marked80.setBackgroundColor(this.colorBackgroundMarked)
                mibinding.tvNumero4Marked80.setTextColor(this.colorTextoMarked)
                mibinding.tvNumero4Marked80.setBackgroundColor(this.colorBackgroundMarked)
            }
        }
    }
}
