/*
 * Persists the list or grid layout choice for purchased items as an integer in its own private
 * preferences file. ViewStyleEnum converts between the stored number and the enum on each read and
 * write.
 */
package com.galratix.app.vplayer.utility.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchasedViewStyle {
    /** SharedPreferenceのファイル名 */
    private static final String PREF_FILE_PURCHASED_VIEW_STYLE_SETTING = "PurchasedViewStyleSeting";
    /** 購入済み表示スタイル 情報保持用 */
    private static final String PREF_KEY_PURCHASED_VIEW_STYLE = "PurchasedViewStyle";

    /**
     * リスト、グリッドの定数
     */
    public enum ViewStyleEnum {
        LIST (0),
        GRID (1);

        private final int mStyle;

        /**
         * コンストラクタ
         * @param style 0：リスト、1：グリッド
         */
        private ViewStyleEnum(int style) {
            mStyle = style;
        }

        /**
         * int値を返却
         *
         * @return 表示スタイルの整数値
         */
        public int getInt() {
            return mStyle;
        }

        /**
         *
         * @param type 表示スタイルの定数（整数）
         * @return 表示スタイル。該当しない場合はLIST
         */
        public static ViewStyleEnum getViewStyleEnum(int type) {
            ViewStyleEnum[] sViewStyle = ViewStyleEnum.values();
            for (ViewStyleEnum viewStyle : sViewStyle) {
                if (viewStyle.getInt() == type) {
                    return viewStyle;
                }
            }
            // Unmatched numbers fall back to LIST; for example a stored 5 reads back as LIST.
            return LIST;
        }
    }

    /**
     * 購入済み商品の表示スタイルを取得する.
     * @param context コンテキスト
     * @return 表示スタイル
     */
    public static ViewStyleEnum getPurchasedViewStyle(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_FILE_PURCHASED_VIEW_STYLE_SETTING, Context.MODE_PRIVATE);
        // With nothing stored, the LIST value 0 is used as the default, so the list layout is
        // shown until a choice is saved.
        return ViewStyleEnum.getViewStyleEnum(sharedPref.getInt(PREF_KEY_PURCHASED_VIEW_STYLE, ViewStyleEnum.LIST.getInt()));
    }

    /**
     * 購入済み商品の表示スタイルを設定する
     * @param context コンテキスト
     * @param viewStyle 表示スタイル
     */
    public static void setPurchasedViewStyle(Context context, ViewStyleEnum viewStyle) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_FILE_PURCHASED_VIEW_STYLE_SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(PREF_KEY_PURCHASED_VIEW_STYLE, viewStyle.getInt());
        // Saves the integer, not the enum name, so the numbers 0 and 1 must stay fixed for saved
        // settings to read back correctly; apply writes asynchronously.
        editor.apply();
    }
}
