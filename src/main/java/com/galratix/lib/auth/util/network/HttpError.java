/*
 * Describes a failed request for HttpResultListener: a numeric error code, a message, an HTTP
 * status field and an API error looked up by code. HttpConnect fills errorCode either with one of
 * these constants or with a non-200 HTTP status, so statuses such as 404 share the field with the
 * library's own codes.
 */
package com.galratix.lib.auth.util.network;

public class HttpError {

    public static final int CONNECTION_FAILED = 200;

    public static final int API_RESULT_INVALID = 300;

    public static final int JSON_PARSE_FAILED = 301;

    public static final int API_ERROR = 999;

    public static final int PARAMETER_INVALID = 100;
    public static final int UNKNOWN_CLIENT = 101;

    // <-- 接続エラー系
    public static final int ERR_ENCODE_FAILED = 1000;
    public static final int ERR_IO_FAILED = 2000;
    public static final int ERR_KEYSTORE_INVALID = 3000;
    public static final int ERR_CERTIFICATE_INVALID = 4000;
    public static final int ERR_ALG_NOT_FOUND = 5000;
    public static final int ERR_KEY_UNRECOVERABLE = 6000;
    public static final int ERR_KAY_MANAGEMENT_FAILED = 7000;
    public static final int ERR_REQUEST_PARAM_INVALID = 8000;
    public static final int ERR_METHOD_PARAM_INVALID = 9000;
    public static final int ERR_CONNECTION_TIMEOUT = 10000;
//--> 接続エラー系

    public static final int NETWORK_ERROR_CODE = 999999;

    /**
     * HttpConnect does not set this; it puts non-200 statuses into errorCode instead.
     */
    private int httpStatusCode;

    private int errorCode;

    private String message;

    private HttpApiError apiError;

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HttpApiError getApiError() {
        return apiError;
    }

    /**
     * Stores the HttpApiError that HttpApiError.getError returns for the code, not the code string
     * itself.
     */
    public void setApiError(String apiErrorCode) {
        this.apiError = HttpApiError.getError(apiErrorCode);
    }
}
