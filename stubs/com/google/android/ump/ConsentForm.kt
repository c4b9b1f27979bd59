// Stand-in for UMP's ConsentForm: only its dismissal listener is used (the forms themselves are
// never drawn, see UserMessagingPlatform).
package com.google.android.ump

/**
 * No show method here, unlike UMP's ConsentForm.
 */
interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
