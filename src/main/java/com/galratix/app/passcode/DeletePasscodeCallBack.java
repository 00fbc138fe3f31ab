/*
 * Callback notified once the stored encrypted passcode has been removed.
 */
package com.galratix.app.passcode;

public interface DeletePasscodeCallBack {
    void passcodeDeleteCompletion();
}
