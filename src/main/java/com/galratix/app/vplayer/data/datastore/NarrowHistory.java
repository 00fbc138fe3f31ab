/*
 * Room entity for one row of the narrow_history table, holding a floor name, keyword, params,
 * mode, a lock flag and a time stamp; the DAO code fills it through the no-argument constructor
 * and the setters.
 */
package com.galratix.app.vplayer.data.datastore;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "narrow_history")
public class NarrowHistory {
    /**
     * Left at 0 for new objects; insert binds it through nullif(?, 0), so SQLite assigns a fresh
     * id, while a nonzero id replaces the row that has that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "floor_name")
    private String floorName;
    @ColumnInfo(name = "keyword")
    private String keyword;
    @ColumnInfo(name = "params")
    private String params;
    /**
     * Stored as 1 or 0; the DAO keeps rows with 1 out of deleteOldHistory.
     */
    @ColumnInfo(name = "lock_flag")
    private boolean lockFlag;
    @ColumnInfo(name = "narrow_mode")
    private String narrowMode;
    @ColumnInfo(name = "stamp")
    private String stamp;

    /**
     * Sets the stamp to the current time in milliseconds as a decimal string; the DAO orders by it
     * as text, so "999" would sort after "1000".
     */
    public NarrowHistory() {
        this.stamp = String.valueOf(System.currentTimeMillis());
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getParams() {
        return this.params;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    public boolean getLockFlag() {
        return this.lockFlag;
    }

    public void setNarrowMode(String narrowMode) {
        this.narrowMode = narrowMode;
    }

    public String getNarrowMode() {
        return this.narrowMode;
    }

    public String getStamp() {
        return this.stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

}
