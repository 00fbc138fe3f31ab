/*
 * Request object for the Monthly_Purchase.checkBasket call. Unlike most connections here, it fixes
 * its own call name and takes no message argument.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyPurchaseCheckBasketConnection<T> extends ApiConnection<T> {

	/** APIキー：デバイス */
	public static final String API_KEY_DEVICE = "device";
	/** APIキー：ユーザ識別子 */
	public static final String API_KEY_EXPLOIT_ID = "exploit_id";
	/** APIキー：サービスID */
	public static final String API_KEY_SERVICE_ID = "service_id";

	private static final String API_VAL_MESSAGE = "Monthly_Purchase.checkBasket";

	/**
	 * Declares device, exploit_id and service_id as required, so the request map given to the
	 * constructor must carry all three.
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
			API_KEY_DEVICE,
			API_KEY_EXPLOIT_ID,
			API_KEY_SERVICE_ID
	};

	public GetMonthlyPurchaseCheckBasketConnection(Context context, Map<String, Object> reqMap,
			Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, API_VAL_MESSAGE, reqMap, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
