package com.galratix.app.kpi.common;

/**
 * KPIライブラリが使用する定数定義
 * 
 */
public final class KPIConst {

    /** KPIライブラリが使用する SharedPreferences の名前 */
    public static final String PREF_KPI = "kpiPref";

    /** KPIライブラリの初回起動とみなすためのキー */
    public static final String PREF_KEY_FIRST_RUN = "pref_key_first_run";
    /** KPIライブラリの一意な端末識別子を管理するためのキー */
    public static final String PREF_KEY_UUID = "pref_key_uuid";
    /** KPIライブラリがアクティブユーザー登録済であることをを管理するためのキー */
    public static final String PREF_KEY_SEND_DAU = "pref_key_send_dau";

    /** リクエスト：端末識別子uuid */
    public static final String UUID = "uuid";
    /** リクエスト：アプリID */
    public static final String APP_ID = "app_id";
    /** リクエスト：APIキー */
    public static final String API_KEY = "api_key";
    /** リクエスト：OS */
    public static final String OS = "os";
    /** リクエスト：国 */
    public static final String COUNTRY = "country";
    /** リクエスト：日付 */
    public static final String ACTIVE_DATE = "active_date";
    /** リクエスト：日付 */
    public static final String SALES_DATE = "sales_date";
    /** リクエスト：通貨 */
    public static final String CURRENCY = "currency";
    /** リクエスト：商品ID */
    public static final String PRODUCT_ID = "product_id";
    /** リクエスト：商品タイプ */
    public static final String PRODUCT_TYPE = "product_type";
    /** リクエスト：継続タイプ */
    public static final String CONTINUAL_TYPE = "continual_type";
    /** リクエスト：受領書番号 */
    public static final String RECEIPT_NO = "receipt_no";
    /** リクエスト：金額 */
    public static final String AMOUNT = "amount";
    /** 返信  */
    public static final String RESPONSE_OK = "OK";
    /** 返信 */
    public static final String RESPONSE_NG = "NG";

}
