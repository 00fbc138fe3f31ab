/*
 * Stand-in for Puree's AsyncResult (com.cookpad.puree, not served here): how a buffered output
 * reports that a batch it was given was sent (success) or not (fail).
 */
package com.cookpad.puree.async;

public abstract class AsyncResult {
    public abstract void success();

    public abstract void fail();
}
