/*
 * Blocking read helpers that keep reading until the destination is full or the source ends,
 * pausing through SneakyInterruptedIoException.sleepOrThrow between short reads. They return the
 * number of bytes read, or -1 only when the source ends before any byte arrives.
 */
package jp.co.ixnerex.drm.android.proxy.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public class InputBrook {

    private InputBrook() {
    }

    /**
     * A direct buffer has no accessible array, so it is filled through a temporary array of
     * remaining() bytes; a heap buffer is read straight into its array at arrayOffset() plus
     * position(). The position advances only when bytes were read.
     */
    public static int readFull(InputStream in, ByteBuffer rout) throws IOException {
        int readBytes;
        if (rout.isDirect()) {
            final int max = rout.remaining();

            final byte[] buffer = new byte[max];
            readBytes = readFull(in, buffer, 0, max);
            if (0 < readBytes) {
                rout.put(buffer, 0, readBytes);
            }
        } else {
            readBytes = readFull(in, rout.array(), rout.arrayOffset() + rout.position(), rout.remaining());
            if (0 < readBytes) {
                ((Buffer) rout).position(rout.position() + readBytes);
            }
        }

        return readBytes;
    }

    public static int readFull(InputStream in, byte[] buffer) throws IOException {
        return readFull(in, buffer, 0, buffer.length);
    }

    public static int readFull(InputStream in, byte[] buffer, int off, int max) throws IOException {

        int readBytes = 0;
        // off advances as bytes arrive and end - max recovers the starting offset, so off - (end -
        // max) is the count; for off 4 and max 10, end is 14, and a read of 6 followed by end of
        // stream leaves off at 10 for a result of 6.
        for (final int end = off + max;;) {

            // A max of 0 returns 0 without touching the stream.
            if (end <= off) {
                readBytes = off - (end - max);
                break;
            }

            final int consume = in.read(buffer, off, end - off);

            if (consume < 0) {
                // End of stream before any byte gives -1, while after partial data the partial
                // count is returned.
                if (off == end - max) {
                    readBytes = -1;
                    break;
                } else {
                    assert off <= end;
                    readBytes = off - (end - max);
                    break;
                }
            }

            // A short read pauses 10 ms when nothing arrived and 0 ms otherwise before the next
            // attempt.
            if (consume < end - off) {
                // Back off briefly when nothing was available yet.
                long millis = 0L;
                if (consume == 0) {
                    millis = 10L;
                }

                SneakyInterruptedIoException.sleepOrThrow(millis);
            }

            off += consume;
        } 

        return readBytes;
    }

    /**
     * Progress is measured from the buffer's position on entry, so bytes already before it are not
     * counted, and a buffer with nothing remaining returns 0.
     */
    static public int readFull(ReadableByteChannel in, ByteBuffer buffer) throws IOException {
        final int inPos = buffer.position();
        for (;;) {
            final int rem = buffer.remaining();
            if (0 < rem) {
                final int readBytes = in.read(buffer);
                if (0 <= readBytes) {
                    if (readBytes < rem) {
                        long millis = 0L;
                        if (readBytes == 0) {
                            millis = 10L;
                        }
                        SneakyInterruptedIoException.sleepOrThrow(millis);
                    }
                } else if (inPos == buffer.position()) {
                    return -1;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return buffer.position() - inPos;
    }
}
