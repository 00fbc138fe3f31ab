/*
 * Sorts the active network into one of four private status strings using the older NetworkInfo
 * type. isOnline and isCellularNetwork only compare against those strings. getNetworkBandWidth
 * reports downstream bandwidth in kbps from NetworkCapabilities, using a method that depends on
 * the API level, and returns 0 when it cannot tell.
 */
package com.galratix.app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * ネットワークユーティリティークラス
 */
public final class NetworkUtil {

    /** Wi-Fiネットワーク判定 */
    private static final String NETWORK_REACHABLE_WIFI = "NetworkReachableWiFi";
    /** セルラーネットワーク判定 */
    private static final String NETWORK_REACHABLE_CELLULAR_NETWORK = "NetworkReachableCellular";
    /** インターネット接続なし判定 */
    private static final String NETWORK_REACHABLE_NON = "NetworkReachableNon";
    /** Ethernetネットワーク判定 */
    private static final String NETWORK_REACHABLE_ETHERNET = "NetworkReachableEthernet";

    /**
     * コンストラクタ.
     * 自身の隠蔽用
     */
    private NetworkUtil() {
        // 何もしない
    }

    /**
     * ネットワークに接続しているかどうかを判断
     *
     * @param context コンテキスト
     * @return true:可能, false:接続されていない
     */
    public static boolean isOnline(Context context) {
        // Any connected type other than mobile, Wi-Fi or Ethernet also reports Non, so isOnline
        // returns false for it.
        return !NETWORK_REACHABLE_NON.equals(getNetworkStatus(context));
    }

    /**
     * モバイルネットワークのみの接続状態を判定
     * @param context コンテキスト
     * @return true：セルラーネットワーク接続中 false: wifiやインターネット接続無しなど
     */
    public static boolean isCellularNetwork(final Context context) {
        // True only for TYPE_MOBILE or TYPE_MOBILE_DUN.
        return NETWORK_REACHABLE_CELLULAR_NETWORK.equals(getNetworkStatus(context));
    }

    /**
     * ネットワーク状態を取得する。
     *
     * @param context コンテキスト
     * @return Network状態
     */
    public static String getNetworkStatus(final Context context) {
        String result;
        // 接続先を取得するためConnectivityManager取得
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 現在の接続先情報を取得する
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network means not connected.
        if (networkInfo == null) {
            // ネットワークに接続していない
            result = NETWORK_REACHABLE_NON;
        } else {
            // A network that exists but is not yet connected, for example while connecting, counts
            // as Non.
            if (networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN) {
                    // セルラーネットワークに接続
                    result = NETWORK_REACHABLE_CELLULAR_NETWORK;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // 無線(WiFi)でネットワークに接続
                    result = NETWORK_REACHABLE_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    // 有線でネットワークに接続
                    result = NETWORK_REACHABLE_ETHERNET;
                } else {
                    // Other connected types, such as VPN or Bluetooth, fall here.
                    result = NETWORK_REACHABLE_NON;
                }
            } else {
                // ネットワークに接続していない
                result = NETWORK_REACHABLE_NON;
            }
        }
        return result;
    }

    /**
     * 接続しているネットワークの帯域幅
     *
     * @param context コンテキスト
     * @return 帯域幅
     */
    public static int getNetworkBandWidth(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // Without a ConnectivityManager, 0 is returned.
            return 0;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above, only the active network is read.
            Network mNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(mNetwork);
            // No capabilities gives 0.
            return networkCapabilities == null ? 0 : networkCapabilities.getLinkDownstreamBandwidthKbps();
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int bandWidth = 0;
            Network[] networks = connectivityManager.getAllNetworks();
            // On API 21 to 22, the largest value across all networks is kept. For example, Wi-Fi
            // at 50000 and cellular at 10000 returns 50000.
            for (Network network : networks) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (bandWidth < capabilities.getLinkDownstreamBandwidthKbps()) {
                    bandWidth = capabilities.getLinkDownstreamBandwidthKbps();
                }
            }
            return bandWidth;
        } else {
            // Below API 21, no bandwidth data is read and 0 is returned.
            return 0;
        }
    }

}
