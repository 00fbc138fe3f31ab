/*
 * Reads and writes playback resume rows in one SQLite table through a DatabaseUtil helper.
 * setContentVal maps an entity to ContentValues for insert and update. findAll and fetch map
 * cursor rows back, column by column. Lookups match a row on product id, bitrate, part number and
 * play type, while update and delete address a row by its integer _id. The helper sits in a static
 * field, set by the first constructor call and reused by every later instance.
 */
package com.galratix.app.player.resume.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.util.DatabaseUtil;

import java.util.ArrayList;

public class ResumeContentsDao {
    public static final String TABLE_NAME = "resume_contents";

    /**
     * Table Column
     */
    public static final String ID = "_id";
    public static final String PRODUCT_ID = "product_id";
    public static final String CONTENT_ID = "content_id";
    public static final String BITRATE = "bitrate";
    public static final String PART = "part";
    public static final String RESUME_POSITION = "resume_position";
    public static final String PLAY_TYPE = "play_type";
    public static final String PART_DURATION = "part_duration";

    /**
     * Column list for the single-row query; findAll instead uses SELECT * and reads the columns by
     * name.
     */
    private static final String[] COLUMNS = {
        ID, PRODUCT_ID, CONTENT_ID, BITRATE, PART, RESUME_POSITION, PLAY_TYPE, PART_DURATION
    };

    private static final String SELECT_SQL = new StringBuilder()
            .append("SELECT * ")
            .append("FROM ")
            .append(TABLE_NAME)
            .append(" ORDER BY _id")
            .toString();

    /**
     * Shared across instances; only the first Context passed to the constructor is used to obtain
     * the helper.
     */
    private static DatabaseUtil DB_HELPER = null;

    public ResumeContentsDao(Context context) {
        if (DB_HELPER == null) {
            DB_HELPER = DatabaseUtil.getInstance(context);
        }
    }

    public ArrayList<ResumeContentsEntity> findAll() {
        // Rows come back in _id order, with no bind arguments.
        return executeContensFindAll(SELECT_SQL, null);
    }

