/*
 * An InterruptedIOException that reports thread interruption through I/O signatures, with helpers
 * that check the flag or sleep and throw on interruption.
 */
package jp.co.ixnerex.drm.android.proxy.io;

import java.io.InterruptedIOException;

/**
 * スレッドへの割り込みを I/O 例外として伝える例外。
 */
public class SneakyInterruptedIoException extends InterruptedIOException {

    public SneakyInterruptedIoException() {
        super("Interrupted.");
    }

    /**
     * 現在のスレッドが割り込まれていれば（割り込み状態を消費して）例外を投げる。
     */
    public static void throwIf() throws SneakyInterruptedIoException {
        // Thread.interrupted() clears the flag, so a second call without a new interrupt does not
        // throw.
        if (Thread.interrupted()) {
            throw new SneakyInterruptedIoException();
        }
    }

    /**
     * millis ミリ秒眠る。眠る前または途中で割り込まれたら例外を投げる。
     */
    public static void sleepOrThrow(long millis) throws SneakyInterruptedIoException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Thread.sleep clears the interrupt flag when it throws, and it is not set again here.
            throw new SneakyInterruptedIoException();
        }
    }
}
