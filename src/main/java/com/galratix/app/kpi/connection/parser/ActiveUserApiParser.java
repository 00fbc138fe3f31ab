/*
 * Lists the fields an active-user request must carry and turns the server's JSON reply into a
 * KpiApiResult. The constructor registers the required names with the base class so that dataCheck
 * can validate parameters. parseJson copies error_code, error_message and result when they are
 * present.
 */
package com.galratix.app.kpi.connection.parser;

import com.galratix.app.kpi.connection.KpiApiConnect;
import com.galratix.app.kpi.connection.KpiApiDataParser;
import com.galratix.app.kpi.entity.KpiApiResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活跃用户相关数据的解析对象
 * 
 */
public class ActiveUserApiParser extends KpiApiDataParser {

	public static final String REQUIRED_PARAM_APP_ID = "app_id";
	public static final String REQUIRED_PARAM_UUID = "uuid";
	public static final String REQUIRED_PARAM_OS = "os";
	public static final String REQUIRED_PARAM_ACTIVE_DATE = "active_date";
	public static final String REQUIRED_PARAM_COUNTRY = "country";
	/**
	 * Order does not matter to dataCheck, which only checks that each name appears with a
	 * non-empty value.
	 */
	private static final String[] REQUERYED_PARAM_NAMES = {
			REQUIRED_PARAM_ACTIVE_DATE, REQUIRED_PARAM_APP_ID,
			REQUIRED_PARAM_UUID, REQUIRED_PARAM_OS, REQUIRED_PARAM_COUNTRY };

	public ActiveUserApiParser() {
		this.setRequiredParamNames(REQUERYED_PARAM_NAMES);
	}

	@Override
	public KpiApiResult parseJson(KpiApiConnect connect) {
		KpiApiResult result = null;
		try {
			// A reply that is not a JSON object throws here, and the method then returns null,
			// which the task turns into an unknown-error failure.
			JSONObject json = new JSONObject(connect.getResponse());
			result = new KpiApiResult();
			// An absent key leaves its field unset; a missing result stays null and is treated as
			// failure.
			if (json.has("error_code")) {
				result.setErrorCode(json.getString("error_code"));
			}
			if (json.has("error_message")) {
				result.setErrorMessage(json
						.getString("error_message"));
			}
			if (json.has("result")) {
				result.setResult(json.getString("result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

}
