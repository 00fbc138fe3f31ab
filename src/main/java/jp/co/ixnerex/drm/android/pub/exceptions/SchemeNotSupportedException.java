/*
 * Exception for a URI whose scheme is not handled; its message names both the scheme and the full
 * URI.
 */
package jp.co.ixnerex.drm.android.pub.exceptions;

import java.net.URI;

import jp.co.ixnerex.drm.android.UriException;

public class SchemeNotSupportedException extends UriException {

    public SchemeNotSupportedException(URI uri) {
        super(uri, "Scheme '" + uri.getScheme() + "' not supported: " + uri);
    }

}
