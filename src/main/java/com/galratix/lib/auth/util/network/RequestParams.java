/*
 * Serializable bundle of a request's URL, header text and raw body bytes.
 */
package com.galratix.lib.auth.util.network;

import java.io.Serializable;

/**
 * HTTPリクエストのパラメーター（URL・ヘッダー・ボディ）
 */
public class RequestParams implements Serializable {

    private String url;

    private String header;

    private byte[] content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public byte[] getContent() {
        return content;
    }

    /**
     * The array is stored as given, so later changes the caller makes to it show up in the
     * request.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }
}
