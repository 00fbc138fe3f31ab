package jp.co.ixnerex.toolbox.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * {@link ConnectivityManager} のショートカットを提供します。
 */
public class TbConnectivityManager {

    private TbConnectivityManager() {}

    /**
     * Context から ConnectivityManager を取得します。
     */
    public static ConnectivityManager get(Context context) {
        return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Context が接続状態にあるかを確認します。
     * <p>
     * <p>重要</p>
     * AndroidManifest.xml に android.permission.ACCESS_NETWORK_STATE が
     * 存在している必要があります。
     *
     * @return while connected return true, otherwise return false
     */
    public static boolean isConnected(Context context) {
        final ConnectivityManager cm = get(context);
        // A missing connectivity service counts as offline rather than as an error.
        if (cm == null)
            return false;

        final NetworkInfo info = cm.getActiveNetworkInfo();
        // Also false when there is no active network, or when one exists but is still connecting.
        return info != null && info.isConnected();
    }

}
