/*
 * Serializable holder pairing a narrow-search history id with its search conditions (a
 * ContentListEntity), the list-screen keyword, the floor name and a lock flag, all reached through
 * plain getters and setters.
 */
package com.galratix.app.vplayer.data.datastore;

import com.galratix.app.vplayer.entity.ContentListEntity;

import java.io.Serializable;

/**
 * Default serialization also writes contentListEntity, so a non-null value must itself be
 * Serializable, or writing throws NotSerializableException.
 */
public class NarrowHistoryTotalEntity implements Serializable {

    /**
     * Shared key string for storing or reading an instance; the writer and the reader must use the
     * same text.
     */
    public final static String SERIALIZABLE_KEY = "narrow_history_total_entity_serializable_key";

    /**
     * id stays 0 until setId is called, and lockFlag defaults to false.
     */
    private int id;
    /**
     * 絞り込み検索条件parameters
     */
    private ContentListEntity contentListEntity;
    /**
     * 一覧画面キーワード
     */
    private String historyKeyword;
    /**
     * フロア名
     */
    private String floorName;
    /**
     * ロックフラグ
     */
    private boolean lockFlag;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setContentListEntity(ContentListEntity contentListEntity) {
        this.contentListEntity = contentListEntity;
    }

    public ContentListEntity getContentListEntity() {
        return contentListEntity;
    }

    public String getHistoryKeyword() {
        return historyKeyword;
    }

    public void setHistoryKeyword(String historyKeyword) {
        this.historyKeyword = historyKeyword;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }
}
