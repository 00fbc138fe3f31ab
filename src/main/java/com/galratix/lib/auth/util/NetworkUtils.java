package com.galratix.lib.auth.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import java.util.Locale;

/**
 * アプリにおけるネットワークのユーティリティクラス.
 */
public final class NetworkUtils {

    private static final String TAG = "NetworkUtil";

    private static final String NETWORK_REACHABLE_WIFI = "NetworkReachableWiFi";
    private static final String NETWORK_REACHABLE_3G = "NetworkReachable3G";
    private static final String NETWORK_REACHABLE_NON = "NetworkReachableNon";

    private static final String SP = " ";
    private static final String UNKNOWN = "不明";

    /**
     * Static helpers only; the constructor throws, so no instance can be made, even through
     * reflection.
     */
    private NetworkUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * WiFiに接続しているかどうかの判定メソッド.
     *
     * @param context コンテキストインスタンス.
     * @return WiFiに接続している・・・true<br>その他・・・false
     */
    public static boolean isWifi(Context context) {
        return NETWORK_REACHABLE_WIFI.equals(getNetworkStatus(context));
    }

    /**
     * 3G回線に接続しているかどうかの判定メソッド.
     *
     * @param context コンテキストインスタンス.
     * @return 3G回線に接続している・・・true<br>その他・・・false
     */
    public static boolean is3g(Context context) {
        return NETWORK_REACHABLE_3G.equals(getNetworkStatus(context));
    }

    /**
     * ネットワークの状態を返す.
     *
     * @param context コンテキストインスタンス.
     * @return <dl>
     *         <dt>WiFi</dt><dd>NETWORK_REACHABLE_WIFI</dd>
     *         <dt>3g回線</dt><dd>NETWORK_REACHABLE_3G</dd>
     *         <dt>その他</dt><dd>NETWORK_REACHABLE_NON</dd>
     *
     */
    public static String getNetworkStatus(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo nInfo = cm.getActiveNetworkInfo();
        // With no active network, the status is NON.
        if (nInfo == null) {
            return NETWORK_REACHABLE_NON;
        }

        if (nInfo.isConnected()) {
            switch (nInfo.getType()) {
                // isWifi is also true on Bluetooth and Ethernet, and is3g is also true on WiMAX.
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_BLUETOOTH:
                case ConnectivityManager.TYPE_ETHERNET:
                    return NETWORK_REACHABLE_WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIMAX:
                    return NETWORK_REACHABLE_3G;
                // Any other connection type, and a network that is not connected yet, report NON.
                default:
                    break;
            }
        }

        return NETWORK_REACHABLE_NON;
    }

    /**
     * オンラインかどうかを確認するためのユーティリティ<br>
     * もし、ネットワーク状態がNON状態であれば、falseを返す.
     *
     * @param context コンテキストインタンス.
     * @return ネットワークに接続されている・・・true<br>
     * その他・・・false
     */
    public static boolean isOnline(Context context) {
        // True for any WiFi-class or 3G-class connection.
        return !NETWORK_REACHABLE_NON.equals(getNetworkStatus(context));
    }

    /**
     * WebViewのUser-Agentを上書きするメソッド.<br>
     * 上書きする内容は以下:<br>
     * ・アプリケーション名（パッケージ名から接頭辞を除いた部分）<br>
     * ・アプリバージョン<br>
     * ・ANDROID<br>
     * ・Android OSバージョン<br>
     * ・ロケール情報<br>
     * ・端末情報<br>
     * ・デフォルトブラウザ情報<br>
     * フォーマット:<br>
     * &nbsp;&nbsp;&nbsp;&nbsp;"${APP_NAME} ${APP_VER} (ANDROID; ${ANDROID_VER}; ${LOCALE}; ${MODEL}) ${DEFAULT}"
     *
     * @param webView オーバライド対象のWebViewインスタンス.
     * @param context コンテキストインスタンス.
     * @return User-Agentを上書きした後のWebViewインスタンス.
     */
    public static WebView overrideUserAgent(WebView webView, Context context) {
        // デフォルト値設定.
        String androidVer = UNKNOWN;
        // Every part defaults to 不明. The OS version, locale and model are read only after the
        // package lookup, so a NameNotFoundException leaves all of them 不明.
        String locale = UNKNOWN;
        String model = UNKNOWN;
        String appVer = UNKNOWN;
        String appName = UNKNOWN;

        final PackageManager pm = context.getPackageManager();

        try {
            final PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(),
                                                        PackageManager.GET_ACTIVITIES);
            // If versionName is null, StringBuilder appends the text "null".
            appVer = pInfo.versionName;
            pm.getApplicationInfo(context.getPackageName(),
                                  PackageManager.GET_ACTIVITIES);
            appName = getAppNameFromPackage(pInfo);
            androidVer = android.os.Build.VERSION.RELEASE;
            locale = Locale.getDefault().toString();
            model = android.os.Build.MODEL;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The current UA goes at the end, so calling this twice on one WebView repeats the prefix.
        final String baseUa = webView.getSettings().getUserAgentString();
        final StringBuilder sb = new StringBuilder();
        sb.append(appName);
        sb.append(SP);
        sb.append(appVer);
        sb.append(SP);
        // For package "com.galratix.app.foo" with version 1.2, the result is "foo 1.2 (ANDROID; 9;
        // ja_JP; MODEL) " followed by the WebView's previous UA.
        final String info = String.format("(ANDROID; %s; %s; %s)", androidVer, locale, model);
        sb.append(info);
        sb.append(SP);
        sb.append(baseUa);

        webView.getSettings().setUserAgentString(sb.toString());

        Log.d(TAG, "override User-Agent:" + sb.toString());

        return webView;
    }

    /**
     * Strips "com.galratix." and then "app." when the name starts with them, e.g. "com.galratix.app.foo"
     * gives "foo" and "com.galratix.bar" gives "bar". replace removes every occurrence of "com.galratix.",
     * not only the leading one; "app." is removed only at the start.
     */
    private static String getAppNameFromPackage(PackageInfo packageInfo) {
        String appName = packageInfo.packageName;
        if (appName.startsWith("com.galratix.")) {
            appName = appName.replace("com.galratix.", "");
        }
        if (appName.startsWith("app.")) {
            appName = appName.substring("app.".length());
        }

        return appName;
    }

}
