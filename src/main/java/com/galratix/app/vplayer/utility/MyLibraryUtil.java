/*
 * Manages the library screen's folders and downloaded files on internal and external storage, and
 * keeps the download database rows in step with the disk. Renames, moves and deletes change the
 * file system first. Affected DownloadContentEntity rows are then updated or deleted through
 * DownloadContentsDao. Moves go through moveFile, which calls copyDirectory for folders and
 * copyTransfer for single files. copyTransfer uses isChangeSD to choose between a rename and a
 * byte copy followed by deleting the source. Folder listings are built from StorageUtil's two
 * storage roots, walked recursively by getAllFile or one level deep by getSubFolder.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;

import com.galratix.app.common.FileUtil;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownLoadApkHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * MyLibrary画面に関するユーティリティ
 */
public class MyLibraryUtil {

  /**
   * ディレクトリ作成
   *
   * @param parentDir ディレクトリの親（親はフルパス)
   * @param name ディレクトリの名前
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean createDirectory(File parentDir, String name) {
    File dir = new File(parentDir.getAbsolutePath() + File.separator + name);
    // Returns false when anything already exists at that path, even a plain file. mkdir makes only
    // the last level, so parentDir must already exist.
    if (dir.exists() == false) { //未生成なら(同名のフォルダもNG)
      return dir.mkdir(); //ディレクトリ生成
    }
    return false;
  }

  /**
   * ディレクトリ名（フォルダ名）変更
   *
   * @param context Context
   * @param renameDir 変更前のディレクトリ
   * @param name 変更後の名前
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean modifyDirectory(Context context, File renameDir, String name) {
    boolean result;
    // The new path is the renamed directory's parent joined with the new name, then handed to
    // renameTo.
    String afterDirPath = new File(renameDir.getAbsoluteFile().getParentFile(), name).getAbsolutePath();
    result = renameDir.renameTo(new File(afterDirPath));
    if (result == true) {
      //変更した結果をDBに反映する
      DownloadContentsDao dao = new DownloadContentsDao(context);
      // The disk rename has already happened, so rows are looked up by the old absolute path and
      // pointed at the new one.
      ArrayList<DownloadContentEntity> modifyItems =
          dao.fetchList(renameDir.getAbsolutePath());
      if (modifyItems.size() > 0) {
        for (DownloadContentEntity entity : modifyItems) {
          entity.dirPath = afterDirPath;
          int resultValue = dao.update(entity);
          // A failed update stops the loop. Rows updated before it keep the new path, and the
          // rename is not undone.
          if (resultValue < 0) {
            //上手くいかなかったらそのまま抜ける
            result = false;
            break;
          }
        }
      }
    }
    return result;
  }

  /**
   * Fileを全て取得 ※すべて特定ディレクトリ以下の情報
   *
   * @param directory パス
   * @param isFolder trueならディレクトリのみ取得する
   * @return 特定のディレクトリ以下の全ファイル情報（パスやファイル名など）
   */
  private List<File> getAllFile(String directory, boolean isFolder) {
    List<File> folders = new ArrayList<>();
    File currentFile = new File(directory);
    if (!currentFile.exists()) {
      return folders;
    }
    // A file yields an empty list, so the recursion below ends at files.
    if (currentFile.isFile()) { //もし、パスがファイルなら抜ける
      return folders;
    }

    File[] children = currentFile.listFiles();
    if (children == null || children.length == 0) { //フォルダーがない場合
      return folders;
    }

    // Depth-first and pre-order: each entry is added before its own descendants. With isFolder
    // false, files are added too, and their recursive call returns nothing.
    for (File file : children) { //取得できたドキュメントの分だけ、以下の処理を行う
      if (isFolder) {
        if (file.isDirectory()) {
          folders.add(file);
          List<File> subFolders = getAllFile(file.getAbsolutePath(), isFolder);
          for (File subFolder : subFolders) {
            folders.add(subFolder);
          }
        }
      } else {
        folders.add(file);
        List<File> subFolders = getAllFile(file.getAbsolutePath(), isFolder);
        for (File subFolder : subFolders) {
          folders.add(subFolder);
        }
      }
    }
    return folders;
  }

