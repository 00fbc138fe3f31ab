package com.galratix.android.lib.auth;

import android.content.Context;

/** The authorization code the sign-in stand-in's login page hands back for a member, for tests that resume a login. */
public final class AuthCodes {
    private AuthCodes() {
    }

    public static String forMember(Context context, String userId) {
        return new DMMAuthSDK(context).issueAuthCode(userId);
    }
}
