package com.galratix.app.connection.core;

import java.net.URI;

/**
 * The one setting that points the app's servers at another address, for a run on a machine where
 * the real hosts cannot be had. The Java system property {@code vplayer.server} (for example
 * {@code http://127.0.0.1:8089}) names that server; each base URL is then rebased onto it with its
 * host kept as the first path segment, so one server can tell the hosts apart:
 * {@code https://menu-api.example/v1/} becomes {@code http://127.0.0.1:8089/menu-api.example/v1/}.
 * Without the property every URL stays as the code gives it.
 */
public final class ServerSetting {
    public static final String PROPERTY = "vplayer.server";

    private ServerSetting() {
    }

    public static String rebase(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        if (uri.getHost() == null) {
            return url;
        }
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        if (uri.getRawFragment() != null) {
            rest += "#" + uri.getRawFragment();
        }
        return server.replaceAll("/+$", "") + "/" + uri.getHost() + rest;
    }
}
