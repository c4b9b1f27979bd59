// Stand-in for Google's User Messaging Platform entry point: one shared ConsentInformation, and
// consent / privacy-options forms that close at once with no error (on the main looper).
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    fun loadAndShowConsentFormIfRequired(
        activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // Never shows a form; UMP displays one when consent is required and not yet obtained.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}
