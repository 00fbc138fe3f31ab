/*
 * Serves DCF content fetched over HTTP. loadDcfHeader fetches the first 64 KiB with a Range
 * request and parses the header from it, and it must run before createHttpEntity. Each
 * StreamingHttpEntity.writeTo starts a PrefetchChannel, whose daemon thread pulls the aligned
 * block range through HttpRangeChannel into a Pipe while the calling thread decrypts from the
 * pipe's source. HttpRangeChannel retries failed downloads indefinitely, recording the failure
 * time and resetting the byte count in the shared errors object. isNetworkError reads that state
 * under the same lock, and a writeTo that completes clears the failure time.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import jp.co.ixnerex.drm.android.dcfpack.DcfInputStream;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.proxy.DcfInputSource;
import jp.co.ixnerex.drm.android.proxy.io.SneakyInterruptedIoException;
import jp.co.ixnerex.drm.android.pub.exceptions.HttpStatusCodeException;
import jp.co.ixnerex.toolbox.net.TbConnectivityManager;
import jp.co.ixnerex.toolbox.nio.channels.TbChannels;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP で読み込む。
 */
public final class HttpDcfInputSource implements DcfInputSource {
	public final TbLog log = TbLog.from(this);

	public final Context context;
	public final URI uri;
	public final String userAgent;
	public DcfRawHeader header;
	
	public final NetworkErrorState errors = new NetworkErrorState();

