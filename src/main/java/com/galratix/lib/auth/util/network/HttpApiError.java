/*
 * Maps API error code strings to fixed Japanese messages for the user. Each constant holds its
 * code and its message. getError turns a code string from a response into the matching constant,
 * or into null when no constant is declared for it, and the two getters expose that pair for
 * display.
 */
package com.galratix.lib.auth.util.network;

/**
 * HTTPレスポンスエラー
 *
 */
public enum HttpApiError {
    /**
     * Each constant's name equals its code string, and its message begins with that same code.
     * getError depends on the name matching, because it looks constants up by name.
     */
    E999999("E999999", "E999999　未知のエラーが発生しました。インターネットとの接続をチェックしてください。"),

    E210001("E210001", "E210001　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210002("E210002", "E210002　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210004("E210004", "E210004　アカウントは利用停止中て\u3099す。再びログインするにはパスワードの再設定が必要となります。"),
    E210005("E210005", "E210005　アカウントは不正に利用された可能性か\u3099あります。再びログインするにはパスワードの再設定が必要となります。下記ボタンから再設定を行ってください。"),
    E210006("E210006", "E210006　ユーザーIDまたはパスワードが正しくありません。"),
    E210007("E210007", "E210007　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210008("E210008", "E210008　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210009("E210009", "E210009　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210010("E210010", "E210010　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210011("E210011", "E210011　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210012("E210012", "E210012　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210013("E210013", "E210013　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210017("E210017", "E210017　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210018("E210018", "E210018　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E210019("E210019", "E210019　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),

    E100000("E100000", "E100000　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100011("E100011", "E100011　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100021("E100021", "E100021　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100031("E100031", "E100031　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100041("E100041", "E100041　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100050("E100050", "E100050　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),
    E100060("E100060", "E100060　システムエラーが発生しました。もうしばらく待って再度アクセスして頂くか、DMM.comサポートセンターまでご連絡ください。"),

    /**
     * These two messages put an ASCII space between the code and the text, while the others use a
     * full-width space. Code that splits a message on its separator cannot assume a single kind of
     * space.
     */
    E800000("E800000", "E800000 ネットワークに接続できませんでした。"),
    E800001("E800001", "E800001 会員登録済みです。"),
    ;

    /**
     * エラーコード
     */
    private final String errorCode;
    /**
     * エラーメッセージ
     */
    private final String errorMessage;

    /**
     * コンストラクタ
     *
     * @param errCode    エラーコード
     * @param errMessage エラーメッセージ
     */
    private HttpApiError(String errCode, String errMessage) {
        errorCode = errCode;
        errorMessage = errMessage;
    }

    /**
     * @return エラーコード
     */
    public String getErrorCode() {
        return this.errorCode;
    }

    /**
     * @return エラーコードメッセージ
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * エラーオブジェクト取得
     *
     * @param errCode エラーコード
     * @return エラーオブジェクト
     */
    public static HttpApiError getError(String errCode) {
        HttpApiError err = null;
        try {
            // valueOf matches the constant name, not the errorCode field, so "E210006" yields
            // E210006. An unknown code such as "E123456" throws IllegalArgumentException, which is
            // caught below, so err stays null. A null errCode instead raises NullPointerException,
            // which this catch does not handle.
            err = HttpApiError.valueOf(HttpApiError.class, errCode);
        } catch (IllegalArgumentException e) {
            // 定義外のエラーの場合型変換失敗
        }
        // Null is returned for every undeclared code, so callers must check for it before calling
        // getErrorMessage.
        return err;
    }
}
