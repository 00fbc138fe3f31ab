/*
 * Holds the result string plus an error code and message, each filled through its setter and null
 * until then.
 */
package com.galratix.app.kpi.entity;

/**
 * kpi接口的返回结果（result为"OK"时成功）
 */
public class KpiApiResult {
	private String result;
	private String errorCode;
	private String errorMessage;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
