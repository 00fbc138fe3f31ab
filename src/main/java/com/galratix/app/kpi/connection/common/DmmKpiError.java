/*
 * Holds an error code and message pair, set once in the constructor and read back through the two
 * getters.
 */
package com.galratix.app.kpi.connection.common;

/**
 * kpi接口相应的错误信息
 */
public class DmmKpiError {
	private String mErrorCode;
	private String mErrorMessage;
	
	public DmmKpiError(String code, String msg) {
		this.mErrorCode = code;
		this.mErrorMessage = msg;
	}
	/**
	 * 获取错误代码
	 * @return
	 */
	public String getErrorCode(){
		return this.mErrorCode;
	}
	/**
	 * 获取错误信息
	 * @return
	 */
	public String getErrorMessage(){
		return this.mErrorMessage;
	}
}
