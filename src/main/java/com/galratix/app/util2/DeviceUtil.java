/*
 * Decides whether the device is a tablet from the WebView user agent. A user agent without
 * "Mobile" counts as a tablet, and so does any user agent containing "FJT21".
 */
package com.galratix.app.util2;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class DeviceUtil {

    public static final String DECIDE_UAGENT = "Mobile";
    public static final double DECIDE_INCH = 6.5;
    public static final String TABLET_SC_01C = "SC-01C";
    public static final String TABLET_FJT21 = "FJT21";

    private DeviceUtil() {
        // 何もしない
    }

    /**
     * User-Agent取得
     *
     * @param context
     * @return String
     */
    public static String getUserAgent(Context context) {
        // A new WebView is built on every call. Android requires WebView to be created on the UI
        // thread.
        WebSettings webSettings = new WebView(context).getSettings();
        return webSettings.getUserAgentString();
    }

    /**
     * タブレットかどうか判定
     *
     * @param context
     * @return boolean
     */
    public static boolean isTabletUAgent(Context context) {
        String ua = DeviceUtil.getUserAgent(context);
        // Mobileが明記されていない場合はタブレットと判定
        if (ua.indexOf(DECIDE_UAGENT) == -1) {
            return true;
        } else if (ua.indexOf(TABLET_FJT21) != -1) {
            // FJT21 is treated as a tablet even when its user agent contains "Mobile".
            return true;
        }
        return false;


    }
}
