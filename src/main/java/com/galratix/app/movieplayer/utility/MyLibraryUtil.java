/*
 * Manages folders and downloaded files on internal and external storage while keeping the download
 * database, reached through DownloadContentsDao, in step with the file system. Renames and moves
 * change the disk first and only then update each file's DownloadContentEntity. Deletion removes
 * the database row before the file. Folder listings come from the recursive walker getAllFile or
 * the one-level getSubFolder, combined across the two storage roots. moveFile drives copyDirectory
 * and copyTransfer; the copy path runs only when a file crosses between storages, otherwise a
 * rename is used. The class holds no fields.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galratix.app.download.DownloadListAction;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.firestore.firebase.FireStoreManager;
import com.galratix.app.common.FileUtil;
import com.galratix.app.util.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * マイライブラリ内操作のユーティリティクラス。
 */
public class MyLibraryUtil {

    /**
     * ディレクトリを作成する。
     *
     * @param root 作成先の親ディレクトリ
     * @param name 作成するディレクトリの名前
     * @return ディレクトリの作成に成功したかどうか。
     */
    public boolean createDirectory(@NonNull File root, @NonNull String name) {
        // The path is joined from root and name. An existing entry yields false just like a failed
        // creation, and mkdir (not mkdirs) fails when root itself is missing.
        File f = new File(root.getAbsolutePath() + File.separator + name);
        if (!f.exists()) {
            return f.mkdir();
        }
        return false;
    }

