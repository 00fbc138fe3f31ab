/*
 * Gives the CREATE TABLE statement for the download contents table at each database version from 1
 * to 6, keyed by version number. Each entry pairs the table name with its SQL in a TableSchema.
 * Every version keeps the UNIQUE key on product_id, bitrate, part and file_name. Only the version
 * 4 to 6 statements create the download_content name and the is_adult column that
 * AbstractDownloadContentsDao queries.
 */
package com.galratix.app.download.database.schema

/**
 * Holds fixed data only; each statement uses IF NOT EXISTS, so running it against a table that
 * already has that name leaves the existing columns as they were.
 */
object DownloadContentsTableSchema {
    /**
     * Keys run from 1 to 6 in insertion order, which mapOf keeps. Version 2 adds a nullable
     * quality_display_name column and version 3 adds a NOT NULL shop_name. Version 4 renames the
     * table from download_contents to download_content and adds a NOT NULL is_adult column.
     * Version 5 repeats version 4 exactly, and version 6 drops shop_name while keeping everything
     * else. So looking up version 3 gives the old table name, and looking up version 6 gives the
     * columns the DAO reads.
     */
    val downloadContentTableSchema: Map<Int, TableSchema> = mapOf(
        1 to TableSchema(
            name = "download_contents",
            sql = "CREATE TABLE IF NOT EXISTS download_contents \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        ),
        2 to TableSchema(
            name = "download_contents",
            sql = "CREATE TABLE IF NOT EXISTS download_contents \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "quality_display_name TEXT, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        ),
        3 to TableSchema(
            name = "download_contents",
            sql = "CREATE TABLE IF NOT EXISTS download_contents \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "shop_name TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "quality_display_name TEXT, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        ),
        4 to TableSchema(
            name = "download_content",
            sql = "CREATE TABLE IF NOT EXISTS download_content \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "shop_name TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "quality_display_name TEXT, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "is_adult INTEGER NOT NULL, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        ),
        5 to TableSchema(
            name = "download_content",
            sql = "CREATE TABLE IF NOT EXISTS download_content \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "shop_name TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "quality_display_name TEXT, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "is_adult INTEGER NOT NULL, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        ),
        6 to TableSchema(
            name = "download_content",
            sql = "CREATE TABLE IF NOT EXISTS download_content \n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "title TEXT NOT NULL, \n" +
                "product_id TEXT NOT NULL, \n" +
                "content_id TEXT NOT NULL, \n" +
                "bitrate INTEGER NOT NULL, \n" +
                "quality_display_name TEXT, \n" +
                "part INTEGER NOT NULL, \n" +
                "dir_path TEXT NOT NULL, \n" +
                "file_name TEXT NOT NULL, \n" +
                "file_type TEXT NOT NULL, \n" +
                "thumbnail_url TEXT, \n" +
                "is_adult INTEGER NOT NULL, \n" +
                "UNIQUE (product_id, bitrate, part, file_name))"
        )
    )
}
