package com.galratix.app.download;

/**
 * ダウンロード先フォルダごとの DownloadObserver を保持する
 */
public interface DownloadObserverHolder {

    /**
     * folderPath を監視する contentId の DownloadObserver を key で登録し、監視を始める
     */
    void addDownloadObserver(DownloadObserverEnum key, String folderPath, String contentId);

    /**
     * key で登録された DownloadObserver、なければ null
     */
    DownloadObserver getDownloadObserver(DownloadObserverEnum key);

    boolean hasDownloadObserver(DownloadObserverEnum key);

    /**
     * 全ての DownloadObserver の監視ファイルを外し、監視を止める
     */
    void dispatchAllObserver();
}