	/**
	 * Each call builds a new client with the user agent, a 3 s connect timeout and a 30 s socket
	 * timeout; every HttpRangeChannel gets its own client through clientOf.
	 */
	public DefaultHttpClient createClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpParams params = client.getParams();
		params.setParameter("http.useragent", userAgent);
		log.trace("user-agent: %s", params.getParameter("http.useragent"));
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		return client;
	}
	
	public HttpDcfInputSource(Context context, URI uri, String userAgent) {
		super();
		
		log.trace("(%s)", uri);
		this.context = context.getApplicationContext();
		this.uri = uri;
		this.userAgent = userAgent;
	}

	@Override
	public DcfRawHeader getDcfHeader() {
		return header;
	}

	@Override
	public MediaSourceInfo getMediaSourceInfoOrNull() {
		return null;
	}
	
	@Override
	public boolean isNetworkError() {
		// 接続エラー発生後 10 秒以内かつ 250KB 未満の読み込み
		synchronized (errors) {
			if (0 != errors.failureTime) {
				long failingFor = System.currentTimeMillis() - errors.failureTime;
				log.trace("status: %s [ms] %s [byte]", failingFor, errors.bytesSinceReset);
				// A failureTime of 0 means no failure is recorded. For example, a failure 4 s ago
				// with 100 KiB read since reports true, and once 10 s pass or 250 KiB arrive it
				// reports false.
				if (failingFor < 10 * 1000 && 250 * 1024 > errors.bytesSinceReset) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isStreaming() {
		return true;
	}
	
	@Override
	public HttpEntity createHttpEntity(byte[] keyBytes, long rangeStart, Long rangeEnd) {
		return new StreamingHttpEntity(keyBytes, new DcfContent.ByteRange(rangeStart, rangeEnd));		
	}

	@Override
	public void loadDcfHeader() throws Exception {
		if (null != header) {
			return;
		}
		
		HttpGet request = new HttpGet(uri);
		// The inclusive end 65535 asks for the first 64 KiB; both a full 200 response and a
		// partial 206 response are accepted.
		request.addHeader("Range", "bytes=0-65535");
		try {
			HttpResponse response = createClient().execute(request);

			StatusLine status = response.getStatusLine();
			int code = status.getStatusCode();
			if (200 != code && 206 != code) {
				String message = String.format("HTTP %s %s", code, status.getReasonPhrase());
				throw new HttpStatusCodeException(code, message);
			}

			InputStream input = response.getEntity().getContent();
			header = new DcfRawHeader(new DcfInputStream(input, true));
			log.trace("uri: %s", header.uri);

		} finally {
			try {
				// Aborting releases the connection whether parsing succeeded or threw, without
				// reading the rest of the body.
				request.abort();
			} catch (Throwable ignored) {}
		}
	}
	
	/**
	 * These fields are shared between download threads and isNetworkError, and every access in
	 * this class holds this object's monitor.
	 */
	public final class NetworkErrorState {
		public long bytesSinceReset;
		public long failureTime;
	}
	
	/**
	 * 別スレッドで HTTP から読み込み、Pipe 経由で渡すチャネル。
	 */
	public final class PrefetchChannel implements ReadableByteChannel, Runnable {
		public final DcfContent.ByteRange range;
		public final Pipe pipe;
		public final Thread worker;
		public final TbLog log = TbLog.from(this);
	
		public PrefetchChannel(DcfContent.ByteRange range) {
			super();
			this.pipe = new Pipe();
			this.range = range;
			
			// A 4 MiB direct buffer is sliced into 128 chunks of 32 KiB for the pipe pool, which
			// caps how far the worker can run ahead of the decryptor.
			ByteBuffer buffer = ByteBuffer.allocateDirect(4 * 0x100000);
			pipe.sliceAllToPool(buffer);
			
			// The worker starts in the constructor, so downloading begins before the first read.
			worker = new Thread(this);
			worker.setDaemon(true);
			worker.start();
		}
	
		@Override
		public boolean isOpen() {
			return pipe.source().isOpen();
		}
	
		@Override
		public int read(ByteBuffer input) throws IOException {
			return pipe.source().read(input);
		}
	
		@Override
		public void close() throws IOException {
			// Closing the source makes the worker's next pipe write fail, and the interrupt stops
			// it from waiting in blocking calls.
			pipe.source().close();
			worker.interrupt();
		}
	
		@Override
		public void run() {
			log.trace("worker started");
			
			HttpRangeChannel reader = new HttpRangeChannel(range);
			try {
				ByteBuffer buffer = ByteBuffer.allocate(0x8000);
				for (;;) {
					// The reader returns -1 once the range end is reached; each chunk is flipped,
					// handed to the pipe and then cleared for reuse.
					int read = reader.read(buffer);
					if (0 > read) {
						break;
					}
					buffer.flip();
					pipe.sink().write(buffer);
					SneakyInterruptedIoException.throwIf();
					buffer.clear();
				}
				reader.log.trace("worker done!");

			} catch (Exception e) {
				// Any failure is logged and ends the worker. Closing the sink in finally queues
				// EOF, so the reader sees end of data instead of blocking.
				reader.log.error("worker failed", e);
				
			} finally {
				try {
					pipe.sink().close();
					reader.close();
				} catch (Exception ignored) {}
				log.trace("worker stopped");
			}
		}
	}
	
	public final class HttpRangeChannel implements ReadableByteChannel {
		public final HttpRangeChannel2 downloader = new HttpRangeChannel2((HttpClient) HttpDcfInputSource.clientOf(HttpDcfInputSource.this));
		public final TbLog log = TbLog.from(this);
		public long offset;
		public final long end;

		public HttpRangeChannel(DcfContent.ByteRange range) {
			super();

			// computeRange always supplies an end, so unboxing it is safe for ranges built there;
			// end is stored as an exclusive bound.
			log.trace("(%s)", range.toHeaderValue());
			// end は範囲の直後の位置として保持する
			this.end = range.end + 1;
			this.offset = range.start;
		}

		@Override
		public boolean isOpen() {
			return downloader.isOpen();
		}

		@Override
		public int read(ByteBuffer buffer) throws IOException {
			if (0 >= buffer.remaining()) {
				// 空きがなければ何も読まない
				return 0;
			}
			
			// want is capped to what the range still holds; offset 1000, end 1048 and a 4096-byte
			// buffer give 48.
			int want = (int) Math.min(buffer.remaining(), end - offset);
			if (0 >= want) {
				// end に達したら EOF (-1) を返す。
				return -1;
			}
			
			int position = buffer.position();
			
			for (int i = 0; ; i++) {
				try {
					// A download counts only if it yields exactly want bytes. Any other result
					// falls through to the failure handling below and then retries.
					int downloaded = downloader.download(buffer, uri, offset, end);
					if (want == downloaded) {
						offset += downloaded;
						synchronized (errors) {
							errors.bytesSinceReset += downloaded;
						}
						return downloaded;
					}
					// short read is sort of an exception.
					new IOException("size mis-match");
				} catch(SneakyInterruptedIoException e) {
					// Interruption is passed on so that closing the PrefetchChannel breaks out of
					// the retry loop.
					throw e;
				} catch(IOException e) {
					// IOException はログに出さない
				} catch (Exception e) {
					log.error("download failed", e);
					new IOException(e.getMessage());
				}
				// 失敗時刻を記録し、読み込み量をリセットする
				log.trace("failed!");
				
				synchronized (errors) {
					errors.bytesSinceReset = 0;
					errors.failureTime = System.currentTimeMillis();
				}
				
				// When still connected, the delay is 1000 / sqrt(2)^(20-i) ms. i 0 gives about
				// 0.98, which truncates to 0; i 10 gives about 31; from i 20 on it stays 1000.
				if (TbConnectivityManager.isConnected(context)) {
					// 回数を指数に反映する
					double delay = 1e3 / Math.pow(1.41421356, Math.max(0, 20 - i));
					log.trace("sleep %s ms", delay);
					SneakyInterruptedIoException.sleepOrThrow((int) delay);
					
				} else {
					// 接続が回復するまで 1 秒ごとに待つ
					for (;;) {
						// 待機中も接続エラー状態を更新し続ける
						synchronized (errors) {
							// Refreshing the failure time every second while offline keeps
							// isNetworkError true for the whole outage.
							errors.bytesSinceReset = 0;
							errors.failureTime = System.currentTimeMillis();
						}
						SneakyInterruptedIoException.sleepOrThrow(1000L);
						
						if (TbConnectivityManager.isConnected(context)) {
							break;
						}
					}
				}
				// Rewinds any bytes a failed attempt left in the buffer, so the retry refills from
				// the same position.
				buffer.position(position);
			}
		}

		@Override
		public void close() throws IOException {
			log.trace("closing!!!");
			downloader.close();
		}
	}
	
	public final class StreamingHttpEntity extends AbstractHttpEntity {
		public final byte[] keyBytes;
		public final DcfContent content;
		/**
		 * Set after the first writeTo; the entity is not repeatable because each write starts a
		 * new download.
		 */
		public boolean consumed = false;

		public StreamingHttpEntity(byte[] keyBytes, DcfContent.ByteRange range) {
			super();
			
			this.keyBytes = keyBytes;
			this.content = DcfContent.of(headerOf(HttpDcfInputSource.this), range);
			
			setContentType(headerOf(HttpDcfInputSource.this).type);
		}
		
		@Override
		public InputStream getContent() throws IOException, IllegalStateException {
			throw new UnsupportedOperationException();
		}
		
		@Override
		public long getContentLength() {
			return content.contentLength();
		}

		@Override
		public boolean isRepeatable() {
			return false;
		}

		@Override
		public boolean isStreaming() {
			return !consumed;
		}
		
		@Override
		public void writeTo(OutputStream output) throws IOException {
			// Prefetching starts here on its own thread, and decrypt consumes chunks from the pipe
			// as they arrive.
			PrefetchChannel ch = new PrefetchChannel(content.computeRange());
			try {
				content.decrypt(TbChannels.newChannel(output), ch, keyBytes);
				// 処理が完了したらエラー報告をリセットする
				synchronized (errors) {
					// Only a fully successful copy clears failureTime; bytesSinceReset is left
					// unchanged.
					errors.failureTime = 0;
				}
				
				ch.log.trace("done.");
			} catch (IOException e) {
				ch.log.trace("failed.");
				throw e;
			} finally {
				try {
					ch.close();
				} catch (Exception ignored) {}
				consumed = true;
			}
		}

		@Override
		public void consumeContent() throws IOException, UnsupportedOperationException {
			log.trace("");
			super.consumeContent();
		}		
	}

	public static DcfRawHeader headerOf(HttpDcfInputSource self) {
		return self.header;
	}

	public static DefaultHttpClient clientOf(HttpDcfInputSource self) {
		return self.createClient();
	}
}
