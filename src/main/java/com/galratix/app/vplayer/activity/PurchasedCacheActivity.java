/*
 * Screen from which the user starts a bulk fetch of purchased content into a local cache. onCreate
 * injects the auth host service before super.onCreate, then builds the header and the fetch
 * button. Each resume runs an auto-login and leaves the screen with a toast if it fails. A button
 * press is ignored while a fetch is running. Otherwise it logs in again and, on success, records
 * an analytics event and starts FetchAllPurchasedService, as a foreground service on Android O and
 * later. The screen then closes whether or not login succeeded.
 */
package com.galratix.app.vplayer.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.LoginUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PurchasedCacheActivity extends BaseActivity {

    /**
     * Assigned by AndroidInjection.inject in onCreate; it is package-private so the members
     * injector in this package can write it. Both auto-login calls use it.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchased_cache;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ボタンの表示を再設定する
        if (requestCode == 13) {
            // Re-reads the caching status so the button label can switch to refetch; only request
            // code 13 triggers this.
            initView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means dmmAuthHostService is already set when the base
        // class's onCreate runs.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        initHeader();

        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        //自動ログインを行う
        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isAutoLoginSuccess) {
                // Runs on every resume, so returning to the screen while logged out closes it; a
                // successful login changes nothing.
                if (isAutoLoginSuccess == false) {
                    //ログインに失敗したのでToastを出して画面を閉じる
                    ToastUtil toastUtil = new ToastUtil(getApplicationContext());
                    toastUtil.showToast(R.string.purchased_cache_logout);
                    onBackPressed();
                }
            }
        });

    }

    private void initView() {
        Button button = (Button) findViewById(R.id.purchased_cache_button);
        //STATUSが完了/失敗の場合は再取得ボタンにする
        if (PurchasedCachePreferenceEntity.getStatus(this) == PurchasedCachingStatus.DONE ||
                PurchasedCachePreferenceEntity.getStatus(this) == PurchasedCachingStatus.FAILED
        ) {
            // Only DONE or FAILED switch the label to refetch; any other status keeps the layout's
            // label, which the click handler later compares against the fetch text.
            button.setText(R.string.purchased_cache_refetch_button_text);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // STATUSがFETCHING場合(キャッシュ登録中の場合)は処理しない
                if (PurchasedCachePreferenceEntity.getStatus(PurchasedCacheActivity.this) == PurchasedCachingStatus.FETCHING) {
                    // Ignoring taps while FETCHING stops this button from starting the service
                    // again during a running fetch.
                    return;
                }
                LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                    @Override
                    public void onCompleteAutoLogin(boolean isAutoLoginSuccess) {
                        if (isAutoLoginSuccess) {
                            Bundle bundle = new Bundle();
                            // The event type comes from the label. If it equals the fetch text,
                            // the type is fetch_all_start. Otherwise, for example after initView
                            // set the refetch text for DONE, it is fetch_all_restart.
                            bundle.putString(
                                    getString(R.string.parameter_type),
                                    ((Button)v).getText().equals(getString(R.string.purchased_cache_fetch_button_text)) ?
                                            getString(R.string.fetch_all_start) : getString(R.string.fetch_all_restart)
                            );
                            FirebaseUtil.sendEvent(PurchasedCacheActivity.this, getString(R.string.purchased_fetch_all_start), bundle);
                            // サービスを起動する
                            Intent intent = new Intent(getApplicationContext(), FetchAllPurchasedService.class);
                            intent.setAction("fetch_all_purchased_content");
                            // From Android O, background service starts are restricted, so
                            // startForegroundService is used; the platform then expects the
                            // service to call startForeground promptly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }

                        } else {
                            //ログインに失敗したのでToastを出して画面を閉じる
                            ToastUtil toastUtil = new ToastUtil(getApplicationContext());
                            toastUtil.showToast(R.string.purchased_cache_logout);
                        }
                        // Reached on both branches, so every tap that gets past the FETCHING check
                        // ends by leaving the screen, whatever the login result.
                        onBackPressed();
                    }
                });

            }
        });

    }

    private void initHeader() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(getResources().getString(R.string.setting_purchased_caching_sub_title));
        // The back control is built in code with a fixed id and the settings icon, then added as
        // TitleView's left button; tapping it finishes without fetching.
        ImageButton backButton = new ImageButton(getApplicationContext());
        backButton.setId(101);
        backButton.setImageResource(R.drawable.btn_setting_icon);
        backButton.setBackground(null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.addLeftButton(backButton);
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }
}
