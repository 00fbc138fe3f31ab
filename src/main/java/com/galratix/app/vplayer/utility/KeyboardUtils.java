/*
 * Hides or shows the soft keyboard for a given view through the system InputMethodManager. Both
 * methods return without doing anything when DmmCommonUtil.isEmpty reports the context or the view
 * as empty.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galratix.app.common.DmmCommonUtil;

/**
 * キーボードユーティリティクラス.
 */
public class KeyboardUtils {

    /**
     * キーボード非表示.
     *
     * @param context   context
     * @param editView  フォーカスを開放するView
     */
    public static void hide(Context context, View editView) {

        if (DmmCommonUtil.isEmpty(context)) {
            return;
        }

        if (DmmCommonUtil.isEmpty(editView)) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token, and focus is cleared afterwards so the view
        // no longer holds input focus.
        inputMethodManager.hideSoftInputFromWindow(editView.getWindowToken(), 0);
        editView.clearFocus();
    }

    /**
     * キーボード表示.
     *
     * @param context   context
     * @param editView  フォーカスを取得するEditText
     */
    public static void show(final Context context, final EditText editView) {
        if (DmmCommonUtil.isEmpty(context)) {
            return;
        }

        if (DmmCommonUtil.isEmpty(editView)) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT makes this an implicit request for the keyboard, and the method does not
        // request focus on editView itself.
        inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);
    }
}
