/*
 * Parameter keys that ConnectionRequiredField marks as required for the app-only bookmark list
 * call.
 */
package com.galratix.app.movieplayer.connection;

/**
 * 各APIリクエストで必須なAPIキー値を定義
 */
public class ConnectionRequiredKey
{
    public static final String API_KEY_SHOP = "shop";                   // ショップキー
    public static final String API_KEY_EXPLOIT_ID = "exploit_id";       // エクスプロイトID
}
