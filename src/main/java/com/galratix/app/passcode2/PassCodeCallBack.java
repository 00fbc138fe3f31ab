/*
 * Receives the four entered digits from PassCodeView, or a cancel.
 */
package com.galratix.app.passcode2;

public interface PassCodeCallBack {
    void onPassCodeInputCompletion(String input);
    void onCancelPassCodeInput();
}
