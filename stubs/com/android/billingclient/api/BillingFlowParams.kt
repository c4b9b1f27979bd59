// Stand-in for Play Billing's BillingFlowParams: the products a billing flow is launched for.
package com.android.billingclient.api

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null

            fun setProductDetails(details: ProductDetails): Builder {
                productDetails = details
                return this
            }

            /**
             * Unset details give null here; Play Billing's build() throws.
             */
            fun build() = ProductDetailsParams(productDetails)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder {
            this.list = list.toList()
            return this
        }

        /**
         * An empty list builds here; Play Billing's build() throws.
         */
        fun build() = BillingFlowParams(list)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
