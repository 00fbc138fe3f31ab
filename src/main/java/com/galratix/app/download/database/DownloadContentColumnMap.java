/*
 * Holds the download-content table's column names as constants, which DownloadContentsDao uses as
 * ContentValues keys, plus an array that lists all twelve names.
 */
package com.galratix.app.download.database;

/**
 * DBテーブルのカラム名保持クラス.
 */
public class DownloadContentColumnMap {
    static final String ID = "_id";
    static final String TITLE = "title";
    static final String PRODUCT_ID = "product_id";
    static final String CONTENT_ID = "content_id";
    static final String BITRATE = "bitrate";
    static final String QUALITY_NAME = "quality_display_name";
    static final String PART = "part";
    static final String DIR_PATH = "dir_path";
    static final String FILE_NAME = "file_name";
    static final String FILE_TYPE = "file_type";
    static final String THUMBNAIL_URL = "thumbnail_url";
    static final String IS_ADULT = "is_adult";

    /**
     * Lists all twelve names in the order the constants are declared, with _id first.
     */
    public static final String[] COLUMNS = {ID, TITLE, PRODUCT_ID, CONTENT_ID, BITRATE, QUALITY_NAME,
        PART, DIR_PATH, FILE_NAME, FILE_TYPE, THUMBNAIL_URL, IS_ADULT};
}
