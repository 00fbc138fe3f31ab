/*
 * Keeps an ID token's claims as plain strings set one by one; exp and iat stay strings, not
 * numbers. Serializable lets instances go through Java serialization.
 */
package com.galratix.lib.auth.entity;

import java.io.Serializable;

/**
 * IDトークン（JWT）のクレーム
 */
public class IdToken implements Serializable {

    /**
     * Set separately from the other fields; nothing here checks that they agree with it.
     */
    private String token;

    private String iss;

    private String userId;

    private String aud;

    private String exp;

    private String iat;

    private String nonce;

    public void setToken(String token) {
        this.token = token;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
