/*
 * Builds the parameter map for GetChromecastUrlConnection, either from typed arguments or by
 * copying a looser map that carries the quality under "bitrate". Both overloads return a new
 * HashMap and leave their input untouched.
 */
package com.galratix.app.movieplayer.connection;

import java.util.HashMap;
import java.util.Map;

/**
 * ChromeCast用URL取得のパラメータ生成クラス
 */
public class GetChromecastUrlParams {

	/**
	 * Proxyへ受け渡すApiKeyを設定
	 *
	 * @param productId
	 *            ProductID
	 * @param exploitId
	 *            ExploitID
	 * @param part
	 *            Part
	 * @param bitrate
	 *            Bitrate
	 * @param mylibraryId
	 * 			    MylibraryId
     * @param past
	 * 				Past
	 * @return params Url取得用Api Key
	 */
	public static Map<String, Object>  getProxyParameter(final String productId,
														   final String exploitId,
														   final String part,
														   final int bitrate,
														   final int mylibraryId,	
														   final boolean past) {
		
		// product_id, exploit_id and part go in as given, even when null.
		Map<String, Object> params = new HashMap<String, Object>();

		params.put(
				GetChromecastUrlConnection.API_KEY_PRODUCT_ID, productId);
		params.put(GetChromecastUrlConnection.API_KEY_EXPLOIT_ID,
				exploitId);
		params.put(GetChromecastUrlConnection.API_KEY_PART, part);
		// quality is added only for a positive bitrate and stays an Integer; 0 or -1 leave it out.
		if (bitrate > 0) {
			params.put(GetChromecastUrlConnection.API_KEY_QUALITY,
					bitrate);
		}
		// mylibrary_id is always sent, as text: 12 becomes "12", and 0 is sent as "0".
		params.put(GetChromecastUrlConnection.API_KEY_MYLIBRARY_ID,
				String.valueOf(mylibraryId));
		// past is sent only when true, with the value "1".
		if(past) {
			params.put(GetChromecastUrlConnection.API_KEY_PAST,
					GetChromecastUrlConnection.API_VALUE_PAST_UNLIMITED);
		}
		
		return params;
	}

	/**
	 * パラメータのマップからProxyへ受け渡すApiKeyを設定
	 *
	 * @param parameters
	 *            ApiParameter
	 * @return params Url取得用Api Key
	 */
	public static Map<String, Object> getProxyParameter(final Map<String, Object> parameters){
		Map<String, Object>prameter = new HashMap<String, Object>();
		//必須ApiKey
		prameter.put(GetChromecastUrlConnection.API_KEY_PRODUCT_ID, parameters.get(GetChromecastUrlConnection.API_KEY_PRODUCT_ID));
		prameter.put(GetChromecastUrlConnection.API_KEY_EXPLOIT_ID, parameters.get(GetChromecastUrlConnection.API_KEY_EXPLOIT_ID));
		// part defaults to "0" when the key is missing or maps to null.
		prameter.put(GetChromecastUrlConnection.API_KEY_PART, parameters.get(GetChromecastUrlConnection.API_KEY_PART)==null? "0": parameters.get(GetChromecastUrlConnection.API_KEY_PART));
		//任意ApiKey
		if(!((parameters.get("bitrate"))== null || parameters.get("bitrate").equals("0"))){
			prameter.put(GetChromecastUrlConnection.API_KEY_QUALITY,Integer.valueOf(parameters.get("bitrate").toString()));
		}
		// Copied as text only when present and above zero; the cast requires an Integer there, so
		// another type throws ClassCastException and a null value throws NullPointerException.
		if(parameters.containsKey(GetChromecastUrlConnection.API_KEY_MYLIBRARY_ID) && ((Integer)parameters.get(GetChromecastUrlConnection.API_KEY_MYLIBRARY_ID)) > 0){
			prameter.put(GetChromecastUrlConnection.API_KEY_MYLIBRARY_ID,
					 String.valueOf(parameters.get(GetChromecastUrlConnection.API_KEY_MYLIBRARY_ID)));
		}
		// Copied unchanged whenever the key exists, whatever its value.
		if(parameters.containsKey(GetChromecastUrlConnection.API_KEY_PAST)){
			prameter.put(GetChromecastUrlConnection.API_KEY_PAST,parameters.get(GetChromecastUrlConnection.API_KEY_PAST));
		}
		return prameter;
	}
}
