/*
 * Holds the Gson-parsed response that carries the cashier URL for a single purchase made without
 * the cart, read from data.url.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * GetCashierUrlApiから帰ってくるEntity<br>
 * カートなし一時購入処理用URLを取得
 */
public class GetDigitalCashierUrlEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -8580372318125205460L;

    @SerializedName("data")
    public Data data;

    public class Data {

        /** URL */
        @SerializedName("url")
        public String url;
    }

}
