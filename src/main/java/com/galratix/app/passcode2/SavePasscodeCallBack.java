/*
 * Callback reporting whether the passcode was written successfully.
 */
package com.galratix.app.passcode2;

public interface SavePasscodeCallBack {
    void passcodeSaveCompletion();
    void passcodeSaveFailed();
}
