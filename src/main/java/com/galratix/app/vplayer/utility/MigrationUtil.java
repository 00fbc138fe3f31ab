/*
 * Moves video files left by an older player, by the portal app, or by an earlier storage layout
 * into this app's storage, and records them in the download database. Each public sync method
 * first sets the shared mInternalPath and mExternalPath fields and then runs one migration
 * routine. The old-player and portal routines scan folders and ask the server for content info.
 * Its listener then renames each matched file into current storage, inserts a record and reports
 * the result by toast. The app-update and OS-update routines instead copy files on a background
 * thread, advancing a horizontal progress dialog and relying on records already in the database.
 */
package com.galratix.app.vplayer.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.FileListUtil;
import com.galratix.app.common.FileUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.util.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentActivity;
import com.galratix.app.vplayer.connection.GetContentInfoByContentURIConnection;
import com.galratix.app.vplayer.connection.GetContentInfoByFileNameConnection;
import com.galratix.app.vplayer.database.DownloadContentsDao;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.GetContentInfoEntity;
import com.galratix.app.vplayer.entity.connection.GetContentInfoEntity.Data.Content;
import com.galratix.app.vplayer.entity.database.DownloadContentEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ixnerex.drm.android.os.StorageListKeeper;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

/**
 * データ移行の為のユーティリティクラス
 */
public class MigrationUtil {

    /**
     * Subfolder appended to a storage root before listing content in migrationOldPlayer and
     * migrationPortal, for example portal root "/x" is listed as "/x/video".
     */
    private static final String MOVIE_FILE_DIR = "/video";
    /**
     * Old player's folder on each storage; syncOldPlayer appends it to the storage roots and
     * MOVIE_FILE_DIR is appended again when scanning, so root "/sdcard" is scanned as
     * "/sdcard/com.galratix.app.player/video".
     */
    private static final String MOVIE_FILE_DIR_FOR_OLD_VERSION = "/com.galratix.app.player";

    /**
     * Package whose context init opens; syncPortal reads the source storage paths from that
     * context rather than from this app's own.
     */
    private static final String PACKAGE_PORTAL = "com.galratix.app.portal";

    /**
     * Application context, used for the DAOs, toasts, login info and this app's storage paths, so
     * no work holds on to the activity through it.
     */
    private Context mContext;
    /**
     * Stays null when init cannot find the portal package; syncPortal checks for that before using
     * it.
     */
    private Context mContextPortal;
    /**
     * Needed for the dialog factory, for isFinishing checks and for runOnUiThread from the copy
     * thread.
     */
    private BaseFragmentActivity mActivity;
    private FileListUtil mFileListUtil;
    private ToastUtil mToastUtil;
    private ProgressDialogFactory mDialogFactory;
    /**
     * Replaced by each migration run and shared with listener callbacks and the background copy
     * thread, which dismiss it when they finish.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Meaning depends on the caller: source roots for the old-player and portal routines, and
     * destination roots for mirgration in the update routines. The getMigrate methods also compare
     * file paths against them by prefix to tell internal from external sources.
     */
    private String mInternalPath;
    private String mExternalPath;

    /**
     * コンストラクタ
     * 
     * @param activity
     *            Activityのインスタンス
     */
    public MigrationUtil(Activity activity) {
        // NameNotFoundException can only come from createPackageContext, the last step of init.
        // Every other field is already set when it is caught, so only mContextPortal is left null.
        try {
            init(activity);
        } catch (PackageManager.NameNotFoundException e) {
            // 致命的エラーの為何もしない
            e.printStackTrace();
        }
    }

