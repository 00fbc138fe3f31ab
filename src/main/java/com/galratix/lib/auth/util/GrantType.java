/*
 * Gives each token grant kind the literal grant_type string the token API receives, read back
 * through getType.
 */
package com.galratix.lib.auth.util;

/**
 * トークンAPIに渡すgrant_typeの値
 */
public enum GrantType {
	/** 認可コードによるトークン発行 */
	AUTHORIZATION_CODE("authorization_code"),
	/** リフレッシュトークンによる再発行 */
	REFRESH_TOKEN("refresh_token"),
	/** アクセストークンの延長 */
	EXCHANGE_TOKEN("exchange_token");

	private final String type;

	GrantType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
