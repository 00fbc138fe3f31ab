/*
 * Serves DCF content from a local file. loadDcfHeader must run first, because the entity
 * constructor, the content type and getMediaSourceInfoOrNull all read header. createHttpEntity
 * wraps the key and the requested range in a FileHttpEntity. Its writeTo gets the aligned block
 * range from DcfContent, opens a fresh stream on the file, positions it at that range and lets
 * DcfContent decrypt into the response. Because each writeTo opens its own stream, the entity
 * reports itself repeatable and not streaming.
 */
package jp.co.ixnerex.drm.android;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import jp.co.ixnerex.drm.android.dcfpack.DcfInputStream;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.io.FileDescriptor64;
import jp.co.ixnerex.drm.android.proxy.DcfInputSource;
import jp.co.ixnerex.toolbox.nio.channels.TbChannels;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.apache.http.HttpEntity;
import org.apache.http.entity.AbstractHttpEntity;

public final class FileDcfInputSource implements DcfInputSource {
	public final File file;
	public DcfRawHeader header;
	
	public FileDcfInputSource(File file) {
		super();
		this.file = file;
	}

	public static DcfRawHeader headerOf(FileDcfInputSource self) {
		return self.header;
	}

	@Override
	public DcfRawHeader getDcfHeader() {
		return header;
	}

	/**
	 * Reports where the encrypted payload lies in the file; before loadDcfHeader has run, header
	 * is null and this throws NullPointerException.
	 */
	@Override
	public MediaSourceInfo getMediaSourceInfoOrNull() {
		return new MediaSourceInfo(file, header.position, header.length);
	}

	@Override
	public boolean isNetworkError() {
		return false;
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public HttpEntity createHttpEntity(byte[] keyBytes, long rangeStart, Long rangeEnd) {
		DcfContent.ByteRange range = new DcfContent.ByteRange(rangeStart, rangeEnd);
		return new FileHttpEntity(keyBytes, range);
	}
	
	@Override
	public void loadDcfHeader() throws IOException {
		// The header is parsed only once; later calls keep the first result.
		if (null == header) {
			header = new DcfRawHeader(DcfInputStream.from(file));
		}
	}
	
	public final class FileHttpEntity extends AbstractHttpEntity {
		public final byte[] keyBytes;
		public final TbLog log = TbLog.from(this);

		public final DcfContent content;

		public FileHttpEntity(byte[] keyBytes, DcfContent.ByteRange range) {
			super();

			this.keyBytes = keyBytes;
			// The header is captured here, so loadDcfHeader must have completed before
			// createHttpEntity is called.
			this.content = DcfContent.of(headerOf(FileDcfInputSource.this), range);

			setContentType(headerOf(FileDcfInputSource.this).type);
		}
		
		@Override
		public InputStream getContent() throws IOException, IllegalStateException {
			// Output is produced only through writeTo; getContent always throws.
			throw new UnsupportedOperationException();
		}
		
		@Override
		public long getContentLength() {
			return content.contentLength();
		}

		@Override
		public boolean isRepeatable() {
			return true;
		}

		@Override
		public boolean isStreaming() {
			return false;
		}

		@Override
		public void writeTo(OutputStream output) throws IOException {
			DcfContent.ByteRange range = content.computeRange();
			log.trace("copying range %s", range.toHeaderValue());

			// Offsets at or beyond 2^31 on SDK levels below Honeycomb are positioned with
			// FileDescriptor64.seek64 instead of FileChannel.position. The returned offset is
			// compared with the target, and a mismatch becomes an IOException before any data is
			// written.
			if (range.start >= 0x80000000L && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				// 古い Android のために FD を seek する
				FileInputStream fin = new FileInputStream(file);
				try {
					long r = FileDescriptor64.seek64(fin.getFD(), range.start);
					if (r != range.start) {
						throw new IOException("FileDescriptor64#seek64 returned " + r);
					}
					// The channel comes from the same stream whose descriptor was just seeked, so
					// decrypt starts reading at range.start.
					content.decrypt(TbChannels.newChannel(output), fin.getChannel(), keyBytes);
					log.trace("done.");
				} finally {
					try {
						fin.close();
					} catch (Exception ignored) {}
				}				
			} else {
				FileChannel ch = new FileInputStream(file).getChannel();
				
				try {
					// range.start already includes the IV block, so reading starts one block
					// before the aligned start.
					ch.position(range.start);
					content.decrypt(TbChannels.newChannel(output), ch, keyBytes);
					log.trace("done.");
				} finally {
					// Close failures are ignored so they cannot replace an exception thrown by
					// decrypt.
					try {
						ch.close();
					} catch (Exception ignored) {}
				}
			}
		}
		
	}
}
