// Stand-in for Google Mobile Ads' RequestConfiguration: holds the test device ids the app lists.
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String?>) {
    class Builder {
        private var testDeviceIds: List<String?> = emptyList()

        fun setTestDeviceIds(ids: List<String?>): Builder {
            testDeviceIds = ids.toList()
            return this
        }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}
