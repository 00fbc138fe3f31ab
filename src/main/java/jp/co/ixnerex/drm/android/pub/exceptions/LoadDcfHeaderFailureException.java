/*
 * Exception for a DCF header that could not be loaded from a URI; it keeps that URI through
 * UriException so callers can tell a file source from an HTTP or HTTPS one.
 */
package jp.co.ixnerex.drm.android.pub.exceptions;

import java.net.URI;

import jp.co.ixnerex.drm.android.UriException;

public class LoadDcfHeaderFailureException extends UriException {

    public LoadDcfHeaderFailureException(URI uri, Throwable cause) {
        super(uri, "Failed to load DCF header for " + uri, cause);
    }

    /**
     * スキームが file かどうか判定します。
     */
    public boolean isFileScheme() {
        // The comparison is case-sensitive, and a URI with no scheme gives false.
        return "file".equals(getUri().getScheme());
    }

    /**
     * スキームが http または https かどうか判定します。
     */
    public boolean isHttpScheme() {
        final String scheme = getUri().getScheme();
        // The comparison is case-sensitive, so "HTTPS" gives false.
        return "http".equals(scheme)
                || "https".equals(scheme);
    }

}
