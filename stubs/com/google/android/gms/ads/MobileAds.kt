// Stand-in for Google Mobile Ads' MobileAds: no ad network here. initialize answers at once and
// setRequestConfiguration keeps the configuration it is given.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var requestConfiguration: RequestConfiguration? = null
        private set

    fun initialize(context: Context, onInitializationComplete: () -> Unit) {
        // Called at once with no argument; the SDK calls back later with an InitializationStatus.
        onInitializationComplete()
    }

    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}
