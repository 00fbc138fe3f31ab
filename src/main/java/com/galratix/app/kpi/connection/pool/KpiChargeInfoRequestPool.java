/*
 * Stores charge entities whose sending failed in a local database through DataBaseOperate, as one
 * shared pool. The first getInstance call creates it with the given context and appId. Later calls
 * return that instance regardless of their arguments. The lock flag stops getFailedRequests from
 * reading but leaves adding and deleting enabled.
 */
package com.galratix.app.kpi.connection.pool;

import android.content.Context;

import com.galratix.app.kpi.entity.ChargeInfoEntity;
import com.galratix.app.kpi.util.database.DataBaseOperate;

import java.text.ParseException;
import java.util.List;

public class KpiChargeInfoRequestPool extends
		RequestPool<ChargeInfoEntity> {
	
	private static KpiChargeInfoRequestPool INSTANCE;
	
	private DataBaseOperate operate;
	
	private boolean isLocked;
	
	private KpiChargeInfoRequestPool (Context context, String appId){
		this.operate = new DataBaseOperate(context,appId);
		this.isLocked = false;
	}
	
	/**
	 * synchronized so that two threads making the first call together create only one instance.
	 */
	public static synchronized KpiChargeInfoRequestPool getInstance(Context context,String appId){
		return INSTANCE == null?(INSTANCE = new KpiChargeInfoRequestPool(context,appId)):INSTANCE;
	}

	@Override
	public List<ChargeInfoEntity> getFailedRequests() {
		List<ChargeInfoEntity> list = null;
		// Returns null while locked or when the lookup throws ParseException.
		if (!isLocked()) {
			try {
				list = operate.findChargeInfo(MAX_COUNT);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public void deleteAllRequests() {
		List<ChargeInfoEntity> list = null;
		try {
			// Deletes each entity that the MAX_COUNT lookup returns, one by one.
			list = operate.findChargeInfo(MAX_COUNT);
			for (ChargeInfoEntity entity:list) {
				operate.deleteChargeInfo(entity);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void addFailedRequest(ChargeInfoEntity entity) {
		operate.addChargeInfo(entity);
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
}
