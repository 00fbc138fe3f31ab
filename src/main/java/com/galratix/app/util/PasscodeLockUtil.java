/*
 * Decides when to show the passcode screen by way of PassCodeLibrary flags, and updates those
 * flags when the screen returns. passLockBackground calls initAppPassCodeLock, which sets the
 * releasable flag to match whether a passcode is set. passLockForeground first checks that the
 * app's own process is in the foreground, then calls passCodeLockStart. That method launches
 * PassCodeActivity only when a passcode is set and releasable, and it records the request code in
 * the shared static sRequestCode. passcodeActivityResult compares results against that stored
 * code, so passCodeLockStart must run before it.
 */
package com.galratix.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.galratix.app.activity.PassCodeActivity;
import com.galratix.app.passcode.PassCodeLibrary;

import java.util.List;

public final class PasscodeLockUtil {

    /** リクエストコード */
    private static int sRequestCode;

    /**
     * コンストラクタ
     */
    private PasscodeLockUtil() {
        // 何もしない
    }

    /**
     * パスコードロック初期化
     * @param context
     */
    public static void initAppPassCodeLock(final Context context) {
        // The releasable flag simply mirrors isPassCodeLockSet: true when a passcode exists and
        // false otherwise.
        PassCodeLibrary passCodeLibrary = new PassCodeLibrary();
        if (passCodeLibrary.isPassCodeLockSet(context)) {
            // パスコード設定済みの場合は解除可能にする
            passCodeLibrary.setPassCodeLockReleasable(context, true);
        } else {
            // パスコードロックを初期化
            passCodeLibrary.setPassCodeLockReleasable(context, false);
        }
    }

    /**
     * パスコードロックを起動:前面のみ
     *
     * @param activity アクティビティ
     * @param text キャンセル時のメッセージ
     * @param requestCode リクエストコード
     * @return 処理結果フラグ
     */
    public static boolean passLockForeground(Activity activity, String text, final int requestCode) {
        boolean result = false;

        // Uses the application context. When the app is not in the foreground, nothing is launched
        // and false is returned.
        if (isForeground(activity.getApplicationContext())) {
            // パスロック起動
            result = passCodeLockStart(activity, text, requestCode);
        }
        return result;
    }

    /**
     * バックグランドへ移るときに呼ぶ。パスコード設定済みなら次の前面復帰でロックする
     *
     * @param context コンテキスト
     */
    public static void passLockBackground(final Context context) {
        initAppPassCodeLock(context);
    }

    /**
     * フォアグランドか判定.
     * @param context コンテキスト
     * @return
     */
    private static boolean isForeground(final Context context) {
        // Starts as false, so the result is true only when a matching process reports
        // IMPORTANCE_FOREGROUND or the process list is null.
        boolean result = false;

        // アプリケーションが前面か背面かを判定
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 起動中のアプリケーションの情報を取得
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();

        // 実行中のアプリが取得できない場合foregroundと判断する
        if (appProcessList == null) {
            // A null process list is treated as foreground, so the lock can still start when the
            // system gives no process information.
            result = true;
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
                // Only a process whose name equals the package name exactly is checked. A process
                // named with the package plus a suffix does not match.
                if (appProcessInfo.processName.equals(context.getPackageName())) {
                    // アプリが起動している場合の状態は以下のとおり.
                    // IMPORTANCE_FOREGROUND: アプリケーションが前面で動作している場合.
                    // IMPORTANCE_VISIBLE: ユーザが認識可能ではあるが前面ではない場合
                    // IMPORTANCE_SERVICE: サービスが稼働している場合
                    // IMPORTANCE_BACKGROUND: クラッシュしたり、動きが止まっていたり、キャッシュからの復帰後も前回の状態を保持されている場合
                    // IMPORTANCE_EMPTY: アプリケーションが起動していない場合(これは返ってこない。backgroundに含む）
                    if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        result = true;
                        // Stops at the first foreground match, since one is enough to return true.
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * パスコードロックが起動しているか判定
     *
     * @param context 呼び出し元のクラス
     * @return　パスコードロックの起動状況
     */
    public static boolean isPassCodeLockStart(final Context context) {
        // パスコードロック状態取得
        PassCodeLibrary library = new PassCodeLibrary();
        // 設定済みかつ解除可能かの判定
        boolean isPassCodeStart = !library.isPassCodeLockSet(context) || !library.canPassCodeLockRelease(context);
        // isPassCodeStart holds the negated condition. After the outer negation, the method
        // returns true only when a passcode is set and can be released.
        return !isPassCodeStart;
    }


    /**
     * パスコードロックからの結果確認
     * @param requestCode
     * @param resultCode リザルトコード
     * @return 起動状況
     */
    public static boolean isPassCodeLockResult(final int requestCode, final int resultCode) {
        // Compares against the code saved by the last passCodeLockStart call. Before any call, the
        // static field is the default 0, so requestCode 0 with RESULT_OK also matches.
        return requestCode == sRequestCode && resultCode == Activity.RESULT_OK;
    }

    /**
     * パスコードロックを起動
     *
     * @param activity アクティビティ
     * @param text キャンセル時のメッセージ
     * @param requestCode リクエストコード
     * @return 結果
     */
    public static boolean passCodeLockStart(Activity activity, String text, final int requestCode) {
        // The code is stored before the check. Even when no screen opens, later results are
        // compared against this code.
        sRequestCode = requestCode;
        boolean result = false;
        if (isPassCodeLockStart(activity.getApplicationContext())) {
            // パスコードロック画面起動
            Intent intent = new Intent(activity.getApplicationContext(), PassCodeActivity.class);
            // The cancel message travels to PassCodeActivity under the key passcodeCancelMsg.
            intent.putExtra(
                    "passcodeCancelMsg",
                    text);
            // Started from the calling activity, so the result comes back to that activity's
            // onActivityResult with the same requestCode.
            activity.startActivityForResult(intent, requestCode);
            result = true;
        }
        return result;
    }

    /**
     * パスコードロック結果を処理
     *
     * @param context 呼び出し元のクラス
     * @param requestCode
     * @param resultCode
     */
    public static void passcodeActivityResult(Context context, int requestCode, int resultCode) {
        // Only a matching code with RESULT_OK sets the releasable flag to false. Any other result
        // leaves the flags unchanged.
        if (isPassCodeLockResult(requestCode, resultCode)) {
            PassCodeLibrary passLib = new PassCodeLibrary();
            // 既に解除済みとする
            passLib.setPassCodeLockReleasable(context, false);
        }
    }
}
