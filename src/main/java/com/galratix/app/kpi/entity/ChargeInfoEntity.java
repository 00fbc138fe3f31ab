/*
 * Bean grouping one user's id, country and OS with a list of sale details. The setters keep the
 * given references, and all fields start out null.
 */
package com.galratix.app.kpi.entity;

import java.util.List;

/**
 * 发送失败的课金数据
 */
public class ChargeInfoEntity {
	private String uuid;
	private String country;
	private String os;
	private List<TradeDetail> sales;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public List<TradeDetail> getSales() {
		return sales;
	}

	public void setSales(List<TradeDetail> sales) {
		this.sales = sales;
	}
}
