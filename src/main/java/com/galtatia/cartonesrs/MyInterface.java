/*
 * Stores one DialogReturn callback taking a boolean answer and a mode string; getListener returns
 * null until setListener is called.
 */
package com.galtatia.cartonesrs;

public class MyInterface {
    public interface DialogReturn
    {
        public void onDialogCompleted( boolean answer , String mode );
    }
    DialogReturn dialogReturn;
    public void setListener( DialogReturn newListener )
    {
        dialogReturn = newListener;
    }
    public DialogReturn getListener()
    {
        return dialogReturn;
    }
}
