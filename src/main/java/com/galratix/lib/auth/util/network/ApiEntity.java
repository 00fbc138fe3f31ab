/*
 * Serializable holder for an API response's result code and response ID, the error code and
 * message on failure, and flags for finished parsing and a normal result. Setters fill every
 * field, but only the error fields and the success flag have getters.
 */
package com.galratix.lib.auth.util.network;

import java.io.Serializable;

/**
 * APIレスポンスの基底クラス
 *
 * <p>ヘッダーの結果コード・レスポンスIDと、失敗時のエラーコード・理由を持つ。</p>
 */
public class ApiEntity implements Serializable {

    private String resultCode;

    private String responseId;

    private String errorCode;

    private String errorMessage;

    /** パースが最後まで終わった場合true */
    private boolean completed;

    /** 結果コードが正常の場合true */
    private boolean success;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * success is set on its own; nothing here derives it from resultCode.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
