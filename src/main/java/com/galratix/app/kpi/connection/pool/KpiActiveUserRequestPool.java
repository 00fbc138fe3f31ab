/*
 * Stores active-user entities whose sending failed in a local database through DataBaseOperate, as
 * one shared pool. The first getInstance call creates it with that context and appId. Later calls
 * return the same object and ignore their arguments. The lock flag blocks getFailedRequests but
 * not adds or deletes.
 */
package com.galratix.app.kpi.connection.pool;

import android.content.Context;

import com.galratix.app.kpi.entity.ActiveUserEntity;
import com.galratix.app.kpi.util.database.DataBaseOperate;

import java.text.ParseException;
import java.util.List;

public class KpiActiveUserRequestPool extends
		RequestPool<ActiveUserEntity> {
	
	private static KpiActiveUserRequestPool INSTANCE;
	
	private DataBaseOperate operate;
	
	/**
	 * Starts false; only getFailedRequests checks it.
	 */
	private boolean isLocked;
	
	private KpiActiveUserRequestPool (Context context,String appId){
		this.operate = new DataBaseOperate(context,appId);
		this.isLocked = false;
	}
	
	public static KpiActiveUserRequestPool getInstance(Context context,String appId){
		return INSTANCE == null?(INSTANCE = new KpiActiveUserRequestPool(context, appId)):INSTANCE;
	}

	@Override
	public List<ActiveUserEntity> getFailedRequests() {
		List<ActiveUserEntity> list = null;
		// While locked, or when the lookup throws ParseException, this returns null instead of a
		// list.
		if (!isLocked()) {
			try {
				list = operate.findActiveUser(MAX_COUNT);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	@Override
	public void deleteAllRequests() {
		List<ActiveUserEntity> list = null;
		try {
			// Deletes, one at a time, each entity returned by the MAX_COUNT lookup.
			list = operate.findActiveUser(MAX_COUNT);
			for (ActiveUserEntity entity:list) {
				operate.deleteActiveUser(entity);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addFailedRequest(ActiveUserEntity entity) {
		operate.addActiveUser(entity);
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
}
