/*
 * Result codes passed to dialog listeners; ACTION_CANCEL and ACTION_DISMISS are both -4.
 */
package com.galratix.app.fragment.dialog;

/**
 * ダイアログ共通一覧
 */
public interface BaseDialogInterface {
    int ACTION_CANCEL = -4;
    int ACTION_DISMISS = -4;
    int ACTION_NEGATIVE = -2;
    int ACTION_NEUTRAL = -3;
    int ACTION_POSITIVE = -1;
}
