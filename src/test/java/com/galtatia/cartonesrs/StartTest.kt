/*
 * Launches the manifest's launcher activity through Robolectric, after checking that it is
 * MainActivityKT, and renders its window's decor view into an ARGB bitmap that is written out as a
 * PNG. The phone and tablet tests differ only in the resource qualifiers, which set the screen
 * size and landscape orientation before start runs.
 */
package com.galtatia.cartonesrs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start: the manifest's launcher activity, drawn to target/start-phone.png and target/start-tablet.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private fun start(png: String) {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(launch.component!!.className) as Class<Activity>
        assertEquals(MainActivityKT::class.java, clazz)
        // setup() drives the activity through to resumed and visible, so the decor view is
        // attached and laid out with a size that createBitmap can use.
        val activity = Robolectric.buildActivity(clazz, Intent(launch)).setup().get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // FileOutputStream does not create folders, so the target folder must already exist in the
        // working directory.
        File("target/$png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test @Config(qualifiers = "sw360dp-w740dp-h360dp-land")
    fun phone() = start("start-phone.png")

    @Test @Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
    fun tablet() = start("start-tablet.png")
}
