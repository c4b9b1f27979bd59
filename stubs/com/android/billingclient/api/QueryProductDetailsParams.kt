// Stand-in for Play Billing's QueryProductDetailsParams: the products (id and type) to describe.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(id: String): Builder {
                productId = id
                return this
            }

            fun setProductType(type: String): Builder {
                productType = type
                return this
            }

            /**
             * There is no check here; Play Billing's build() throws without an id or a type.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        /**
         * Empty or mixed-type lists pass here; Play Billing throws for both.
         */
        fun setProductList(list: List<Product>): Builder {
            productList = list.toList()
            return this
        }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
