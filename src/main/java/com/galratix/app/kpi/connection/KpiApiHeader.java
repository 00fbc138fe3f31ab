/*
 * A plain name and value pair, handed straight to BasicHeader.
 */
package com.galratix.app.kpi.connection;

import org.apache.http.message.BasicHeader;

/**
 * kpi接口请求用的HTTP头
 */
public class KpiApiHeader extends BasicHeader {

	public KpiApiHeader(String name, String value) {
		super(name, value);
	}
}
