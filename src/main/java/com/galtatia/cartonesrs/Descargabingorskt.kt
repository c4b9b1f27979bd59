/*
 * Shows a landscape, status-bar-free screen that promotes another app. Its badge image is chosen
 * by device language, its body text is justified where the platform allows, and three tap targets
 * open that app's store listing. The store app is tried first, with the web listing as a fallback,
 * and the up arrow closes the screen.
 */
package com.galtatia.cartonesrs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.text.LineBreaker
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.cartonesrs.databinding.ActivityDescargabingorsktBinding
import java.util.Locale

class Descargabingorskt : AppCompatActivity() {
    lateinit var binding: ActivityDescargabingorsktBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDescargabingorsktBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Example: Catalan ("ca") gets "_es", Portuguese "_pt", and German falls through to "_en",
        // so the lookup below asks for gplaybadge_en.
        var s_labe = ""
        when (Locale.getDefault().language) {
            "eu", "gl", "ca", "an", "es" -> s_labe = "_es"
            "fr" -> s_labe = "_fr"
            "pt" -> s_labe = "_pt"
            else -> s_labe = "_en"
        }
        // getIdentifier returns 0 when no drawable has that name, so each suffix above needs a
        // matching gplaybadge resource.
        val identifier = resources.getIdentifier(
            "com.galtatia.cartonesrs:drawable/gplaybadge$s_labe", null, null
        )
        binding.imageViewBadget.setImageResource(identifier)
        // Inter-word justification exists from API 26, and older devices keep the layout's default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.textViewBingoRS.justificationMode =
                LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }
        // The button, the badge and the ball image all share the same launch action.
        binding.buttonbingors.setOnClickListener { view: View? -> lanzadescarga() }
        binding.imageViewBadget.setOnClickListener { view: View? -> lanzadescarga() }
        binding.imageViewBola26.setOnClickListener { view: View? -> lanzadescarga() }
    }

    private fun lanzadescarga() {
        try {
            // The market scheme opens the store app when one is installed. With no handler,
            // ActivityNotFoundException sends the user to the web listing instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.galtatia.bingors")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.galtatia.bingors")
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow reports android.R.id.home and finishes the screen, while other items get
        // the default handling.
        return if (id == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
