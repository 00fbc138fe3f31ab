/*
 * Reads and writes download records in the download_content table, where each record is found by
 * product id, bitrate and part, or by file name. Writes take a writable database from the helper
 * and get their column values from setContentVal, which each subclass supplies. Reads build a
 * selection string, which the adult filter can narrow, and turn cursor rows into
 * DownloadContentEntity objects through two private mappers. The fetch and fetchList overloads
 * that take no flag call the flagged ones with false, so is_adult filters nothing out for them.
 */
package com.galratix.app.download.database

import android.content.ContentValues
import android.content.Context

import com.galratix.app.download.entity.DownloadContentEntity
import com.galratix.app.util.DatabaseUtil

import java.util.ArrayList

abstract class AbstractDownloadContentsDao(private val context: Context) {
    /**
     * Obtained once when the DAO is built; every method below opens its database through this
     * helper.
     */
    val DB_HELPER: DatabaseUtil = DatabaseUtil.getInstance(context)
    /**
     * Supplies the values for both insert and update(entity), so the subclass decides which fields
     * get written; update(entity) changes only the columns present in the returned values.
     */
    abstract fun setContentVal(entity: DownloadContentEntity): ContentValues
    /**
     * Matches the table name used from schema version 4 on; versions 1 to 3 named the table
     * download_contents.
     */
    val TABLE_NAME = "download_content"

    /**
     * Returns the row id from the database insert; a row that repeats an existing product_id,
     * bitrate, part and file_name conflicts with the table's UNIQUE key.
     */
    open fun insert( entity: DownloadContentEntity): Long {
        val db = DB_HELPER.writableDatabase
        val content = setContentVal(entity)
        return db.insert(TABLE_NAME, null, content)
    }

    open fun update(entity: DownloadContentEntity): Int {
        val db = DB_HELPER.writableDatabase
        val content = setContentVal(entity)

        // Matches on the three key fields only, not on file_name, so every row sharing them is
        // changed; for bitrate 1500 and part 2 the arguments are the strings "1500" and "2".
        val whereCause = "product_id = ? AND bitrate = ? AND part = ?"
        val whereArgs = arrayOf(entity.productId.toString(), entity.bitrate.toString(), entity.part.toString())
        // The returned count is the number of rows changed, so 0 means no row matched.
        return db.update(TABLE_NAME, content, whereCause, whereArgs)
    }

    /**
     * ファイル名をキーに保存先ディレクトリを更新する
     */
    fun update(fileName: String, dirPath: String?): Int {
        val db = DB_HELPER.writableDatabase
        // Only dir_path is put, so every other column of the matched rows keeps its value.
        val content = ContentValues().apply {
            put("dir_path", dirPath)
        }
        val whereCause = "file_name = ?"
        return db.update(TABLE_NAME, content, whereCause, arrayOf(fileName))
    }

    fun delete(entity: DownloadContentEntity): Int {
        val db = DB_HELPER.writableDatabase
        // Uses the same three-field key as update(entity), so all rows for that product, bitrate
        // and part are removed whatever their file names.
        val whereCause = "product_id = ? AND bitrate = ? AND part = ?"
        val whereArgs = arrayOf(entity.productId.toString(), entity.bitrate.toString(), entity.part.toString())
        return db.delete(TABLE_NAME, whereCause, whereArgs)
    }

    private fun fetch(selection: String, args: Array<String>?): DownloadContentEntity? {
        val db = DB_HELPER.readableDatabase
        // Every column name read below must be in DownloadContentColumnMap.COLUMNS, because the
        // cursor carries only the projected columns.
        val cursor = db.query(TABLE_NAME, DownloadContentColumnMap.COLUMNS, selection, args, null, null, null)
        cursor.moveToFirst()
        // Only the first row is mapped; when nothing matches, count is 0 and null is returned, and
        // any further matching rows are ignored.
        val downloadContentEntity: DownloadContentEntity? = if (cursor.count != 0) {
            val entity = DownloadContentEntity()
            entity.contentId = cursor.getString(cursor.getColumnIndex("content_id"))
            entity.productId = cursor.getString(cursor.getColumnIndex("product_id"))
            entity.title = cursor.getString(cursor.getColumnIndex("title"))
            entity.fileName = cursor.getString(cursor.getColumnIndex("file_name"))
            entity.thumbnailUrl = cursor.getString(cursor.getColumnIndex("thumbnail_url"))
            entity.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"))
            entity.bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"))
            entity.part = cursor.getInt(cursor.getColumnIndex("part"))
            entity.adultFlg = cursor.getInt(cursor.getColumnIndex("is_adult"))
            val qualityName: String? = cursor.getString(cursor.getColumnIndex("quality_display_name"))
            // A NULL quality_display_name, which the table allows, becomes an empty string on the
            // entity.
            qualityName.also { entity.qualityName = it ?: ""}
            entity
        } else {
            null
        }
        // The cursor is closed in both branches before the result is returned.
        cursor.close()
        return downloadContentEntity

    }

