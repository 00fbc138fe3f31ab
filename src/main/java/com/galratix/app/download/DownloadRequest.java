/*
 * Mutable holder for one download, filled through setters with no checks; unset fields stay null,
 * or 0 for the id. The listener is handed this same request on success or failure, so it can read
 * back the URL, file name, target directory and the caller's extra object.
 */
package com.galratix.app.download;

/**
 * 1件のダウンロード要求: 取得元URL、保存先、対象コンテンツと結果の通知先
 */
public class DownloadRequest {

    /**
     * ダウンロード結果の通知先
     */
    public interface DownloadRequestListener {
        /**
         * Both callbacks take the request, so one listener can serve many requests and tell them
         * apart by id or by the extra object.
         */
        void downloadSuccess(DownloadRequest request);

        void downloadFailed(DownloadRequest request);
    }

    private int id;
    private String url;
    private String contentId;
    private String productId;
    private String title;
    private String fileName;
    private String downloadDirPath;
    private DownloadRequestListener listener;
    /**
     * Arbitrary caller data, carried along untouched and returned by getObject.
     */
    private Object object;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadDirPath() {
        return downloadDirPath;
    }

    public void setDownloadDirPath(String downloadDirPath) {
        this.downloadDirPath = downloadDirPath;
    }

    public DownloadRequestListener getListener() {
        return listener;
    }

    public void setListener(DownloadRequestListener listener) {
        this.listener = listener;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