    /**
     * 初期化します
     * 
     * @param activity
     *            Activityのインスタンス
     * @throws PackageManager.NameNotFoundException
     */
    private void init(Activity activity) throws PackageManager.NameNotFoundException {
        // The cast throws ClassCastException, which is not caught here, if the activity is not a
        // BaseFragmentActivity.
        mActivity = (BaseFragmentActivity) activity;
        mContext = activity.getApplicationContext();

        mFileListUtil = new FileListUtil();
        mToastUtil = new ToastUtil(mContext);
        mDialogFactory = new ProgressDialogFactory(mActivity);

        // ポータルアプリのcontextを取得する
        mContextPortal = mContext.createPackageContext(PACKAGE_PORTAL, Context.CONTEXT_IGNORE_SECURITY);
    }

    /**
     * 旧プレイヤーからのデータ移行を行う処理です
     */
    public void syncOldPlayer() {

        // The last entry of the storage list is taken as the external root. An empty list leaves
        // both path fields unset and only shows an error toast.
        List<String> externals = StorageListKeeper.list();

        // 外部・内部の記憶領域パスを保持する
        if (externals.size() > 0) {
            String datapath = externals.get(externals.size() - 1);
            mExternalPath = datapath + MOVIE_FILE_DIR_FOR_OLD_VERSION;
            // The internal root is the primary shared-storage directory, with the same old-player
            // folder appended.
            mInternalPath = Environment.getExternalStorageDirectory().getPath()
                            + MOVIE_FILE_DIR_FOR_OLD_VERSION;
            migrationOldPlayer();
        } else {
            mToastUtil
                .showToast(R.string.migration_error_sdcard_access);
        }

    }

    /**
     * DMMポータルからのデータの引き継ぎを行います
     */
    public void syncPortal() {
        // Null here means init failed to resolve the portal package, so there is nothing to read
        // from.
        if (mContextPortal == null) {
            // ポータルのcontextが取得できなかった場合
            mToastUtil.showToast(R.string.migration_error_nocontent);
        } else {
            mInternalPath = StorageUtil.getInternalStoragePath(mContextPortal);
            mExternalPath = StorageUtil.getExternalStoragePath(mContextPortal);
            migrationPortal();

        }
    }

    /**
     * アプリ更新に伴うデータの引き継ぎを行います
     */
    public void syncApplicationUpdate() {
        // These are this app's current paths and serve as copy destinations;
        // mirgrationApplicationUpdate reads its sources from the pre-KitKat paths.
        mInternalPath = StorageUtil.getInternalStoragePath(mContext);
        mExternalPath = StorageUtil.getExternalStoragePath(mContext);
        mirgrationApplicationUpdate();
    }

    /**
     * OSアップデートに伴うデータの引き継ぎを行います
     */
    public void syncOsUpdate() {
        // Only the external destination is refreshed, because the OS-update routine migrates
        // external content only; mInternalPath keeps whatever it held before.
        mExternalPath = StorageUtil.getExternalStoragePath(mContext);
        mirgrationOsUpdate();
    }

    /**
     * 旧プレイヤーからデータの移行を行います
     */
    public void migrationOldPlayer() {
        // A login is required because the server request below sends the user's unique id as
        // exploit_id.
        UserInfo userInfo = new UserInfo(mContext);

        if (!LoginUtil.isLogin(userInfo)) {
            // ユーザーが未ログイン状態の場合
            mToastUtil.showToast(R.string.migration_login_msg);
            return;
        }

        // 二重起動させない
        mProgressDialog = mDialogFactory.create(R.string.migration_warning_msg, false);
        // The dialog is shown before the slow scan starts. Every exit dismisses it: the
        // empty-result branch and both listener callbacks.
        mProgressDialog.show();

        // 内部と外部で同じものがあったら上書きに任せている

        // コンテンツURIリスト部分
        List<String> listContentURI = new ArrayList<String>();

        // コンテンツURIに対応するメタデータリスト
        List<WsdMetadata> listMetaData = new ArrayList<WsdMetadata>();

        // 旧コンテンツURN(PackageUrn)に対応するファイルの絶対パス
        Map<String, String> mapFilePath = new HashMap<String, String>();

        // Names of files that could not be migrated, filled only inside onResponse and joined into
        // one toast.
        List<String> errorFiles = new ArrayList<String>();

        // 旧データの取得
        createInheritList(mInternalPath + MOVIE_FILE_DIR, listContentURI, listMetaData, mapFilePath);
        // The internal folder is always scanned, while the external one is scanned only when
        // storage is mounted. Because the external folder comes second, it overwrites any internal
        // entry with the same package URN in mapFilePath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            createInheritList(mExternalPath + MOVIE_FILE_DIR, listContentURI, listMetaData, mapFilePath);
        }

