/*
 * Reports whether one fixed other app package is installed and, if it is, whether its version code
 * reaches a fixed minimum, using one of three int constants.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galratix.app.movieplayer.util.LogUtil;

import java.util.List;

public class InstallCheckUtil {
    private static final String TAG = "InstallCheckUtil";
    /**
     * The threshold is inclusive: version code 78 yields NEW_VERSION and 77 yields OLD_VERSION.
     */
    private static final int OLD_APP_REQUIRED_VERSION_CODE = 78; // 旧アプリの要求バージョンコード

    public static final int NOT_INSTALL = 100; // アプリが未インストール
    public static final int OLD_VERSION = 101; // アプリのバージョンが要求未満
    public static final int NEW_VERSION = 102; // アプリのバージョンが要求以上

    /**
     * privateコンストラクタ。
     */
    private InstallCheckUtil() {
    }

    /**
     * 旧アプリのインストール状態とバージョンが要求バージョン以上かどうかを判定する。
     * @param context Context
     * @return {@link #NOT_INSTALL}、{@link #OLD_VERSION}、{@link #NEW_VERSION} のいずれか
     */
    public static int ensureOldAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        // Scans the whole installed-application list for the fixed package name instead of
        // querying that name directly. The first match decides the result.
        List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : list) {
            if ("com.galratix.app.vplayer".equals(info.packageName)) {
                try {
                    int versionCode = pm.getPackageInfo(info.packageName, PackageManager.GET_META_DATA).versionCode;
                    if (versionCode >= OLD_APP_REQUIRED_VERSION_CODE) {
                        return NEW_VERSION;
                    } else {
                        return OLD_VERSION;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package cannot be resolved after being listed, the exception is only
                    // logged and the loop continues. With no further match, the method returns
                    // NOT_INSTALL.
                    LogUtil.D(TAG, e.toString());
                }
            }
        }
        return NOT_INSTALL;
    }
}
