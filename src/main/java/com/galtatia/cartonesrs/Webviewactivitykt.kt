/*
 * Shows an HTML page bundled in the app's assets in a landscape, full-screen web view. The page
 * name and the title come from the launching intent, and the action bar's up arrow closes the
 * screen.
 */
package com.galtatia.cartonesrs

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.cartonesrs.databinding.ActivityWebviewactivityktBinding

class Webviewactivitykt : AppCompatActivity() {

    lateinit var binding: ActivityWebviewactivityktBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this comes ahead of the
        // inflate-and-set step.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityWebviewactivityktBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity's theme provides no support action bar.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        val extras = intent.extras
        var html: String? = "blank.html"
        var titulo: String? = this.resources.getString(R.string.app_name)
        // When any extras are present, both defaults are replaced by the extras' values, which are
        // null for a missing key.
        if (extras != null) {
            html = extras.getString("html")
            titulo = extras.getString("title")
        }
        actionBar.setTitle(titulo)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController()?.hide(WindowInsets.Type.statusBars())
        }else{
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        binding.webviewCartones.loadUrl("file:///android_asset/" + html)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow reports the android.R.id.home item, and this screen handles it by
            // finishing itself.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
