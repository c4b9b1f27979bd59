package com.galtatia.cartonesrs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Manages the consent necessary to show ads in the app based on Google's European User Consent Policy.
 */
@SuppressLint("StaticFieldLeak")
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation

    // Interface for callbacks when consent has been gathered
    fun interface OnConsentGatheringCompleteListener {
        /**
         * error is null when gathering ended without a form or request failure. Even then,
         * canRequestAds decides whether ads may load.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    // Update variable to check if you can request ads.
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    // Whether a privacy options entry point is required.
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    init {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context)
    }

    // Use this method to request an update to the consent information.
    fun gatherConsent(
        activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                // Force the behavior as if the user were outside the EEA.
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .addTestDeviceHashedId("D463CF67FF77C07665BA628961AB9271")
                .addTestDeviceHashedId("AA29E08A33CB74C5E589E7D238854D64")
                .build()
        val params = ConsentRequestParameters
            .Builder()
            .build()

        // When KEY_CONSENTRESET is set, stored consent is wiped so the form is shown again.
        if (Constants.KEY_CONSENTRESET) consentInformation.reset() //Only testing

        // The listener fires once per call. On success it fires after the form is dismissed, or at
        // once if no form is required. On failure it fires with the request error.
        consentInformation.requestConsentInfoUpdate(
            activity, params, // The success listener!
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError: FormError? ->  // Consent has been gathered.
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            },  // The failure listener!
            { requestConsentError: FormError? ->
                // Consent gathering failed.
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            })
    }

    /**
     * Helper method to call the UMP SDK method to show the privacy options form.
     */
    fun showPrivacyOptionsForm(
        activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists. The
         * second check inside synchronized stops two threads from each building one. The context
         * matters only on the first call, and the result is never null despite the nullable type.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager? {
            return instance ?: synchronized(this) {
                instance
                    ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
        }
    }
}
