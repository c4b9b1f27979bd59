// Stand-in for UMP's ConsentRequestParameters: an empty parameter set from its Builder.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
