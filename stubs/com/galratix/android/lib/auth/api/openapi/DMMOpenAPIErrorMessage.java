// Stand-in for the maker's sign-in SDK: OpenAPI error codes with the reason shown to the user.
package com.galratix.android.lib.auth.api.openapi;

public enum DMMOpenAPIErrorMessage {
    E210001("システムエラーが発生しました。"),
    E210002("システムエラーが発生しました。"),
    E210004("アカウントは利用停止中です。"),
    E210005("アカウントは不正に利用された可能性があります。"),
    E210006("ユーザーIDまたはパスワードが正しくありません。"),
    E210009("認可コードが正しくありません。"),
    E210013("アクセストークンの有効期限が切れています。");

    private final String reason;

    DMMOpenAPIErrorMessage(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
