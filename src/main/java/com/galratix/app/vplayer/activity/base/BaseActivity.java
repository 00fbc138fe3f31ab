/*
 * Base for the app's activities: on creation it drops the title bar, inflates the layout that the
 * subclass supplies, asks the application for the display density and marks the window secure so
 * its content is blocked from screenshots. Start and stop of every subclass are reported to Google
 * Analytics, and subclasses can raise the passcode lock through one helper.
 */
package com.galratix.app.vplayer.activity.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galratix.app.util2.PasscodeLockUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.google.android.gms.analytics.GoogleAnalytics;

/**
 * ベースActivityクラス
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * VPlayer起動時に使用するPref Name
     */
    private static final String LAUNCH_VPLAYER_PREF_NAME = "LaunchVPlayerPref";

    /**
     * VPlayer起動時に使用するPrefのKey
     */
    private static final String LAUNCH_VPLAYER_PREF_KEY_FIRST = "LaunchVPlayerPrefFirst";

    /**
     * 設定ボタンのID
     */
    protected static final int BTN_SETTING_ID = 101;

    /**
     * レイアウトのリソースIDを提供する。
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView, because the framework throws once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());

        // 密度を取得しておく
        DMMApplication.getDensity(this);

        // セキュアに設定
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Stop is reported before super.onStop, the reverse of onStart, so the report brackets the
        // visible period.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }

    /**
     * パスロックの起動
     */
    protected void passLockForeground() {
        PasscodeLockUtil.passLockForeground(this, getString(R.string.msg_passcode_cancel), 21);
    }

}
