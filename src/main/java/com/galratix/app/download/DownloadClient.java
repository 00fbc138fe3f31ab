/*
 * Holds one shared DownloadClient per process: the system DownloadManager plus an in-memory list
 * of DownloadRequest entries that other code looks up by download ID. getInstance builds it from
 * the first Context it is given. cancel removes a download from DownloadManager first and then
 * drops the matching entry from the list.
 */
package com.galratix.app.download;

import android.app.DownloadManager;
import android.content.Context;

import com.galratix.app.common.FileUtil;

import java.util.ArrayList;

public final class DownloadClient {
    private static final String DOWNLOAD_LIMIT_ERROR = "ダウンロードできるコンテンツの上限数を超えています";
    /**
     * Set once by getInstance; any Context passed to later calls is ignored.
     */
    private static DownloadClient INSTANCE;
    private DownloadManager downloadManager;
    /**
     * ダウンロード可能数
     */
    private int downloadMaxCount = 1;
    private boolean is3g = false;
    /**
     * ダウンロード中アイテム取得用
     */
    private ArrayList<DownloadRequest> downloadRequests;

    private DownloadClient(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadRequests = new ArrayList<DownloadRequest>();
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized DownloadClient getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DownloadClient(context);
        }
        return INSTANCE;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * The key is the DownloadManager download ID. It is removed from the system queue first, then
     * from the local list, so getDownloadRequest no longer finds it.
     */
    public void cancel(Context context, long key) {
        downloadManager.remove(key);
        removeDownloadRequest(key);
    }

    /**
     * Only the first request with a matching ID is removed. The break stops the for-each loop
     * right after the list is changed, so its iterator is not advanced over the modified list.
     */
    public synchronized void removeDownloadRequest(long downloadID) {
        for (DownloadRequest downloadRequest : downloadRequests) {
            if (downloadRequest.getId() == downloadID) {
                downloadRequests.remove(downloadRequest);
                break;
            }
        }
    }

    /**
     * Linear scan of the list; returns null when no request has that ID.
     */
    public DownloadRequest getDownloadRequest(long downloadID) {
        for (DownloadRequest downloadRequest : downloadRequests) {
            if (downloadRequest.getId() == downloadID) {
                return downloadRequest;
            }
        }
        return null;
    }

    /**
     * True only when FileUtil's external storage path starts with "/storage"; for example,
     * "/storage/emulated/0" gives true.
     */
    public static boolean isStorage() {
        String externalPath = FileUtil.getExternalStoragePath();
        return externalPath.startsWith("/storage");
    }

}
