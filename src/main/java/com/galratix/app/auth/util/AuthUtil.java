package com.galratix.app.auth.util;

/**
 * 認証まわりのユーティリティ
 */
public final class AuthUtil {

    /** アプリ種別: ゲームストア以外のアプリ */
    public static final int APP_TYPE_DEFAULT = 0;

    /** アプリ種別: ゲームストア（ヘッダーをゲームストア用の表示にする） */
    public static final int APP_TYPE_GAME_STORE = 2;

    private AuthUtil() {
    }

    /**
     * パッケージ名からアプリ種別を判定する
     *
     * @param packageName アプリのパッケージ名
     * @return パッケージ名がゲームストアのものであれば{@link #APP_TYPE_GAME_STORE}、それ以外は{@link #APP_TYPE_DEFAULT}
     */
    public static int getAppType(String packageName) {
        if (packageName != null && packageName.contains("game")) {
            return APP_TYPE_GAME_STORE;
        }
        return APP_TYPE_DEFAULT;
    }
}
