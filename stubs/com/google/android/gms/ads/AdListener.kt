// Stand-in for Google Mobile Ads' AdListener: the callbacks an AdView reports a load through.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
