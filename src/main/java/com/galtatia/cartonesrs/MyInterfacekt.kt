/*
 * Holds a single DialogReturn listener; calling getListener before setListener throws, since the
 * field is lateinit.
 */
package com.galtatia.cartonesrs

class MyInterfacekt {

    lateinit var dialogReturn : DialogReturn

    fun setListener(dialogReturn: DialogReturn) {
        this.dialogReturn = dialogReturn
    }

    fun getListener(): DialogReturn {
        return dialogReturn
    }

    interface DialogReturn {
        fun onDialogCompleted(answer: Boolean, que: String )
    }
}
