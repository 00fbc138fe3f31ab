package com.galratix.app.kpi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <网络状态判断>
 */
public final class NetworkUtil {

    /**
     * <WiFi在线状态>
     * <pre>
     *     WiFi在线状态
     * </pre></br>
     */
    private static final String NETWORK_REACHABLE_WIFI = "NetworkReachableWiFi";

    /**
     * <3G在线状态>
     * <pre>
     *     3G在线状态
     * </pre></br>
     */
    private static final String NETWORK_REACHABLE_3G = "NetworkReachable3G";

    /**
     * <下线状态>
     * <pre>
     *     下线状态
     * </pre></br>
     */
    private static final String NETWORK_REACHABLE_NON = "NetworkReachableNon";

    /**
     * <Constructor>
     * 构造器（防止被继承及实例化）
     */
    private NetworkUtil() {
        // Throwing also blocks instances created through reflection.
        throw new UnsupportedOperationException();
    }

    /**
     * <WiFi在线状态>
     * @param context - 上下文
     * @return WiFi在线时返回true
     */
    public static boolean isWifi(Context context) {
        // Also true on Bluetooth or Ethernet, since getNetworkStatus reports those as WiFi.
        return NETWORK_REACHABLE_WIFI.equals(getNetworkStatus(context));
    }

    /**
     * <3G在线状态>
     * @param context - 上下文
     * @return 3G在线时返回true
     */
    public static boolean is3g(Context context) {
        return NETWORK_REACHABLE_3G.equals(getNetworkStatus(context));
    }

    /**
     * <在线状态获取>
     * <pre>
     *     获取网络在线状态
     *     
     *     出口范围：NETWORK_REACHABLE_WIFI、NETWORK_REACHABLE_3G、NETWORK_REACHABLE_NON
     * </pre></br>
     * @param context - 上下文
     * @return 网络状态
     */
    public static String getNetworkStatus(Context context) {
        // The caller needs the ACCESS_NETWORK_STATE permission for getActiveNetworkInfo().
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        if (nInfo == null) {
            // 下线状态
            return NETWORK_REACHABLE_NON;
        }
        // A network that is still connecting counts as offline.
        if (nInfo.isConnected()) {
            int type = nInfo.getType();
            // WiMAX is reported as 3G, and Bluetooth and Ethernet as WiFi. Any other connected
            // type falls through to offline.
            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIMAX) {
                // MOBILE状态
                return NETWORK_REACHABLE_3G;
            } else if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_BLUETOOTH
                       || type == ConnectivityManager.TYPE_ETHERNET) {
                // WiFi状态
                return NETWORK_REACHABLE_WIFI;
            }
        }
        // 下线状态
        return NETWORK_REACHABLE_NON;
    }

    /**
     * <在线状态>
     * <pre>
     *     返回Boolen值（true：在线；false：非在线）
     * </pre></br>
     * @param context - 上下文
     * @return 在线时返回true
     */
    public static boolean isOnline(Context context) {
        // True for both the WiFi and 3G groups.
        return false == NETWORK_REACHABLE_NON.equals(getNetworkStatus(context));
    }

}
