/*
 * Holds the Gson-parsed remove-from-cart response. Unlike the add-to-cart entity, data.result is
 * read as a boolean, so a missing value stays false.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DeleteBasketApiから帰ってくるEntity<br>
 * カートから商品を削除する
 */
public class DeleteBasketEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 20278762752932499L;

    public Data data;

    public class Data {

        /** 結果 */
        @SerializedName("result")
        public boolean result;
    }

}
