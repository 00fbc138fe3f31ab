/*
 * Keeps the list of downloaded files and folders for one extraId in an app-private file whose name
 * is DOWNLOADED_FILE_LIST_NAME followed by extraId. The file holds an int count followed by that
 * many serialized DownloadContentEntity objects. Every change reads the whole file into a list,
 * edits the list in memory, and writes the whole list back. Folder entries are matched by title or
 * by dirPath, and file entries by fileName or full path. The read methods filter entries by
 * directory, and they check file entries against DownloadContentsDao before returning them.
 */
package com.galratix.app.download;

import android.content.Context;

import com.galratix.app.download.data.DownloadedListEntity;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.firestore.firebase.FireStoreManager;
import com.galratix.app.movieplayer.util.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadListAction {

    private static final String DOWNLOADED_FILE_LIST_NAME = "downloadedFileList.dat";

    private DownloadListAction() {}

    /**
     * Builds a folder entry: fileType is set to "folder", and dirPath is the folder's own path, so
     * it ends with the title (see readDownloadedList).
     */
    public static DownloadContentEntity createDownloadContentEntityWith(String title, String path) {
        DownloadContentEntity downloadContentEntity = new DownloadContentEntity();
        downloadContentEntity.title = title;
        downloadContentEntity.dirPath = path;
        downloadContentEntity.fileType = "folder";
        return downloadContentEntity;
    }


    /**
     * Adds the entity, replacing an existing entry with the same identity: a folder with the same
     * title, or a non-folder with the same fileName. The new entry always goes to the end of the
     * list. Only the first match is removed, so older duplicates stay.
     */
    public static void saveDownLoadedListWith(Context context, String extraId, DownloadContentEntity downloadContentEntity) {

        List<DownloadContentEntity> downloadedContent
                = readDownloadedListFile(context, extraId);

        //既に同じものがあるか確認
        for (DownloadContentEntity item : downloadedContent) {
            if ((item.fileType.equals("folder") && item.title.equals(downloadContentEntity.title))
                    || (!item.fileType.equals("folder") && item.fileName.equals(downloadContentEntity.fileName))) {
                // Removing inside a for-each loop is only safe because the break comes right after
                // it.
                downloadedContent.remove(item);
                break;
            }
        }
        downloadedContent.add(downloadContentEntity);
        saveDownLoadedListToFileWith(context, extraId, downloadedContent);
    }

    /**
     * Renames the first folder whose dirPath equals currentDirPath and saves the list. It then
     * calls updateDownLoadedFilePathWith, which reads the file again. The save must come first, or
     * that second read would not see the new title and its own save would overwrite the rename.
     */
    public static void updateDownLoadedListWith(Context context, String extraId, String currentDirPath, String changedTitle, String changedDirPath) {

        List<DownloadContentEntity> downloadedContent = readDownloadedListFile(context, extraId);
        for (DownloadContentEntity item : downloadedContent) {
            //ディレクトリの場合ディレクトリパスで判断
            if (item.fileType.equals("folder") && item.dirPath.equals(currentDirPath)) {
                //ディレクトリ名の変更
                item.title = changedTitle;
                break;
            }
        }
        saveDownLoadedListToFileWith(context, extraId, downloadedContent);
        updateDownLoadedFilePathWith(context, extraId, currentDirPath, changedDirPath);
    }

    /**
     * 管理リストの中のディレクトリマップを変更をする
     */
    public static void updateDownLoadedFilePathWith(Context context, String extraId, String currentDirPath, String changedDirPath) {
        // Only the first matching entry is changed. Entries stored under the old directory keep
        // their old dirPath, because only exact matches are compared.
        List<DownloadContentEntity> downloadedContent = readDownloadedListFile(context, extraId);
        boolean isMatchDir, isMatchFile;
        for (DownloadContentEntity item : downloadedContent) {
            //ディレクトリの場合ディレクトリパスで判断
            //ファイルの場合ファイルパス&ファイル名で判断
            isMatchDir = item.fileType.equals("folder") && item.dirPath.equals(currentDirPath);
            // A file entry matches when the full path from getFullPath equals currentDirPath, so a
            // single file can be moved by passing its full path.
            isMatchFile = !item.fileType.equals("folder") && item.getFullPath().equals(currentDirPath);

            if (isMatchDir || isMatchFile) {
                //ファイルパス(ディレクトリ)の変更
                item.dirPath = changedDirPath;
                break;
            }
        }
        saveDownLoadedListToFileWith(context, extraId, downloadedContent);
    }

    /**
     * ダウンロードリストからアイテムを削除する
     */
    public static void removeDownLoadedListWith(Context context, String extraId, String deleteTitle) {

        // deleteTitle is compared against a folder's title or a file's fileName. The
        // constant-first equals calls avoid a NullPointerException when fileType is null. Only the
        // first match is removed; if nothing matches, the list is still rewritten unchanged.
        List<DownloadContentEntity> downloadedContent
                = readDownloadedListFile(context, extraId);

        //既に同じものがあるか確認
        for (DownloadContentEntity item : downloadedContent) {
            if (("folder".equals(item.fileType) && item.title.equals(deleteTitle))
                    || (!("folder".equals(item.fileType)) && item.fileName.equals(deleteTitle))) {
                downloadedContent.remove(item);
                break;
            }
        }

        saveDownLoadedListToFileWith(context, extraId, downloadedContent);
    }

    /**
     * ダウンロードファイルリストの保存
     */
    private static void saveDownLoadedListToFileWith(Context context, String extraId, List<DownloadContentEntity> nowDownloadList) {
        // MODE_PRIVATE truncates the file, so the written list fully replaces the old one. Any
        // exception is logged and swallowed, so callers cannot tell whether the save succeeded.
        try (FileOutputStream fileOutputStream = context.openFileOutput(DOWNLOADED_FILE_LIST_NAME + extraId, Context.MODE_PRIVATE);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            // DLしたファイルリストを保存
            objectOutputStream.writeInt(nowDownloadList.size());
            for (DownloadContentEntity item : nowDownloadList) {
                objectOutputStream.writeObject(item);
            }
            objectOutputStream.close();
        } catch (Exception e) {
            LogUtil.E("Exception", e.toString());
        }
    }

    /**
     * ダウンロード済みファイル読み込み
     */
    private static List<DownloadContentEntity> readDownloadedListFile(Context context, String extraId) {

        // Returns an empty list when the file is missing or unreadable. If reading fails partway,
        // the entries read before the error are still returned.
        List<DownloadContentEntity> readList = new ArrayList<>();
        FileInputStream fis = null;
        ObjectInputStream objectInputStream = null;
        try {
            fis = context.openFileInput(DOWNLOADED_FILE_LIST_NAME + extraId);
            objectInputStream = new ObjectInputStream(fis);
            int size = objectInputStream.readInt();
            // リストをモデルクラスにセットする
            for (int i = 0; i < size; i++) {
                Object object = objectInputStream.readObject();
                // Objects of any other type still use up one slot of the stored count but are
                // skipped.
                DownloadContentEntity downloadContentEntity = object instanceof DownloadContentEntity ? (DownloadContentEntity) object : null;
                if (downloadContentEntity != null) {
                    // Older entries may lack qualityName, so null is changed to "" for callers
                    // that use it without a null check.
                    if (downloadContentEntity.qualityName == null) {
                        downloadContentEntity.qualityName = "";
                    }
                    readList.add(downloadContentEntity);
                }
            }
            objectInputStream.close();
        } catch (Exception e) {
            LogUtil.E("Exception", e.toString());
        } finally {
            // The ObjectInputStream is closed only on the success path, so fis is closed here in
            // every case.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtil.E("IOException", e.toString());
                }
            }
        }
        return readList;
    }

    //ローカルで読み出したロード済みリストをパスにより取捨選択してリスト形式で返す
    public static List<DownloadedListEntity> readDownloadedList(Context context, String extraId, String path) {
        // Example with path "/a": a file entry with dirPath "/a" is included if the DAO still
        // returns a record for its fileName. A folder entry titled "b" is included when its
        // dirPath ends with "/a/b", for example "/x/a/b". A file entry with dirPath "/a/b" is left
        // out.
        List<DownloadedListEntity> downloadedList = new ArrayList<>();
        for (DownloadContentEntity item : readDownloadedListFile(context, extraId)) {
            //ファイルの場合
            if (!"folder".equals(item.fileType) && item.dirPath.equals(path)) {
                DownloadContentsDao dao = new DownloadContentsDao(context);
                // A new DAO is created for each matching file entry, and the current adult-block
                // setting from FireStoreManager is passed to fetch.
                if (dao.fetch(item.fileName, FireStoreManager.getInstance().commonData.isAdultBlock()) != null) {
                    downloadedList.add(new DownloadedListEntity(item));
                }

            } else if ("folder".equals(item.fileType)) {
                if (!(item.dirPath.endsWith(path + "/" + item.title))) {
                    continue;
                }
                downloadedList.add(new DownloadedListEntity(item));
            }
        }
        return downloadedList;
    }

    //ローカルで読み出したロード済みリストをパスにより取捨選択してリスト形式で返す
    //二か所から読みだし
    public static List<DownloadedListEntity> readAllDownloadedList(Context context, String extraId, String path1, String path2, boolean ignoreAdultBlock) {
        // Same filtering as readDownloadedList, but an entry is accepted if it lies under either
        // path1 or path2. The flag passed to fetch is true when either the stored adult-block
        // setting or ignoreAdultBlock is true.
        List<DownloadedListEntity> downloadedList = new ArrayList<>();
        for (DownloadContentEntity item : readDownloadedListFile(context, extraId)) {
            if (!"folder".equals(item.fileType) && (item.dirPath.equals(path1) || item.dirPath.equals(path2))) {
                DownloadContentsDao dao = new DownloadContentsDao(context);
                if (dao.fetch(item.fileName, FireStoreManager.getInstance().commonData.isAdultBlock() || ignoreAdultBlock) != null) {
                    downloadedList.add(new DownloadedListEntity(item));
                }

            } else if ("folder".equals(item.fileType) && (item.dirPath.endsWith(path1 + "/" + item.title) || item.dirPath.endsWith(path2 + "/" + item.title))) {
                downloadedList.add(new DownloadedListEntity(item));
            }
        }
        return downloadedList;
    }

    //マイグレーション
    public static List<DownloadedListEntity> migrateDownloadList(Context context, String extraId, String path1, String path2, List<DownloadedListEntity> downloadedList, boolean ignoreAdultBlock) {
        // The list is written to a temporary file first and replaces the old file only after the
        // write succeeds, so a failed write leaves the old list in place.
        try (FileOutputStream fileOutputStream = context.openFileOutput(DOWNLOADED_FILE_LIST_NAME + extraId + ".tmp", Context.MODE_PRIVATE);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            // DLしたファイルリストを保存
            objectOutputStream.writeInt(downloadedList.size());
            for (DownloadedListEntity item : downloadedList) {
                // Stores each entry's underlying DownloadContentEntity, so the file keeps the same
                // format that readDownloadedListFile expects.
                objectOutputStream.writeObject(item.getContent());
            }
            objectOutputStream.close();
            // The old file is deleted before the rename, so the temporary file can take its name.
            context.deleteFile(DOWNLOADED_FILE_LIST_NAME + extraId);
            context.getFileStreamPath(DOWNLOADED_FILE_LIST_NAME + extraId + ".tmp").renameTo(context.getFileStreamPath(DOWNLOADED_FILE_LIST_NAME + extraId));
        } catch (FileNotFoundException e) {
            LogUtil.E("FileNotFoundException", e.toString());
        } catch (IOException e) {
            LogUtil.E("IOException", e.toString());
        }
        // The result is always read back from disk, so it shows what was actually saved, filtered
        // by path1, path2 and the DAO check, rather than echoing the list passed in.
        return readAllDownloadedList(context, extraId, path1, path2, ignoreAdultBlock);
    }

}
