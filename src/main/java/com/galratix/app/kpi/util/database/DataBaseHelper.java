/*
 * Opens the "DmmKpi" SQLite database through a single process-wide helper and creates its
 * active-user and sales tables on first use. getInstance builds the helper lazily.
 * SQLiteOpenHelper runs onCreate when the database file is first opened, and DataBaseOperate reads
 * and writes both tables through this helper.
 */
package com.galratix.app.kpi.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DataBaseHelper extends SQLiteOpenHelper {
	/** 数据库名 */
	private static final String DATABASE_NAME = "DmmKpi";
	/** 数据库版本 */
	private static final int DATABASE_VERSION = 1;
	/** 单例实例 */
	private static DataBaseHelper INSTANSE;

	/** <默认构造函数> */
	private DataBaseHelper(Context context) {
		super(context, DataBaseHelper.DATABASE_NAME, null,
				DataBaseHelper.DATABASE_VERSION);
	}

	/**
	 * <单例模式创建数据库的操作对象>
	 * 
	 * @return 数据库操作对象
	 */
	public static DataBaseHelper getInstance(Context context) {
		// Only the first call's context is used; later calls return the same helper and ignore
		// their argument.
		if (DataBaseHelper.INSTANSE == null) {
			DataBaseHelper.INSTANSE = new DataBaseHelper(context);
		}
		return DataBaseHelper.INSTANSE;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 会员表
		String sqlUser = "CREATE TABLE `t_active_user` (" +
				"`active_date` date NOT NULL ," +
				"`app_id` varchar(20) NOT NULL ," +
				"`uuid` varchar(50) NOT NULL ," +
				"`os` tinyint(3) NOT NULL ," +
				"`country` char(2) NOT NULL ," +
				"`create_time` timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP ," +
				"PRIMARY KEY (`active_date`,`app_id`,`uuid`));";
		// The composite key on active_date, app_id and uuid makes a repeated triple fail to
		// insert.
		db.execSQL(sqlUser);
		// 销售表
		String sqlMember = "CREATE TABLE `t_sales` (" +
				"`sales_date` date NOT NULL ," +
				"`app_id` varchar(20) NOT NULL ," +
				"`uuid` varchar(50) NOT NULL ," +
				"`os` tinyint(3) NOT NULL ," +
				"`country` char(2) NOT NULL ," +
				"`product_id` varchar(255) NOT NULL ," +
				"`product_type` tinyint(3) NOT NULL ," +
				"`continual_type` tinyint(3) DEFAULT NULL ," +
				"`currency` char(3) NOT NULL ," +
				"`amount` bigint(20) NOT NULL ," +
				"`receipt_no` varchar(50) DEFAULT NULL ," +
				"`create_time` timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP );";
		// The sales table has no key, so identical rows can repeat; create_time defaults to
		// insertion time and drives the newest-first queries.
		db.execSQL(sqlMember);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}
}
