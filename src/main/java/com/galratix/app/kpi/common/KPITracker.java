/*
 * Sends daily-active-user and purchase reports to two endpoints ("activeUser" and "charge")
 * through asynchronous KpiApiTask requests, and keeps failed reports in per-app request pools so
 * they can be resent with a later report. A call to either send method also retries the other
 * kind's queue: sendActiveStatus resends queued sales, and sendChargeInfo resends queued active
 * dates unless today is already marked as sent. SharedPreferences hold the app id, the API key, a
 * device UUID and one "sent" flag per app and day. Call getInstance(context, appId) once before
 * anything else; the no-argument overload only returns what that call created.
 */
package com.galratix.app.kpi.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.kpi.connection.KpiApiCallBack;
import com.galratix.app.kpi.connection.KpiApiHeader;
import com.galratix.app.kpi.connection.KpiApiTask;
import com.galratix.app.kpi.connection.parser.ActiveUserApiParser;
import com.galratix.app.kpi.connection.parser.ChargeApiParser;
import com.galratix.app.kpi.connection.pool.KpiActiveUserRequestPool;
import com.galratix.app.kpi.connection.pool.KpiChargeInfoRequestPool;
import com.galratix.app.kpi.entity.ActiveUserEntity;
import com.galratix.app.kpi.entity.ChargeInfoEntity;
import com.galratix.app.kpi.entity.KpiApiResult;
import com.galratix.app.kpi.entity.TradeDetail;
import com.galratix.lib.auth.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KPITracker {

    private static final String TAG = "KpiLog";
    /**
     * Base address for both endpoints; the send methods append "activeUser" or "charge" to it.
     */
    private static final String url = ServerSetting.rebase("https://app-api.galratix.com/kpi/v1/");
    /**
     * Set only by the first call of the two-argument getInstance and never reset afterwards.
     */
    private static KPITracker INSTANCE = null;

    /**
     * Private store named PREF_KPI; it holds the app id, the API key, the device UUID and the
     * per-day DAU flags.
     */
    private SharedPreferences pref = null;
    /**
     * In-memory copy of the device id, filled lazily by getUuid.
     */
    private UUID uuid;
    private String apiKey;
    private String appId;
    private Context context;

    /**
     * Only the first call creates the instance. Later calls return it unchanged and ignore both
     * arguments, so passing a different appId or context here has no effect.
     */
    public static KPITracker getInstance(Context context, String appId) {
        if (INSTANCE == null) {
            INSTANCE = new KPITracker(context, appId);
        }
        return INSTANCE;
    }

    /**
     * Returns null until the two-argument overload has been called at least once.
     */
    public static KPITracker getInstance() {
        return INSTANCE;
    }

    private KPITracker(Context context, String appId) {
        pref = context.getSharedPreferences(KPIConst.PREF_KPI,
                Context.MODE_PRIVATE);
        this.context = context;
        // Writes the app id to preferences right away, so getAppId can fall back to the stored
        // value.
        setAppId(appId);
    }

    /**
     * アクティブ状態送信
     * 
     * @param apiKey
     *            アプリケーションごとの設定キー
     * @param country
     *            ユーザーの国情報
     * @return アクセス可能か判定
     */
    public boolean sendActiveStatus(final String apiKey, final String country) {
        // A single timestamp feeds the daily flag key, the active_date parameter and any entity
        // queued on failure, so all three refer to the same day.
        final Date dateTime = new Date();
        final SimpleDateFormat sdfPrefKey = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault());
        // The flag key is PREF_KEY_SEND_DAU followed by the app id and this eight-digit day, so
        // each app gets one flag per calendar day in the device's default time zone.
        final String currentDate = sdfPrefKey.format(dateTime);
        final KpiActiveUserRequestPool pool = KpiActiveUserRequestPool
                .getInstance(context, appId);
        final SimpleDateFormat sdfActiveDate = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());

        KpiApiCallBack callback = new KpiApiCallBack() {

            @Override
            public void onSuccess(KpiApiResult info) {
                pool.setLocked(false);
                // Today is marked as sent only after the server accepted the request. The whole
                // pool is then emptied because that request carried every queued date.
                pref.edit()
                        .putBoolean(
                                KPIConst.PREF_KEY_SEND_DAU + getAppId()
                                        + currentDate, true).commit();
                pool.deleteAllRequests();
            }

            @Override
            public void onFailed(KpiApiResult info) {
                pool.setLocked(false);
                // Only this attempt's date is queued. On resend, the dates of every queued entity
                // are read.
                ActiveUserEntity entity = new ActiveUserEntity();
                entity.setUuid(getUuid().toString());
                entity.setCountry(country);
                entity.setOs("os");
                List<Date> listDate = new ArrayList<Date>();
                listDate.add(dateTime);
                entity.setActiveDate(listDate);
                pool.addFailedRequest(entity);
            }
        };

        // When today is already flagged, the method returns false at this point, so the
        // queued-sales resend further down is not attempted on this call either.
        if (pref.getBoolean(KPIConst.PREF_KEY_SEND_DAU + getAppId()
                + currentDate, false)) {
            // 今日の分を実行済みはリクエストを投げない
            return false;
        }

        // リクエストのパラメータ
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(KPIConst.API_KEY, apiKey));
        params.add(new BasicNameValuePair(KPIConst.ACTIVE_DATE, sdfActiveDate
                .format(dateTime)));
        params.add(new BasicNameValuePair(KPIConst.APP_ID, getAppId()));
        params.add(new BasicNameValuePair(KPIConst.UUID, getUuid().toString()));
        // OS is sent as the fixed value "0".
        params.add(new BasicNameValuePair(KPIConst.OS, "0"));
        // ユーザーの国判定
        params.add(new BasicNameValuePair(KPIConst.COUNTRY, country));

        // 送信に失敗した日付があれば一緒に送る
        List<ActiveUserEntity> failedRequestList = pool.getFailedRequests();
        // The pool is locked after its queue has been read and before the request starts;
        // whichever callback runs clears the lock again.
        pool.setLocked(true);
        // With a non-empty queue, active_date is sent twice: first today's date, then a JSON array
        // string that holds every queued date in yyyy-MM-dd form.
        if (failedRequestList != null && failedRequestList.size() != 0) {
            JSONArray jsonArr = new JSONArray();
            for (ActiveUserEntity failed : failedRequestList) {
                List<Date> list = failed.getActiveDate();
                for (Date date : list) {
                    // 保存した日付を送信
                    jsonArr.put(sdfActiveDate.format(date));
                }
            }
            // 失敗分の日付をパラメータに追加する
            params.add(new BasicNameValuePair(KPIConst.ACTIVE_DATE, jsonArr
                    .toString()));
        }

        // 非同期通信
        KpiApiTask task = new KpiApiTask(context, callback,
                new ActiveUserApiParser(), url + "activeUser");
        KpiApiHeader header = new KpiApiHeader("Content-type",
                "application/json");
        task.setHeader(header);
        // execute returns at once and the callbacks run later, so the method's true result only
        // means that a request was started, not that it succeeded.
        task.execute(params);

        // 購買情報リクエスト用
        final KpiChargeInfoRequestPool chargePool = KpiChargeInfoRequestPool
                .getInstance(context, appId);
        // On failure this callback only unlocks, so queued sales stay in the pool; they are
        // removed only by deleteAllRequests after a successful send.
        KpiApiCallBack chargeCallback = new KpiApiCallBack() {

            @Override
            public void onSuccess(KpiApiResult info) {
                chargePool.setLocked(false);
                chargePool.deleteAllRequests();
            }

            @Override
            public void onFailed(KpiApiResult info) {
                chargePool.setLocked(false);
            }
        };

        JSONArray jsonArr = new JSONArray();

        ArrayList<NameValuePair> chargeParams = new ArrayList<NameValuePair>();

        chargeParams.add(new BasicNameValuePair(KPIConst.API_KEY, apiKey));
        chargeParams.add(new BasicNameValuePair(KPIConst.APP_ID, getAppId()));
        chargeParams.add(new BasicNameValuePair(KPIConst.OS, "0"));
        // ユーザーの国判定
        chargeParams.add(new BasicNameValuePair(KPIConst.COUNTRY, country));
        chargeParams
                .add(new BasicNameValuePair(KPIConst.UUID, getUuid().toString()));

        JSONObject jsonObj = new JSONObject();

        List<ChargeInfoEntity> failedChargeList = chargePool
                .getFailedRequests();
        // Locked after reading the queue; it is unlocked only by chargeCallback, which runs only
        // when the charge request below is actually sent.
        chargePool.setLocked(true);
        // 送信に失敗した購買情報がある時だけ再送する
        if (failedChargeList != null && failedChargeList.size() != 0) {

            // Each queued TradeDetail becomes one JSON object with amount, continual_type,
            // currency, product_id, product_type, receipt_no and sales_date (yyyy-MM-dd). All of
            // them go into one "sales" array.
            for (ChargeInfoEntity entity : failedChargeList) {
                List<TradeDetail> list = entity.getSales();
                for (TradeDetail detail : list) {
                    jsonObj = new JSONObject();
                    try {
                        jsonObj.put(KPIConst.AMOUNT, detail.getAmount());
                        jsonObj.put(KPIConst.CONTINUAL_TYPE,
                                detail.getContinualType());
                        jsonObj.put(KPIConst.CURRENCY, detail.getCurrency());
                        jsonObj.put(KPIConst.PRODUCT_ID, detail.getProductId());
                        jsonObj.put(KPIConst.PRODUCT_TYPE,
                                detail.getProductType());
                        jsonObj.put(KPIConst.RECEIPT_NO, detail.getReceiptNo());
                        jsonObj.put(KPIConst.SALES_DATE,
                                sdfActiveDate.format(detail.getSalesDate()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSONException returns false and abandons the sales resend, but the
                        // activeUser request started above keeps running.
                        return false;
                    }
                    jsonArr.put(jsonObj);
                }
            }

            chargeParams.add(new BasicNameValuePair("sales", jsonArr.toString()));

            // 非同期通信
            KpiApiTask chargeTask = new KpiApiTask(context, chargeCallback,
                    new ChargeApiParser(), url + "charge");
            chargeTask.setHeader(header);
            // The Content-type header object is shared with the activeUser task.
            chargeTask.execute(chargeParams);
        }

        return true;
    }

    /**
     * アクティブ状態送信 デフォルトの国は日本(JPN)
     * 
     * @param apiKey
     *            アプリケーションごとの設定キー
     * @return アクセス可能か判定
     */
    public boolean sendActiveStatus(String apiKey) {
        // Locale.JAPAN.getCountry() yields the two-letter code "JP", which is passed on as the
        // country.
        String contry = Locale.JAPAN.getCountry();
        return sendActiveStatus(apiKey, contry);
    }

    /**
     * 購入情報送信機能 デフォルトは国は日本(JPN)
     * 
     * @param apiKey
     *            アプリケーションごとの設定キー
     * @param appId
     *            アプリを一意に識別するID
     * @param productId
     *            購入された商品ID
     * @param productType
     *            商品ごとのタイプ ２：継続、１：リピート、０：買い切り
     * @param continualType
     *            商品の継続タイプ
     * @param currency
     *            商品の通貨単位
     * @param price
     *            商品の購入価格
     * @param receiptNo
     *            商品の購入レシートナンバー
     * @return 送信成否
     */
    public boolean sendChargeInfo(String apiKey, String appId,
            String productId, String productType, String continualType,
            String currency, String price, String receiptNo) {
        // Same default as the one-argument sendActiveStatus: the country is "JP".
        String contry = Locale.JAPAN.getCountry();
        return sendChargeInfo(apiKey, appId, contry, productId, productType,
                continualType, currency, price, receiptNo);
    }

    /**
     * 購入情報送信機能
     * 
     * @param apiKey
     *            アプリケーションごとの設定キー
     * @param appId
     *            アプリを一意に識別するID
     * @param country
     *            ユーザーの国情報
     * @param productId
     *            購入された商品ID
     * @param productType
     *            商品ごとのタイプ ２：継続、１：リピート、０：買い切り
     * @param continualType
     *            商品の継続タイプ
     * @param currency
     *            商品の通貨単位
     * @param price
     *            商品の購入価格
     * @param receiptNo
     *            商品の購入レシートナンバー
     * @return 送信成否
     */
    public boolean sendChargeInfo(final String apiKey, final String appId,
            final String country, final String productId,
            final String productType, final String continualType,
            final String currency, final String price, final String receiptNo) {
        final Date dateTime = new Date();

        // The pool is looked up with the appId argument, while the request's app_id comes from
        // getAppId(); the two agree when the caller passes the id that is stored.
        final KpiChargeInfoRequestPool pool = KpiChargeInfoRequestPool
                .getInstance(context, appId);

        final SimpleDateFormat sdfActiveDate = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());

        // リクエストコールバックを定義
        KpiApiCallBack callback = new KpiApiCallBack() {

            @Override
            public void onSuccess(KpiApiResult info) {
                pool.setLocked(false);
                pool.deleteAllRequests();
            }

            @Override
            public void onFailed(KpiApiResult info) {
                pool.setLocked(false);
                // Rebuilds the sale from the original string arguments. price must parse as a
                // double and continualType and productType as integers, or this callback throws
                // NumberFormatException and nothing is queued.
                ChargeInfoEntity entity = new ChargeInfoEntity();
                entity.setUuid(getUuid().toString());
                entity.setOs("os");
                entity.setCountry(country);

                // The queued entity always holds exactly this one sale, with the same timestamp as
                // the request.
                List<TradeDetail> list = new ArrayList<TradeDetail>();
                TradeDetail detail = new TradeDetail();
                detail.setAmount(Double.valueOf(price));
                detail.setContinualType(Integer.valueOf(continualType));
                detail.setCurrency(currency);
                detail.setProductId(productId);
                detail.setProductType(Integer.valueOf(productType));
                detail.setReceiptNo(receiptNo);
                detail.setSalesDate(dateTime);
                list.add(detail);

                entity.setSales(list);
                pool.addFailedRequest(entity);
            }
        };

        JSONArray jsonArr = new JSONArray();

        // リクエストのパラメータ
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair(KPIConst.API_KEY, apiKey));
        params.add(new BasicNameValuePair(KPIConst.APP_ID, getAppId()));
        params.add(new BasicNameValuePair(KPIConst.OS, "0"));
        // ユーザーの国判定
        params.add(new BasicNameValuePair(KPIConst.COUNTRY, country));
        params.add(new BasicNameValuePair(KPIConst.UUID, getUuid().toString()));

        JSONObject jsonObj = new JSONObject();
        try {
            // price is parsed before anything is sent. A non-numeric price throws
            // NumberFormatException, which the JSONException catch below does not handle, so the
            // exception leaves the method.
            jsonObj.put(KPIConst.AMOUNT, Double.valueOf(price));
            // continual_type and product_type are sent as strings for the new sale but as the
            // integers stored in TradeDetail for queued ones.
            jsonObj.put(KPIConst.CONTINUAL_TYPE, continualType);
            jsonObj.put(KPIConst.CURRENCY, currency);
            jsonObj.put(KPIConst.PRODUCT_ID, productId);
            jsonObj.put(KPIConst.PRODUCT_TYPE, productType);
            jsonObj.put(KPIConst.RECEIPT_NO, receiptNo);
            jsonObj.put(KPIConst.SALES_DATE, sdfActiveDate.format(new Date()));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The new sale comes first in the array and every queued sale follows it, so one charge
        // request carries all of them; that is why onSuccess can clear the whole pool.
        jsonArr.put(jsonObj);

        List<ChargeInfoEntity> failedList = pool.getFailedRequests();
        pool.setLocked(true);
        if (failedList != null && failedList.size() != 0) {

            for (ChargeInfoEntity entity : failedList) {
                List<TradeDetail> list = entity.getSales();
                for (TradeDetail detail : list) {
                    jsonObj = new JSONObject();
                    try {
                        jsonObj.put(KPIConst.AMOUNT, detail.getAmount());
                        jsonObj.put(KPIConst.CONTINUAL_TYPE,
                                detail.getContinualType());
                        jsonObj.put(KPIConst.CURRENCY, detail.getCurrency());
                        jsonObj.put(KPIConst.PRODUCT_ID, detail.getProductId());
                        jsonObj.put(KPIConst.PRODUCT_TYPE,
                                detail.getProductType());
                        jsonObj.put(KPIConst.RECEIPT_NO, detail.getReceiptNo());
                        jsonObj.put(KPIConst.SALES_DATE,
                                sdfActiveDate.format(detail.getSalesDate()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return false;
                    }
                    jsonArr.put(jsonObj);
                }
            }
        }
        // Unlike sendActiveStatus, this always adds "sales", because the array holds at least the
        // new sale.
        params.add(new BasicNameValuePair("sales", jsonArr.toString()));

        // 非同期通信
        KpiApiTask task = new KpiApiTask(context, callback,
                new ChargeApiParser(), url + "charge");
        KpiApiHeader header = new KpiApiHeader("Content-type",
                "application/json");

        task.setHeader(header);
        // The charge request is already under way before the DAU check below, so the checks after
        // this point only decide whether a DAU resend follows.
        task.execute(params);

        // Both pools are fetched with the appId argument; the flag key uses getAppId().
        final KpiActiveUserRequestPool dauPool = KpiActiveUserRequestPool
                .getInstance(context, appId);
        final SimpleDateFormat sdfPrefKey = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault());
        final String currentDate = sdfPrefKey.format(dateTime);

        // When today is already flagged, no DAU resend is made, and the method still returns true
        // because the charge request was started.
        if (pref.getBoolean(KPIConst.PREF_KEY_SEND_DAU + getAppId()
                + currentDate, false)) {
            // 今日の分を実行済みはリクエストを投げない
            return true;
        }
        // 送信に失敗したアクティブ情報がある時だけ再送する
        List<ActiveUserEntity> failedACList = dauPool.getFailedRequests();
        // Locked before the emptiness check, so an empty queue returns at the next step with no
        // callback to clear the lock.
        dauPool.setLocked(true);

        // Queued active dates are resent only when some exist; an empty queue means nothing more
        // to do.
        if (failedACList == null || failedACList.size() == 0) {
            return true;
        }

        // Every queued entity's dates are resent, as in sendActiveStatus.
        JSONArray dauJsonArr = new JSONArray();
        for (ActiveUserEntity failed : failedACList) {
            List<Date> list = failed.getActiveDate();
            for (Date date : list) {
                // 保存した日付を送信
                dauJsonArr.put(sdfActiveDate.format(date));
            }
        }

        // リクエスト用パラメータに失敗分の日付を追加
        ArrayList<NameValuePair> dauParams = new ArrayList<NameValuePair>();
        dauParams.add(new BasicNameValuePair(KPIConst.API_KEY, apiKey));
        // As in sendActiveStatus, active_date appears twice: today's date first, then the JSON
        // array of queued dates added below.
        dauParams.add(new BasicNameValuePair(KPIConst.ACTIVE_DATE, sdfActiveDate
                .format(dateTime)));
        dauParams.add(new BasicNameValuePair(KPIConst.APP_ID, getAppId()));
        dauParams.add(new BasicNameValuePair(KPIConst.UUID, getUuid().toString()));
        dauParams.add(new BasicNameValuePair(KPIConst.OS, "0"));
        // ユーザーの国判定
        dauParams.add(new BasicNameValuePair(KPIConst.COUNTRY, country));

        dauParams.add(new BasicNameValuePair(KPIConst.ACTIVE_DATE, dauJsonArr.toString()));

        KpiApiCallBack dauCallback = new KpiApiCallBack() {

            @Override
            public void onSuccess(KpiApiResult info) {
                dauPool.setLocked(false);
                // Success also flags today for this app, so a later sendActiveStatus on the same
                // day returns false without sending.
                pref.edit()
                        .putBoolean(
                                KPIConst.PREF_KEY_SEND_DAU + getAppId()
                                        + currentDate, true).commit();
                dauPool.deleteAllRequests();
            }

            @Override
            public void onFailed(KpiApiResult info) {
                dauPool.setLocked(false);
                ActiveUserEntity entity = new ActiveUserEntity();
                entity.setUuid(getUuid().toString());
                entity.setCountry(country);
                entity.setOs("os");
                List<Date> listDate = new ArrayList<Date>();
                listDate.add(dateTime);
                entity.setActiveDate(listDate);
                // On failure only today's date is queued; the previously queued entities stay in
                // the pool because deleteAllRequests is not called.
                dauPool.addFailedRequest(entity);
            }
        };

        // 非同期通信
        KpiApiTask dauTask = new KpiApiTask(context, dauCallback,
                new ActiveUserApiParser(), url + "activeUser");
        dauTask.setHeader(header);
        dauTask.execute(dauParams);
        // true means the requests were started; it says nothing about their outcome.
        return true;
    }

    /**
     * @return appId アプリID
     */
    public String getAppId() {
        // When the field is null or empty, the stored value is used instead, and an empty string
        // comes back if none was ever stored.
        if (StringUtils.isEmpty(appId)) {
            appId = pref.getString(KPIConst.APP_ID, "");
        }
        return appId;
    }

    /**
     * @param appId
     *            セットする appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
        // commit writes synchronously, so the value is stored before this method returns.
        Editor e = pref.edit();
        e.putString(KPIConst.APP_ID, appId);
        e.commit();
    }

    /**
     * @return apiKey apiに登録されているキー
     */
    public String getApiKey() {
        // Same fallback as getAppId. The send methods take the key as an argument rather than
        // calling this.
        if (StringUtils.isEmpty(apiKey)) {
            apiKey = pref.getString(KPIConst.API_KEY, "");
        }
        return apiKey;
    }

    /**
     * @param apiKey
     *            セットする apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        Editor e = pref.edit();
        e.putString(KPIConst.API_KEY, apiKey);
        e.commit();
    }

    /**
     * @return uuid 各端末のユニークID
     */
    public UUID getUuid() {
        // Resolved in three steps: the cached field, then the stored string, then a new random
        // UUID that is saved for later calls.
        if (uuid != null) {
            return uuid;
        }
        // preferenceからuuidを取り出す。
        String uuidValue = pref.getString(KPIConst.PREF_KEY_UUID, null);

        // preferenceにuuiが保持されていないときはrandomuuidを生成する。
        if (!StringUtils.isBlank(uuidValue)) {
            // UUID.fromString throws IllegalArgumentException if the stored string is not in UUID
            // form.
            this.uuid = UUID.fromString(uuidValue);
            return this.uuid;
        }
        // Saving the new id keeps it the same across launches for as long as this preference file
        // survives.
        this.uuid = UUID.randomUUID();

        // Preference保存
        Editor editor = pref.edit();
        editor.putString(KPIConst.PREF_KEY_UUID, this.uuid.toString());
        editor.commit();
        return this.uuid;
    }

}
