/*
 * Maps rows of the download_contents table to DownloadContentEntity objects and back, through one
 * database helper shared by every instance. Reads go through the readable database and copy each
 * cursor row field by field into a new entity, either into a list or as a single first match.
 * Writes build ContentValues from an entity, or from a single column, and return the row id or
 * count that SQLiteDatabase reports. Any instance's constructor sets the shared helper.
 */
package com.galratix.app.vplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galratix.app.util.DatabaseUtil;
import com.galratix.app.vplayer.entity.database.DownloadContentEntity;

import java.util.ArrayList;

public class DownloadContentsDao{

	/** テーブル名 */
	public static final String TABLE_NAME = "download_contents";
	
	/** カラム */
	// ID
	public static final String ID = "_id";
	// タイトル
	public static final String TITLE = "title";
	// 商品ID
	public static final String PRODUCT_ID = "product_id";
	// コンテンツID
	public static final String CONTENT_ID = "content_id";
	// ビットレート
	public static final String BITRATE = "bitrate";
	// パート
	public static final String PART = "part";
	// ディレクトリパス
	public static final String DIR_PATH = "dir_path";
	// ファイル名
	public static final String FILE_NAME = "file_name";
	// ファイルタイプ
	public static final String FILE_TYPE = "file_type";
	// サムネイルアドレス
	public static final String THUMBNAIL_URL = "thumbnail_url";
	
	/**
	 * Projection for the query-based reads: fetch and fetchList ask for exactly these ten columns,
	 * while findAll uses SELECT * and relies on lookup by column name instead.
	 */
	private static final String[] COLUMNS = { ID, TITLE, PRODUCT_ID, CONTENT_ID, BITRATE, PART, DIR_PATH, FILE_NAME, FILE_TYPE, THUMBNAIL_URL };

	/** sql */
	private static final String SELECT_SQL = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + ID;
	
	/** Repositoryインスタンス(SingleTon) */
	private static DatabaseUtil DB_HELPER = null;
	
	/** コンストラクタ */
	public DownloadContentsDao(Context context) {
		// The helper is static, so the first Context passed in fixes it for every later instance,
		// and contexts given afterwards are ignored.
		if (DB_HELPER == null) {
			DB_HELPER = DatabaseUtil.getInstance(context);
		}
	}

	/**
	 * 全データ取得
	 * @return ArrayList<DownloadContentEntity>
	 */
	public ArrayList<DownloadContentEntity> findAll(){
		String sql = SELECT_SQL;
		// Null args, because SELECT_SQL holds no placeholders.
		return executeContensFindAll(sql, null);
	}
	
	/**
	 * カーソルをコンテンツEntityに変換
	 * @return ArrayList<DownloadContentEntity>
	 */
	private ArrayList<DownloadContentEntity> executeContensFindAll(String sql, String[] arg){
		
		ArrayList<DownloadContentEntity> list = new ArrayList<DownloadContentEntity>();
		SQLiteDatabase db = DB_HELPER.getReadableDatabase();
		Cursor cur = db.rawQuery(sql, arg);
		// The cursor starts before the first row, so moveToNext visits every row; an empty table
		// yields an empty list, never null.
		while(cur.moveToNext()){
			DownloadContentEntity entity = new DownloadContentEntity();
			// Each column is found by name, so the column order of SELECT * does not matter.
			entity.setId(cur.getInt(cur.getColumnIndex(ID)));
			entity.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
			entity.setProductId(cur.getString(cur.getColumnIndex(PRODUCT_ID)));
			entity.setContentId(cur.getString(cur.getColumnIndex(CONTENT_ID)));
			entity.setBitrate(cur.getInt(cur.getColumnIndex(BITRATE)));
			entity.setPart(cur.getInt(cur.getColumnIndex(PART)));
			entity.setDirPath(cur.getString(cur.getColumnIndex(DIR_PATH)));
			entity.setFileName(cur.getString(cur.getColumnIndex(FILE_NAME)));
			entity.setFileType(cur.getString(cur.getColumnIndex(FILE_TYPE)));
			entity.setThumbnailUrl(cur.getString(cur.getColumnIndex(THUMBNAIL_URL)));
			
			list.add(entity);
		}
		cur.close();
		return list;
	}
	