    private ArrayList<ResumeContentsEntity> executeContensFindAll(String sql, String[] bindargs) {
        ArrayList<ResumeContentsEntity> list = new ArrayList<>();
        SQLiteDatabase db = DB_HELPER.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, bindargs);
        // An empty table gives an empty list, never null.
        while (cursor.moveToNext()) {
            ResumeContentsEntity entity = new ResumeContentsEntity();
            // Columns are looked up by name for every row, not by position.
            entity.setId(cursor.getInt(cursor.getColumnIndex(ID)));
            entity.setProductId(cursor.getString(cursor.getColumnIndex(PRODUCT_ID)));
            entity.setContentId(cursor.getString(cursor.getColumnIndex(CONTENT_ID)));
            entity.setBitrate(cursor.getInt(cursor.getColumnIndex(BITRATE)));
            entity.setPartNo(cursor.getInt(cursor.getColumnIndex(PART)));
            entity.setResumePosition(cursor.getInt(cursor.getColumnIndex(RESUME_POSITION)));
            entity.setPlayType(cursor.getString(cursor.getColumnIndex(PLAY_TYPE)));
            entity.setPartDuration(cursor.getLong(cursor.getColumnIndex(PART_DURATION)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    /**
     * Negative part numbers, resume positions and durations are stored as 0, and null strings or a
     * null bitrate become SQL NULL. _id is never included, so update never changes it. Example:
     * partNo -1 is written as PART 0.
     */
    private ContentValues setContentVal(ResumeContentsEntity entity) {
        ContentValues cv = new ContentValues();
        if (entity.getProductId() != null) {
            cv.put(PRODUCT_ID, entity.getProductId());
        } else {
            cv.putNull(PRODUCT_ID);
        }
        if (entity.getContentId() != null) {
            cv.put(CONTENT_ID, entity.getContentId());
        } else {
            cv.putNull(CONTENT_ID);
        }
        if (entity.getBitrate() != null) {
            cv.put(BITRATE, entity.getBitrate());
        } else {
            cv.putNull(BITRATE);
        }
        if (entity.getPartNo() >= 0) {
            cv.put(PART, entity.getPartNo());
        } else {
            cv.put(PART, 0);
        }
        if (entity.getResumePosition() >= 0) {
            cv.put(RESUME_POSITION, entity.getResumePosition());
        } else {
            cv.put(RESUME_POSITION, 0L);
        }
        if (entity.getPlayType() != null) {
            cv.put(PLAY_TYPE, entity.getPlayType());
        } else {
            cv.putNull(PLAY_TYPE);
        }
        if (entity.getPartDuration() >= 0) {
            cv.put(PART_DURATION, entity.getPartDuration());
        } else {
            cv.put(PART_DURATION, 0L);
        }
        return cv;
    }

    public long insert(ResumeContentsEntity entity) {
        SQLiteDatabase db = DB_HELPER.getWritableDatabase();
        ContentValues values = setContentVal(entity);

        // Returns the new row id, or -1 if SQLite rejects the insert.
        return db.insert(TABLE_NAME, null, values);
    }

    public int update(ResumeContentsEntity entity) {
        SQLiteDatabase db = DB_HELPER.getWritableDatabase();
        ContentValues values = setContentVal(entity);

        // Matches on _id only and returns the number of rows changed, which is 0 when no row has
        // that id.
        return db.update(TABLE_NAME, values, ID + "=" + entity.getId(), null);
    }

    public int delete(int id) {
        SQLiteDatabase db = DB_HELPER.getWritableDatabase();
        // Returns the count of deleted rows, 0 if the id is absent.
        return db.delete(TABLE_NAME, ID + "=" + id, null);
    }

    private ResumeContentsEntity fetch(String sql, String[] bindData) {
        SQLiteDatabase db = DB_HELPER.getReadableDatabase();
        ResumeContentsEntity rce = null;
        Cursor cursor;
        boolean existsNullValue = false;
        // Any null among the bind values switches to the unbound query below.
        for (String str : bindData) {
            if (str == null) {
                existsNullValue = true;
            }
        }
        if (!existsNullValue) {
            cursor =
                    db.query(TABLE_NAME, COLUMNS, sql, bindData, null, null, null);
        } else {
            // null を含む場合はバインド値を渡さない
            cursor =
                    db.query(TABLE_NAME, COLUMNS, sql, null, null, null, null);
        }
        // With several matches only the first row is mapped; with none, null is returned.
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            rce = new ResumeContentsEntity();
            rce.setId(cursor.getInt(cursor.getColumnIndex(ID)));
            rce.setProductId(cursor.getString(cursor.getColumnIndex(PRODUCT_ID)));
            rce.setContentId(cursor.getString(cursor.getColumnIndex(CONTENT_ID)));
            rce.setBitrate(cursor.getInt(cursor.getColumnIndex(BITRATE)));
            rce.setPartNo(cursor.getInt(cursor.getColumnIndex(PART)));
            rce.setResumePosition(cursor.getInt(cursor.getColumnIndex(RESUME_POSITION)));
            rce.setPlayType(cursor.getString(cursor.getColumnIndex(PLAY_TYPE)));
            rce.setPartDuration(cursor.getLong(cursor.getColumnIndex(PART_DURATION)));
        }
        cursor.close();
        return rce;
    }

    public ResumeContentsEntity fetch(ResumeContentsEntity entity) {
        // The argument order must match the placeholder order: product id, bitrate, part, play
        // type.
        return fetch(entity.getProductId(), entity.getBitrate(), entity.getPartNoToString(),
                     entity.getPlayType());
    }

    public ResumeContentsEntity fetch(String productId, String bitrate, String partNo,
            String playType) {
        String sql =
                PRODUCT_ID + " = ? AND " + BITRATE + " = ? AND " + PART + " = ? AND " + PLAY_TYPE
                + " = ? ";
        return fetch(sql, new String[] {
            productId, bitrate, partNo, playType
        });
    }
}
