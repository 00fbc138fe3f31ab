/*
 * Hosts the guidance dialog and closes as soon as the user skips it or presses back, both reported
 * through the dialog's listener callbacks.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.fragment.guidance.GuidanceDialogFragment;

public class GuidanceActivity extends BaseActivity implements GuidanceDialogFragment.OnClickGuidanceDialogFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null state means the activity is being recreated, and the fragment manager
        // restores the dialog it already holds, so adding another would show two.
        if (savedInstanceState != null) {
            return;
        }
        // ガイダンスDialog
        GuidanceDialogFragment dialog = GuidanceDialogFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, null);
        // This commit goes through even if the activity's state has already been saved.
        ft.commitAllowingStateLoss();

    }

    /**
     * スキップボタンがタップ時
     */
    @Override
    public void onClickGuidanceDialogSkipButton() {
        finish();
    }

    @Override
    public void onClickGuidanceDialogBackKey() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        passLockForeground();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guidance;
    }
}
