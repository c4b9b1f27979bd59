// Stand-in for UMP's ConsentDebugSettings: keeps the debug geography and test device ids given to
// its Builder (the app builds it and passes it nowhere).
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(
    val debugGeography: DebugGeography?,
    val testDeviceHashedIds: List<String>
) {
    /**
     * Only one value; UMP also defines DEBUG_GEOGRAPHY_DISABLED and DEBUG_GEOGRAPHY_EEA.
     */
    enum class DebugGeography { DEBUG_GEOGRAPHY_NOT_EEA }

    class Builder(context: Context) {
        private var debugGeography: DebugGeography? = null
        private val testDeviceHashedIds = mutableListOf<String>()

        fun setDebugGeography(geography: DebugGeography): Builder {
            debugGeography = geography
            return this
        }

        fun addTestDeviceHashedId(id: String): Builder {
            testDeviceHashedIds.add(id)
            return this
        }

        fun build() = ConsentDebugSettings(debugGeography, testDeviceHashedIds.toList())
    }
}
