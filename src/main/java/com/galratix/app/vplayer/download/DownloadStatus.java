/*
 * Works out download state at two separate levels. The constructor sets a per-file Status and task
 * id by checking DownloadClient tasks, then the download table, then the storage folders, and
 * stops at the first hit. updateContentsStatus sets the content-level loading and failed flags
 * from WorkManager work tagged "worker_tag" and from a scan of the storage folders. The two levels
 * share no fields.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.vplayer.utility.MyLibraryUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DownloadStatus {
    public enum Status {
        LOADING, SUCCESS, FAILED, NONE;

        /**
         * 指定された値を持つ列挙型を取得します.
         * @param value 取得したい値
         * @return 引数に指定された値の列挙型,存在しない場合はNONEを返します.
         */
        public static Status getValue(Status value) {
            // Comparing each constant with equals maps any non-null value to itself and maps null
            // to NONE, since no constant equals null.
            return Arrays.stream(Status.values())
                    .filter(it -> it.equals(value))
                    .findFirst()
                    .orElse(NONE);
        }
    }

    // コンテンツがダウンロード中かどうか
    private boolean isContentsLoading;
    // コンテンツのダウンロードに失敗しているかどうか
    private boolean isContentsFailed;
    // ファイル単位のダウンロード状態とダウンロードID（DownloadClient のタスク）
    private Status status = Status.NONE;
    /**
     * Stays 0 unless the constructor found a task writing this file.
     */
    private int downloadId;

    public DownloadStatus() {
    }

    /**
     * The state of one file of the per-file downloader (DownloadClient): LOADING while a task of
     * this content writes the file (getDownloadId gives the task's id), SUCCESS once the download
     * table holds the file, FAILED when the file lies in a storage folder without its row (a
     * download that stopped), else NONE.
     */
    public DownloadStatus(Context context, String contentId, String fileName) {
        // Tasks are checked first because a file still being written already lies on disk without
        // a table row, and the folder check below would call it FAILED.
        for (DownloadTask task : DownloadClient.getInstance(context).findDownloadTasksFromContentId(contentId)) {
            if (fileName.equals(task.getRequest().getFileName())) {
                status = Status.LOADING;
                downloadId = task.getId();
                return;
            }
        }
        // The table check comes before the folder check, so a finished file that also exists on
        // disk is SUCCESS.
        if (new DownloadContentsDao(context).fetch(fileName) != null) {
            status = Status.SUCCESS;
            return;
        }
        for (File folder : (new MyLibraryUtil()).getStorageAllFolder(context)) {
            if (new File(folder, fileName).exists()) {
                status = Status.FAILED;
                return;
            }
        }
    }

    public Status getStatus() {
        return status;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public boolean isContentsLoading() {
        return isContentsLoading;
    }

    public boolean isContentsFailed() {
        return isContentsFailed;
    }

    /**
     * Blocks on the WorkManager future through get(). Running work whose progress myLibraryId
     * equals taskNumber sets loading and ends the call, and with taskNumber 0 work lacking that
     * key also matches because getInt falls back to 0. Earlier work whose progress productId
     * equals productId ends the call with both flags left as they were. isContentsLoading is set
     * true only here and cleared only in the catch.
     */
    public void updateContentsStatus(Context context, int taskNumber, String productId) {
        try {
            List<WorkInfo> workInfos = WorkManager.getInstance(context).getWorkInfosByTag("worker_tag").get();
            for (WorkInfo workInfo : workInfos) {
                boolean isTaskNumber = workInfo.getProgress().getInt("myLibraryId", 0) == taskNumber;
                if (isTaskNumber && (workInfo.getState() == WorkInfo.State.RUNNING)) {
                    isContentsLoading = true;
                    return;
                }

                if (productId.equals(workInfo.getProgress().getString("productId"))) {
                    return;
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            isContentsLoading = false;
            isContentsFailed = true;
            return;
        }

        // Each folder first resets failed, then keeps the result of the last matching file it
        // lists. A folder that ends with failed true stops the scan at the break.
        for (File file : (new MyLibraryUtil()).getStorageAllFolder(context)) {
            if (isContentsFailed) {
                break;
            }
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                isContentsFailed = false;
                continue;
            }
            isContentsFailed = false;
            for (File downloadFile : files) {
                if (isEqualsProductId(downloadFile.getName(), productId)) {
                    // DBに登録がなければ失敗扱い
                    isContentsFailed = (new DownloadContentsDao(context).fetch(downloadFile.getName()) == null);
                }
            }
        }
    }

    /**
     * Compares the part of the last path segment before the first underscore, so "ABC_hd.mp4"
     * matches productId "ABC", and a name with no underscore is compared whole.
     */
    private boolean isEqualsProductId(String filePath, String productId) {
        String[] filePaths = filePath.split("/");
        if (filePaths.length > 0) {
            String[] chunks = filePaths[filePaths.length - 1].split("_");
            if (chunks.length > 0) {
                return productId.equals(chunks[0]);
            }
        }
        return false;
    }
}
