/*
 * Passes bytes from a writer thread to a reader thread through a bounded set of reusable chunk
 * buffers. pool holds empty chunks. PipeSink.write takes a chunk from pool, fills it, flips it and
 * queues it on filled, and PipeSource.read takes chunks from filled, drains them and recycles them
 * into pool. The eof buffer is a marker queued when the sink closes and is never recycled.
 * sliceAllToPool must be called before writing, because the sink blocks while the pool is empty.
 */
package jp.co.ixnerex.drm.android;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.LinkedBlockingQueue;

import jp.co.ixnerex.drm.android.proxy.io.SneakyInterruptedIoException;
import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * {@link java.io.PipedInputStream} の代替。
 * 固定サイズのバッファをプールして受け渡す。
 */
public final class Pipe {
	public final int chunkSize = 0x8000;

	public final LinkedBlockingQueue pool = new LinkedBlockingQueue();
	public final LinkedBlockingQueue filled = new LinkedBlockingQueue();
	public final ByteBuffer eof = ByteBuffer.allocate(0);
	public final PipeSource source = new PipeSource();
	public final PipeSink sink = new PipeSink();
	
	public final TbLog log = TbLog.from(this);

	public WritableByteChannel sink() {
		return sink;
	}

	public ReadableByteChannel source() {
		return source;
	}

	/**
	 * Copies as much as fits. For example, a source with 100 bytes remaining into a dest with 40
	 * free copies 40, advances the source position by 40 and restores its limit.
	 */
	public static void copyBuffer(ByteBuffer source, ByteBuffer dest) {
		if (source.remaining() <= dest.remaining()) {
			// source を丸ごと dest に詰め込む
			dest.put(source);
		} else {
			// 仮. source.limit を詰め込めるサイズまで縮める
			int oldLim = source.limit();
			int i = source.position();
			source.limit(i + dest.remaining());

			// dest を満杯にする
			dest.put(source);

			// 仮. limit を戻す
			source.limit(oldLim);
		}

	}

	public static void enqueue(Pipe self, ByteBuffer buffer) {
		// If either end is closed, the chunk returns to the pool. An EOF marker is queued only
		// when nothing is pending, so a blocked reader still wakes.
		if (!self.source.isOpen() || !self.sink.isOpen()) {
			// ASAP cancellation
			self.recycle(buffer);
			if (null != self.filled.peek()) {
				// 未消費データがある場合は何も投入しない
				return;
			}
			// 未消費データがない場合は EOF だけ投入
			buffer = self.eof;
		}
		if (null != buffer) {
			self.filled.add(buffer);
		}
	}

	public void recycle(ByteBuffer buffer) {
		// eof is excluded so the zero-capacity marker never becomes a write chunk.
		if (null != buffer && buffer != eof) {
			pool.add(buffer);
		}
	}

	/**
	 * delivers slices of the given {@link ByteBuffer} to the pool.
	 * <p>
	 * returns the number of slices.
	 */
	public int sliceAllToPool(ByteBuffer buffer) {
		int oldLim = buffer.limit();
		int oldPos;
		int i = oldPos = buffer.position();
		// Only whole chunks are taken. A 100000-byte buffer yields 3 slices and leaves its
		// position at 98304, with the short tail unused.
		while (i + chunkSize <= oldLim) {
			buffer.limit(i + chunkSize);
			buffer.position(i);
			ByteBuffer slice = buffer.slice();
			pool.add(slice);
			i += slice.limit();
		}
		buffer.limit(oldLim);
		buffer.position(i);
		
		int n = i - oldPos;
		int slices = n / chunkSize;
		log.trace("returning slices: %s", n / chunkSize);

		return n / chunkSize;
	}

	public final class PipeSource implements ReadableByteChannel {
		public ByteBuffer current;
		public boolean closed = false;

		public int read(ByteBuffer input) throws IOException {
			if (closed) {
				throw new ClosedChannelException();
			}
			int dest = input.position();
			while (input.hasRemaining()) {
				if (null == current) {
					// With the sink closed and nothing queued, eof is used directly instead of
					// blocking on take.
					if (!sink.isOpen() && null == filled.peek()) {
						current = eof;
					} else {
						try {
							current = (ByteBuffer) filled.take();
						} catch (InterruptedException e) {
							throw new SneakyInterruptedIoException();
						}
					}
				}
				// Checked again after a buffer is obtained, since close may have run on another
				// thread during the wait.
				if (closed) {
					throw new AsynchronousCloseException();
				}
				
				// eof stays as current, so every later read also stops here.
				if (current == eof) {
					break;
				}

				copyBuffer(current, input);

				if (!current.hasRemaining()) {
					ByteBuffer old = current;
					current = null;
					recycle(old);
				}
			}
			// Data copied before eof is returned first; -1 is returned only when this call copied
			// nothing.
			if (current == eof && dest == input.position()) {
				return -1;
			}
			return input.position() - dest;
		}

		public boolean isOpen() {
			return !closed;
		}

		@Override
		public void close() throws IOException {
			if (closed) {
				return;
			}
			ByteBuffer buffer = current;
			current = null;
			recycle(buffer);
			closed = true;

			// Queued chunks that were never read go back to the pool.
			while (null != (buffer = (ByteBuffer) filled.poll())) {
				recycle(buffer);
			}
		}
	}

	public final class PipeSink implements WritableByteChannel {
		public ByteBuffer current;
		public boolean closed = false;

		public int write(ByteBuffer output) throws IOException {
			if (closed) {
				throw new ClosedChannelException();
			}
			int oldPos = output.position();
			while (output.hasRemaining()) {
				if (null == current) {
					// Once the reader has closed, pending chunks are recycled so that take finds a
					// free chunk instead of waiting.
					if (!source.isOpen()) {
						// source が閉じられている場合、
						// パイプに溜まったデータをプールに戻す。
						for (;;) {
							ByteBuffer b = (ByteBuffer) filled.poll();
							if (null != b) {
								recycle(b);
							} else {
								break;
							}
						}
					}
					try {
						current = (ByteBuffer) pool.take();
					} catch (InterruptedException e) {
						throw new SneakyInterruptedIoException();
					}
					current.clear();
				}
				if (closed) {
					throw new AsynchronousCloseException();
				}
				// Writing fails once the reader has closed, and that exception ends
				// PrefetchChannel's worker loop.
				if (!source().isOpen()) {
					throw new IOException("Pipe source closed.");
				}
				copyBuffer(output, current);

				// A chunk is queued only when it is full; a partly filled chunk waits for more
				// writes or for close.
				if (!current.hasRemaining()) {
					ByteBuffer old = current;
					current = null;
					if (null != old) {
						old.flip();
						enqueue(Pipe.this, old);
					}
				}
			}
			return output.position() - oldPos;
		}

		public boolean isOpen() {
			return !closed;
		}

		public void close() throws IOException {
			if (closed) {
				return;
			}
			ByteBuffer buffer = current;
			current = null;
			// The partial chunk is flushed first, then eof is queued so the reader can finish
			// after draining it.
			if (null != buffer) {
				buffer.flip();
				enqueue(Pipe.this, buffer);
			}
			enqueue(Pipe.this, eof);
			closed = true;
		}
	}
}
