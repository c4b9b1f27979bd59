// Stand-in for Google Mobile Ads' AdRequest: an empty request, built and handed to AdView.loadAd.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
