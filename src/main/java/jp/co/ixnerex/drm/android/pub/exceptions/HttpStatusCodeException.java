/*
 * Checked exception that carries an HTTP status code in a public field and uses the status line as
 * its message.
 */
package jp.co.ixnerex.drm.android.pub.exceptions;

public class HttpStatusCodeException extends Exception {

    public final int statusCode;

    public HttpStatusCodeException(int statusCode, String statusLine) {
        super(statusLine);
        this.statusCode = statusCode;
    }

}
