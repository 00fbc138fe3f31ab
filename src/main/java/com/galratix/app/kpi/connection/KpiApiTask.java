package com.galratix.app.kpi.connection;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.kpi.entity.KpiApiResult;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步请求api数据的任务
 * 
 */
public class KpiApiTask extends
		AsyncTask<ArrayList<NameValuePair>, String, KpiApiResult> {

	public static final String RESULT_CODE_NG = "NG";
	public static final String RESULT_CODE_OK = "OK";
	// api返回数据解析对象
	private KpiApiDataParser dataFilter;
	private KpiApiConnect connect;
	private KpiApiCallBack callBack;
	private KpiApiHeader header;
	private String url;
	private Context context;

	/**
	 * 构造方法
	 * 
	 * @param callBack
	 *            回调参数。主要是为了设定异步处理之后的处理方法。
	 * @param dataFilter
	 *            数据解析对象
	 * @param connectUrl
	 *            请求Url
	 */
	public KpiApiTask(Context context,KpiApiCallBack callBack,
			KpiApiDataParser dataFilter, String connectUrl) {
		this.dataFilter = dataFilter;
		this.callBack = callBack;
		this.url = connectUrl;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		callBack.onPreExecute();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected KpiApiResult doInBackground(ArrayList<NameValuePair>... params) {
		// 判断数据是否为接口规定数据
		KpiApiResult result = null;
		// 判断接口提交数据验证
		if (!dataFilter.dataCheck(params[0])) {
			// 请求数据有误
			result = new KpiApiResult();
			// A validation failure returns before any connection is made.
			result.setErrorCode("validate");
			result.setErrorMessage("送信パラメーターが不正です。");
			result.setResult(RESULT_CODE_NG);
			return result;
		}
		// 建立连接对象,并提交请去进行连接
		try {
			connect = new KpiApiConnect(url,context);
			connect.setHeader(header);
			JSONObject json = new JSONObject();
			// A repeated name turns the value into an array. A repeated value containing "[" is
			// parsed as a JSON array and the earlier one appended; plain repeated values are added
			// in order. Any value containing "[" must parse as an array,
			// or JSONException yields the system error below.
			for (NameValuePair nameValuePair : params[0]) {
				if (json.has(nameValuePair.getName()) && nameValuePair.getValue().contains("[")) {
					JSONArray jsonArray = new JSONArray(nameValuePair.getValue());
					jsonArray.put(json.getString(nameValuePair.getName()));
					json.put(nameValuePair.getName(), jsonArray);
				} else if (json.has(nameValuePair.getName())) {
					json.accumulate(nameValuePair.getName(), nameValuePair.getValue());
				} else if(nameValuePair.getValue().contains("[")){
					JSONArray jsonArray = new JSONArray(nameValuePair.getValue());
					json.put(nameValuePair.getName(), jsonArray);
				}else {
					json.put(nameValuePair.getName(), nameValuePair.getValue());
				}
			}
			boolean isConnected = connect.request(json.toString());
			// 是否成功请求服务器
			if (isConnected) {
				result = dataFilter.parseJson(connect);
			} else {
				// 请求服务器失败
				if (connect.getResponse() != null) {
					result = new KpiApiResult();
					JSONObject jsonObject = new JSONObject(connect.getResponse());
					result.setErrorCode(jsonObject.getString("error_code"));
					result.setErrorMessage("error_message");
					result.setResult("result");
				} else {
					// Offline or exception path: code and message are copied from the connection's
					// error.
					result = new KpiApiResult();
					result.setErrorCode(connect.getError().getErrorCode());
					result.setErrorMessage(connect.getError().getErrorMessage());
					result.setResult(RESULT_CODE_NG);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The result field is set to NG here, so onPostExecute passes this error to onFailed.
			result = new KpiApiResult();
			result.setErrorCode("system");
			result.setErrorMessage("未知のエラーが発生しました。");
			result.setResult(RESULT_CODE_NG);
		}
		return result;
	}

	@Override
	protected void onPostExecute(KpiApiResult result) {
		// Runs before the cancel check, so a null result or null result field reaches onFailed
		// even after cancellation.
		if (result == null || result.getResult() == null) {
			KpiApiResult res = new KpiApiResult();
			res.setErrorCode("system");
			res.setErrorMessage("未知のエラーが発生しました。");
			this.callBack.onFailed(res);
			return;
		}
		if (isCancelled()) {
			return;
		}

		// Only the exact string "OK" counts as success; "NG" and any other value go to onFailed.
		if (result.getResult().equals(RESULT_CODE_OK)) {
			this.callBack.onSuccess(result);
		} else {
			this.callBack.onFailed(result);
		}
	}

	/**
	 * @param header
	 *            the header to set
	 */
	public void setHeader(KpiApiHeader header) {
		this.header = header;
	}

}
