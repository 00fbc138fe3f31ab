package com.galratix.app.kpi.connection;

import com.galratix.app.kpi.entity.KpiApiResult;
import com.galratix.lib.auth.util.StringUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 请求接口的数据解析的对象
 */
public abstract class KpiApiDataParser {
	private String[] requiredParamNames;
	/**
	 * 数据解析
	 * @param connect
	 * @return
	 */
	public abstract KpiApiResult parseJson(KpiApiConnect connect);
	/**
	 * 是否为设定请求用数据，并判断是否设定正确
	 * @param oriParam
	 * @return
	 */
	public boolean dataCheck(ArrayList<NameValuePair> oriParam) {
		// Counts distinct required names, so a repeated required name is
		// counted only once.
		int requiredNum = 0;
		Boolean stateName = true;
		boolean[] found = new boolean[requiredParamNames.length];

		for (NameValuePair param : oriParam) {
			for (int i = 0; i < requiredParamNames.length; i++) {
				String paramName = requiredParamNames[i];

				if (param.getName().equals(paramName)) {
					if (!found[i]) {
						found[i] = true;
						requiredNum++;
					}
					// One empty value under any required name fails the whole check.
					if (StringUtils.isEmpty(param.getValue())) {
						stateName = false;
					}
				}
			}
		}

		// setRequiredParamNames must run first; with null this method throws even for an empty list.
		if (requiredNum < requiredParamNames.length) {
			stateName = false;
		}
		return stateName;
	}

	public String[] getRequiredParamNames() {
		return requiredParamNames;
	}

	public void setRequiredParamNames(String[] requiredParamNames) {
		this.requiredParamNames = requiredParamNames;
	}
}
