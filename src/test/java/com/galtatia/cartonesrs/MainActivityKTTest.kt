/*
 * Opens the main screen, performs one click, and reads the class of the activity that click
 * started. The phone and tablet qualifier sets check that each game button leads to the screen for
 * that device size, while print and settings open the same screens on any size.
 */
package com.galtatia.cartonesrs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityKTTest {
    private fun opened(click: (MainActivityKT) -> Unit): String? {
        val activity = Robolectric.buildActivity(MainActivityKT::class.java).setup().get()
        click(activity)
        // Null when the click started nothing. Otherwise the class name is compared with the
        // expected screen.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test @Config(qualifiers = "sw360dp-w740dp-h360dp-land")
    fun phoneOpensThePhoneScreenOfEachGame() {
        assertEquals(Ncartonesmovil90::class.java.name, opened { it.binding.button90.performClick() })
        assertEquals(Ncartonesmovil30::class.java.name, opened { it.binding.imageViewCarton30.performClick() })
    }

    /**
     * Smallest width 800dp with xlarge makes the main screen choose the tablet game screens.
     */
    @Test @Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
    fun tabletOpensTheTabletScreenOfEachGame() {
        assertEquals(Cartonestablet75kt::class.java.name, opened { it.binding.button75.performClick() })
        assertEquals(Cartonestablet80kt::class.java.name, opened { it.binding.imageViewCarton80.performClick() })
    }

    @Test
    fun printAndSettingsImagesOpenTheirScreens() {
        assertEquals(Imprimir::class.java.name, opened { it.binding.imageViewPrint.performClick() })
        assertEquals(Settingsactivitykt::class.java.name, opened { it.binding.imageViewSettings.performClick() })
    }
}
