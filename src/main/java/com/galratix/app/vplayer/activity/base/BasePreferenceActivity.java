/*
 * Gives preference screens the same passcode-lock hooks as the fragment base. Subclasses call
 * passLockForeground when starting and passLockBackground when stopping, and onActivityResult
 * forwards each result to PasscodeLockUtil.
 */
package com.galratix.app.vplayer.activity.base;

import android.content.Intent;
import android.preference.PreferenceActivity;

import com.galratix.app.util.PasscodeLockUtil;
import com.galratix.app.vplayer.R;

/**
 * 共通で使用するactivity<br>
 * <p>共通化したものをここに集約する</p>
 */
public class BasePreferenceActivity extends PreferenceActivity {

    /** 設定ボタンID */
    protected static final int BTN_SETTING_ID = 0x01;

    /**
     * フォアグランド復帰時に呼び出す<br>
     * パスコードかかっていたらパス入力画面に遷移する
     */
    protected void passLockForeground() {
        PasscodeLockUtil.passLockForeground(BasePreferenceActivity.this,
                getString(R.string.msg_passcode_cancel), 21);
    }

    /**
     * バックグランドに移動したときに呼び出す<br>
     * パスコードかかっていたら現在使用時刻を記録する
     */
    protected void passLockBackground() {
        PasscodeLockUtil.passLockBackground(getApplicationContext());
    }

    /**
     * The returned Intent is ignored; only the request and result codes reach the utility.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        PasscodeLockUtil.passcodeActivityResult(getApplicationContext(), requestCode, resultCode);
    }
}
