/*
 * Stores and reads playback resume points in the resume_info table through a DatabaseUtil helper
 * shared by every instance. setContentVal maps an entity's six persisted fields onto columns for
 * insert and update. fetch maps the first matching row back into a new entity. A row is identified
 * by product id, bitrate, part and play type, and the constructor must run before any method
 * because it is what sets the shared helper.
 */
package com.galratix.app.digital.player.infra.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galratix.app.util.DatabaseUtil;

/**
 * レジュームDAOクラス
 */
public class ResumeContentsDao {

    // テーブル名
    public static final String TABLE_NAME = "resume_info";

    // フィールド名
    public static final String PRODUCT_ID = "product_id";
    public static final String BITRATE = "bitrate";
    public static final String PART = "part";
    public static final String RESUME_POSITION = "resume_position";
    public static final String PLAY_TYPE = "play_type";
    public static final String PART_DURATION = "part_duration";

    // フィールドリスト
    private static final String[] COLUMNS = {
            PRODUCT_ID,
            BITRATE,
            PART,
            RESUME_POSITION,
            PLAY_TYPE,
            PART_DURATION
    };

    // 全件を商品ID順に取得するSELECT SQL文
    private static final String SELECT_SQL = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + PRODUCT_ID;

    /**
     * Static, so it is set from the first context passed to a constructor; contexts passed to
     * later instances do not replace it.
     */
    private static DatabaseUtil DB_HELPER;

    public ResumeContentsDao(final Context context) {
        if (DB_HELPER == null) {
            DB_HELPER = DatabaseUtil.getInstance(context);
        }
    }

    /**
     * Only the six column fields are copied; title, shop, subShop, isLive and isMonthly are not
     * written.
     */
    private ContentValues setContentVal(ResumeContentsEntity entity) {
        ContentValues val = new ContentValues();

        val.put(PRODUCT_ID, entity.getProductId());
        val.put(BITRATE, entity.getBitrate());
        val.put(PART, entity.getPartNo());
        val.put(RESUME_POSITION, entity.getResumePosition());
        val.put(PLAY_TYPE, entity.getPlayType());
        val.put(PART_DURATION, entity.getPartDuration());

        return val;
    }

    public long insert(ResumeContentsEntity entity) {
        SQLiteDatabase db = DB_HELPER.getWritableDatabase();

        // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails.
        long id = db.insert(TABLE_NAME, null, setContentVal(entity));

        return id;
    }

    /**
     * Rows are matched on product_id, bitrate, part and play_type. The return value is the number of
     * rows changed, 0 when none matched.
     */
    public int update(ResumeContentsEntity entity) {
        SQLiteDatabase db = DB_HELPER.getWritableDatabase();

        // Product id, bitrate and play type are bound as arguments, while the part number is
        // written into the SQL text as an integer. For example, partNo 2 gives "part=2".
        return db.update(
                TABLE_NAME,
                setContentVal(entity),
                PRODUCT_ID + "=?" +
                        " AND " + BITRATE + "=?" +
                        " AND " + PART + "=" + entity.getPartNo() +
                        " AND " + PLAY_TYPE + "=?",
                new String[]{String.valueOf(entity.getProductId()), String.valueOf(entity.getBitrate()),
                        String.valueOf(entity.getPlayType())}
        );
    }

    /**
     * Common query path for both public fetch overloads. It returns null when no row matches.
     */
    private ResumeContentsEntity fetch(final String where, final String[] param) {
        ResumeContentsEntity entity = null;
        SQLiteDatabase db = DB_HELPER.getReadableDatabase();
        Cursor c;
        boolean flg = false;

        // Sets flg on the first null argument found; a non-null array with no nulls leaves it
        // false.
        for (String s : param) {
            if (s == null) {
                flg = true;
                break;
            }
        }

        if (!flg) {
            c = db.query(
                    TABLE_NAME,
                    COLUMNS,
                    where,
                    param,
                    null,
                    null,
                    null
            );
        } else {
            // When any argument is null, the query is issued with no bind arguments at all.
            c = db.query(
                    TABLE_NAME,
                    COLUMNS,
                    where,
                    null,
                    null,
                    null,
                    null
            );
        }

        // Only the first row is read; if several rows match, the rest are ignored.
        c.moveToFirst();
        if (c.getCount() != 0) {
            entity = new ResumeContentsEntity();

            entity.setProductId(c.getString(c.getColumnIndex(PRODUCT_ID)));
            entity.setBitrate(c.getInt(c.getColumnIndex(BITRATE)));
            entity.setPartNo(c.getInt(c.getColumnIndex(PART)));
            entity.setResumePosition(c.getInt(c.getColumnIndex(RESUME_POSITION)));
            entity.setPlayType(c.getString(c.getColumnIndex(PLAY_TYPE)));
            entity.setPartDuration(c.getInt(c.getColumnIndex(PART_DURATION)));
        }

        // The cursor is closed whether or not a row was found.
        c.close();

        return entity;
    }

    /**
     * The part number is turned into a string for binding; for example, partNo 3 becomes "3".
     */
    public ResumeContentsEntity fetch(ResumeContentsEntity entity) {
        return fetch(
                entity.getProductId(),
                entity.getBitrate(),
                entity.getPartNoToString(),
                entity.getPlayType()
        );
    }

    /**
     * The four values are bound in the order of the placeholders: product id, bitrate, part, play
     * type.
     */
    public ResumeContentsEntity fetch(String productId, String bitrate, String partNo, String playType) {
        return fetch(
                PRODUCT_ID + " = ? AND " +
                        BITRATE + " = ? AND " +
                        PART + " = ? AND " +
                        PLAY_TYPE + " = ? ",
                new String[]{productId, bitrate, partNo, playType}
        );
    }
}