  /**
   * ストレージから選択されたパスに対しフォルダ群を取得
   *
   * @param context Context
   * @param directory 選択したフォルダー（をなす部分ディレクトリ）群を取得したいディレクトリ（フルパス）
   * @return 選択したフォルダー群
   */
  public List<File> getSubFolder(Context context, String directory) {
    List<File> folders = new ArrayList<>();
    File currentFile = new File(directory);
    File fileList[] = currentFile.listFiles();

    if (!currentFile.exists()) {
      return folders;
    }

    if (fileList.length == 0) {
      return folders;
    }

    for (File file : fileList) {

      if (file.isFile()) {
        continue;
      }

      // Only directories one level below the given path are returned; plain files and the
      // downloaded-APK directory are skipped.
      if (DownLoadApkHelper.INSTANCE.isDownloadedAPKDirectory(context, file)) { //APKファイル格納ディレクトリは選択式フォルダに表示させない
        continue;
      }

      folders.add(file);
    }
    return folders;
  }

  /**
   * 内部＋外部で入っている全フォルダを取得
   *
   * @param context Context
   * @return 内部＋外部のGridPanelデータ（全フォルダ）
   */
  public List<File> getStorageAllFolder(Context context) {

    List<File> result = new ArrayList<>();

    String internalPath = StorageUtil.getInternalStoragePath(context);
    List<File> internalFileList = getAllFile(internalPath, true);
    // The storage root itself comes first, followed by every folder beneath it at any depth.
    internalFileList.add(0, new File(internalPath)); //先頭にパスを入れる
    result.addAll(internalFileList);

    String externalPath = StorageUtil.getExternalStoragePath(context);
    List<File> externalFileList = getAllFile(externalPath, true);
    externalFileList.add(0, new File(externalPath)); //先頭にパスを入れる
    // When both roots resolve to the same path, the external list is dropped so folders are not
    // listed twice.
    if (!internalPath.equals(externalPath)) {
      result.addAll(externalFileList);
    }
    return result;
  }

  /**
   * 内部＋外部のフォルダ群を取得 (表示用)
   *
   * @param context Context
   * @return 内部＋外部のGridPanelデータ（フォルダ群のデータ）
   */
  public List<File> getStorageFolder(Context context) {

    List<File> result = new ArrayList<>();

    String internalPath = StorageUtil.getInternalStoragePath(context);
    List<File> internalFileList = getSubFolder(context, internalPath);
    //内部に入っているフォルダだけ表示をする
    result.addAll(internalFileList);

    String externalPath = StorageUtil.getExternalStoragePath(context);
    // The external root is created if it is missing, so the following listing runs on an existing
    // directory.
    if (!internalPath.equals(externalPath)) {
      File file = new File(externalPath);
      if (!file.exists()) {
        file.mkdirs(); //存在していない場合は作る
      }
      List<File> externalFileList = getSubFolder(context, externalPath);
      result.addAll(externalFileList);
    }
    return result;
  }

