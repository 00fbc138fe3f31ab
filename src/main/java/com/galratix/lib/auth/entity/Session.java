/*
 * Holds the unique ID and secure ID returned together by the session API, as a pair of plain
 * strings with getters and setters.
 */
package com.galratix.lib.auth.entity;

import com.galratix.lib.auth.util.network.ApiEntity;

/**
 * セッションID発行APIの結果（ユニークIDとセキュアIDの組）
 */
public class Session extends ApiEntity {

    private String uniqueId;

    private String secureId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getSecureId() {
        return secureId;
    }

    public void setSecureId(String secureId) {
        this.secureId = secureId;
    }
}
