/*
 * Builds the endpoint URLs for token requests, sign-in and registration, filling in the client id
 * and environment from Settings and passing each result through ServerSetting.rebase. It also
 * decides whether an Activity was opened by a link to the saved redirect URL, and extracts an
 * authorization code from a URL, keeping only codes that differ from the stored one.
 */
package com.galratix.lib.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.lib.auth.model.AuthCodeModel;
import com.galratix.lib.auth.util.StringUtils;

/**
 * リクエスト時に必要となるURL郡の取得を行うクラス
 */
public class Urls {

	private final static String TAG = "Urls";

	public final static String LOGIN_COM = "https://www.portal.example/my/-/authorize/?response_type=code&client_id=%s";
	public final static String LOGIN_JP = "https://www.portal-jp.example/my/-/authorize/?response_type=code&client_id=%s";
	private final static String REGISTER_COM = "https://www.portal.example/my/-/register/";
	private final static String REGISTER_JP = "https://www.portal-jp.example/my/-/register/";

	public final static String GET_TOKEN_RELEASE = "https://api.portal.example/connect/v1/";
	public final static String GET_TOKEN_STAGING = "https://stg.gateway.portal.example/connect/v1/";
	public final static String GET_TOKEN_DEVELOP = "https://dev.gateway.portal.example/connect/v1/";

	/**
	 * 環境スイッチを判定しトークン取得URLを取得する
	 * 
	 * @return トークン取得URL
	 */
	public static String getTokenUrl(Context context) {

		String url;

		// Settings.getEnv returns 0 when nothing was saved or the value is negative, so an
		// uninitialized setup resolves to the release endpoint, as does any unknown number.
		switch (Settings.getEnv(context)) {
		case Settings.ENV_RELEASE:
			url = GET_TOKEN_RELEASE;
			Log.d(TAG, GET_TOKEN_RELEASE);
			break;

		case Settings.ENV_STAGING:
			url = GET_TOKEN_STAGING;
			Log.d(TAG, GET_TOKEN_STAGING);
			break;

		case Settings.ENV_DEVELOP:
			url = GET_TOKEN_DEVELOP;
			Log.d(TAG, GET_TOKEN_DEVELOP);
			break;

		default:
			url = GET_TOKEN_RELEASE;
			Log.d(TAG, GET_TOKEN_RELEASE);
			break;
		}

		return ServerSetting.rebase(url);
	}

	/**
	 * ホストに応じたログインURLの取得
	 *
	 * @param context アプリケーションコンテキスト
	 * @param isGeneral 一般向けの場合 = true / 成人向けの場合 = false
	 * @return ログインURL
	 */
	public static String getDefaultLoginUrl(Context context, boolean isGeneral) {

		// isGeneral true formats LOGIN_COM and false LOGIN_JP, substituting the client id for %s.
		return ServerSetting.rebase(isGeneral
				? String.format(Urls.LOGIN_COM, Settings.getClientId(context))
				: String.format(Urls.LOGIN_JP, Settings.getClientId(context)));
	}

	/**
	 * ホストに応じた登録URLの取得
	 *
	 * @param context オプションコンテキスト
	 * @return 登録URL
	 */
	public static String getDefaultRegisterUrl(Context context, boolean isGeneral) {

		return ServerSetting.rebase(isGeneral
				? String.format("%s?client_id=%s" , Urls.REGISTER_COM, Settings.getClientId(context))
				: String.format("%s?client_id=%s" , Urls.REGISTER_JP, Settings.getClientId(context)));
	}

	public static boolean isRedirectUriSchemeLink(Activity activity) {
		if (activity == null) {
			return false;
		}
		Intent intent = activity.getIntent();
		if (intent == null) {
			return false;
		}
		String action = intent.getAction();
		Uri data = intent.getData();
		// Only an ACTION_VIEW intent carrying a data URI can be a redirect back into the app.
		if (!Intent.ACTION_VIEW.equals(action) || data == null) {
			return false;
		}
		String savedRedirectUrl = Settings.getRedirectUrl(activity);
		// A prefix match accepts the redirect URL with any query appended, such as a code
		// parameter.
		return data.toString().startsWith(savedRedirectUrl);
	}

	public static String getAuthCode(final Context context, String url) {
		AuthCodeModel authCodeModel = new AuthCodeModel(context);
		String authCodeFromUrl = authCodeModel.getFromUrl(Uri.parse(url));
		String authCodeFromPref;
		// A code counts as new only if it differs from the stored one: with "abc" stored, a URL
		// carrying "abc" returns an empty string, while "xyz" is saved and the result of save is
		// returned.
		if (StringUtils.isBlank(authCodeFromUrl)) {
			return "";
		} else {
			authCodeFromPref = authCodeModel.getFromSharedPreference();
			if (StringUtils.isBlank(authCodeFromPref)) {
				return authCodeModel.save(authCodeFromUrl);
			} else if (authCodeFromPref.equals(authCodeFromUrl)) {
				return "";
			} else {
				return authCodeModel.save(authCodeFromUrl);
			}
		}
	}

}
