/*
 * Works out, for one library item, whether its download is running and whether its stored folders
 * lack a database record. The two answers are kept in flags read through the getters.
 * updateContentsStatus first checks WorkManager jobs tagged "worker_tag", and only if no job ends
 * the call does it scan the storage folders. Neither flag is cleared when a call starts, so a
 * reused instance carries earlier results forward.
 */
package com.galratix.app.movieplayer.download;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.firestore.firebase.FireStoreManager;
import com.galratix.app.movieplayer.utility.MyLibraryUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DownloadStatus {

    private boolean isContentsLoading;
    private boolean isContentsFailed;

    public boolean isContentsLoading() {
        return this.isContentsLoading;
    }

    public boolean isContentsFailed() {
        return this.isContentsFailed;
    }

    /**
     * コンテンツの読み込み状態を取得
     *
     * @param context  コンテキスト
     * @param productId 商品ID
     * @param myLibraryId マイライブラリID
     */
    public void updateContentsStatus(
            Context context,
            int myLibraryId,
            String productId
    ) {
        // ダウンロード実行中かチェック
        try {
            //タグ指定のリスト取得
            List<WorkInfo> workInfoList = WorkManager.getInstance(context).getWorkInfosByTag("worker_tag").get();
            // get() blocks the calling thread until WorkManager returns the list, so a call on the
            // UI thread stalls it until the query finishes.
            for (WorkInfo workInfo : workInfoList) {
                // A job whose progress has no myLibraryId reads as 0, so a myLibraryId argument of
                // 0 matches that job.
                int workId = workInfo.getProgress().getInt("myLibraryId", 0);
                String workProductId = workInfo.getProgress().getString("productId");

                //同マイライブラリと、実行中工程のみチェック
                if (myLibraryId == workId && workInfo.getState() == WorkInfo.State.RUNNING) {
                    this.isContentsLoading = true;
                    return;
                }
                //同商品は何もしない
                if (productId.equals(workProductId)) {
                    return;
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            // A failed or interrupted query counts as failed, not loading.
            this.isContentsLoading = false;
            this.isContentsFailed = true;
            return;
        }

        //ダウンロード実行中でない場合のみ、フォルダ確認
        List<File> contentsDirs = new MyLibraryUtil().getStorageAllFolder(context);

        for (File folder : contentsDirs) {
            //ダウンロードコンテンツが存在するストレージリストから順に、
            // 商品IDが含まれているフォルダを全て取得
            if (this.isContentsFailed) {
                break;
            }

            File[] contentsList = folder.listFiles();

            // An empty folder, or one for which listFiles returns null, clears the flag and the
            // scan moves on.
            if (contentsList == null || contentsList.length == 0) {
                this.isContentsFailed = false;
                continue;
            }

            this.isContentsFailed = false;
            for (File contentDir : contentsList) {
                if (isEqualsProductId(contentDir.getName(), productId)) {
                    // DBに商品IDの情報が存在するか
                    boolean isFounded = new DownloadContentsDao(context).fetch(
                            contentDir.getName(),
                            FireStoreManager.getInstance().commonData.isAdultBlock()
                    ) != null;
                    // Any matching directory without a record marks the folder as failed,
                    // whatever order listFiles gives.
                    this.isContentsFailed |= !isFounded;
                }
            }
        }

    }

    /**
     * Tests whether the last '/' segment starts with findStr plus an underscore: for "ABC",
     * "ABC_hd" matches, but "ABCD_hd" and "ABC" do not. Only a string made of slashes alone splits
     * into an empty array and returns false.
     */
    private boolean isEqualsProductId(String paththStr, String findStr) {
        String[] pathArray = paththStr.split("/");
        if (0 < pathArray.length) {
            return pathArray[pathArray.length - 1].startsWith(findStr + "_");
        } else {
            return false;
        }
    }

    public enum Status implements Serializable {
        LOADING,
        SUCCESS,
        FAILED,
        NONE;

        /**
         * ステータス取得
         *
         * @param status ステータス
         * @return そのステータスの実体
         */
        public static Status getValue(Status status) {
            // Returns the constant that was passed in, for example FAILED for FAILED, or NONE for
            // null, since no constant equals null.
            for (Status retStatus : Status.values()) {
                if (retStatus.equals(status)) {
                    return retStatus;
                }
            }
            return Status.NONE;
        }
    }
}
