/*
 * Holds the Gson-parsed cart check response for monthly purchases. data carries the point balance,
 * the credit status and flag, the last payment type, and four maintenance flags for monthly,
 * purchase, credit and point. The getter and setter only wrap data, which is also public.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * GetBasketApiから帰ってくるEntity<br>
 * カートの情報を取得
 */
public class GetMonthlyPurchaseCheckBasketEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -7674007234563190222L;

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each boolean flag stays false and mPointBalance stays 0 when its key is missing from the
     * JSON, because Gson leaves unmatched primitive fields at their Java defaults.
     */
    public class Data {

        /** ポイント残高 */
        @SerializedName("point_balance")
        public int mPointBalance;

        /** クレジットステータス値 */
        @SerializedName("credit_status")
        public String mCreditStatus;

        /** クレジットフラグ値 */
        @SerializedName("credit_flag")
        public boolean mCreditFlag;

        /** 2 月額メンテナンスフラグ値 */
        @SerializedName("monthly_maintenance_flag")
        public boolean mMonthlyMaintenanceFlag;

        /** 3 購入メンテナンスフラグ値 */
        @SerializedName("purchase_maintenance_flag")
        public boolean mPurchaseMaintenanceFlag;

        /** 4 クレメンテナンスフラグ値 */
        @SerializedName("credit_maintenance_flag")
        public boolean mCreditMaintenanceFlag;

        /** 5 ポイントメンテナンスフラグ値 */
        @SerializedName("point_maintenance_flag")
        public boolean mPointMaintenanceFlag;

        /** 6 最終購入時の支払い種別 */
        @SerializedName("last_purchase_paytype")
        public String mLastPurchasePaytype;

    }

}
