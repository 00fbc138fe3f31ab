/*
 * Callback receiving the loaded passcode, or notice that loading failed.
 */
package com.galratix.app.passcode2;

public interface LoadPasscodeCallBack {
    void passcodeFileLoadCompletion(String passcode);
    void passcodeFileLoadFailed();
}
