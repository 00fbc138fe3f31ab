/*
 * Holds what the token issue and extension APIs return: the access and refresh tokens, their type,
 * lifetime and scope, and the ID token in two forms. Every field is a plain value with a setter;
 * nothing here parses, checks or derives one field from another.
 */
package com.galratix.lib.auth.entity;

import com.galratix.lib.auth.util.network.ApiEntity;

/**
 * トークン発行・延長APIの結果
 */
public class Token extends ApiEntity {

    private String accessToken;

    private String tokenType;

    /** 有効期限（秒） */
    private int expire;

    private String scope;

    private String refreshToken;

    /** IDトークン（JWTのまま） */
    private String rowIdToken;

    /** IDトークン（デコード後） */
    private IdToken idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRowIdToken() {
        return rowIdToken;
    }

    public void setRowIdToken(String rowIdToken) {
        this.rowIdToken = rowIdToken;
    }

    /**
     * The decoded ID token has a setter but no getter here.
     */
    public void setIdToken(IdToken idToken) {
        this.idToken = idToken;
    }
}
