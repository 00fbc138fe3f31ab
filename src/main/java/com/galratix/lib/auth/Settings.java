package com.galratix.lib.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 認証ライブラリのSettingsクラス
 *
 */
public class Settings {

	public final static int ENV_RELEASE = 0;
	public final static int ENV_STAGING = 1;
	public final static int ENV_DEVELOP = 2;

	/**
	 * SPの名前空間
	 */
	protected final static String NAME_SPACE = "dmmAuthSdkSettings";

	/**
	 * 環境スイッチ
	 */
	private final static String SP_ENV       = "spEnvironmentSwitch";
	private final static String SP_CLIENT_ID = "spClientID";
	private final static String SP_CLIENT_SECRET = "spClientSecret";
	private final static String SP_REDIRECT_URL = "spRedirectUrl";

	private static SharedPreferences pref = null;

	/**
	 * 共通領域に認証用情報を保存
	 *
	 * @param context アプリケーションコンテキスト
	 * @param envSwitch 環境スイッチ
	 */
	public static void initialize(Context context,
								  String redirectUrl,
								  String clientId,
								  String clientSecret,
								  int envSwitch) {

		pref = context.getSharedPreferences(NAME_SPACE, Context.MODE_PRIVATE);
		savePref(SP_ENV, envSwitch);
		savePref(SP_CLIENT_ID, clientId);
		savePref(SP_CLIENT_SECRET, clientSecret);
		savePref(SP_REDIRECT_URL, redirectUrl);
	}

	/**
	 * PreferencesにString型のキーと値を保存する
	 *
	 * @param key   String型 Key
	 * @param value String型 Value
	 * @return 成否
	 */
	private static boolean savePref(String key, String value) {

		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		return edit.commit();
	}

	/**
	 * PreferencesにInt型のキーと値を保存する
	 *
	 * @param key Int型 Key
	 * @param value Int型 Value
	 * @return 成否
	 */
	private static boolean savePref(String key, int value) {

		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, value);
		return edit.commit();
	}

	/**
	 * 指定されたキーに対する値をプリファレンスから取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @param key String型のKey
	 * @return キーに対する値 もし見つからない場合は、空文字
	 */
	private static String getPrefValue(Context context, String key) {
		if (pref == null) {
			pref = context.getSharedPreferences(NAME_SPACE, Context.MODE_PRIVATE);
		}

		String value = pref.getString(key, "");
		if (value.equals(""))
			value = "";
		return value;
	}

	/**
	 * 指定されたキーに対する値をプリファレンスから取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @param key Int型のKey
	 * @return キーに対する値 もし見つからない場合は、0
	 */
	private static int getPrefValueInt(Context context, String key) {
		if (pref == null) {
			pref = context.getSharedPreferences(NAME_SPACE, Context.MODE_PRIVATE);
		}

		int value = pref.getInt(key, -1);
		if (value < 0) {
			value = 0;
		}
		return value;
	}

	/**
	 * 環境スイッチを取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @return 環境スイッチ
	 */
	public static int getEnv(Context context) {
		return getPrefValueInt(context, SP_ENV);
	}

	/**
	 * ClientIDとClientSecretをBase64エンコードした文字列を取得する
	 *
	 * @return クライアント情報
	 */
	public static String getClientInfo(Context context) {
		String clienttInfo = getClientId(context) + ":" + getClientSecret(context);
		clienttInfo = android.util.Base64.encodeToString(clienttInfo.getBytes(), Base64.NO_WRAP);
		return clienttInfo;
	}

	/**
	 * ClientIDを取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @return ClientID
	 */
	public static String getClientId(Context context) {
		return getPrefValue(context, SP_CLIENT_ID);
	}

	/**
	 * ClientSecretを取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @return ClientSecret
	 */
	public static String getClientSecret(Context context) {
		return getPrefValue(context, SP_CLIENT_SECRET);
	}

	/**
	 * リダイレクトURLを取得する
	 *
	 * @param context アプリケーションコンテキスト
	 * @return リダイレクトURL
	 */
	public static String getRedirectUrl(Context context) {
		return getPrefValue(context, SP_REDIRECT_URL);
	}

	/**
	 * アプリが開発モードであるかどうかを判定する。
	 * 
	 * @return 開発モードの場合、true
	 */
	public static boolean isDevelop(Context context){
		int env = getEnv(context);
		return env != ENV_RELEASE;
	}
}
