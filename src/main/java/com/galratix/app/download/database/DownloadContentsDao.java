/*
 * Turns a DownloadContentEntity into the ContentValues row for the download-content table, and
 * passes the Context only to the parent class. setContentVal maps each field to the column named
 * in DownloadContentColumnMap. Unset values are written as SQL NULL, except two columns that get
 * an empty string instead.
 */
package com.galratix.app.download.database;

import android.content.ContentValues;
import android.content.Context;

import com.galratix.app.download.entity.DownloadContentEntity;

/**
 * ダウンロード済みコンテンツの情報を取得、書き込みするDaoクラス.
 */
@SuppressWarnings("WeakerAccess")
public class DownloadContentsDao extends AbstractDownloadContentsDao {

    public DownloadContentsDao(Context context) {
        super(context);
    }

    /**
     * ダウンロード済みコンテンツの情報を ContentValues に設定して返却.
     *
     * @param content DownloadContentEntity
     * @return ContentValues
     */
    @Override
    public ContentValues setContentVal(DownloadContentEntity content) {
        // No value is put for _id, so this row carries only the other eleven columns.
        ContentValues values = new ContentValues();

        if (content.title != null) {
            values.put(DownloadContentColumnMap.TITLE, content.title);
        } else {
            values.putNull(DownloadContentColumnMap.TITLE);
        }
        if (content.productId != null) {
            values.put(DownloadContentColumnMap.PRODUCT_ID, content.productId);
        } else {
            values.putNull(DownloadContentColumnMap.PRODUCT_ID);
        }
        // Unlike most string fields, a null contentId is written as an empty string rather than
        // NULL; fileType below follows the same rule.
        if (content.contentId != null) {
            values.put(DownloadContentColumnMap.CONTENT_ID, content.contentId);
        } else {
            values.put(DownloadContentColumnMap.CONTENT_ID, "");
        }
        // Zero counts as unset here: a bitrate of 0 is written as NULL, so in the table 0 and a
        // missing value look the same.
        if (content.bitrate != 0) {
            values.put(DownloadContentColumnMap.BITRATE, content.bitrate);
        } else {
            values.putNull(DownloadContentColumnMap.BITRATE);
        }
        if (content.qualityName != null) {
            values.put(DownloadContentColumnMap.QUALITY_NAME, content.qualityName);
        } else {
            values.putNull(DownloadContentColumnMap.QUALITY_NAME);
        }
        // Part follows the same rule: part 0 becomes NULL, while part 3 is written as 3.
        if (content.part != 0) {
            values.put(DownloadContentColumnMap.PART, content.part);
        } else {
            values.putNull(DownloadContentColumnMap.PART);
        }
        if (content.dirPath != null) {
            values.put(DownloadContentColumnMap.DIR_PATH, content.dirPath);
        } else {
            values.putNull(DownloadContentColumnMap.DIR_PATH);
        }
        if (content.fileName != null) {
            values.put(DownloadContentColumnMap.FILE_NAME, content.fileName);
        } else {
            values.putNull(DownloadContentColumnMap.FILE_NAME);
        }
        if (content.fileType != null) {
            values.put(DownloadContentColumnMap.FILE_TYPE, content.fileType);
        } else {
            values.put(DownloadContentColumnMap.FILE_TYPE, "");
        }
        // The entity gives thumbnailUrl no initializer, so this NULL branch is the usual case when
        // no URL was set. The other string fields start as "" and reach NULL only when they are
        // set to null explicitly.
        if (content.thumbnailUrl != null) {
            values.put(DownloadContentColumnMap.THUMBNAIL_URL, content.thumbnailUrl);
        } else {
            values.putNull(DownloadContentColumnMap.THUMBNAIL_URL);
        }
        // The adult flag is written as it is, including 0. It has no null branch because it is a
        // primitive int.
        values.put(DownloadContentColumnMap.IS_ADULT, content.adultFlg);
        return values;
    }
}
