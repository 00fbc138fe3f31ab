/*
 * Wraps one downloaded-content entity with a selection flag for a list of downloaded items. The
 * content reference is fixed at construction, and only the flag can change afterwards.
 */
package com.galratix.app.download.data;

import com.galratix.app.download.entity.DownloadContentEntity;

/**
 * ダウンロード済み画面リスト用のデータ
 */
public class DownloadedListEntity {

    private final DownloadContentEntity content;
    /**
     * Every new wrapper starts unselected.
     */
    private boolean isSelected = false;

    public DownloadedListEntity(DownloadContentEntity content) {
        this.content = content;
    }

    public DownloadContentEntity getContent() {
        return content;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
