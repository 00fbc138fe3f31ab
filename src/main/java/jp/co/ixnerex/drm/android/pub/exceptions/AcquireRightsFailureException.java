/*
 * Checked exception for a failed rights acquisition; both constructors use the fixed message
 * "AcquireRightsFailure", one also keeps a cause.
 */
package jp.co.ixnerex.drm.android.pub.exceptions;

public class AcquireRightsFailureException extends Exception {

    public AcquireRightsFailureException() {
        super("AcquireRightsFailure");
    }
    public AcquireRightsFailureException(Throwable cause) {
        super("AcquireRightsFailure", cause);
    }

}
