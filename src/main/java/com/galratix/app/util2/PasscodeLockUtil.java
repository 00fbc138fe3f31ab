/*
 * Opens PassCodeActivity when the PassCodeLibrary, built from a context, reports that the passcode
 * is enabled (getUsePassLock() == 1) and can be released. One launch path uses
 * startActivityForResult and stores the request code in the static REQUESTCODE. The other uses an
 * ActivityResultLauncher and returns whether it launched. passLockForeground goes straight to the
 * first path without checking whether the app is in the foreground.
 */
package com.galratix.app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.galratix.app.passcode2.PassCodeLibrary;
import com.galratix.app.passcode2.activity.PassCodeActivity;

import java.util.List;

/**
 * Helpers around the passcode2 PassCodeLibrary. This PassCodeLibrary is created with a context,
 * unlike the one in com.galratix.app.util.
 */
public final class PasscodeLockUtil {
    /**
     * Last request code given to the Activity-based passcodeLockStart.
     */
    private static int REQUESTCODE;

    private PasscodeLockUtil() {

    }

    /**
     * パスコードロックを起動
     * @param activity
     * @param text
     * @param requestCode
     */
    public static void passLockForeground(Activity activity, String text, final int requestCode) {
        // パスロック起動
        passcodeLockStart(activity, text, requestCode);
    }

    /**
     * フォアグランドか判定.
     * @param context コンテキスト
     * @return
     */
    private static boolean isForeground(final Context context) {
        // Unlike the util version, a null or empty process list counts as not foreground.
        boolean result = false;

        // アプリケーションが前面か背面かを判定
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 起動中のアプリケーションの情報を取得
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();

        // 実行中のアプリが取得できない場合はforegroundではないと判断する
        if (appProcessList != null && !appProcessList.isEmpty()) {
            // There is no break, so every process is scanned. Once result is true it stays true.
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
                // Only a process whose name equals the package name is checked.
                if (appProcessInfo.processName.equals(context.getPackageName())) {
                    // アプリが起動している場合の状態は以下のとおり.
                    // IMPORTANCE_FOREGROUND: アプリケーションが前面で動作している場合.
                    // IMPORTANCE_VISIBLE: ユーザが認識可能ではあるが前面ではない場合
                    // IMPORTANCE_SERVICE: サービスが稼働している場合
                    // IMPORTANCE_BACKGROUND: クラッシュしたり、動きが止まっていたり、キャッシュからの復帰後も前回の状態を保持されている場合
                    // IMPORTANCE_EMPTY: アプリケーションが起動していない場合(これは返ってこない。backgroundに含む）
                    if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }


    public static boolean isPasscodeLockStart(final Context context) {
        PassCodeLibrary passcodeLib = new PassCodeLibrary(context);
        // Any value other than 1 means no passcode is set.
        if (passcodeLib.getUsePassLock() != 1) {
            // パスコード未設定
            return false;
        }

        // Even with a passcode set, the screen opens only when the library reports it as
        // releasable.
        if (!passcodeLib.isReleasePassLock()) {
            // 解除不可
            return false;
        }

        return true;
    }

    public static void passcodeLockStart(Activity activity, String text, final int requestCode) {
        // Stored before the check, even when no screen opens.
        REQUESTCODE = requestCode;
        if (isPasscodeLockStart(activity.getApplicationContext())) {
            // パスコードロック画面起動
            Intent intent = new Intent(activity.getApplicationContext(), PassCodeActivity.class);
            // The cancel message is passed under the key passcodeCancelMsg, the same key the util
            // version uses.
            intent.putExtra("passcodeCancelMsg", text);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Builds the intent from the given context and hands it to the launcher. The result goes to
     * that launcher's callback instead of onActivityResult.
     */
    public static boolean passcodeLockStart(final Context context, String text, final ActivityResultLauncher<Intent> activityResultLauncher) {
        if (isPasscodeLockStart(context)) {
            // パスコードロック画面起動
            Intent intent = new Intent(context, PassCodeActivity.class);
            intent.putExtra("passcodeCancelMsg", text);
            activityResultLauncher.launch(intent);
            // True only when the launch happened. false means no passcode is set or it is not
            // releasable.
            return true;
        }
        return false;
    }

}