    /***
     * ディレクトリ名を変更する。
     *
     * @param context Context
     * @param file 変更対象のディレクトリ
     * @param modifyName 変更後のディレクトリの名前
     * @return ディレクトリの変更に成功したかどうか。
     */
    public boolean modifyDirectory(@NonNull final Context context, @NonNull final File file, @NonNull final String modifyName) {
        // The flag starts as true and turns false either when the rename fails or when a database
        // update returns a negative count.
        boolean isSuccess = true;

        // 変更後のフルパス取得
        String newPath = new File(file.getAbsoluteFile().getParentFile(), modifyName).getAbsolutePath();
        File newFile = new File(newPath);

        // The database is only touched after the file-system rename succeeds, so a failed rename
        // leaves every entity pointing at the old path.
        if (file.renameTo(newFile)) {
            DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
            // 対象ディレクトリ配下のファイル情報を取得
            ArrayList<DownloadContentEntity> entities = downloadContentsDao.fetchList(file.getAbsolutePath(), FireStoreManager.getInstance().commonData.isAdultBlock());
            // 対象ディレクトリ配下のpathを変更
            if (entities.size() > 0) {
                // Each entity found under the old directory path gets newPath. The loop stops at
                // the first update that returns a negative count, so entities already processed
                // keep the new path and the rest keep the old one.
                for (DownloadContentEntity entity : entities) {
                    entity.dirPath = newPath;
                    if (downloadContentsDao.update(entity) < 0) {
                        isSuccess = false;
                        break;
                    }
                }
            }
        } else {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 再帰的にフォルダを取得します。
     *
     * @param filePath 対象フォルダパス
     * @param isFolder フォルダのみを取得する場合は<code>true</code>
     * @return 対象フォルダ内のファイル一覧
     */
    private List<File> getAllFile(final String filePath, final boolean isFolder) {
        final List<File> storageFolder = new ArrayList<File>();
        final File baseFolder = new File(filePath);
        // An empty list is returned for a missing path, for a plain file, and for a directory that
        // cannot be listed or is empty.
        if (!baseFolder.exists()) {
            return storageFolder;
        }

        if (baseFolder.isFile()) {
            //ファイルなら戻り値は空
            return storageFolder;

        }
        final File[] files = baseFolder.listFiles();

        if (files == null || files.length == 0) {
            //ファイルが無いなら戻り値は空
            return storageFolder;
        }

        // The walk is depth-first and pre-order: each entry is followed at once by its
        // descendants. For root/A/B plus root/C this gives A, B, C. With isFolder set, files are
        // neither added nor descended into.
        for (final File file : files) {
            if (isFolder) {
                if (file.isDirectory()) {
                    // フォルダのみ取得
                    storageFolder.add(file);
                    for (final File descendant : getAllFile(file.getAbsolutePath(), isFolder)) {
                        storageFolder.add(descendant);
                    }
                }
            } else {
                // ファイル・フォルダ両方
                storageFolder.add(file);
                // Recursing into a plain file is harmless because the isFile check above returns
                // an empty list.
                for (final File descendant : getAllFile(file.getAbsolutePath(), isFolder)) {
                    storageFolder.add(descendant);
                }
            }
        }

        return storageFolder;
    }

    /**
     * 直下のフォルダを取得します。
     *
     * @param screenPath 対象フォルダパス
     * @return 対象フォルダ内のファイル一覧
     */
    public List<File> getSubFolder(final String screenPath) {
        final List<File> storageFolder = new ArrayList<File>();
        final File baseFolder = new File(screenPath);
        final File[] files = baseFolder.listFiles();

        if (!baseFolder.exists()) {
            return storageFolder;
        }

        if (files.length == 0) {
            return storageFolder;
        }

        // Only direct children that are not plain files are collected; nothing below them is
        // listed.
        for (final File file : files) {
            if (!file.isFile()) {
                storageFolder.add(file);
            }
        }

        return storageFolder;
    }

    /**
     * ストレージ内すべてのフォルダを取得する。
     *
     * @param context Context
     */
    public List<File> getStorageAllFolder(@NonNull Context context) {
        final List<File> storageFolder = new ArrayList<File>();

        // The internal tree is walked first, and its root is inserted at index 0 so the result
        // starts with the storage root itself.
        String privateMemory = StorageUtil.getInternalStoragePath(context);
        List<File> privateStorage = getAllFile(privateMemory, true);
        String externalMemory = StorageUtil.getExternalStoragePath(context);
        List<File> externalStorage = getAllFile(externalMemory, true);

        // ストレージのルートを先頭に入れておく
        privateStorage.add(0, new File(privateMemory));

        // リストに追加
        storageFolder.addAll(privateStorage);

        // The external tree is appended, with its own root first, only when its path is non-empty
        // and differs from the internal path. This keeps the same tree from being listed twice
        // when both paths are the same.
        if (!externalMemory.isEmpty() && !privateMemory.equals(externalMemory)) {
            // ストレージのルートを先頭に入れておく
            externalStorage.add(0, new File(externalMemory));
            // リストに追加
            storageFolder.addAll(externalStorage);
        }

        return storageFolder;
    }

    /**
     * ストレージ内直下のフォルダを取得する。
     *
     * @param context Context
     */
    public List<File> getStorageFolder(@NonNull Context context) {
        final List<File> storageFolder = new ArrayList<File>();

        // Unlike getStorageAllFolder, the result holds only the direct subfolders, with no root
        // entries.
        String privateMemory = StorageUtil.getInternalStoragePath(context);
        List<File> privateStorage = getSubFolder(privateMemory);
        String externalMemory = StorageUtil.getExternalStoragePath(context);

        // リストに追加
        storageFolder.addAll(privateStorage);

        // When the external path differs from the internal one, it is created with mkdirs if
        // missing before it is listed. This method therefore has a side effect on storage.
        if (!privateMemory.equals(externalMemory)) {
            File externalFilePath = new File(externalMemory);
            if (!externalFilePath.exists()) {
                externalFilePath.mkdirs();
            }
            // リストに追加
            storageFolder.addAll(getSubFolder(externalMemory));
        }

        return storageFolder;
    }

    /**
     * 選択したファイルもしくはディレクトリの削除をする。
     *
     * @param context      Context
     * @param fileFullPath 対象のフルパス
     * @return 削除が成功したかどうか
     */
    public boolean deleteFile(final Context context, final String fileFullPath) {
        // ディレクトリを選択した場合はフォルダ配下のファイルを再帰的に削除する。
        File fileFullPathFile = new File(fileFullPath);
        // For a non-directory, the database row is looked up by file name alone, filtered by the
        // adult-block flag. When no row exists, the method returns true without touching the file.
        if (!fileFullPathFile.isDirectory()) {

            boolean result = false;

            // DB情報を取得。
            DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
            DownloadContentEntity entity = downloadContentsDao.fetch(fileFullPathFile.getName(), FireStoreManager.getInstance().commonData.isAdultBlock());

            // ダウンロード情報が無い場合
            if (entity == null) {
                return true;
            }

            // ダウンロードDBの情報を削除
            int deleteNum = downloadContentsDao.delete(entity);
            // The file is deleted only after at least one row is removed. The result is then the
            // file deletion's own outcome, and stays false when no row was deleted.
            if (deleteNum > 0) {
                // ファイルを削除
                result = fileFullPathFile.delete();
            }

            return result;

        } else {
            // Results from the children are ignored. The directory delete fails if any child
            // survived, for example a file with no database row, which is left in place.
            for (File file : fileFullPathFile.listFiles()) {
                deleteFile(context, file.getAbsolutePath());
            }
            return fileFullPathFile.delete();
        }
    }

    /**
     * 選択したファイルもしくはディレクトリの移動をする。
     *
     * @param context          Context
     * @param propertyFullPath プロパティをセットするパス
     * @param array            移動するコンテンツ一覧
     * @param movePath         移動先のディレクトリパス
     * @return ファイルの移動に成功したかどうか。
     */
    public boolean moveFile(final Context context, final String propertyFullPath, final ArrayList<DownloadContentEntity> array, final String movePath) {
        // A single flag is shared by every element of the array. Each element is either a folder,
        // moved whole through copyDirectory, or a single file moved through copyTransfer.
        boolean isSuccess = true;

        for (DownloadContentEntity arrayElement : array) {
            File file;
            File newFile;
            // フォルダの場合
            if (arrayElement.fileType.equals("folder")) {
                // 移動先が移動元フォルダ配下でないかチェック
                String srcDirPath = new File(arrayElement.dirPath).getPath();
                String destDirPath = new File(movePath).getPath();
                // Moving a folder into itself or into one of its subfolders aborts the whole call.
                // With source /a/b, the destinations /a/b and /a/b/c are rejected but /a/bc is
                // accepted, because the separator is appended before the prefix test.
                if (destDirPath.equals(srcDirPath) || destDirPath.startsWith(srcDirPath + File.separator)) {
                    return false;
                }
                file = new File(arrayElement.dirPath);
                // フォルダ名を同じにして移動
                newFile = new File(String.format("%s%s%s", movePath, File.separator, file.getName()));
                // フォルダを移動
                try {
                    copyDirectory(context, file, newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
                if (isSuccess) {
                    // The storage-level report is sent only after a successful folder move, never
                    // after a single-file move.
                    StorageUtil.sendFireBaseStorageLevelInfo(context, movePath);
                }
            } else {
                file = new File(arrayElement.getFullPath());
                newFile = new File(String.format("%s%s%s", movePath, File.separator, file.getName()));
                try {
                    copyTransfer(context, file, newFile, arrayElement);
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
            }
            // The property update receives the element's old absolute path and the destination
            // directory, and runs only while the flag is still true.
            if (isSuccess) {
                // プロパティ修正
                DownloadListAction.updateDownLoadedFilePathWith(context, propertyFullPath, file.getAbsolutePath(), movePath);
            }
        }

        return isSuccess;
    }

    /**
     * This returns true only when exactly one of the two paths lies under the external storage
     * path. With /ext as the external path, /int/x moving to /ext/x gives true, while /ext/x
     * moving to /ext/y gives false. An empty external path is a prefix of every path, so both
     * sides count as external and the result is false.
     */
    private boolean isChangeSD(@NonNull final Context context, @NonNull final File srcFile, @NonNull final File destFile) {
        String externalPath = StorageUtil.getExternalStoragePath(context);

        final boolean isSrcSD = srcFile.getAbsolutePath().startsWith(externalPath);
        final boolean isDestSD = destFile.getAbsolutePath().startsWith(externalPath);

        return isDestSD != isSrcSD;
    }

    /**
     * コンテンツ転送時の実行メソッド。
     *
     * @param sourceFile 移動するファイル。
     * @param destFile   移動先のファイル。
     * @param entity     DownloadContentEntity
     * @param context    Context
     */
    public void copyTransfer(
            final Context context,
            final File sourceFile,
            final File destFile,
            DownloadContentEntity entity) throws Exception {

        // 内部ストレージと外部ストレージをまたぐ移動の場合のみコピー処理
        if (isChangeSD(context, sourceFile, destFile)) {
            // ストレージの容量をチェック
            if (FileUtil.isFreeSpaceExceeded(destFile.getParent(), sourceFile.length())) {
                // The free-space check runs before any bytes are written. When FileUtil reports
                // the file would not fit, nothing is created at the destination.
                throw new Exception("storage over error");
            }

            // ファイルコピー処理
            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = new FileOutputStream(destFile)) {
                // Copies in 4 KB chunks until read returns -1, writing only the bytes actually
                // read each time.
                byte[] buffer = new byte[4096];
                int iLen;
                while (-1 != (iLen = in.read(buffer))) {
                    out.write(buffer, 0, iLen);
                }
            } catch (Exception e) {
                // A partial destination file is removed before the failure is rethrown, wrapped in
                // a new Exception.
                destFile.delete();
                throw new Exception(e);
            }

            // The source is removed only after a complete copy. The entity's dirPath is updated
            // only if that removal succeeds, and the update's return value is not checked.
            boolean isDeleted = sourceFile.delete();
            if (isDeleted) {
                DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
                entity.dirPath = destFile.getParent();
                downloadContentsDao.update(entity);
            }

        } else if (sourceFile.renameTo(destFile)) { // ファイルの移動
            DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
            entity.dirPath = destFile.getParent();
            downloadContentsDao.update(entity);
        } else {
            // A failed rename is reported as an exception, which moveFile catches and turns into a
            // false result.
            throw new Exception("move error");
        }
    }

    /**
     * フォルダ移動時の実行メソッド。
     *
     * @param srcDir  移動するフォルダ
     * @param destDir 移動先のフォルダ
     * @param context Context
     */
    public void copyDirectory(@NonNull Context context, @NonNull File srcDir, @NonNull File destDir) throws Exception {
        // Uses mkdir rather than mkdirs, so the parent of destDir must already exist.
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        for (File sourceChild : srcDir.listFiles()) {
            final String fileName = sourceChild.getName();
            if (fileName.equals(".") || fileName.equals("..")) {
                continue;
            }
            File destChild = new File(destDir.getPath() + File.separator + fileName);
            if (sourceChild.isDirectory()) {
                copyDirectory(context, sourceChild, destChild);
            } else {
                // Each file is moved only if it has a database row, looked up by name. Files
                // without one stay in the source folder.
                DownloadContentsDao downloadContentsDao = new DownloadContentsDao(context);
                DownloadContentEntity entity = downloadContentsDao.fetch(sourceChild.getName(), FireStoreManager.getInstance().commonData.isAdultBlock());
                if (entity != null) {
                    copyTransfer(context, sourceChild, destChild, entity);
                }
            }
        }
        // The source folder is deleted only when the paths differ and nothing is left in it. One
        // skipped file keeps the source folder and its parents in place.
        if (!srcDir.getPath().equals(destDir.getPath())) {
            if (srcDir.listFiles().length <= 0) {
                srcDir.delete();
            }
        }
    }

    /**
     * 再帰的にファイルを削除する。
     *
     * @param folderPath 対象のパス。
     * @return 削除が成功したかどうか。
     */
    public boolean removeAllFile(String folderPath) {
        File currentPath = new File(folderPath);

        boolean result;
        // A plain file is deleted directly. A listable directory has its children removed
        // recursively, with their results ignored, before being deleted itself, so the result
        // reflects only the top-level delete.
        if (currentPath.isFile()) {
            result = currentPath.delete();
        } else if (currentPath.listFiles() != null) {
            for (File removeFile : currentPath.listFiles()) {
                removeAllFile(removeFile.getAbsolutePath());
            }
            result = currentPath.delete();
        } else { // 一覧が取得できない場合はtrueを返す
            // A path that does not exist is neither a file nor listable, so it falls here and
            // counts as success.
            result = true;
        }

        return result;
    }
}