	/**
	 * パラメータにセットする値
	 * @param entity DownloadContentEntity
	 * @return ContentValues val
	 */
	private ContentValues setContentVal(DownloadContentEntity entity){
		// The _id column is never put, so insert leaves the key to the database and update cannot
		// change it. Every other column is written, as NULL when the field is unset, so update
		// replaces the whole row rather than merging into it.
		ContentValues val = new ContentValues();
		if(entity.getTitle() != null){
			val.put(TITLE, entity.getTitle());
		}else{
			val.putNull(TITLE);
		}
		if(entity.getProductId() != null){
			val.put(PRODUCT_ID, entity.getProductId());
		}else{
			val.putNull(PRODUCT_ID);
		}
		if(entity.getContentId() != null){
			val.put(CONTENT_ID, entity.getContentId());
		}else{
			val.putNull(CONTENT_ID);
		}
		// For the int fields 0 counts as unset: a bitrate or part of 0 is stored as NULL, so
		// fetch(contentId, 0, 0) compares against NULL and does not match such a row.
		if(entity.getBitrate() != 0){
			val.put(BITRATE, entity.getBitrate());
		}else{
			val.putNull(BITRATE);
		}
		if(entity.getPart() != 0){
			val.put(PART, entity.getPart());
		}else{
			val.putNull(PART);
		}
		if(entity.getDirPath() != null){
			val.put(DIR_PATH, entity.getDirPath());
		}else{
			val.putNull(DIR_PATH);
		}
		if(entity.getFileName() != null){
			val.put(FILE_NAME, entity.getFileName());
		}else{
			val.putNull(FILE_NAME);
		}
		if(entity.getFileType() != null){
			val.put(FILE_TYPE, entity.getFileType());
		}else{
			val.putNull(FILE_TYPE);
		}
		if(entity.getThumbnailUrl() != null){
			val.put(THUMBNAIL_URL, entity.getThumbnailUrl());
		}else{
			val.putNull(THUMBNAIL_URL);
		}
		return val;
	}
	
	/**
	 * データ登録
	 * @param entity DownloadContentEntity
	 * @return 登録結果
	 */
	public long insert(final DownloadContentEntity entity){
		SQLiteDatabase db = DB_HELPER.getWritableDatabase();
		ContentValues val = setContentVal(entity);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert(TABLE_NAME, null, val);
	}
	
	/**
	 * データ更新
	 * @param entity DownloadContentEntity
	 * @return 更新件数
	 */
	public int update(final DownloadContentEntity entity){
		SQLiteDatabase db = DB_HELPER.getWritableDatabase();
		ContentValues val = setContentVal(entity);
		// The int id is joined straight into the condition; an id no row has updates nothing and
		// returns 0.
		String whereCloause = ID + "=" + entity.getId();
		return db.update(TABLE_NAME, val, whereCloause, null);
	}
	
	/**
	 * データ更新
	 * @param file_name String
	 * @return 更新件数
	 */
	public int update(String file_name, String dir_path){
		SQLiteDatabase db = DB_HELPER.getWritableDatabase();
		ContentValues val = new ContentValues();
		// Only DIR_PATH changes, on every row whose file name matches, so the count can exceed 1
		// when names repeat.
		val.put(DIR_PATH, dir_path);
		String whereCloause = FILE_NAME + "=?";
		return db.update(TABLE_NAME, val, whereCloause, new String[] { file_name });
	}
	
	/**
	 * 削除
	 * @param id int
	 * @return 削除件数
	 */
	public int delete(int id){
		SQLiteDatabase db = DB_HELPER.getWritableDatabase();
		// Returns the number of rows removed, 0 if no row has this id.
		String whereCloause = ID + "=" + id;
		return db.delete(TABLE_NAME, whereCloause, null);
	}
	
	/**
	 * 削除
	 * @param file_name String
	 * @return 削除件数
	 */
	public int delete(String file_name){
		SQLiteDatabase db = DB_HELPER.getWritableDatabase();
		String whereCloause = FILE_NAME + "=?";
		// Removes every row with this exact file name and returns how many were deleted.
		return db.delete(TABLE_NAME, whereCloause, new String[] { file_name });
	}
	