  /**
   * ファイル削除
   *
   * @param context Context
   * @param path 削除パス
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean deleteFile(Context context, String path) {
    File file = new File(path);
    // Children are deleted first and their results are ignored. The return value is only whether
    // the now hopefully empty directory could be removed.
    if (file.isDirectory()) {
      File[] filelist = file.listFiles();
      for (File tempFile : filelist) {
        deleteFile(context, tempFile.getAbsolutePath());
      }
      return file.delete();
    } else {
      boolean result = false;
      DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
      // The row is looked up by file name alone, not by full path.
      DownloadContentEntity downloadContentEntity = downloadContentsDao.fetch(file.getName());
      if (downloadContentEntity == null) {
        //DBにデータがないものは何もせず成功扱いにする
        result = true;
      } else {
        //通常のファイル削除でDBデータも削除する
        int deleteResult = downloadContentsDao.delete(downloadContentEntity);
        // The file is deleted only after its row is gone. If the disk delete then fails, the row
        // is already removed.
        if (deleteResult > 0) {
          result = file.delete();
        }
      }
      return result;
    }
  }

  /**
   * ムーブ
   *
   * @param context Context
   * @param oldPathList 移動させたいもともとのパスリスト
   * @param afterPath 移動後のパス
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean moveFile(Context context, ArrayList<DownloadContentEntity> oldPathList,
      String afterPath) {
    boolean result = true;
    for (DownloadContentEntity entity : oldPathList) {
      if (entity.fileType.equals("folder")) {
        //同階層のフォルダを選択している, もしくは親フォルダを移動しようとしている場合は移動させないようにする
        String beforeDir = new File(entity.dirPath).getPath();
        String afterDir = new File(afterPath).getPath();
        // Example: dirPath /a/b and afterPath /a/b/c match "/a/b/" and are refused, while /a/bc
        // does not match thanks to the separator. Returning here skips the remaining entities, and
        // earlier ones stay moved.
        if (afterDir.equals(beforeDir) || afterDir.startsWith(beforeDir + File.separator)) {
          return false;
        }
        String beforeDirPath = entity.dirPath;
        File beforeDirPathFile = new File(beforeDirPath);
        File afterDirPathFile = new File(
            String.format("%s%s%s", afterPath, File.separator, beforeDirPathFile.getName()));
        try {
          copyDirectory(context, beforeDirPathFile, afterDirPathFile);
        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().recordException(e);
          e.printStackTrace();
          // A failed entity is recorded and the loop continues, so the result is false if any one
          // move threw.
          result = false;
        }
      } else {
        String beforePath = String.format("%s%s%s", entity.dirPath, File.separator, entity.fileName);
        File beforeFile = new File(beforePath);
        File afterFile = new File(
            String.format("%s%s%s", afterPath, File.separator, beforeFile.getName()));
        try {
          copyTransfer(context, beforeFile, afterFile, entity);
        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().recordException(e);
          e.printStackTrace();
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * SDカードまたは内部ストレージのどちらに移動しようとしているかを元に判定する
   *
   * @param context Context
   * @param beforePathFile 古いパスFileデータ
   * @param afterPathFile 新しいパスFileデータ
   * @return true:SDカードor内部ストレージ間の移動 false:それ以外の移動
   */
  private boolean isChangeSD(Context context, File beforePathFile, File afterPathFile) {
    boolean isChangeSD = false;
    String sdPath = StorageUtil.getExternalStoragePath(context);
    // True means exactly one of the two paths lies under the external root, so the move crosses
    // storages.
    boolean isSdBrfore = beforePathFile.getAbsolutePath().startsWith(sdPath);
    boolean isSdAfter = afterPathFile.getAbsolutePath().startsWith(sdPath);

    if (isSdBrfore != isSdAfter) {
      isChangeSD = true;
    }
    return isChangeSD;
  }