    private fun fetchList(selection: String, args: Array<String>?): ArrayList<DownloadContentEntity> {
        val db = DB_HELPER.readableDatabase
        val cursor = db.query(TABLE_NAME, DownloadContentColumnMap.COLUMNS, selection, args, null, null, null)
        val entityList = ArrayList<DownloadContentEntity>()
        // The cursor starts before the first row, so moveToNext visits every match; with no match
        // the loop never runs and an empty list is returned.
        while (cursor.moveToNext()) {
            val entity = DownloadContentEntity()
            entity.contentId = cursor.getString(cursor.getColumnIndex("content_id"))
            entity.productId = cursor.getString(cursor.getColumnIndex("product_id"))
            entity.title = cursor.getString(cursor.getColumnIndex("title"))
            entity.fileName = cursor.getString(cursor.getColumnIndex("file_name"))
            entity.thumbnailUrl = cursor.getString(cursor.getColumnIndex("thumbnail_url"))
            entity.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"))
            entity.bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"))
            entity.part = cursor.getInt(cursor.getColumnIndex("part"))
            entity.adultFlg = cursor.getInt(cursor.getColumnIndex("is_adult"))
            val qualityName: String? = cursor.getString(cursor.getColumnIndex("quality_display_name"))
            entity.qualityName = qualityName ?: ""
            entityList.add(entity)
        }
        cursor.close()
        return entityList
    }

    fun fetch(fileName: String): DownloadContentEntity? {
        return fetch(fileName,false)
    }

    fun fetch(fileName: String, isAdultBlock: Boolean): DownloadContentEntity? {
        // With isAdultBlock true the selection reads "file_name = ? AND is_adult = 0"; with false
        // it stays "file_name = ?".
        val selection = "file_name = ?" + getAdultBlockSelection(isAdultBlock)
        val args = arrayOf(fileName)
        return fetch(selection, args)
    }

    fun fetch(productId: String, bitrate: String, part: String, isAdultBlock: Boolean): DownloadContentEntity? {
        // Bitrate and part arrive as strings here, unlike update and delete, which convert the
        // entity's numbers with toString.
        val selection = "product_id = ? AND bitrate = ? AND part = ?" + getAdultBlockSelection(isAdultBlock)
        val args = arrayOf(productId, bitrate, part)
        return fetch(selection, args)
    }

    fun fetchList(directoryPath: String): ArrayList<DownloadContentEntity> {
        return fetchList(directoryPath, false)
    }

    fun fetchList(directoryPath: String, isAdultBlock: Boolean): ArrayList<DownloadContentEntity> {
        val selection = "dir_path = ?" + getAdultBlockSelection(isAdultBlock)
        val args = arrayOf(directoryPath)
        return fetchList(selection, args)
    }

    fun fetchList(productId: String, bitrate: String): List<DownloadContentEntity> {
        return fetchList(productId, bitrate, false)
    }

    fun fetchList(productId: String, bitrate: String, isAdultBlock: Boolean): List<DownloadContentEntity> {
        // Leaves part out of the key, so the list holds every part stored for that product and
        // bitrate.
        val selection = "product_id = ? AND bitrate = ?" + getAdultBlockSelection(isAdultBlock)
        val args = arrayOf(productId, bitrate)
        return fetchList(selection, args)
    }

    private fun getAdultBlockSelection(isAdultBlock: Boolean): String {
        // The leading space and AND let this clause join straight onto an existing selection; rows
        // with any nonzero is_adult are excluded only when the flag is true.
        return if (isAdultBlock) " AND is_adult = 0" else ""
    }

}