	/**
	 * 取得
	 * 
	 * @param select select
	 * @param args 検索条件
	 * @return DownloadContentEntity
	 */
	private DownloadContentEntity fetch(String select, String[] args) {
		SQLiteDatabase db = DB_HELPER.getReadableDatabase();
		// No ordering is given, so when several rows match, which one comes first is up to SQLite.
		Cursor cur = db.query(TABLE_NAME, COLUMNS, select, args, null, null, null);
		cur.moveToFirst();

		DownloadContentEntity entity = null;
		// moveToFirst runs before the count test; with zero rows it simply fails, and the method
		// returns null instead of an entity.
		if(cur.getCount() != 0) {
			entity = new DownloadContentEntity();
			entity.setId(cur.getInt(cur.getColumnIndex(ID)));
			entity.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
			entity.setProductId(cur.getString(cur.getColumnIndex(PRODUCT_ID)));
			entity.setContentId(cur.getString(cur.getColumnIndex(CONTENT_ID)));
			entity.setBitrate(cur.getInt(cur.getColumnIndex(BITRATE)));
			entity.setPart(cur.getInt(cur.getColumnIndex(PART)));
			entity.setDirPath(cur.getString(cur.getColumnIndex(DIR_PATH)));
			entity.setFileName(cur.getString(cur.getColumnIndex(FILE_NAME)));
			entity.setFileType(cur.getString(cur.getColumnIndex(FILE_TYPE)));
			entity.setThumbnailUrl(cur.getString(cur.getColumnIndex(THUMBNAIL_URL)));
		}
		cur.close();
		return entity;
	}
	
	/**
	 * リスト取得
	 * 
	 * @param select select
	 * @param args 検索条件
	 * @return ArrayList<DownloadContentEntity>
	 */
	private ArrayList<DownloadContentEntity> fetchList(String select, String[] args) {
		
		ArrayList<DownloadContentEntity> list = new ArrayList<DownloadContentEntity>();
		SQLiteDatabase db = DB_HELPER.getReadableDatabase();
		Cursor cur = db.query(TABLE_NAME, COLUMNS, select, args, null, null, null);
		// Collects every matching row; no match gives an empty list.
		while(cur.moveToNext()){
			DownloadContentEntity entity = new DownloadContentEntity();
			entity.setId(cur.getInt(cur.getColumnIndex(ID)));
			entity.setTitle(cur.getString(cur.getColumnIndex(TITLE)));
			entity.setProductId(cur.getString(cur.getColumnIndex(PRODUCT_ID)));
			entity.setContentId(cur.getString(cur.getColumnIndex(CONTENT_ID)));
			entity.setBitrate(cur.getInt(cur.getColumnIndex(BITRATE)));
			entity.setPart(cur.getInt(cur.getColumnIndex(PART)));
			entity.setDirPath(cur.getString(cur.getColumnIndex(DIR_PATH)));
			entity.setFileName(cur.getString(cur.getColumnIndex(FILE_NAME)));
			entity.setFileType(cur.getString(cur.getColumnIndex(FILE_TYPE)));
			entity.setThumbnailUrl(cur.getString(cur.getColumnIndex(THUMBNAIL_URL)));
			
			list.add(entity);
		}
		cur.close();
		return list;
	}
	
	/**
	 * 1件取得
	 * 
	 * @param fileName ファイル名
	 * @return DownloadContentEntity
	 */
	public DownloadContentEntity fetch(String fileName) {
		// The name is bound as an argument rather than joined into the SQL, so quotes in it need
		// no escaping.
		String select = FILE_NAME + " = ?";
		String[] arry = new String[] { fileName };
		
		return fetch(select, arry);
	}
	
	/**
	 * 1件取得
	 * 
	 * @param contentId コンテンツID
	 * @return DownloadContentEntity
	 */
	public DownloadContentEntity fetch(String contentId, int bitrate, int part) {
		String select = CONTENT_ID + " = ? AND " + BITRATE + " = ? AND " + PART + " = ?";
		// The two ints are bound as text, e.g. bitrate 1500 and part 2 become "1500" and "2". Only
		// the first of the rows sharing all three values is returned.
		String[] arry = new String[] { contentId, String.valueOf(bitrate), String.valueOf(part)};
		
		return fetch(select, arry);
	}

	/**
	 * リスト取得
	 * 
	 * @param directoryPath ディレクトリパス
	 * @return ArrayList<DownloadContentEntity>
	 */
	public ArrayList<DownloadContentEntity> fetchList(String directoryPath) {
		// The stored path must match exactly; a path that differs only by a trailing separator
		// finds nothing.
		String select = DIR_PATH + " = ?";
		String[] arry = new String[] { directoryPath };
		
		return fetchList(select, arry);
	}
}
