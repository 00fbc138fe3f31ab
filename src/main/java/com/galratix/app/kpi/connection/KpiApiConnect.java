/*
 * Sends a JSON string as a UTF-8 POST body to one fixed URL and keeps either the reply text or a
 * DmmKpiError for later reading. Callers set the header, call request, and then read getResponse
 * when it returns true or getError when it returns false.
 */
package com.galratix.app.kpi.connection;

import android.content.Context;

import com.galratix.app.kpi.connection.common.DmmKpiError;
import com.galratix.app.kpi.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 与云端进行连接的类
 * 
 */
public class KpiApiConnect {
	public static final String TAG = "KpiApiConnect";
	/**
	 * One DefaultHttpClient is created per instance and reused by every request call.
	 */
	private HttpClient client;
	private String connectUrl;
	/**
	 * Applied to every POST, so setHeader has to run before request.
	 */
	private Header header;
	/**
	 * Filled when the device is offline or when request catches an exception, then read through
	 * getError.
	 */
	private DmmKpiError error;
	/**
	 * Full body text of the last reply read, with a newline after each line.
	 */
	private String response;
	private Context context;
	/*
	 * 初始化KpiApiConnect
	 */
	public KpiApiConnect(String connectUrl,Context context) {
		this.connectUrl = connectUrl;
		this.context = context;
		client = new DefaultHttpClient();
	}

	/*
	 * 与服务器连接来获取result结果
	 * 
	 * @param jsonParams 待发送的参数数据
	 */
	private boolean connect(String jsonParams) throws IOException {
		HttpPost request = new HttpPost(connectUrl);
		request.setHeader(header);
		StringEntity strEntity = new StringEntity(jsonParams,"UTF-8");
		request.setEntity(strEntity);
		// 仅在网络可用时发送请求
		if(NetworkUtil.isOnline(context)){
			// Any reply whose body can be read counts as success, because the HTTP status code is
			// never examined.
			HttpResponse res = client.execute(request);
			InputStreamReader isr = new InputStreamReader(res.getEntity().getContent(),"UTF-8");
			BufferedReader reader = new BufferedReader(isr);
			StringBuilder builder = new StringBuilder();
			String s = null;
			try {
				while((s = reader.readLine()) != null){
					// readLine drops line ends, so one newline is added back after each line: a
					// body "a" becomes "a\n".
					builder.append(s + "\n");
				}
			} finally {
				// Closing in finally releases the stream even if reading throws, and the exception
				// still reaches request.
				reader.close();
			}
			response = builder.toString();
			return true;
		}
		
		// This is reached only when NetworkUtil.isOnline is false, in which case nothing is sent.
		error = new DmmKpiError("system", "インターネットと接続できない。");
		return false;
	}

	/**
	 * 进行远程数据请求的方法
	 * @param jsonParams 发送到服务器的数据（json格式）
	 * @return boolean
	 */
	public boolean request(String jsonParams) {
		boolean connected = false;
		// Both catch blocks record the exception message under the code "system", so a caller sees
		// failure only as a false return plus getError.
		try {
			connected = this.connect(jsonParams);
		} catch (IOException e) {
			e.printStackTrace();
			error = new DmmKpiError("system", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			error = new DmmKpiError("system", e.getMessage());
		}
		return connected;
	}
	
	/**
	 * @param header the header to set
	 */
	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * 返回请求返回的数据
	 * @return String
	 */
	public String getResponse() {
		return response;
	}

	/**
	 * 获取接口错误变量
	 * @return
	 */
	public DmmKpiError getError() {
		return error;
	}
}
