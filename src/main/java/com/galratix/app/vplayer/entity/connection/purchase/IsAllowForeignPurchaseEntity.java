/*
 * Holds the Gson-parsed foreign purchase check, with the JSON data value read straight into the
 * boolean data field, which stays false when absent.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IsAllowForeignPurchaseEntity extends ApiResult implements Serializable {
    /**
     * 海外ユーザー購入可否 true=購入可,false=購入不可
     */
    @SerializedName("data")
    public boolean data;
}
