/*
 * Converts between dp and px with the display density, rounding to the nearest pixel or dp: at
 * density 2.0, 10 dp gives 20 px.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;

/**
 * dp と px の変換。
 */
public final class ConvertUtil {

    private ConvertUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
