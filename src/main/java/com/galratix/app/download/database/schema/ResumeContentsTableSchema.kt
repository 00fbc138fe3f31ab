/*
 * Gives the CREATE TABLE statement for the resume_contents table at each database version from 1
 * to 6, keyed by version number. Versions 1 to 4 carry the same columns. Version 5 adds a NOT NULL
 * part_duration column, and version 6 keeps it unchanged.
 */
package com.galratix.app.download.database.schema

/**
 * Holds fixed data only; the table name stays resume_contents in every version, unlike the
 * download table.
 */
object ResumeContentsTableSchema {
    /**
     * The UNIQUE key on product_id, bitrate, part and play_type allows one resume_position per
     * part for each play type. Bitrate is stored as TEXT here, while the download table declares
     * it INTEGER. Each statement uses IF NOT EXISTS, so running it against an existing
     * resume_contents table adds no columns. Because of that, the version 5 statement alone does
     * not bring part_duration into a table created at an earlier version.
     */
    val resumeContentTableSchema: Map<Int, TableSchema> = mapOf(
        1 to TableSchema(
        name ="resume_contents",
        sql = "CREATE TABLE IF NOT EXISTS resume_contents\n" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "product_id TEXT NOT NULL,\n" +
            "content_id TEXT NOT NULL,\n" +
            "bitrate TEXT NOT NULL,\n" +
            "part INTEGER NOT NULL,\n" +
            "resume_position INTEGER NOT NULL,\n" +
            "play_type TEXT NOT NULL,\n" +
            "UNIQUE (product_id, bitrate, part, play_type))"
        ),
        2 to TableSchema(
            name ="resume_contents",
            sql ="CREATE TABLE IF NOT EXISTS resume_contents\n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "product_id TEXT NOT NULL,\n" +
                "content_id TEXT NOT NULL,\n" +
                "bitrate TEXT NOT NULL,\n" +
                "part INTEGER NOT NULL,\n" +
                "resume_position INTEGER NOT NULL,\n" +
                "play_type TEXT NOT NULL,\n" +
                "UNIQUE (product_id, bitrate, part, play_type))"
        ),
        3 to TableSchema(
            name ="resume_contents",
            sql ="CREATE TABLE IF NOT EXISTS resume_contents\n" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "product_id TEXT NOT NULL,\n" +
            "content_id TEXT NOT NULL,\n" +
            "bitrate TEXT NOT NULL,\n" +
            "part INTEGER NOT NULL,\n" +
            "resume_position INTEGER NOT NULL,\n" +
            "play_type TEXT NOT NULL,\n" +
            "UNIQUE (product_id, bitrate, part, play_type))"
        ),
        4 to TableSchema(
        name ="resume_contents",
        sql ="CREATE TABLE IF NOT EXISTS resume_contents\n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "product_id TEXT NOT NULL,\n" +
                "content_id TEXT NOT NULL,\n" +
                "bitrate TEXT NOT NULL,\n" +
                "part INTEGER NOT NULL,\n" +
                "resume_position INTEGER NOT NULL,\n" +
                "play_type TEXT NOT NULL,\n" +
                "UNIQUE (product_id, bitrate, part, play_type))"
        ),
        5 to TableSchema(
            name ="resume_contents",
            sql ="CREATE TABLE IF NOT EXISTS resume_contents\n" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "product_id TEXT NOT NULL,\n" +
                "content_id TEXT NOT NULL,\n" +
                "bitrate TEXT NOT NULL,\n" +
                "part INTEGER NOT NULL,\n" +
                "resume_position INTEGER NOT NULL,\n" +
                "play_type TEXT NOT NULL,\n" +
                "part_duration INTEGER NOT NULL,\n" +
                "UNIQUE (product_id, bitrate, part, play_type))"
        ),
        6 to TableSchema(
            name ="resume_contents",
            sql ="CREATE TABLE IF NOT EXISTS resume_contents\n" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "product_id TEXT NOT NULL,\n" +
            "content_id TEXT NOT NULL,\n" +
            "bitrate TEXT NOT NULL,\n" +
            "part INTEGER NOT NULL,\n" +
            "resume_position INTEGER NOT NULL,\n" +
            "play_type TEXT NOT NULL,\n" +
            "part_duration INTEGER NOT NULL,\n" +
            "UNIQUE (product_id, bitrate, part, play_type))"
        )
    )
}
