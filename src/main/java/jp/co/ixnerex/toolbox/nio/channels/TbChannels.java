/*
 * Adapts blocking java.io streams to NIO channels. Each adapter is an interruptible channel whose
 * close closes the wrapped stream and whose read or write copies bytes between a ByteBuffer and
 * that stream. Heap buffers are read or written through their backing array directly, while direct
 * buffers go through a temporary byte array. Each stream call is wrapped in begin() and end(), so
 * interrupting the blocked thread closes the channel. The read and write methods are synchronized,
 * so concurrent calls on one channel never interleave on the stream.
 */
package jp.co.ixnerex.toolbox.nio.channels;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

/**
 * {@link java.nio.channels.Channel} に関するユーティリティです。
 */
public class TbChannels {

    private TbChannels() {}

    /**
     * {@link InputStream} から {@link ReadableByteChannel} を生成します。
     */
    public static ReadableByteChannel newChannel(InputStream in) {
        return new InputStreamChannel(in);
    }

    /**
     *  {@link OutputStream} から {@link WritableByteChannel} を生成します。
     */
    public static WritableByteChannel newChannel(OutputStream out) {
        return new OutputStreamChannel(out);
    }

    public static final class InputStreamChannel
            extends AbstractInterruptibleChannel
            implements ReadableByteChannel {

        public final InputStream in;

        public InputStreamChannel(InputStream in) {
            // Null is rejected here, so read and close never need to check the stream.
            if (in == null)
                throw new NullPointerException();
            this.in = in;
        }

        @Override
        public void implCloseChannel() throws IOException {
            in.close();
        }

        @Override
        public synchronized int read(ByteBuffer bb) throws IOException {

            if (!isOpen())
                throw new ClosedChannelException();

            // If bb has no space left, readNum is 0 and InputStream.read returns 0, so the buffer
            // is left untouched.
            final int readNum = bb.remaining();

            int pos = 0;
            if (bb.isDirect()) {
                final byte[] b = new byte[readNum];
                // 読み込み中に例外が出た場合は完了扱いで end する
                boolean completed = true;
                try {
                    begin();
                    pos = in.read(b);
                    completed = pos >= 0;
                } finally {
                    end(completed);
                }
                // Only the bytes actually read are copied; e.g. 4 bytes read into an 8-byte
                // temporary array puts 4 bytes and advances the position by 4.
                if (pos > 0)
                    bb.put(b, 0, pos);
            } else {
                // 読み込み中に例外が出た場合は完了扱いで end する
                boolean completed = true;
                try {
                    begin();
                    // The array offset plus the position gives the first free slot, so the bytes
                    // land exactly where bb's position points.
                    pos = in.read(bb.array(), bb.arrayOffset() + bb.position(), readNum);
                    completed = pos >= 0;
                } finally {
                    end(completed);
                }
                if (pos > 0)
                    bb.position(bb.position() + pos);
            }
            // The stream's -1 at end of stream is passed through unchanged, as ReadableByteChannel
            // requires.
            return pos;
        }

    }

    public static final class OutputStreamChannel
            extends AbstractInterruptibleChannel
            implements WritableByteChannel {

        public final OutputStream out;

        public OutputStreamChannel(OutputStream out) {
            if (out == null)
                throw new NullPointerException();
            this.out = out;
        }

        @Override
        public void implCloseChannel() throws IOException {
            out.close();
        }

        @Override
        public synchronized int write(ByteBuffer bb) throws IOException {

            if (!isOpen())
                throw new ClosedChannelException();

            final int writeNum = bb.remaining();
            // An empty buffer returns 0 before begin(), so no stream call is made.
            if (writeNum <= 0)
                return 0;

            if (bb.isDirect()) {
                final byte[] b = new byte[writeNum];
                // bb.get moves the position forward by writeNum before the stream write starts.
                bb.get(b);
                boolean completed = false;
                try {
                    begin();
                    out.write(b, 0, b.length);
                    completed = true;
                } finally {
                    end(completed);
                }
            } else {
                boolean completed = false;
                try {
                    begin();
                    out.write(bb.array(), bb.arrayOffset() + bb.position(), writeNum);
                    // The position moves forward only after write returns, so if write throws, bb
                    // is left unchanged.
                    bb.position(bb.position() + writeNum);
                    completed = true;
                } finally {
                    end(completed);
                }
            }
            // The whole remaining count is reported, because OutputStream.write either writes
            // every byte or throws.
            return writeNum;

        }

    }

}
