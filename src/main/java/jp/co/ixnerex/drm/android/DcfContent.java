/*
 * Turns a requested byte range of encrypted content into plaintext. computeRange widens the range
 * to whole 16-byte AES blocks and adds one block before them to serve as the IV. The caller
 * positions a channel at that widened range, and decrypt reads the IV, decrypts in CBC mode and
 * writes only the bytes inside the requested range. contentLength gives the plaintext size that
 * decrypt writes, which the entities report as their length. ContentInfo keeps the header's offset
 * and length of the encrypted data within the container.
 */
package jp.co.ixnerex.drm.android;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import jp.co.ixnerex.drm.android.crypto.AESCrypt;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.proxy.io.InputBrook;
import jp.co.ixnerex.drm.android.proxy.io.SneakyInterruptedIoException;

public final class DcfContent {
	public final ContentInfo info;
	public final ByteRange range;
	
	public DcfContent(ContentInfo info, ByteRange range) {
		super();
		this.info = info;
		this.range = range;
	}

	public static DcfContent of(DcfRawHeader header, ByteRange range) {
		return new DcfContent(new ContentInfo(header), range);
	}
	
	public static final class ContentInfo {
		public final int position;
		public final long length;
		public ContentInfo(DcfRawHeader header) {
			super();
			
			this.length = header.length;
			this.position = header.position;
		}
	}

	public static final class ByteRange {
		public final long start;
		public final Long end;

		public ByteRange(long start, Long end) {
			super();

			this.start = start;
			this.end = end;
		}

		public String toHeaderValue() {
			// bytes=start-end というレンジヘッダ値の構造を作る
			StringBuilder sb = new StringBuilder();
			sb.append("bytes=").append(start).append("-");
			if (null != end) {
				sb.append(end.longValue());
			}
			return sb.toString();
		}
	}
	
	/**
	 * The end is inclusive, so end+1 is the exclusive bound; with no end the whole content length
	 * is used. For example, start 100 and end 199 give 100, while start 100, no end and length
	 * 1000 give 900.
	 */
	public long contentLength() {
		return (range.end != null ? range.end+1 : info.length) - range.start;
	}
	
	// AES のブロックは 16byte。
	// 直前の 1 ブロックを IV として含め、終端は次のブロック境界に揃える。
	public ByteRange computeRange() {
		final int blockSize = 16;

		// Worked example with start 20, end 40 and position 512. The start rounds down to 16 and
		// orgEnd is 41. The end is (41+16)&~15 = 48, so the result runs from 512 to 559. An orgEnd
		// already on a boundary, such as 48, becomes 64, which adds one whole block.
		final long start = range.start & ~((long) blockSize - 1);
		final long orgEnd = (range.end != null ? range.end+1 : info.length);

		final long end = (orgEnd + blockSize) & ~((long) blockSize - 1);
		
		// One block is subtracted so the block just before the aligned start, which holds the IV,
		// is read first. Adding info.position turns content-relative offsets into absolute
		// container offsets.
		return new ByteRange(info.position + start - blockSize, info.position + end - 1);
	}
	
	/**
	 * input の先頭 16byte を IV として読み、残りを復号して範囲内の平文を output に書き出す。
	 */
	public void decrypt(WritableByteChannel output, ReadableByteChannel input, byte[] keyBytes) throws IOException {
		ByteBuffer readBuffer = ByteBuffer.allocate(0x1000);
		ByteBuffer writeBuffer = ByteBuffer.allocate(0x1000);
		ByteBuffer iv = ByteBuffer.allocate(16);

		// If the input ends before one full block, nothing is written and no error is raised.
		if (InputBrook.readFull(input, iv) < iv.capacity()) {
			return;
		}

		byte[] secretKey = AESCrypt.decryptKey(keyBytes);
		
		int readStop = 0;
		// offset starts at range.start % 16 so the first chunk skips the bytes of its aligned
		// block that come before the requested start; start 20 gives offset 4. Every later chunk
		// uses offset 0.
		long wanted = contentLength();
		// 最初の断片だけ、ブロック内の開始位置まで読み飛ばす
		for (int offset = (int) (range.start % 16); 0 < wanted; offset = 0) {
			readBuffer.clear();
			int n = InputBrook.readFull(input, readBuffer);
			if (0 > n) {
				break;
			}
			SneakyInterruptedIoException.throwIf();
			
			// Decrypts n bytes into writeBuffer's backing array. Position and limit are set
			// afterwards so that only the wanted slice is written out.
			AESCrypt.cbcDecrypt(readBuffer.array(), writeBuffer.array(), n, iv.array(), secretKey);
			// Clamps to the bytes after the skip offset and to no more than is still wanted. For
			// example, n 4096, offset 4 and wanted 21 give 21, which drops the padding blocks that
			// computeRange added.
			readStop = (int) Math.min(Math.max(0, n - offset), wanted);
			writeBuffer.limit(readStop + offset).position(offset);

			// A channel write may accept fewer bytes than remain, so the loop repeats until the
			// slice is fully written.
			do {
				output.write(writeBuffer);
				SneakyInterruptedIoException.throwIf();
			} while (0 < writeBuffer.remaining());
			
			wanted -= readStop;
		}
	}
}
