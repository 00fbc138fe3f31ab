/*
 * Checks whether Cast can be used by trying to obtain the shared CastContext. Any RuntimeException
 * from that call is logged as a warning and gives false, otherwise the result is true.
 */
package com.galratix.app.player.chromecast;

import android.content.Context;

import com.galratix.app.common.L;
import com.google.android.gms.cast.framework.CastContext;

public final class CastContextFactory {

    public static boolean availableCast(Context context) {
        boolean castAvailable = true;
        try {
            // The returned context is discarded; the call only tests whether it can be obtained.
            CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            // CastContextを取得できない場合は使用不可
            L.w("Failed to instantiate CastContext: " + e.getMessage());
            castAvailable = false;
        }

        return castAvailable;
    }
}
