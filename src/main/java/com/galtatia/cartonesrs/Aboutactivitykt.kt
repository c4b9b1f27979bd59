/*
 * Shows an about screen fixed to landscape with the status bar hidden, an up arrow that closes it,
 * and a version label built from BuildConfig.VERSION_NAME with a "Premium " prefix when
 * FuncionesKT.leerSharedPrefs returns true.
 */
package com.galtatia.cartonesrs

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.cartonesrs.databinding.ActivityAboutactivityktBinding

class Aboutactivitykt : AppCompatActivity() {
    lateinit var binding: ActivityAboutactivityktBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutactivityktBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        // The theme must provide an action bar, since the !! throws on a null supportActionBar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.title = resources.getString(R.string.action_about)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // API 30 and later hide the status bar through the insets controller, while older versions
        // use the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Example: with the flag true and version 1.2 the text reads "Premium v 1.2", and with it
        // false it reads "v 1.2".
        binding.textViewVersion.text = String.format("%sv %s",
            if (FuncionesKT.leerSharedPrefs(this)) "Premium " else "", BuildConfig.VERSION_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