  /**
   * ファイル移動
   *
   * @param context Context
   * @param before 移動させたいもともとのパス
   * @param after 移動後のパス
   * @param content 移動するファイルのDBデータ
   * @throws Exception 処理に失敗した場合、例外を投げる
   */
  public void copyTransfer(Context context, final File before, final File after,
      DownloadContentEntity content) throws Exception {
    if (isChangeSD(context, before, after) == true) {
      //SDカードと内部ストレージ間の移動はコピーしてから元ファイルを削除する
      if (FileUtil.isFileSize(after.getParent(), before.length())) {
        throw new Exception("storage over error");
      }
      InputStream in = null;
      OutputStream out = null;
      try {
        in = new FileInputStream(before);
        out = new FileOutputStream(after);

        byte[] buf = new byte[4096];
        int len = 0;
        // Copies in 4096-byte chunks until read returns -1 at end of stream.
        while ((len = in.read(buf)) != -1) {
          out.write(buf, 0, len);
        }
        in.close();
        out.close();
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        if (in != null) {
          try {
            in.close();
          } catch (Exception ignored) {
          }
        }
        if (out != null) {
          try {
            out.close();
          } catch (Exception ignored) {
          }
        }
        // A partly written target is removed before the wrapped exception is rethrown.
        after.delete();
        throw new Exception(e);
      }
      // The row's dirPath changes only once the source is gone. If the delete fails, both copies
      // remain and the row still names the old location.
      if (before.delete()) {
        DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
        content.dirPath = after.getParent();
        downloadContentsDao.update(content);
      }
    } else {
      //ストレージ移動
      if (before.renameTo(after)) {
        DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
        content.dirPath = after.getParent();
        downloadContentsDao.update(content);
      }
      //上記処理に該当しなければ移動できなかったことになるため例外を上位に投げない
    }
  }

  /**
   * 一時ファイルを保存先フォルダへ移動する(別ストレージならコピーして元を削除)
   *
   * @param tmpFile 一時ファイル
   * @param afterDirPath 移動先フォルダ
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean moveTmpFile(File tmpFile, String afterDirPath) {
    File after = new File(afterDirPath, tmpFile.getName());
    // A rename is tried first. If it fails, for example across storages, the bytes are copied and
    // the temp file is deleted, and the result of that delete is returned.
    if (tmpFile.renameTo(after)) {
      return true;
    }
    try (InputStream in = new FileInputStream(tmpFile); OutputStream out = new FileOutputStream(after)) {
      byte[] buf = new byte[4096];
      int len;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      after.delete();
      return false;
    }
    return tmpFile.delete();
  }

  /**
   * フォルダー移動
   *
   * @param context Context
   * @param before 移動させたいもともとのパス
   * @param after 移動後のパス
   */
  public void copyDirectory(Context context, File before, File after) throws Exception {

    // フォルダが存在しなければ作る
    if (!after.exists()) {
      after.mkdir();
    }

    // beforeフォルダ内のファイルをafterフォルダに移動
    for (File file : before.listFiles()) {

      String name = file.getName();

      // 自フォルダと親フォルダは除く
      if (name.equals(".") || name.equals("..")) {
        continue;
      }

      File copyTo = new File(after.getPath() + File.separator + name);

      // ディレクトリ or ファイル
      if (file.isDirectory()) {
        // Subfolders are handled recursively before this folder's own emptiness check.
        copyDirectory(context, file, copyTo);
      } else {
        DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
        DownloadContentEntity content = downloadContentsDao.fetch(
            file.getName());
        // Files without a database row are not moved, so they keep the source folder non-empty.
        if (content != null) {
          copyTransfer(context, file, copyTo, content);
        }
      }
    }

    // beforeディレクトリ移動先と、beforeディレクトリ直下にファイルがなければdelete
    if (!before.getPath().equals(after.getPath())
        && before.listFiles().length <= 0) {
      before.delete();
    }
  }

  /**
   * フォルダーを完全に削除する(中にファイルが入っていても削除)
   *
   * @param directory 削除するディレクトリ
   * @return 成功したらtrue、失敗したらfalse
   */
  public boolean removeAllFile(String directory) {
    boolean result = true;
    File currentFile = new File(directory);
    if (currentFile.isFile()) { //もし、パスがファイルなら削除して抜ける
      return currentFile.delete();
    }

    // A path that does not exist gives null here and returns true. Child results are ignored, and
    // the return value is the delete of this directory.
    File[] files = currentFile.listFiles();
    if (files != null) {
      for (File file : files) {
        removeAllFile(file.getAbsolutePath());
      }
      result = currentFile.delete();
    }
    return result;
  }
}
