// Stand-in for Google Mobile Ads' AdSize: a banner size in dp. The anchored adaptive size is the
// width asked for and a height of 50 dp (90 dp from 728 dp wide on a screen 600 dp high or more).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /**
         * Fixed heights here; the SDK derives the adaptive height from the device's screen.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, if (width >= 728 && context.resources.configuration.screenHeightDp >= 600) 90 else 50)
    }
}
