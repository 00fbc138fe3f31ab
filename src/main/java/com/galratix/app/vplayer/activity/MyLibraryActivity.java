/*
 * Lists downloaded content as rows for files and subfolders, for one directory or, when the intent
 * carries no path, for the internal and external storage roots together. It also offers an edit
 * mode for creating folders, moving and deleting checked rows. refresh() runs on every resume: it
 * refills the shared entry list from disk and the download DAO, then rebuilds the title button,
 * adapter and listeners. Tapping a row opens a folder through the parent group or plays a file,
 * checking login with a remote call when the license requires it. Deletion passes from the confirm
 * dialog to a handler message, a worker thread, and a second message that shows the result and
 * refreshes.
 */
package com.galratix.app.vplayer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.DialogFragment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.auth.connection.IsLoginConnection;
import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.auth.entity.connection.IsLoginResult;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.factory.ProgressDialogFactory;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.util.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentActivity;
import com.galratix.app.vplayer.activitygroup.MyLibraryActivityGroup;
import com.galratix.app.vplayer.adapter.MyLibraryAdapter;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.MyLibraryUtil;
import com.galratix.app.vplayer.utility.PlayerUtil;
import com.galratix.app.vplayer.utility.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ダウンロードマイライブラリ画面クラス
 */
public class MyLibraryActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    /** 削除確認ダイアログフラグメントのTAG */
    private static final String DIALOG_TAG_DELETE_CONFIRM = "deleteConfirm";

    /** アニメーションの時間 */
    private static final int    ANIM_TIME                 = 250;

    /** 編集ボタンID */
    private static final int    BTN_EDIT_ID               = 301;

    /** Intentパラメータ 現在パス */
    public static final String INTENT_CURRENT_PATH       = "currentPath";

    /** Handlerメッセージフラグ ファイル削除開始 */
    private static final int    MSG_DELETE_FLAG           = 666;

    /** Handlerメッセージフラグ ファイル削除終了 */
    private static final int    MSG_DELETED               = 667;

    /** Handlerメッセージフラグ ファイル削除キャンセル */
    private static final int    MSG_DELETE_CANCEL         = 669;

    /** コンテキスト */
    private Context             mContext                  = null;

    /** マイライブラリリストビュー */
    private ListView            mListView                 = null;

    /** マイライブラリコンテンツエンティティーリスト */
    private final ArrayList<DownloadContentEntity> mDlContentEntityList = new ArrayList<DownloadContentEntity>();

    /** マイライブラリアダプター */
    private MyLibraryAdapter    mAdapter                  = null;

    /** タイトルビュー */
    private TitleView           mTitleView                = null;

    /** 編集ボタン */
    private ImageButton         mEditButton               = null;

    /** 現在のパス */
    private String              mCurrentPath              = null;

    /** トースト */
    private ToastUtil           mToastUtil                = null;

    /** ユーザー情報 */
    private UserInfo            mUserInfo                 = null;

    /** ダウンロードコンテンツDao */
    private DownloadContentsDao mDlContentDao             = null;

    /** 汎用ダイアログのファクトリ */
    private ProgressDialogFactory mDialogFactory              = null;

    /** サムネイル表示用イメージローダー */
    private ImageLoader         mImageLoader              = null;

    /** サムネイル表示用リクエストキュー */
    private RequestQueue        mQueue                    = null;

    /** サムネイル表示用イメージユーティリティー */
    private ImageUtil           mImageUtil                = null;

    /** サムネイル表示用イメージキャッシュ */
    private ImageLoader.ImageCache mCache                 = null;

    /** 進捗ダイアログ */
    private ProgressDialog      mProgressDialog           = null;

    /**
     * ハンドラーフィールド
     */
    private final Handler mhandler = new Handler() {

        // Runs on the thread that created the handler, which is the UI thread for this activity
        // field; MSG_DELETED and MSG_DELETE_CANCEL therefore touch views safely here.
        @Override
        public void handleMessage(final Message msg) {
            // MSG_DELETE_FLAG starts the deletion; MSG_DELETED reports its outcome;
            // MSG_DELETE_CANCEL closes the progress dialog when the user backs out.
            switch (msg.what) {
                case MSG_DELETE_FLAG:
                    final Runnable run = new Runnable() {

                        @Override
                        public void run() {
                            // deleteFile posts MSG_DELETED only when at least one row was checked;
                            // the progress dialog is dismissed in either case.
                            deleteFile();
                            mProgressDialog.dismiss();
                        };
                    };

                    // The deletion runs on its own thread so the handler returns at once.
                    final Thread th = new Thread(run);
                    th.start();
                    break;
                case MSG_DELETED:
                    // msg.obj is the Boolean built in deleteFile; toString and valueOf turn it
                    // back into the flag, so true shows the success toast.
                    if (Boolean.valueOf(msg.obj.toString())) {
                        mToastUtil.showToast(R.string.mylibrary_del_success);
                    } else {
                        mToastUtil.showToast(R.string.mylibrary_del_error);
                    }
                    // Closing the edit area returns the list to normal choice mode, and refresh
                    // reloads entries so deleted rows disappear.
                    dismissEditingArea(findViewById(R.id.myLibraryEditArea), mEditButton);
                    refresh();
                    break;
                case MSG_DELETE_CANCEL:
                    // Reached from the confirm dialog's negative button or from onCancel; it hides
                    // the progress dialog shown when the confirm dialog was built.
                    mProgressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_library);

        // Only fields are set up here; the list, title button and listeners are built by refresh()
        // from onResume, which follows onCreate.
        init();
    };

    @Override
    public void onResume() {
        // Rebuilding on every resume picks up changes made by the folder and move screens started
        // from here.
        refresh();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Inside MyLibraryActivityGroup, back is passed to the group instead of finishing this
        // child activity.
        final Activity parent = getParent();
        if (parent instanceof MyLibraryActivityGroup) {
            parent.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final ListView parentListView = (ListView) parent;
        // Multiple-choice mode is only set while the edit area is shown; there a tap toggles the
        // row's check; otherwise it opens or plays the entry.
        if (parentListView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {

            final DownloadContentEntity row = mDlContentEntityList.get(position);
            final File file = new File(row.getFullPath());
            // Folders can always be checked; a file can be checked only if it still exists on
            // disk.
            if (row.fileType.equals("folder") || file.exists()) {
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.mylibListItemCheckBox);
                // Flips the row's check box to match the tap, and updateEditArea recounts the
                // list's checked positions for the button labels.
                checkBox.setChecked(!checkBox.isChecked() ? true : false);
                updateEditArea();
            } else {
                // Undoes the checked state the list recorded for this tap, so a missing file never
                // counts toward move or delete.
                mListView.setItemChecked(position, false);
                mToastUtil.showToast(R.string.mylibrary_file_none);
            }
        } else {
            // The position is bounded by the entry list size before indexing into it.
            if (position < mDlContentEntityList.size()) {

                final DownloadContentEntity row = mDlContentEntityList.get(position);

                if (row.fileType.equals("folder")) {
                    // The cast assumes the parent is MyLibraryActivityGroup; any other parent
                    // throws ClassCastException.
                    final MyLibraryActivityGroup group = (MyLibraryActivityGroup) getParent();
                    group.showMyLibraryFolderActivity(row.dirPath);
                } else {
                    playDownloadContents(row);
                }
            }
        }
    }

    /**
     * 初期化処理。フィールドの初期化などを行う。
     */
    private void init() {
        mContext = getApplicationContext();

        mUserInfo = new UserInfo(getApplicationContext());
        mImageUtil = ImageUtil.getInstance();
        mCache = mImageUtil.getCache();
        // The adapter's thumbnails load through this new request queue, backed by the cache shared
        // through ImageUtil.
        mQueue = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(mQueue, mCache);
        mDlContentDao = new DownloadContentsDao(mContext);
        mListView = (ListView) findViewById(R.id.myLibraryList);
        // The title bar lives two levels up, so this activity must be nested inside a parent that
        // itself has a parent.
        mTitleView = (TitleView) getParent().getParent().findViewById(R.id.title);

        mToastUtil = new ToastUtil(mContext);

        // Dialogs use the parent activity as context; the single progress dialog made here is
        // reused for every deletion.
        mDialogFactory = new ProgressDialogFactory(getParent());
        mProgressDialog = mDialogFactory.create(R.string.mylibrary_del_progress_dialog_msg, false);

    }

    /**
     * タイトルの設定を行う。
     */
    private void initTitle() {
        // With no path the fixed screen title is shown; otherwise the text after the last
        // separator, e.g. "/sdcard/lib/Anime" gives "Anime", and a path ending in a separator
        // gives an empty title.
        if (mCurrentPath == null) {
            mTitleView.setTitle(getString(R.string.mylibrary_screen_title));
        } else {
            final String title = mCurrentPath.substring(mCurrentPath.lastIndexOf(File.separator) + 1,
                    mCurrentPath.length());
            mTitleView.setTitle(title);
        }
    }

    /**
     * コンテンツのファイルリストを設定する。
     *
     * @param path
     *            ディレクトリパス
     */
    private void setDownloadContentEntityList(final String path) {
        // Entries are appended without clearing, which lets refresh() merge two storage roots into
        // one list; listFiles returns null for a non-directory or on an I/O error, leaving the
        // list unchanged.
        final File dir = new File(path);
        final File[] fileList = dir.listFiles();

        if (fileList != null) {

            for (final File file : fileList) {
                if (file.isFile()) {
                    // Files are looked up in the DAO by name; a file with no record there is left
                    // out of the list.
                    final DownloadContentEntity dContentesEntity = mDlContentDao.fetch(file.getName());
                    if (dContentesEntity != null) {
                        mDlContentEntityList.add(dContentesEntity);
                    }

                } else if (file.isDirectory()) {
                    // A folder gets a synthetic entity whose fileType "folder" is what onItemClick
                    // and deleteFile test to tell folders from files.
                    final DownloadContentEntity directory = new DownloadContentEntity();
                    directory.title = file.getName();
                    directory.dirPath = file.getAbsolutePath();
                    directory.fileType = "folder";
                    mDlContentEntityList.add(directory);
                }
            }
        }
    }

    /**
     * DBからコンテンツリストを設定する。
     *
     * @param path
     *            ディレクトリパス
     */
    @SuppressWarnings("unused")
    private void setDownloadContentEntityListFromSQLite(final String path) {
        // Takes file entries from the database instead of disk, keeping only those whose dirPath
        // equals path exactly, then adds subfolders from disk as folder entries.
        final File dir = new File(path);
        final File[] fileList = dir.listFiles();
        final ArrayList<DownloadContentEntity> dContentesEntities = mDlContentDao.fetchList(path);
        for (final DownloadContentEntity dContentesEntity : dContentesEntities) {
            if (dContentesEntity.dirPath.equals(path)) {
                mDlContentEntityList.add(dContentesEntity);
            }
        }

        if (fileList != null) {
            for (final File file : fileList) {
                if (file.isDirectory()) {
                    final DownloadContentEntity directory = new DownloadContentEntity();
                    directory.title = file.getName();
                    directory.dirPath = file.getAbsolutePath();
                    directory.fileType = "folder";
                    mDlContentEntityList.add(directory);
                }
            }
        }
    }

    /**
     * パーツの設定を行う。
     */
    private void setParts() {
        // Old title buttons are removed first because refresh runs on each resume; otherwise edit
        // buttons would pile up.
        mTitleView.removeAllRightButton();
        mTitleView.removeAllLeftButton();
        updateEditArea();
        mEditButton = new ImageButton(mContext);
        mEditButton.setId(BTN_EDIT_ID);
        // The new button's icon follows the edit area's current visibility, so a refresh during
        // edit mode keeps the "complete" icon.
        if (findViewById(R.id.myLibraryEditArea).getVisibility() == View.VISIBLE) {
            mEditButton.setImageResource(R.drawable.btn_mylibrary_edit_complete_icon);
        } else {
            mEditButton.setImageResource(R.drawable.btn_mylibrary_edit_icon);
        }
        // With the background cleared the button shows only its icon.
        mEditButton.setBackgroundDrawable(null);
        mTitleView.addRightButton(mEditButton);
    }

    /**
     * リスナーの設定を行う。
     */
    private void setListener() {
        // マイライブラリのリストアダプタ生成
        mAdapter = new MyLibraryAdapter(mContext, R.layout.listitem_mylibrary, mDlContentEntityList, mImageLoader);
        // A new adapter is created on each refresh over the same list object, so clearing and
        // refilling that list shows up on notify.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // 編集ボタン
        mEditButton.setOnClickListener(getEditBtnListener());

        // フォルダ作成ボタン
        final View editArea = findViewById(R.id.myLibraryEditArea);
        // The edit-area buttons get fresh listeners on every refresh; each setOnClickListener
        // replaces the previous one.
        final Button folder = (Button) editArea.findViewById(R.id.myLibraryFolder);
        folder.setOnClickListener(getFolderBtnListener());

        // 移動ボタン
        final Button move = (Button) editArea.findViewById(R.id.myLibraryMoveBtn);
        move.setOnClickListener(getMoveBtnListener());

        // 削除ボタン
        final Button delete = (Button) editArea.findViewById(R.id.myLibraryDeleteBtn);
        delete.setOnClickListener(getDeleteBtnListener());
    }

    /**
     * 編集エリアを表示する。
     *
     * @param view
     *            編集エリア
     * @param button
     *            編集ボタン
     */
    private void showEditingArea(final View view, final ImageButton button) {
        // アニメーション開始
        final TranslateAnimation animeTrans = new TranslateAnimation(0, 0, -view.getHeight(), 0);
        // Slides the area down from one height above its place; if it has never been laid out its
        // height is 0 and the slide covers no distance.
        animeTrans.setDuration(ANIM_TIME);
        view.startAnimation(animeTrans);

        // 編集エリア表示
        view.setVisibility(View.VISIBLE);

        // 編集ボタンを完了アイコンへ
        button.setImageResource(R.drawable.btn_mylibrary_edit_complete_icon);

        // ListViewを複数選択モードに
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // ListViewの再表示
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 編集エリアを非表示にする。
     *
     * @param view
     *            編集エリア
     * @param button
     *            編集ボタン
     */
    private void dismissEditingArea(final View view, final ImageButton button) {
        // アニメーション開始
        final TranslateAnimation animeTrans = new TranslateAnimation(0, 0, 0, -view.getHeight());
        // The slide runs upward, and GONE is set only in onAnimationEnd, so the area stays visible
        // while it moves.
        animeTrans.setDuration(ANIM_TIME);
        animeTrans.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // 編集エリア非表示
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animeTrans);

        // 編集ボタンを表示アイコンへ
        button.setImageResource(R.drawable.btn_mylibrary_edit_icon);

        // ListViewを通常モードに
        mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // ListViewの再表示
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 編集エリアの表示を更新する。
     */
    private void updateEditArea() {

        // The list keeps a position mapped to false after it is unchecked, so the count is the
        // array size minus the false entries: {2:true, 5:false, 7:true} gives 3 − 1 = 2; a null
        // array counts as 0.
        final SparseBooleanArray checkedArray = mListView.getCheckedItemPositions();
        System.out.println(checkedArray);
        int checkedItemNum = 0;
        if (checkedArray != null) {
            checkedItemNum = checkedArray.size();

            for (int i = 0; i < checkedArray.size(); i++) {
                final int at = checkedArray.keyAt(i);
                if (!checkedArray.get(at)) {
                    checkedItemNum -= 1;
                }
            }

        }
        // 移動ボタン
        final View editArea = findViewById(R.id.myLibraryEditArea);
        final Button move = (Button) editArea.findViewById(R.id.myLibraryMoveBtn);
        // Both labels take the checked count as the argument of their format strings.
        move.setText(String.format(getString(R.string.mylibrary_edit_move_fmt), checkedItemNum));
        // 削除ボタン
        final Button delete = (Button) editArea.findViewById(R.id.myLibraryDeleteBtn);
        delete.setText(String.format(getString(R.string.mylibrary_edit_delete_fmt), checkedItemNum));

        // コンテンツが1つでも選択されていたら、移動ボタンと削除ボタンを有効にする
        final boolean isCheckedItem = checkedItemNum > 0 ? true : false;
        // Move and delete are enabled only while at least one row is checked, e.g. disabled right
        // after the edit area opens.
        move.setEnabled(isCheckedItem);
        delete.setEnabled(isCheckedItem);

    }

    /**
     * ダウンロードコンテンツの再生を行う。
     *
     * @param row
     *            マイライブラリコンテンツ
     */
    private void playDownloadContents(final DownloadContentEntity row) {
        // The player is started from the grandparent activity with a resume entity built from the
        // row.
        final ResumeContentsEntity resumeContentsEntity = ContentsUtil.getResumeContentsEntity(row);
        final Activity parent = getParent().getParent();
        // An empty license means playback starts at once, with no login check.
        if (DmmCommonUtil.isEmpty(mAdapter.getLicense(row))) {
            // ライセンス情報がない場合はそのまま再生する
            PlayerUtil.play(parent, resumeContentsEntity, row.getFullPath());
        } else {

            // For the fixed status string, an expired license needs a logged-in user and a server
            // check, while an unexpired one plays directly; any other non-empty license always
            // goes through the server check.
            if ("\u8a8d\u8a3c\u6e08".equals(mAdapter.getLicense(row))) {
                if (row.isLicenseExpires(mContext)) {
                    // ライセンス期限
                    if (LoginUtil.isLogin(mUserInfo)) {
                        playDrmContents(resumeContentsEntity, parent, row);
                    } else {
                        mToastUtil.showToast(R.string.mylibrary_relogin);
                    }
                } else {
                    PlayerUtil.play(parent, resumeContentsEntity, row.getFullPath());
                }
            } else {
                // ログイン状態を確認してから再生する
                playDrmContents(resumeContentsEntity, parent, row);
            }
        }
    }

    /**
     * Checks the locally stored login first, then asks the server, sending the user's unique and
     * secure ids; playback starts later from the callback only if the server reports a login, and
     * any error or negative answer shows the re-login toast.
     */
    private void playDrmContents(final ResumeContentsEntity resumeContentsEntity, final Activity parent,
            final DownloadContentEntity row) {
        if (LoginUtil.isLogin(mUserInfo)) {
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("exploit_id", mUserInfo.getUniqueId());
            params.put("secure_id", mUserInfo.getSecureId());
            final DmmListener<IsLoginResult> listener = new DmmListener<IsLoginResult>() {

                @Override
                public void onResponse(final IsLoginResult response) {
                    if (response.getData().getIsLogin()) {
                        PlayerUtil.play(parent, resumeContentsEntity, row.getFullPath());
                    } else {
                        mToastUtil.showToast(R.string.mylibrary_relogin);
                    }
                }

                @Override
                public void onErrorResponse(final DmmApiError error) {
                    mToastUtil.showToast(R.string.mylibrary_relogin);
                }
            };
            final IsLoginConnection<IsLoginResult> isLoginConnection = new IsLoginConnection<IsLoginResult>(mContext,
                    params, IsLoginResult.class, listener);
            isLoginConnection.connection();
        } else {
            mToastUtil.showToast(R.string.mylibrary_relogin);
        }
    }
    /**
     * 編集ボタンのリスナーを取得する。
     *
     * @return 編集ボタンのリスナー
     */
    private View.OnClickListener getEditBtnListener() {
        // Editing is refused with a long toast when StorageUtil reports internal storage unusable;
        // otherwise the edit area is toggled by its current visibility, and v is the title's edit
        // button.
        final View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(final View v) {
              if (!StorageUtil.canUseInternalStorage(mContext)) {
                  Toast.makeText(mContext, R.string.msg_required_sdcard, Toast.LENGTH_LONG).show();
              } else {
                  if (findViewById(R.id.myLibraryEditArea).getVisibility() == View.VISIBLE) {
                      dismissEditingArea(findViewById(R.id.myLibraryEditArea), (ImageButton) v);
                  } else {
                      showEditingArea(findViewById(R.id.myLibraryEditArea), (ImageButton) v);
                  }
              }
            }
        };

        return listener;
    }

    /**
     * フォルダボタンのリスナーを取得する。
     *
     * @return フォルダー作成ボタンのリスナー
     */
    private View.OnClickListener getFolderBtnListener() {
        // The folder screen gets the current path; at the root it gets "isRootPath" and the path
        // chosen by the download save-location setting.
        final View editArea = findViewById(R.id.myLibraryEditArea);
        final View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(final View v) {
                // findViewById on a view matches the view itself when the id is its own, so this
                // passes the edit area; edit mode closes before the folder screen opens.
                dismissEditingArea(editArea.findViewById(R.id.myLibraryEditArea), mEditButton);
                final Intent fileManagement = new Intent(MyLibraryActivity.this, FolderManagementActivity.class);
                if (mCurrentPath != null) {
                    fileManagement.putExtra(INTENT_CURRENT_PATH, mCurrentPath);
                } else {
                    fileManagement.putExtra("isRootPath", true);

                    final DownloadSettingEntity downloadPref = DownloadSettingEntity
                            .getInstance(getApplicationContext());
                    // Other values send no path.
                    switch (downloadPref.getSavePathState()) {
                        case DownloadSettingEntity.SAVEPATH_INTERNAL:
                            // 内蔵ストレージ
                            fileManagement.putExtra(INTENT_CURRENT_PATH, StorageUtil
                                    .getInternalStoragePath(getApplicationContext()));
                            break;
                        case DownloadSettingEntity.SAVEPATH_EXTERNAL:
                            // 外部ストレージ
                            fileManagement.putExtra(INTENT_CURRENT_PATH,
                                    StorageUtil.getExternalStoragePath(getApplicationContext()));
                            break;
                        default:
                            break;
                    }
                }

                startActivity(fileManagement);
            }
        };

        return listener;
    }

    /**
     * 移動ボタンのリスナーを取得する。
     *
     * @return 移動ボタンのリスナー
     */
    private View.OnClickListener getMoveBtnListener() {
        final View editArea = findViewById(R.id.myLibraryEditArea);
        final View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(final View v) {
                // The move screen receives the checked entities as an ArrayList extra under
                // "checkedItems", and they are collected before the edit area closes.
                final Intent fileMoveing = new Intent(MyLibraryActivity.this, FileMoveingActivity.class);

                // チェックされたDLコンテンツのリストをIntentに載せて渡す
                final SparseBooleanArray checkedArray = mListView.getCheckedItemPositions();
                final ArrayList<DownloadContentEntity> checkedContents = new ArrayList<DownloadContentEntity>();

                for (int i = 0; i < checkedArray.size(); i++) {
                    final int at = checkedArray.keyAt(i);
                    if (checkedArray.get(at)) {
                        // Only positions still mapped to true are taken; the cast assumes every
                        // adapter item is a DownloadContentEntity.
                        checkedContents.add((DownloadContentEntity) mListView.getItemAtPosition(at));
                    }
                }
                fileMoveing.putExtra("checkedItems", checkedContents);

                dismissEditingArea(editArea.findViewById(R.id.myLibraryEditArea), mEditButton);
                startActivity(fileMoveing);
            }
        };

        return listener;
    }

    /**
     * 削除ボタンのリスナーを取得する。
     *
     * @return 削除ボタンのリスナー
     */
    private View.OnClickListener getDeleteBtnListener() {
        final View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(final View v) {
                // Building the fragment also shows the progress dialog, which stays up behind the
                // confirmation until delete or cancel.
                createDeleteConfirmDialog().show(getSupportFragmentManager(), DIALOG_TAG_DELETE_CONFIRM);
            }
        };

        return listener;
    }

    /**
     * ファイルを削除する。
     */
    private void deleteFile() {
        // Runs on a worker thread from the MSG_DELETE_FLAG case and reads the checked positions
        // left from edit mode.
        final SparseBooleanArray checkedArray = mListView.getCheckedItemPositions();

        final ArrayList<DownloadContentEntity> checkedContents = new ArrayList<DownloadContentEntity>();

        for (int i = 0; i < checkedArray.size(); i++) {
            final int at = checkedArray.keyAt(i);
            if (checkedArray.get(at)) {
                checkedContents.add((DownloadContentEntity) mListView.getItemAtPosition(at));
            }
        }

        if (checkedContents.size() > 0) {
            boolean isSuccess = true;

            for (final DownloadContentEntity content : checkedContents) {
                String filePath = null;
                if (content.fileType.equals("folder")) {
                    // A folder is deleted by its dirPath; a file by dirPath, separator and
                    // fileName, e.g. "/a/b" and "x.mp4" give "/a/b/x.mp4".
                    filePath = String.format("%s", content.dirPath);
                } else {
                    filePath = String.format("%s%s%s", content.dirPath, File.separator, content.fileName);
                }

                final MyLibraryUtil util = new MyLibraryUtil();
                // The &= keeps deleting the remaining items after a failure, but one false makes
                // the overall result false.
                isSuccess &= util.deleteFile(getApplicationContext(), filePath);
            }

            // The result goes back through the handler so the toast and refresh run on the UI
            // thread.
            mhandler.obtainMessage(MSG_DELETED, Boolean.valueOf(isSuccess)).sendToTarget();
        }

    }

    /**
     * 削除確認ダイアログを生成して返す。
     *
     * @return 削除確認ダイアログ
     */
    private DialogFragment createDeleteConfirmDialog() {
        // The progress dialog is shown as soon as the confirmation is created, not when deletion
        // starts.
        mProgressDialog.show();
        return new DialogFragment() {

            @Override
            public Dialog onCreateDialog(final Bundle savedInstanceState) {
                // The alert uses the parent activity as its context.
                final AlertDialog dialog = new AlertDialog.Builder(MyLibraryActivity.this.getParent())
                        .setTitle(R.string.mylibrary_del_dialog_title).setMessage(R.string.mylibrary_del_dialog_msg)
                        .setIcon(android.R.drawable.ic_dialog_alert)

                        // 削除確認ダイアログ
                        .setPositiveButton(R.string.mylibrary_del_dialog_positive, new DialogInterface.OnClickListener() {

                            public void onClick(final DialogInterface dialog, final int which) {
                                final Runnable run = new Runnable() {

                                    @Override
                                    public void run() {
                                        // This thread only posts MSG_DELETE_FLAG; the handler then
                                        // starts the thread that does the deletion.
                                        mhandler.obtainMessage(MSG_DELETE_FLAG).sendToTarget();
                                    };
                                };

                                final Thread th = new Thread(run);
                                th.start();
                            }

                        })

                        // 削除中止アラートダイアログ
                        .setNegativeButton(R.string.mylibrary_del_dialog_negative, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Cancelling only hides the progress dialog; the checked rows and
                                // edit mode stay as they were.
                                mhandler.obtainMessage(MSG_DELETE_CANCEL).sendToTarget();
                            }
                        })

                        .create();
                return dialog;
            }

            @Override
            public void onCancel(final DialogInterface dialog) {
                // Covers dismissal by back or an outside touch, which sends the same cancel
                // message as the negative button.
                super.onCancel(dialog);
                mhandler.obtainMessage(MSG_DELETE_CANCEL).sendToTarget();
            }
        };
    }

    /**
     * 画面をリフレッシュする。
     */
    private void refresh() {
        // Clearing is required because setDownloadContentEntityList only appends.
        mDlContentEntityList.clear();

        mCurrentPath = getIntent().getStringExtra(INTENT_CURRENT_PATH);

        if (mCurrentPath != null) {
            setDownloadContentEntityList(mCurrentPath);
        } else {
            // At the root both storage paths are listed, but the external one is skipped when its
            // path string equals the internal one, so the same directory is not listed twice.
            final String internalStorage = StorageUtil.getInternalStoragePath(mContext);
            setDownloadContentEntityList(internalStorage);

            final String externalStorage = StorageUtil.getExternalStoragePath(mContext);

            // 外部ストレージのパスが内蔵ストレージと異なる場合のみ読み込む
            if (!internalStorage.equals(externalStorage)) {
                setDownloadContentEntityList(externalStorage);
            }
        }

        // setParts must run before setListener, which attaches its listener to the edit button
        // setParts creates.
        initTitle();
        setParts();
        setListener();

        mAdapter.notifyDataSetChanged();
        mListView.invalidateViews();
        // Recounts the checks so the button labels and enabled states match the reloaded list.
        updateEditArea();
    }

}
