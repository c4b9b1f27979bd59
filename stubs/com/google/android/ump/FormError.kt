// Stand-in for UMP's FormError: the error code and message a failed form or update reports (the
// stand-in forms never fail).
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
