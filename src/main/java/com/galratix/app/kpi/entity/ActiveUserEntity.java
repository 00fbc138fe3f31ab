/*
 * Bean for one user's id, country, OS and list of active dates. Each setter keeps the given
 * reference, and every field stays null until it is set.
 */
package com.galratix.app.kpi.entity;

import java.util.Date;
import java.util.List;

/**
 * 发送失败的活跃用户数据
 */
public class ActiveUserEntity {
	private String uuid;
	private String country;
	private String os;
	private List<Date> activeDate;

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

	public List<Date> getActiveDate() {
		return activeDate;
	}

	public void setActiveDate(List<Date> activeDate) {
		this.activeDate = activeDate;
	}
}
