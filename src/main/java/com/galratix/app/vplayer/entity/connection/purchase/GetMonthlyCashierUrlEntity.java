/*
 * Holds the Gson-parsed response for the monthly cashier URL; the shape matches the digital
 * cashier entity, with the URL in data.url.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * GetMonthlyCashierUrlApiから帰ってくるEntity<br>
 * カートなし一時購入処理用URLを取得
 */
public class GetMonthlyCashierUrlEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -579725838849094998L;

    @SerializedName("data")
    public Data data;

    public class Data {

        /** URL */
        @SerializedName("url")
        public String url;
    }

}
