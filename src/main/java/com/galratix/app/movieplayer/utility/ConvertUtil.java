package com.galratix.app.movieplayer.utility;

import android.content.Context;

/**
 * 画面密度による単位変換
 */
public final class ConvertUtil {

    private ConvertUtil() {
    }

    /**
     * dp を画面密度に応じた px に変換する (四捨五入)
     */
    public static int dpToPx(final Context context, final int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
