package com.galratix.app.player.chromecast;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * GooglePlayServicesManager
 */
public class GooglePlayServicesManager {

    /** 呼び出し元Activity */
    private final Activity mActivity;

    /** ダイアログ */
    private Dialog mErrorDialog;

    /**
     * GooglePlayServicesManagerのコンストラクタ<br/>
     *
     * @param activity 呼び出し元Activity
     */
    public GooglePlayServicesManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Google Play Servicesへの接続
     *
     * @return 接続チェック結果
     */
    public boolean connGooglePlayServices() {
        // チェック結果を取得
        int chkResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity.getApplicationContext());
        // Any code other than SUCCESS shows the resolution dialog when one exists and returns false, so callers
        // should skip cast setup then.
        if (ConnectionResult.SUCCESS != chkResult) { // チェック結果コードが成功以外の場合
            // エラーダイアログを表示
            showErrorDialog(chkResult);
            return false;
        }
        return true;
    }

    /**
     * エラー表示をします。
     *
     * @param errorCode エラーコード
     */
    public void showErrorDialog(int errorCode) {
        // ダイアログが表示中でなければ、新たに作成
        if (mErrorDialog == null || (!mErrorDialog.isShowing())) {
            // A dialog that is still showing is left alone, so repeated checks do not stack
            // dialogs; 0 is the request code.
            mErrorDialog =
                    GooglePlayServicesUtil.getErrorDialog(errorCode,
                            mActivity, 0);
            if (mErrorDialog != null) {
                mErrorDialog.show();
            }
        }
    }
}