        // 旧データチェック
        if (listContentURI.size() == 0) {
            // 引き継ぐものがない場合
            mToastUtil.showToast(R.string.migration_error_nocontent);
            mProgressDialog.dismiss();

        } else {
            // コンテンツ情報の取得
            Map<String, Object> params = new HashMap<String, Object>();
            // The request carries the user id and every collected URI; the server answer is keyed
            // by content URI.
            params.put("exploit_id", userInfo.getUniqueId());

            // Each URI is followed by a comma, so "u1" and "u2" become "u1,u2," with a trailing
            // comma.
            StringBuffer buffer = new StringBuffer();
            for (String contentURI : listContentURI) {
                buffer.append(contentURI).append(",");
            }
            params.put("content_uris", buffer.toString());

            // onResponse and onErrorResponse are the only places the dialog closes after a request
            // is sent, so this method returns while the dialog is still showing.
            DmmListener<GetContentInfoEntity> litener =
                            new DmmListener<GetContentInfoEntity>() {
                              @Override
                              public void onResponse(
                                              GetContentInfoEntity response) {
                                  // listMetaData and listContentURI were filled in step, so
                                  // walking the metadata covers every URI sent to the server.
                                  Map<String, Content> contents = response.getData().getContents();
                                  for (int i = 0; i < listMetaData.size(); i++) {
                                      // A file fails, and its contentName goes to errorFiles, in
                                      // any of three cases: the server returned no entry for it,
                                      // building or renaming it returned null, or the insert
                                      // returned -1.
                                      Content content = contents.get(listMetaData.get(i).contentUri);

                                      if (content != null) {
                                          DownloadContentEntity migrateContent =
                                                                                 getMigrateOldPlayerContent(
                                                                                         listMetaData.get(i),
                                                                                         content,
                                                                                         mapFilePath);

                                          if (migrateContent != null) {
                                              // A new DAO is created for each successfully renamed
                                              // file.
                                              DownloadContentsDao dao = new DownloadContentsDao(
                                                      mContext);

                                              if (dao.insert(migrateContent) == -1) {
                                                  // エラー
                                                  errorFiles.add(listMetaData
                                                          .get(i).contentName);
                                              }
                                          } else {
                                              errorFiles.add(listMetaData
                                                      .get(i).contentName);
                                          }
                                      } else {
                                          errorFiles.add(listMetaData
                                                  .get(i).contentName);
                                      }
                                  }

                                  // After the loop, success is shown only when errorFiles is empty; otherwise the failed names.
                                  if (errorFiles.isEmpty()) {
                                      mToastUtil.showToast(R.string.migration_success);
                                  } else {
                                      // Each failed content name goes on its own line of a single
                                      // toast.
                                      mToastUtil.showToast(TextUtils.join("\n", errorFiles));
                                  }
                                  mProgressDialog.dismiss();
                              }

                              @Override
                              public void onErrorResponse(DmmApiError error) {
                                  // On an error response no file has been renamed or inserted, so
                                  // only the message is shown.
                                  mToastUtil.showToast(error.getErrorMessage());
                                  mProgressDialog.dismiss();
                              }
                          };
            GetContentInfoByContentURIConnection<GetContentInfoEntity> con =
                            new GetContentInfoByContentURIConnection<GetContentInfoEntity>(
                                    mContext, params, GetContentInfoEntity.class, litener);
            // The request runs asynchronously, and results arrive only through the listener above.
            con.connection();
        }
    }

    /**
     * phoneStoreデータ移行の処理です
     * 
     */
    private void migrationPortal() {
        // Same login gate as migrationOldPlayer, since the request below also needs exploit_id.
        UserInfo userInfo = new UserInfo(mContext);

        if (!LoginUtil.isLogin(userInfo)) {
            // ユーザーが未ログイン状態の場合
            mToastUtil.showToast(R.string.migration_login_msg);
            return;
        }

        // 二重起動させない
        mProgressDialog = mDialogFactory.create(R.string.migration_warning_msg, false);
        // As in the old-player flow, the dialog is closed only by the empty-result branch or by a
        // listener callback.
        mProgressDialog.show();

        // 引き継ぎ用データリスト
        List<File> contentFiles = new ArrayList<File>();
        // ファイル指定系の保持領域(内部/外部)
        File[] internals = null;
        File[] externals = null;
        List<String> errorFiles = new ArrayList<String>();

        // 旧パス存在チェック
        if (FileUtil.isExists(mInternalPath + MOVIE_FILE_DIR)) {
            // Each folder is listed only if it exists, so a missing folder leaves its array null,
            // and the null checks below skip it.
            internals = mFileListUtil.listFiles(mInternalPath
                                                + MOVIE_FILE_DIR, 2);
        }

        if (FileUtil.isExists(mExternalPath + MOVIE_FILE_DIR)) {
            externals = mFileListUtil.listFiles(mExternalPath
                                                + MOVIE_FILE_DIR, 2);
        }

        if (internals != null) {
            for (File internal : internals) {
                contentFiles.add(internal);
            }
        }

        if (externals != null) {
            for (File external : externals) {
                contentFiles.add(external);
            }
        }

        // 旧データチェック
        if (contentFiles.size() < 1) {
            // 引き継ぐものがない場合
            mToastUtil.showToast(R.string.migration_error_nocontent);
            mProgressDialog.dismiss();
        } else {
            // コンテンツ情報の取得
            Map<String, Object> params = new HashMap<String, Object>();
            // Unlike the old-player flow, files are identified to the server by bare file name
            // rather than by metadata.
            params.put("exploit_id", userInfo.getUniqueId());

            // Names are joined with a trailing comma, for example "a.mp4,b.wsdcf,".
            StringBuffer buffer = new StringBuffer();
            for (File contentFile : contentFiles) {
                buffer.append(contentFile.getName()).append(",");
            }
            params.put("file_names", buffer.toString());

            DmmListener<GetContentInfoEntity> litener =
                            new DmmListener<GetContentInfoEntity>() {
                              @Override
                              public void onResponse(
                                              GetContentInfoEntity response) {
                                  // The answer is keyed by file name, so an internal file and an
                                  // external file with the same name both resolve to the same
                                  // Content.
                                  Map<String, Content> contents = response.getData().getContents();
                                  for (int i = 0; i < contentFiles.size(); i++) {
                                      Content content =
                                                        contents.get(contentFiles.get(i).getName());

                                      // A missing server entry, a failed rename or an insert
                                      // returning -1 each record the file name as an error.
                                      if (content != null) {
                                          DownloadContentEntity migrateContent =
                                                                                 getMigratePortalContent(
                                                                                         contentFiles
                                                                                                 .get(i),
                                                                                         content);

                                          if (migrateContent != null) {
                                              DownloadContentsDao dao = new DownloadContentsDao(
                                                      mContext);

                                              if (dao.insert(migrateContent) == -1) {
                                                  // エラー
                                                  errorFiles.add(contentFiles
                                                          .get(i).getName());
                                              }
                                          } else {
                                              errorFiles.add(contentFiles
                                                      .get(i).getName());
                                          }
                                      } else {
                                          errorFiles.add(contentFiles
                                                  .get(i).getName());
                                      }
                                  }

                                  if (errorFiles.isEmpty()) {
                                      mToastUtil.showToast(R.string.migration_success);
                                  } else {
                                      mToastUtil.showToast(TextUtils.join("\n", errorFiles));
                                  }
                                  mProgressDialog.dismiss();
                              }

                              @Override
                              public void onErrorResponse(DmmApiError error) {
                                  mToastUtil.showToast(error.getErrorMessage());
                                  mProgressDialog.dismiss();
                              }
                          };
            GetContentInfoByFileNameConnection<GetContentInfoEntity> con =
                            new GetContentInfoByFileNameConnection<GetContentInfoEntity>(
                                    mContext, params, GetContentInfoEntity.class, litener);
            con.connection();
        }
    }

    /**
     * アプリアップデートに伴うデータ移行の処理です
     */
    private void mirgrationApplicationUpdate() {
        // Sources are the pre-KitKat paths, and destinations are this app's current paths set by
        // syncApplicationUpdate.
        String prevInternalPath = StorageUtil.getPrevKitkatInternalStoragePath(mContext);
        String prevExternalPath = StorageUtil.getPrevKitkatExternalStoragePath(mContext);

        final List<File> internalContents = getContentFiles(prevInternalPath);
        final List<File> externalContents = getContentFiles(prevExternalPath);

        // When both lists are empty, no dialog is created and no thread starts.
        if (internalContents.size() == 0 && externalContents.size() == 0) {
            mToastUtil.showToast(R.string.migration_error_nocontent);
        } else {
            // The dialog maximum is the file total, for example 3 internal plus 2 external gives a
            // maximum of 5, and mirgration advances it by one per file.
            int total = internalContents.size() + externalContents.size();
            mProgressDialog = mDialogFactory.create(R.string.migration_process_msg,
                                                    ProgressDialog.STYLE_HORIZONTAL,
                                                    total, 0);
            // The dialog is not shown once the activity is finishing, but the copy still runs; the
            // isShowing check then skips the dismiss.
            if (!mActivity.isFinishing()) {
                mProgressDialog.show();
            }

            final String prevIntPath = prevInternalPath;
            final String prevExtPath = prevExternalPath;

            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    int cnt = 0;
                    // The running count from the internal pass seeds the external pass, so with 3
                    // internal files the external pass starts at progress 4.
                    cnt = mirgration(internalContents, prevIntPath, mInternalPath, cnt);
                    mirgration(externalContents, prevExtPath, mExternalPath, cnt);

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            };

            // File copying runs off the UI thread; only the size-error message is posted back
            // through runOnUiThread.
            new Thread(runnable).start();
        }
    }

    /**
     * OSアップデートに伴うデータ移行の処理です
     */
    private void mirgrationOsUpdate() {
        // The source is the path from Define.Storage, and the destination is the external path set
        // by syncOsUpdate.
        String prevExternalPath = Define.Storage.getPath();
        final List<File> externalContents = getContentFiles(prevExternalPath);

        if (externalContents.size() == 0) {
            mToastUtil.showToast(R.string.migration_error_nocontent);
        } else {
            int total = externalContents.size();
            mProgressDialog = mDialogFactory.create(R.string.migration_process_msg,
                                                    ProgressDialog.STYLE_HORIZONTAL,
                                                    total, 0);
            if (!mActivity.isFinishing()) {
                mProgressDialog.show();
            }

            final String prevExtPath = prevExternalPath;

            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    // There is a single list here, so the count starts at 0.
                    mirgration(externalContents, prevExtPath, mExternalPath, 0);

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            };

            new Thread(runnable).start();
        }
    }

    /**
     * データ移行の共通処理です
     * 
     * @param contentFiles
     *            移行対象のファイルリスト
     * @param beforePath
     *            移行元フォルダのパス
     * @param afterPath
     *            移行先フォルダのパス
     * @param cnt
     *            現在移行済みの件数
     * @return 処理済みの件数
     */
    private int mirgration(List<File> contentFiles, String beforePath, String afterPath, int cnt) {

        // Each file bumps the progress before anything else, so skipped, failed and copied files
        // all count toward the dialog maximum.
        int progress = cnt;

        if (contentFiles.size() != 0) {
            MyLibraryUtil myLibraryUtil = new MyLibraryUtil();

            for (File beforeFile : contentFiles) {

                // 成功・失敗に関わらずprogressアップさせる
                mProgressDialog.setProgress(++progress);

                // This DAO is looked up by file name; a file with no record is skipped without
                // being copied.
                DownloadContentsDao dao = new DownloadContentsDao(mContext);

                DownloadContentEntity entity = dao.fetch(beforeFile.getName());
                if (entity == null) {
                    // データが取得できないデータは移行しない
                    continue;
                } else {
                    // 移行先のファイルパスを組み立てる
                    String userDir = getUserDir(beforePath, beforeFile);
                    // For example, beforePath "/a/old" with file "/a/old/u1/x.wsdcf" and afterPath
                    // "/b/new" gives userDir "/u1" and destination "/b/new/u1/x.wsdcf", keeping
                    // the per-user subfolder.
                    File afterFile = new File(afterPath + userDir + File.separator
                                            + beforeFile.getName());
                    // 移行先のフォルダを作成する
                    FileUtil.createDir(afterFile);

                    // 対象フォルダの容量チェック
                    if (FileUtil.isFileSize(afterFile.getParent(), beforeFile.length())) {
                        // 容量エラーを設定して、処理を中断する
                        mActivity.runOnUiThread(new Runnable() {
                            // Runs on the UI thread because this method runs on the copy thread.
                            @Override
                            public void run() {
                                mProgressDialog
                                    .setMessage(mActivity.getString(R.string.migration_error_size));
                            }
                        });
                        // When FileUtil.isFileSize reports true for the destination folder and
                        // this file's length, the remaining files in this list are not visited.
                        // The returned count covers only files reached so far, and in the
                        // app-update flow the external pass still runs afterward.
                        break;
                    }

                    // Any exception from copyTransfer deletes this file's record from the player
                    // DAO. The record passed into the copy comes from a separate DAO class in the
                    // download package, fetched by the same file name.
                    try {
                        // 親フォルダのパスをDBへ更新する
                        entity.setDirPath(afterFile.getPath());
                        // copyTransfer takes the download table's record of the same file.
                        myLibraryUtil.copyTransfer(mContext, beforeFile, afterFile,
                                new com.galratix.app.download.database.DownloadContentsDao(mContext).fetch(beforeFile.getName()));
                    } catch (Exception e) {
                        // ファイルのコピーに失敗した場合、当該ファイルのデータをDBから削除する
                        dao.delete(beforeFile.getName());
                    }
                }

            }
        }

        // The returned count is the running total including the starting cnt, ready to seed the
        // next pass.
        return progress;
    }

    /**
     * 旧プレイヤーからのデータ移行時の移行コンテンツ構築処理です
     * 
     * @param metaData
     *            コンテンツに対するメタデータ
     * @param content
     *            コンテンツ情報
     * @param mFilePaths
     *            コンテンツに対するファイルパス
     * @return 移行対象のコンテンツデータ
     */
    private DownloadContentEntity getMigrateOldPlayerContent(WsdMetadata metaData,
                                                             Content content,
                                                             Map<String, String> mFilePaths) {

        // Title, ids and thumbnail come from the server detail; bitrate and part come from the
        // file's own metadata.
        DownloadContentEntity migrateContent = new DownloadContentEntity();
        migrateContent.setTitle(content.getDetail().getTitle());
        migrateContent.setProductId(content.getDetail().getProductId());
        migrateContent.setContentId(content.getDetail().getContentId());
        migrateContent.setThumbnailUrl(content.getDetail().getImage());

        // For example, "1500Kbps" becomes 1500. Any other leftover text makes parseInt throw
        // NumberFormatException, which is not caught here.
        String bitrate = metaData.bitRate.replace("Kbps", "");
        migrateContent.setBitrate(Integer.parseInt(bitrate));

        // An empty split means a single-part file and gives part 1. Otherwise the number before
        // the slash is the part, so "2/3" gives 2.
        if (DmmCommonUtil.isEmpty(metaData.split)) {
            migrateContent.setPart(1);
        } else {
            String split = metaData.split;
            String part = split.substring(0, split.indexOf("/"));
            migrateContent.setPart(Integer.parseInt(part));
        }

        // The path was stored under this package URN by createInheritList.
        String filePath = mFilePaths.get(metaData.getPackageUrn());
        File movieFile = new File(filePath);

        // データ変更（コンテンツ）
        String fileName =
                          movieFile.getName().replaceAll(migrateContent.getProductId(),
                                                         migrateContent.getContentId());
        // replaceAll treats the product id as a regular expression. For example, with product
        // "p01" and content "c01", "p01_hd.wsdcf" becomes "c01_hd.wsdcf".
        migrateContent.setFileName(fileName);

        File migrateFile = null;

        // The prefix match against the scanned roots picks the matching current root. Internal is
        // tested first, so a path under both roots goes internal.
        if (filePath.startsWith(mInternalPath)) {
            migrateFile = new File(String.format("%s/%s",
                                                 StorageUtil.getInternalStoragePath(mContext),
                                                 fileName));

        } else if (filePath.startsWith(mExternalPath)) {
            migrateFile = new File(String.format("%s/%s",
                                                 StorageUtil.getExternalStoragePath(mContext),
                                                 fileName));
        }

        // The file name is stripped from the absolute path, so "/x/y/c01.wsdcf" gives "/x/y".
        String dirPath =
                         migrateFile.getAbsolutePath().replaceAll("/" + fileName, "");
        migrateContent.setDirPath(dirPath);
        // Old-player files are always recorded as the wsdcf type, whatever their extension.
        migrateContent.setFileType("wsdcf");

        // データ変更（ファイル）
        migrateFile.getParentFile().mkdirs();

        // データ変更（ファイル）
        if (!movieFile.renameTo(migrateFile)) {
            // A failed rename leaves the file in place and returns null, which the caller records
            // as an error.
            migrateContent = null;
        }

        return migrateContent;
    }

    /**
     * phoneStoreデータ移行時の移行コンテンツ構築処理です
     * 
     * @param contentFile
     *            コンテンツ
     * @param content
     *            コンテンツ情報
     * @return 移行対象のコンテンツデータ
     */
    private DownloadContentEntity
                    getMigratePortalContent(File contentFile, Content content) {
        // The text before the first dot is split on underscores. For example, "p01_hd_1500_2.mp4"
        // gives parts p01, hd, 1500 and 2. Without a dot, substring throws; with fewer than two
        // parts, the indexing below throws.
        String[] fileParts = contentFile.getName()
                        .substring(0, contentFile.getName().indexOf("."))
                        .split("_");

        DownloadContentEntity migrateContent = new DownloadContentEntity();
        migrateContent.setTitle(content.getDetail().getTitle());
        migrateContent.setProductId(content.getDetail().getProductId());
        migrateContent.setContentId(content.getDetail().getContentId());
        migrateContent.setThumbnailUrl(content.getDetail().getImage());

        // The second-to-last part is the bitrate and the last part is the part number, so the
        // example gives 1500 and 2.
        String bitrate = fileParts[fileParts.length - 2];
        migrateContent.setBitrate(Integer.parseInt(bitrate));
        String part = fileParts[fileParts.length - 1];
        migrateContent.setPart(Integer.parseInt(part));

        File movieFile = contentFile;

        // データ変更（コンテンツ）
        String fileName =
                          movieFile.getName().replaceAll(migrateContent.getProductId(),
                                                         migrateContent.getContentId());
        migrateContent.setFileName(fileName);

        File migrateFile = null;

        if (contentFile.getPath().startsWith(mInternalPath)) {
            migrateFile = new File(StorageUtil.getInternalStoragePath(mContext)
                                   + File.separator + fileName);

        } else if (contentFile.getPath().startsWith(mExternalPath)) {
            migrateFile = new File(StorageUtil.getExternalStoragePath(mContext) + File.separator
                                   + fileName);

        }

        // Unlike the old-player path, the directory comes straight from the destination's parent.
        migrateContent.setDirPath(migrateFile.getParent());
        // The type is the text after the last dot, for example "mp4"; a name without a dot yields
        // the whole name.
        migrateContent.setFileType(contentFile.getName().substring(contentFile.getName()
                        .lastIndexOf(".") + 1));

        // データ変更（ファイル）
        migrateFile.getParentFile().mkdirs();
        // Rename failure returns null, and the listener then lists this file name as an error.
        if (!movieFile.renameTo(migrateFile)) {
            migrateContent = null;
        }

        return migrateContent;
    }

    /**
     * 対象ファイルからユーザーディレクトリを切り出す処理です
     * 
     * @param prevPath
     *            ユーザーディレクトリ+αのパス
     * @param beforeFile
     *            旧ファイルパス
     * @return ユーザーディレクトリのみのパス
     */
    private String getUserDir(String prevPath, File beforeFile) {
        // For example, prevPath "/a/old" with parent "/a/old/u1" gives "/u1", while a parent equal
        // to prevPath gives "". The code takes the parent to begin with prevPath and does not
        // check it.
        String result = "";

        String prevFullPath = beforeFile.getParent();

        int location = prevFullPath.length() - prevPath.length();

        if (location > 0) {
            result = prevFullPath.substring(prevPath.length());
        }

        return result;
    }

    /**
     * 対象ディレクトリのコンテンツファイル一覧取得処理です
     * 
     * @param prevPath
     *            対象のディレクトリパス
     * @return コンテンツリスト
     */
    private List<File> getContentFiles(String prevPath) {
        // Always returns a list, empty when the path is empty, missing or unlisted, so the
        // callers' size checks are enough.
        File[] prevFiles = null;
        List<File> result = new ArrayList<File>();

        if (!DmmCommonUtil.isEmpty(prevPath)) {
            if (FileUtil.isExists(prevPath)) {
                prevFiles = mFileListUtil.listFiles(prevPath,
                                                    2,
                                                    true);
                // clear() is called right after the three-argument listing; the returned array is
                // kept in prevFiles.
                mFileListUtil.clear();
            }
            if (prevFiles != null) {
                for (File prev : prevFiles) {
                    result.add(prev);
                }
            }
        }
        return result;
    }

    /**
     * 指定したパスに対するメタデータとコンテンツファイルを取得するメソッドです
     * 
     * @param filePath
     *            ファイルパス
     * @param contentURIs
     *            コンテンツURI格納バッファ
     * @param metaDatas
     *            メタデータ格納バッファ
     * @param filePaths
     *            コンテンツURN(PackageUrn)毎のファイルパス格納バッファ
     */
    private void createInheritList(String filePath,
                                   List<String> contentURIs,
                                   List<WsdMetadata> metaDatas,
                                   Map<String, String> filePaths) {
        // A missing folder adds nothing. Only files whose metadata can be read are added, and the
        // three buffers are appended together so that contentURIs and metaDatas stay
        // index-aligned.
        if (FileUtil.isExists(filePath)) {
            File[] files = mFileListUtil.listFiles(filePath,
                                                   2);
            for (int ii = 0; ii < files.length; ii++) {
                String path = files[ii].getAbsolutePath();
                WsdcfPackage.WsdcfExtractor info = WsdcfPackage.extractor();
                WsdMetadata metaData = info.readMetadataOrNull(path);
                if (metaData != null) {
                    metaDatas.add(metaData);
                    contentURIs.add(metaData.contentUri);
                    // A repeated package URN overwrites the earlier path, while both metadata
                    // entries stay in the lists.
                    filePaths.put(metaData.getPackageUrn(), path);

                }
            }
        }
    }

}
