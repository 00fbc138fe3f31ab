// Stand-in for the maker's sign-in SDK: a session issued for the signed-in user.
package com.galratix.android.lib.auth.model;

public class SessionID {
    private final String uniqueId;
    private final String secureId;

    public SessionID(String uniqueId, String secureId) {
        this.uniqueId = uniqueId;
        this.secureId = secureId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getSecureId() {
        return secureId;
    }
}
