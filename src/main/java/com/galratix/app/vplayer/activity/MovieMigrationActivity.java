/*
 * Shows a screen with four data migration actions, each handed to a new MigrationUtil bound to
 * this activity. init adds a title with a left button that closes the screen and wires the four
 * buttons to onClick. It also decides whether the app-update and OS-update areas are visible. That
 * visibility comes from boolean keys in application.properties read through FileUtil. The
 * OS-update area also needs API level KITKAT or higher. onStart and onStop call passLockForeground
 * and passLockBackground before the superclass methods.
 */
package com.galratix.app.vplayer.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.galratix.app.common.FileUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentActivity;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.MigrationUtil;

import java.io.IOException;

/**
 * 移行処理画面
 *
 */
public class MovieMigrationActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_migration);

        init();
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }

    @Override
    protected void onStop() {
        passLockBackground();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // A MigrationUtil is built on every click, even for ids the switch does not handle.
        MigrationUtil migrationUtil = new MigrationUtil(this);
        switch(v.getId()) {
        case R.id.btn_migration_dmm:
            // 現行版からの移行
            migrationUtil.syncPortal();
            break;
        case R.id.btn_migration_dmmplayer:
            // 旧プレイヤーからの移行
            migrationUtil.syncOldPlayer();
            break;
        case R.id.btn_migration_app_update:
            // OSアップデートに伴うアプリ移行
            migrationUtil.syncApplicationUpdate();
            break;
        case R.id.btn_migration_update_kitkat:
            // OSアップデートに伴うOS移行
            migrationUtil.syncOsUpdate();
            break;
        }
    }


    /**
     * 画面の初期化を行う
     */
    private void init() {
        // ヘッダ初期化
        initHeader();

        // ボタン初期化
        initButtons();

        // 画面表示 制御
        initDisplay();
    }

    /**
     * ヘッダの初期化を行う
     * タイトル及び戻るボタンのみ表示。
     */
    private void initHeader() {
        TitleView titleView = (TitleView)findViewById(R.id.title);
        titleView.setTitle(getResources().getString(R.string.setting_transport_title));

        // This back button is created in code, so it gets the fixed id 101 here. Its listener only
        // finishes the activity.
        ImageButton btnSetting = new ImageButton(getApplicationContext());
        btnSetting.setId(101);
        btnSetting.setImageResource(R.drawable.btn_setting_icon);
        // Removing the background leaves only the icon visible.
        btnSetting.setBackgroundDrawable(null);
        btnSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.addLeftButton(btnSetting);
    }

    /**
     * ボタン周りの初期化
     * クリックリスナーのセットなど
     */
    private void initButtons() {
        Button btnMigrationPortal = (Button)findViewById(R.id.btn_migration_dmm);
        btnMigrationPortal.setOnClickListener(this);

        Button btnMigrationOldPlayer = (Button)findViewById(R.id.btn_migration_dmmplayer);
        btnMigrationOldPlayer.setOnClickListener(this);

        Button btnMigrationAppUpdate = (Button)findViewById(R.id.btn_migration_app_update);
        btnMigrationAppUpdate.setOnClickListener(this);

        Button btnMigrationOsUpdate = (Button)findViewById(R.id.btn_migration_update_kitkat);
        btnMigrationOsUpdate.setOnClickListener(this);
    }

    /**
     * 画面表示
     * OSアップデートに伴う移行処理まわりの表示切替
     */
    private void initDisplay() {

        // The two areas are decided independently, so either, both or neither may be shown.
        initApplicationVerUp();

        initOsVerUp();
    }

    /**
     * 画面表示
     * OSアップデートに伴うアプリ移行
     * 条件を満たせば、表示する
     */
    private void initApplicationVerUp() {
        // If reading the property throws IOException, the flag stays false and the app-update area
        // is hidden.
        boolean dispFlg = false;
        try {
            dispFlg = FileUtil.getPropertiesBoolean(getApplicationContext(), "application.properties", "migration.kitkat");
        } catch (IOException e) {

        }
        if(dispFlg) {
            findViewById(R.id.migration_app_update_area).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.migration_app_update_area).setVisibility(View.GONE);
        }
    }

    /**
     * 画面表示
     * OSアップデートに伴う移行
     * 条件を満たせば、表示する
     */
    private void initOsVerUp() {
        boolean dispFlg = false;

        // 条件の足切り
        try {
            dispFlg = FileUtil.getPropertiesBoolean(getApplicationContext(), "application.properties", "migration.update");
        } catch (IOException e) {

        }
        // This check runs after the property read. Below KITKAT the area is hidden even when
        // migration.update is true.
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.KITKAT) {
            dispFlg = false;
        }

        // Views設定　出す/出さない
        if(dispFlg) {
            findViewById(R.id.migration_update_kitkat_area).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.migration_update_kitkat_area).setVisibility(View.GONE);
        }
    }



}
