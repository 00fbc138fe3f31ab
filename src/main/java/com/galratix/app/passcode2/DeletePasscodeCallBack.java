/*
 * Callback reporting whether removal of the stored passcode file succeeded.
 */
package com.galratix.app.passcode2;

public interface DeletePasscodeCallBack {
    void passcodeDeleteCompletion();
    void passcodeDeleteFailed();
}
