/*
 * Wraps an error code returned by the API in a Volley error whose message is user-facing Japanese
 * text chosen by that code. The code is stored at construction and read only when getMessage is
 * called, which maps groups of codes onto one of four fixed messages.
 */
package com.galratix.app.connection;

import com.android.volley.VolleyError;

/**
 * OpenAPIから返却されるエラーコードからなるエラー
 */
public class OpenApiConnectError extends VolleyError {

    private static final String E210001 = "E210001";
    private static final String E210002 = "E210002";
    private static final String E210004 = "E210004";
    private static final String E210005 = "E210005";
    private static final String E210006 = "E210006";
    private static final String E210007 = "E210007";
    private static final String E210008 = "E210008";
    private static final String E210009 = "E210009";
    private static final String E210010 = "E210010";
    private static final String E210011 = "E210011";
    private static final String E210012 = "E210012";
    private static final String E210013 = "E210013";
    private static final String E210017 = "E210017";
    private static final String E210018 = "E210018";
    private static final String E210019 = "E210019";

    private static final String OPEN_API_ERROR_ACCOUNT = "このアカウントは利用できません。サポートまでお問い合わせください。";
    private static final String OPEN_API_ERROR_TOKEN = "再度ログインしてください。";
    private static final String OPEN_API_ERROR_SYSTEM = "自動ログインに失敗しました。";
    private static final String OPEN_API_ERROR_UNKNOWN = "自動ログインに失敗しました。再度ログインしてください。";

    /**
     * Kept as given. getMessage switches on it, so it must be non-null or that call throws a
     * NullPointerException.
     */
    private String errorCode;

    public OpenApiConnectError(final String errorCode) {
        super();
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {

        String message;
        // Several case labels share one message. Any code not listed, E210017 for example, falls
        // through to the default message.
        switch (errorCode) {
            case E210004:
            case E210005:
            case E210006:
                message = OPEN_API_ERROR_ACCOUNT;
                break;
            case E210009:
            case E210012:
            case E210013:
                message = OPEN_API_ERROR_TOKEN;
                break;
            case E210001:
            case E210002:
            case E210007:
            case E210008:
            case E210010:
            case E210011:
                message = OPEN_API_ERROR_SYSTEM;
                break;
            default:
                message = OPEN_API_ERROR_UNKNOWN;
                break;
        }
        return message;
    }
}
