// Stand-in for Play Billing's PendingPurchasesParams: whether pending one-time purchases are
// enabled (the stand-in store makes none).
package com.android.billingclient.api

class PendingPurchasesParams private constructor(val oneTimeProducts: Boolean) {
    class Builder internal constructor() {
        private var oneTimeProducts = false

        fun enableOneTimeProducts(): Builder {
            oneTimeProducts = true
            return this
        }

        /**
         * This builds even when nothing was enabled; Play Billing's build() throws unless one-time
         * products were enabled.
         */
        fun build() = PendingPurchasesParams(oneTimeProducts)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
