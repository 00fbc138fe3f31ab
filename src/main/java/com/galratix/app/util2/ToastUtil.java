package com.galratix.app.util2;

import android.content.Context;
import android.widget.Toast;

/**
 * トースト表示用のユーティリティークラス
 */
public final class ToastUtil {

    /** トースト表示用のコンテキスト */
    private final Context mContext;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public ToastUtil(final Context context) {
        // The context is kept as given, so an activity passed here stays referenced as long as
        // this object does.
        mContext = context;
    }

    /**
     * トーストを表示する
     *
     * @param id 表示文字列のリソースID
     */
    public void showToast(final int id) {
        // Both overloads always use LENGTH_LONG.
        Toast.makeText(mContext, id,Toast.LENGTH_LONG).show();
    }

    /**
     * トーストを表示する
     *
     * @param message 表示文字列
     */
    public void showToast(final String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
