/*
 * Holds an HTTP agent, an identifier string and an Android context for the native first and next
 * calls, each of which takes a token and returns a UrlTask.Response.
 */
package jp.co.ixnerex.drm.android.proton;

import android.content.Context;

public class Trans {

    public final UrlTask.Agent agent;

    public final String legacyId;
    public final Context context;

    public native UrlTask.Response first(String token);
    public native UrlTask.Response next(String token);

    public Trans(UrlTask.Agent agent, String legacyId, Context context) {
        this.agent = agent;
        this.legacyId = legacyId;
        this.context = context;
    }

    static {
        // The native library loads once, when the class initializes, before any native method can
        // be called.
        System.loadLibrary("wsdprtn");
    }
}
