package com.galratix.app.chromecast.define;

/**
 * ChromeCastエラーコード
 */
public @interface ChromeCastErrorType {

    /** エラーコード：CAST接続エラー */
    int CAST_ERROR_FAIL = 0x0001;
    /** エラーコード：CAST非対応端末 */
    int CAST_ERROR_NOT_SUPPORT = 0x0002;
    /** エラーコード：ログイン未 */
    int CAST_ERROR_NOT_LOGIN = 0x0003;
}
