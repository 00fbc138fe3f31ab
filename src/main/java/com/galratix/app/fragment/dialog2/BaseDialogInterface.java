/*
 * Result codes for DialogListener2; buttons reuse the platform's DialogInterface constants (-1,
 * -2, -3), and cancel takes -4.
 */
package com.galratix.app.fragment.dialog2;

import android.content.DialogInterface;

public interface BaseDialogInterface {
    int ACTION_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    int ACTION_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    int ACTION_NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
    int ACTION_CANCEL = -4;
    /**
     * Dismiss shares the cancel code, so a listener cannot tell the two apart.
     */
    int ACTION_DISMISS = ACTION_CANCEL;
}
