// Stand-in for UMP's ConsentInformation: an update always succeeds (on the main looper), after which
// ads may be requested until reset(). Privacy options are always REQUIRED, so the app offers them.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    enum class PrivacyOptionsRequirementStatus { REQUIRED, NOT_REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError?)
    }

    @Volatile
    private var updated = false

    /**
     * Always REQUIRED here; in UMP this depends on the user's region and can also be NOT_REQUIRED
     * or UNKNOWN.
     */
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = PrivacyOptionsRequirementStatus.REQUIRED

    fun canRequestAds(): Boolean = updated

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // Never fails and never reads params; UMP asks a server and may call onFailure instead.
        Handler(Looper.getMainLooper()).post {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun reset() {
        updated = false
    }
}
