/*
 * Hosts the library folder screens inside one activity group, keeping a stack of paths that also
 * serve as local activity IDs. onCreate starts the root screen under the "root" ID.
 * showMyLibraryFolderActivity pushes a folder path and starts another library screen for it. The
 * back key pops the stack and shows the previous entry again. Each time, the group's own content
 * is replaced with the decor view of the child that was just started.
 */
package com.galratix.app.vplayer.activitygroup;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MyLibraryActivity;

import java.util.ArrayList;

/**
 * マイ本棚管理ActivityGroupクラス
 */
public class MyLibraryActivityGroup extends ActivityGroup {

    /* 本棚管理 */
    private MyLibraryActivityGroup mMyLibraryGroup;

    /* 本棚画面遷移履歴 */
    private ArrayList<String> mHistory;

    /* 親の本棚 作成時の引数 */
    private static final String ROOT_DIRECTORY = "root";

    /**
     * The activitygroup layout is set first, but it is replaced once init shows the root library
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // レイアウトの設定
        setContentView(R.layout.activitygroup_mylibrary);
        init();
    }

    /**
     * Back is routed through back(), which finishes the group only when the root is the last entry
     * left.
     */
    @Override
    public void onBackPressed() {
        // バックキーを押したとき、前の画面を表示させる
        mMyLibraryGroup.back();
    }

    /* ***********************************************
     * 初期化
     *********************************************** */

    /**
     * 初期化<br>
     */
    private void init() {

        // 初期値設定
        initValues();

        // 表示画面
        showMyLibraryActivity();
    }

    /**
     * 初期値設定<br>
     */
    private void initValues() {

        // 前の画面遷移
        mHistory = new ArrayList<String>();
        // クラスセット
        mMyLibraryGroup = this;
    }

    /* ***********************************************
     * View系
     *********************************************** */

    /**
     * フォルダ一覧機能画面を表示（ベースパス）<br>
     */
    private void showMyLibraryActivity() {
        // 画面遷移を設定
        mHistory.add(ROOT_DIRECTORY);
        // インテント生成
        Intent intent = new Intent(this, MyLibraryActivity.class);
        // 画面を開く
        Window window = getLocalActivityManager()
                .startActivity(ROOT_DIRECTORY, intent);
        // 画面展開
        setContentView(window.getDecorView());
    }

    /**
     * フォルダ一覧機能画面を表示<br>
     * <p>ベースパスの場合は本メソッドを利用しない</p>
     *
     * @param currentPath（表示フォルダのパス）
     */
    public void showMyLibraryFolderActivity(String currentPath) {
        // 画面遷移を設定
        mHistory.add(currentPath);
        // インテント
        Intent intent = new Intent(this, MyLibraryActivity.class);
        // パス設定
        intent.putExtra("currentPath", currentPath);
        // 画面を開く
        Window window = getLocalActivityManager().startActivity(currentPath, intent);
        // The path is both the history entry and the local activity ID, so back() can restart the
        // same path under the same ID.
        setContentView(window.getDecorView());
    }

    /* ***********************************************
     * その他メソッド
     *********************************************** */

    /**
     * 前に戻る
     */
    private void back() {
        // Example: history [root, /a, /b] drops /b and shows /a again. With only [root] left, the
        // group finishes.
        if (mHistory.size() > 1) {
            // 履歴からの除外
            mHistory.remove(mHistory.size() - 1);
            // インテント
            Intent intent = new Intent(this, MyLibraryActivity.class);

            String path = mHistory.get(mHistory.size() - 1);
            // The root entry gets no currentPath extra, matching how showMyLibraryActivity first
            // started it.
            if (!path.equals(ROOT_DIRECTORY)) {
                intent.putExtra("currentPath", path);
            }

            // Restarted under the same ID it was first started with.
            Window window = getLocalActivityManager().startActivity(path, intent);
            setContentView(window.getDecorView());
        } else {
            // 履歴が1つしかない場合は終了
            finish();
        }
    }
}
