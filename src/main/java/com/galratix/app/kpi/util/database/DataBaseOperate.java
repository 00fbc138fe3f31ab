/*
 * Writes and reads KPI records for one app id in the active-user and sales tables through the
 * shared DataBaseHelper. Each add or delete method runs in its own transaction, which commits only
 * when its loop finishes without an exception. The two find methods first collect the distinct
 * countries in a table, then take the newest rows by create_time and group them into one entity
 * per country. Dates are written and parsed with the same "yyyy-MM-dd HH:mm:ss" pattern, so stored
 * text must keep that shape for the finds to succeed.
 */
package com.galratix.app.kpi.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galratix.app.kpi.entity.ActiveUserEntity;
import com.galratix.app.kpi.entity.ChargeInfoEntity;
import com.galratix.app.kpi.entity.TradeDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBaseOperate {
	/**应用ID列名*/
	private static final String COLUMN_APP_ID = "app_id";
	/**活跃会员表名*/
	private static final String TABLE_ACTIVE_USER = "t_active_user";
	/**销售表名*/
	private static final String TABLE_SALES = "t_sales";
	private DataBaseHelper helper;
	/**
	 * Written into every inserted row and used to scope deleteActiveUser.
	 */
	private String appId;

	/**
	 * <默认构造函数>
	 * 
	 * @param context
	 */
	public DataBaseOperate(Context context,String appId) {
		this.helper = DataBaseHelper.getInstance(context);
		this.appId = appId;
	}

	/**
	 * <会员数据增加>
	 * 
	 * @param entity
	 */
	public void addActiveUser(ActiveUserEntity entity) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.beginTransaction();
		try {
			List<Date> list = entity.getActiveDate();
			// One row per active date; the entity's country, os and uuid are repeated on each row.
			for (Date date : list) {
				ContentValues valueUser = new ContentValues();
				valueUser.put(DataBaseOperate.COLUMN_APP_ID, appId);
				// This default-locale pattern must match the one findActiveUser parses with.
				valueUser.put("active_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(date));
				valueUser.put("country", entity.getCountry());
				valueUser.put("os", entity.getOs());
				valueUser.put("uuid", entity.getUuid());
				// insert reports a key conflict by returning -1 instead of throwing, so a
				// duplicate date is skipped and the rest of the batch still commits.
				db.insert(DataBaseOperate.TABLE_ACTIVE_USER, null, valueUser);
			}
			// Without this mark, endTransaction rolls back every insert in the batch.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}
	
	/**
	 * <会员数据删除>
	 * 
	 * @param entity
	 */
	public void deleteActiveUser(ActiveUserEntity entity) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.beginTransaction();
		try {
			// The argument order matches the two placeholders: app_id first, then uuid.
			String[] strings = { appId,entity.getUuid() };
			StringBuffer whereBuffer = new StringBuffer();
			whereBuffer.append(DataBaseOperate.COLUMN_APP_ID);
			whereBuffer.append("=?");
			whereBuffer.append(" And ");
			whereBuffer.append("uuid");
			whereBuffer.append("=?");
			// Removes every date recorded for this user under this app id.
			db.delete(DataBaseOperate.TABLE_ACTIVE_USER,whereBuffer.toString(), strings);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * <充值数据增加>
	 * 
	 * @param entity
	 */
	public void addChargeInfo(ChargeInfoEntity entity) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.beginTransaction();
		try {
			List<TradeDetail> list = entity.getSales();
	        // One formatter is reused for all trade details of this entity.
	        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			for (TradeDetail tradeDetail : list) {
				ContentValues valueInfo = new ContentValues();
				valueInfo.put("app_id", appId);
				valueInfo.put("country", entity.getCountry());
				valueInfo.put("os", entity.getOs());
				valueInfo.put("uuid", entity.getUuid());
				// sales_date uses the same pattern that findChargeInfo parses.
				valueInfo.put("sales_date",format.format(tradeDetail.getSalesDate()));
				valueInfo.put("amount", tradeDetail.getAmount());
				valueInfo.put("continual_type", tradeDetail.getContinualType());
				valueInfo.put("currency", tradeDetail.getCurrency());
				valueInfo.put("product_id", tradeDetail.getProductId());
				valueInfo.put("product_type", tradeDetail.getProductType());
				valueInfo.put("receipt_no", tradeDetail.getReceiptNo());
				db.insert(DataBaseOperate.TABLE_SALES, null, valueInfo);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}
	
	/**
	 * <充值数据删除>
	 * 
	 * @param entity
	 */
	public void deleteChargeInfo(ChargeInfoEntity entity) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.beginTransaction();
		try {
			List<TradeDetail> list = entity.getSales();
			for (TradeDetail tradeDetail : list){
				// Each trade detail is matched by receipt_no alone, so rows sharing that receipt
				// are removed whatever their app_id or uuid.
				String[] strings = { tradeDetail.getReceiptNo() };
				StringBuffer whereBuffer = new StringBuffer();
				whereBuffer.append("receipt_no");
				whereBuffer.append("=?");
				db.delete(DataBaseOperate.TABLE_SALES, whereBuffer.toString(), strings);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}
	
	/**
	 * <会员数据查询>
	 * 
	 * @param number
	 * @return 按地区分组的会员数据
	 * @throws ParseException 
	 */
	public List<ActiveUserEntity> findActiveUser( int number ) throws ParseException {
		List<ActiveUserEntity> list = new ArrayList<ActiveUserEntity>();
		SQLiteDatabase db = this.helper.getWritableDatabase();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		// 记录地区
		Cursor cursorCountry = db.query(DataBaseOperate.TABLE_ACTIVE_USER,
				new String[] { "country" }, null, null, "country", null, null);
		// Countries come from the whole table via GROUP BY, not just from the limited rows fetched
		// below.
		List<String> listCountry = new ArrayList<String>();
		while (cursorCountry.moveToNext()) {
			listCountry.add(cursorCountry.getString(0));
		}
		cursorCountry.close();
		// record
		Cursor cursorDetailt = db
				.query(DataBaseOperate.TABLE_ACTIVE_USER, new String[] {
						"active_date","country", "os","uuid"}, null, null, null, null,
						"create_time DESC LIMIT " + number);
		// The rows are the `number` newest by create_time; the LIMIT is carried on the orderBy
		// string.
		try {
		for( String country : listCountry ) {
			ActiveUserEntity entity = new ActiveUserEntity();
			List<Date> listDate = new ArrayList<Date>();
			// 每个地区都从头遍历记录
			cursorDetailt.moveToPosition(-1);
			// Rewinding before each pass lets the single cursor be scanned once per country.
			while (cursorDetailt.moveToNext()) {
				// Example: with number 10 and countries JP and US, if all 10 newest rows are JP,
				// the US entity gets an empty date list and its country is never set.
				if( cursorDetailt.getString(1).equals( country ) ) {
					// Throws ParseException if a stored date does not match the pattern,
					// abandoning the whole result.
					listDate.add( format.parse(cursorDetailt.getString(0)));
					// Country, os and uuid end up taken from the last matching row.
					entity.setCountry(cursorDetailt.getString(1));
					entity.setOs(cursorDetailt.getString(2));
					entity.setUuid(cursorDetailt.getString(3));
				}
			}
			entity.setActiveDate(listDate);
			list.add(entity);
		}
		} finally {
			// The detail cursor is closed even when parsing fails.
			cursorDetailt.close();
		}
		return list;
	}

	/**
	 * <充值数据查询>
	 * 
	 * @param number
	 * @return 按地区分组的充值数据
	 * @throws ParseException 
	 */
	public List<ChargeInfoEntity> findChargeInfo(int number) throws ParseException {
		List<ChargeInfoEntity> list = new ArrayList<ChargeInfoEntity>();
		SQLiteDatabase db = this.helper.getWritableDatabase();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		// 记录地区
		Cursor cursorCountry = db.query(DataBaseOperate.TABLE_SALES,
				new String[] { "country" }, null, null, "country", null, null);
		List<String> listCountry = new ArrayList<String>();
		// Same two-step grouping as findActiveUser, applied to the sales table.
		while (cursorCountry.moveToNext()) {
			listCountry.add(cursorCountry.getString(0));
		}
		cursorCountry.close();
		// record
		Cursor cursorDetailt = db
				.query(DataBaseOperate.TABLE_SALES, new String[] {  "country",
						 "os","uuid", "amount", "continual_type","currency","product_id","product_type","receipt_no","sales_date"}, null,
						null, null, null, "create_time DESC LIMIT " + number);
		try {
		for( String country : listCountry ) {
			ChargeInfoEntity entity = new ChargeInfoEntity();
			List<TradeDetail> listDetail = new ArrayList<TradeDetail>();
			// 每个地区都从头遍历记录
			cursorDetailt.moveToPosition(-1);
			// Each country rescans all of the limited rows, so the work grows with countries times
			// rows.
			while (cursorDetailt.moveToNext()) {
				if( cursorDetailt.getString(0).equals( country ) ) {
					TradeDetail tradeDetail = new TradeDetail();
					// Entity-level fields are overwritten by each match, keeping the last row's
					// values.
					entity.setCountry(cursorDetailt.getString(0));
					entity.setOs(cursorDetailt.getString(1));
					entity.setUuid(cursorDetailt.getString(2));
					// amount is read as a double from the bigint column.
					tradeDetail.setAmount(cursorDetailt.getDouble(3));
					tradeDetail.setContinualType(cursorDetailt.getInt(4));
					tradeDetail.setCurrency(cursorDetailt.getString(5));
					tradeDetail.setProductId(cursorDetailt.getString(6));
					tradeDetail.setProductType(cursorDetailt.getInt(7));
					tradeDetail.setReceiptNo(cursorDetailt.getString(8));
					// A sales_date that does not match the pattern ends the query with
					// ParseException.
					tradeDetail.setSalesDate(format.parse(cursorDetailt.getString(9)));
					listDetail.add(tradeDetail);
				}
			}
			entity.setSales(listDetail);
			list.add(entity);
		}
		} finally {
			cursorDetailt.close();
		}
		return list;
	}
	
}
