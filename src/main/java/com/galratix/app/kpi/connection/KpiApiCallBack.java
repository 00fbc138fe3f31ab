package com.galratix.app.kpi.connection;

import com.galratix.app.kpi.entity.KpiApiResult;

/**
 * sdk中server接口的回调处理方法。
 * 
 */
public abstract class KpiApiCallBack {
	/**
	 * 处理接口调用成功之后的数据处理
	 * 
	 * @param result
	 */
	public abstract void onSuccess(KpiApiResult result);
	/**
	 * 处理接口调用失败后的数据处理
	 * 
	 * @param error
	 */
	public abstract void onFailed(KpiApiResult error);
	/**
	 * 请求开始前处理的工作（尽可能不要填入大量的业务代码）
	 */
	public  void onPreExecute() {
		
	};
	/**
	 * 请求被取消时的处理工作（尽可能不要填入大量的业务代码）
	 */
	public void onCancelled() {
		
	}
	/**
	 * 请求处理中
	 */
	public   void onProgressUpdate() {
		
	};
}
