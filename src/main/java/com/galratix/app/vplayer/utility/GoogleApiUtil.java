/*
 * Checks whether Google Play services can be used and, if not, shows the library's error dialog.
 * The status from toCheckGoogleDeveloperServicesAvailability is tested with
 * isGoogleDeveloperServicesAvailability. A failing status can then be passed to
 * showErrorDialogFragment as its error code.
 */
package com.galratix.app.vplayer.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Google API Related Util.
 */
public class GoogleApiUtil {

    /**
     * Request code the error dialog reports its result with, so the activity can match that result
     * to this check.
     */
    static final public int REQUEST_GOOGLE_PLAY_SERVICES = 500;

    /**
     * Googleサービスが使えるかチェックする.
     *
     * @param context CONTEXT
     * @return 利用可否ステータス
     */
    static public int toCheckGoogleDeveloperServicesAvailability(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(context);
        return status;
    }

    /**
     * Googleサービス利用ができなかった場合のエラーダイアログを表示する.
     *
     * @param fragmentActivity Activity
     * @param errorCode        エラーコード
     * @param cancelListener 　ダイアログでキャンセルされたときのリスナ
     */
    public static void showErrorDialogFragment(
            Activity fragmentActivity, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        GoogleApiAvailability.getInstance().showErrorDialogFragment(
                fragmentActivity,
                errorCode,
                REQUEST_GOOGLE_PLAY_SERVICES,
                cancelListener);
    }

    /**
     * Googleサービスチェックに成功し、利用ができるかどうかを判定する。
     *
     * @param status ステータス
     * @return 利用できる場合true
     */
    public static boolean isGoogleDeveloperServicesAvailability(int status) {
        // Only ConnectionResult.SUCCESS counts as usable; every other status returns false,
        // including those the user could resolve through the error dialog.
        if (ConnectionResult.SUCCESS == status) {
            return true;
        } else {
            return false;
        }
    }
}
