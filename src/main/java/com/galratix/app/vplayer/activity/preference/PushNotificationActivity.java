/*
 * Settings screen with two switches, one for push notifications and one for adult-content
 * notifications, kept in step with the notification manager. onCreate loads the layout and the
 * preference XML, fetches the manager singleton, and then builds the title bar and wires up the
 * switches. Both change listeners flip their switch by hand and return false, so the manager and
 * NotificationUtil calls carry the state. The adult switch can only be turned on while push is on.
 * The passcode hooks run in onStart and onStop.
 */
package com.galratix.app.vplayer.activity.preference;

import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageButton;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BasePreferenceActivity;
import com.galratix.app.vplayer.notification.DMMNotificationManager;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.NotificationUtil;

import android.preference.SwitchPreference;

public class PushNotificationActivity extends BasePreferenceActivity {

    private DMMNotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_preference);
        //　PreferenceScreenをセットする
        addPreferencesFromResource(R.layout.preference_notification);

        // Must be set before init, because initPreference reads the stored states from it.
        notificationManager = DMMNotificationManager.getInstance(getApplicationContext());

        init();
    }

    /** 初期化 */
    private void init() {

        initHeader();
        initPreference();
    }

    /** ヘッダーを展開 */
    private void initHeader() {

        TitleView titleview = (TitleView) findViewById(R.id.title);
        titleview.setTitle(getResources().getString(R.string.setting_push_notification_nav_title));

        // コントローラーを生成する
        ImageButton btn_setting = new ImageButton(getApplicationContext());
        btn_setting.setId(BTN_SETTING_ID);
        btn_setting.setImageResource(R.drawable.btn_setting_icon);
        btn_setting.setBackgroundDrawable(null);

        btn_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button's click just finishes this screen, so it works as a back button.
        titleview.addLeftButton(btn_setting);
    }

    /** Preferenceを展開する */
    private void initPreference() {

        // プッシュ通知
        final SwitchPreference pushPreference = (SwitchPreference) findPreference(getString(R.string.setting_push_notification));

        // R18通知
        final SwitchPreference r18Preference = (SwitchPreference) findPreference(getString(R.string.setting_push_r18_title));

        // 保存されているステータスを適用
        pushPreference.setChecked(notificationManager.useNotification());

        // With push off, the adult switch is shown unchecked and disabled whatever its saved
        // value. With push on, it shows the saved adult setting.
        if (!notificationManager.useNotification()) {
            r18Preference.setChecked(false);
            r18Preference.setEnabled(false);
        } else {
            r18Preference.setChecked(notificationManager.useR18Notification());
        }

        // プッシュ通知Switchのイベント
        pushPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // selected is the state before the tap, read from the switch because newValue is
                // not used. For example, tapping an on switch gives selected true, so push is
                // turned off, the adult switch is cleared and disabled, the adult tag is removed
                // and notifications stop.
                boolean selected = pushPreference.isChecked();
                // 選択状態を変更
                pushPreference.setChecked(!selected);
                if (selected) {
                    r18Preference.setChecked(false);
                    r18Preference.setEnabled(false);
                    // 成人向けコンテンツの受信をストップ
                    notificationManager.removeTag("Adult");
                    // 通知ストップ
                    NotificationUtil.stop();
                } else {
                    // Turning push back on only re-enables the adult switch. It stays unchecked,
                    // and no tag is added until the user turns it on.
                    r18Preference.setEnabled(true);
                    // 通知開始
                    NotificationUtil.start();
                }
                // Returning false tells the framework not to apply newValue, which leaves the
                // setChecked call above as the only update.
                return false;
            }
        });

        r18Preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                boolean selected = r18Preference.isChecked();
                // 選択状態を変更
                r18Preference.setChecked(!selected);
                // Same pattern as the push switch: the previous state decides whether the adult
                // tag is removed or added on the manager.
                if (selected) {
                    // 成人向けコンテンツの受信をストップ
                    notificationManager.removeTag("Adult");
                } else {
                    // 成人向けコンテンツの受信を開始
                    notificationManager.addTag("Adult");
                }
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        // The passcode check runs before super.onStart.
        passLockForeground();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The background time is recorded before super.onStop.
        passLockBackground();
        super.onStop();
    }
}
