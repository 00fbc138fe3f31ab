/*
 * Holds the Gson-parsed add-to-cart response; its data object carries only a result string, whose
 * values are not interpreted here.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AddBasketApiから帰ってくるEntity<br>
 * カートに商品を追加する
 */
public class AddBasketEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 20278762752932499L;

    public Data data;

    public class Data {

        /** 結果 */
        @SerializedName("result")
        public String result;
    }

}
