/*
 * Gson target for the Auth.LoginSmartPhone answer; the login URL is read through
 * getData().getUrl().
 */
package com.galratix.app.auth.entity.connection;

import com.galratix.app.connection.core.ApiResult;

/**
 * Auth.LoginSmartPhone のレスポンス。失敗時も data にログイン URL を持つ。
 */
public class LoginResult extends ApiResult {

    /**
     * Stays null when the answer carries no data object, so check it before reading the URL.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
