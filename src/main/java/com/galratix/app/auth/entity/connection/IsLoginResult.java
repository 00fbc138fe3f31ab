/*
 * Gson target for the Auth.IsLogin answer; the session state is read through
 * getData().getIsLogin().
 */
package com.galratix.app.auth.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

/**
 * Auth.IsLogin のレスポンス。data.is_login がセッションの有効性。
 */
public class IsLoginResult extends ApiResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Gson fills this from the JSON key is_login; when that key is absent the field keeps its
         * default of false.
         */
        @SerializedName("is_login")
        private boolean isLogin;

        public boolean getIsLogin() {
            return isLogin;
        }
    }
}
