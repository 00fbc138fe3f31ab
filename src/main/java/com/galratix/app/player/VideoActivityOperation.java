/*
 * An activity's lifecycle calls are forwarded to this helper, which handles screen security and
 * orientation for video playback. onCreate sets FLAG_SECURE on the window, then starts the
 * orientation controller with the orientation read from player settings. Save and restore pass the
 * Bundle straight to that controller, which was created with the "Orientation.State" string.
 * onResume reads the settings again and resets the controller.
 */
package com.galratix.app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.galratix.app.player.model.ActivityOrientationFree;
import com.galratix.app.util.PlayerSettingUtil;

public class VideoActivityOperation {

    /**
     * 利用する子のActivity
     */
    private final Activity activity;
    /**
     * orientationコントローラ
     */
    private final ActivityOrientationFree.Controller mController;

    /**
     * コンストラクタ
     *
     * @param activity activity
     */
    public VideoActivityOperation(Activity activity) {
        this.activity = activity;
        mController = new ActivityOrientationFree.Controller(activity, "Orientation.State");
    }


    /**
     * @param savedInstanceState savedInstaneState
     */
    public void onCreate(Bundle savedInstanceState) {

        PlayerSettingUtil playerSettingUtil = new PlayerSettingUtil(activity);

        // 画面キャプチャ禁止
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        mController.onCreate(savedInstanceState, playerSettingUtil.getOrientation());
    }


    /**
     * @param savedInstanceState savedInstaneState
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mController.restoreState(savedInstanceState);
    }


    /**
     * @param savedInstanceState savedInstaneState
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        mController.saveState(savedInstanceState);
    }

    public void onResume() {
        PlayerSettingUtil playerSettingUtil = new PlayerSettingUtil(activity);
        // Settings are read again on resume rather than kept from onCreate, so an orientation
        // changed while paused takes effect on return.
        mController.reset(playerSettingUtil.getOrientation());
    }
}
