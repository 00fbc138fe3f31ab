package com.galratix.app.download;

/**
 * ダウンロード先ごとの監視キー
 */
public enum DownloadObserverEnum {
    /** 内部ストレージ */
    INTERNAL,
    /** 外部ストレージ(SDカード) */
    EXTERNAL
}
