/*
 * Parses the plaintext header of a DCF container from a wrapped stream. The constructor calls
 * readHeader, which reads a version byte, two one-byte lengths, the content type and URI strings,
 * a header block whose length is variable-length encoded, and a 16-byte IV, and fills the public
 * fields. Every byte taken through readByte and readBytes is added to contentPosition, so after
 * construction it equals the header size, which is the offset where content data begins. Malformed
 * input surfaces as DcfException, and getMetaHeader and DcfRawHeader read the parsed fields
 * afterwards.
 */
package jp.co.ixnerex.drm.android.dcfpack;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;

import jp.co.ixnerex.drm.android.proxy.io.InputBrook;

import org.apache.http.Header;
import org.apache.http.message.BasicLineParser;
import org.apache.http.util.CharArrayBuffer;

/**
 * DCFコンテナヘッダーを読む {@link InputStream} 。
 */
public class DcfInputStream extends FilterInputStream {

	/** bytes read so far */
	public int contentPosition = 0;
	/** data length of content */
	public long contentLength;
	/** content MIME type */
	public String contentType;
	/** content location URI string */
	public String contentUri;
	/** initialization vector of content data */
	public byte[] iv;

	/** MIME headers of the container */
	public HashMap headers;

	/**
	 * Fixed at construction: false does one plain read per readBytes call, and true uses
	 * InputBrook.readFull, where any short count is treated as end of stream.
	 */
	public final boolean readFully;

	/**
	 * {@link File} からDCFコンテナヘッダーを読み出す。<br/>
	 * 入力ストリームはクローズされるので、クローズ処理は不要。
	 * 
	 * @param file DCFコンテナファイル
	 * @return 読み込み済み {@link DcfInputStream}
	 * @throws IOException 読み取り失敗
	 */
	public static DcfInputStream from(File file) throws IOException {
		// The FileInputStream is closed by open even when header parsing throws.
		return open(new FileInputStream(file));
	}

	/**
	 * {@link FileInputStream} からDCFコンテナヘッダーを読み出す。<br/>
	 * 入力ストリームはクローズされるので、クローズ処理は不要。
	 * 
	 * @param in DCFコンテナ {@link FileInputStream}
	 * @return 読み込み済み {@link DcfInputStream}
	 * @throws IOException 読み取り失敗
	 */
	public static DcfInputStream open(FileInputStream in) throws IOException {
		// The header is fully parsed inside the constructor, so closing the file afterwards leaves
		// the returned object usable through its parsed fields but not for reading content.
		try {
			return new DcfInputStream(new BufferedInputStream(in), false);
		} finally {
			try {
				in.close();
			} catch (Throwable t) {
				// NOP
			}
		}
	}
	
	/**
	 * 入力ストリームを開く。
	 * 
	 * @param stream 平文DCFコンテナ
	 * @param readFullyMode <code>true</code> のとき、バイト配列読み込みメソッドは {@link InputBrook} を用いる
	 * @throws IOException I/Oエラー
	 */
	public DcfInputStream(InputStream stream, boolean readFullyMode) throws IOException {
		super(stream);
		this.readFully = readFullyMode;
		readHeader();
	}

	/**
	 * End of stream becomes DcfException instead of -1, so callers never see -1, and each byte
	 * read is counted into contentPosition.
	 */
	public final int readByte() throws IOException {
		int b = in.read();
		if (b == -1) {
			throw new DcfException("Unexpected EOF.");
		}
		++contentPosition;
		return b;
	}

	public final byte[] readBytes(int length) throws IOException {
		assert length >= 0;

		byte[] buf = new byte[length];
		int nread;
		// A single read may return fewer than length bytes, and that short count then fails the
		// check below.
		if (!readFully) {
			nread = in.read(buf);
		} else {
			nread = InputBrook.readFull(in, buf);
			// Routes a short full read to the end-of-stream path, so contentPosition is not
			// advanced by a partial count.
			if (nread < length) {
				nread = -1;
			}
		}
		if (nread != -1) {
			contentPosition += nread;
		}
		if (nread < length) {
			throw new DcfException("Unexpected EOF.");
		}
		return buf;
	}

	public final String readString(int length) throws IOException {
		return new String(readBytes(length), "UTF-8");
	}

	/**
	 * Reads in pieces of at most 8192 bytes, so a large declared length does not allocate its
	 * whole buffer at once; memory grows only as data arrives, and a truncated stream fails at the
	 * first short piece. Lengths up to 8192 go straight to readBytes.
	 */
	private byte[] readBytesInChunks(int length) throws IOException {
		final int chunk = 8192;
		if (length <= chunk) {
			return readBytes(length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk);
			out.write(readBytes(n));
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Decodes a big-endian base-128 integer: a byte with the high bit set adds its low 7 bits and
	 * continues, and the first byte below 0x80 ends the value. Example: for 0x81 0x00 the first
	 * byte gives 1, then 1<<7 + 0 = 128.
	 */
	public final long readVarLong() throws IOException {
		long rb = 0;
		for (;;) {
			int b = readByte();
			rb <<= 7;
			if (b < 0x80) {
				rb += b;
				break;
			} else {
				b -= 0x80;
				rb += b;
			}
		}
		return rb;
	}

	public final void readHeader() throws IOException {
		try {
			// Only version 1 is accepted.
			int version = readByte();
			if (version != 1) {
				throw new DcfException("Invalid version.");
			}
			// Each length is one unsigned byte, so the type and the URI are each at most 255 bytes
			// of UTF-8.
			int contentTypeLength = this.readByte();
			int contentUriLength = this.readByte();
			contentType = readString(contentTypeLength);
			contentUri = readString(contentUriLength);
			// The header block sits between the URI and the IV in the stream, so this order of
			// reads must hold.
			parseHeaders();
			iv = readBytes(16); // fixed length

		} catch (RuntimeException ex) {
			throw new DcfException(ex);
		}
	}

	public final void parseHeaders() throws IOException {
		long headersLength = readVarLong();
		// The block is later read through an int cast, so lengths above Integer.MAX_VALUE are
		// rejected first.
		if (headersLength > Integer.MAX_VALUE) {
			throw new DcfException("Headers length is too long.");
		}
		contentLength = readVarLong();
		// Zero-length content is rejected as well.
		if (contentLength <= 0) {
			throw new DcfException("Content length shall be positive.");
		}
		String allHeaders = new String(readBytesInChunks((int) headersLength), "UTF-8");

		HashMap headers = new HashMap();
		// 各行を HTTP ヘッダーとして解析する
		BasicLineParser parser = new BasicLineParser();
		final CharArrayBuffer lineBuf = new CharArrayBuffer(1024);
		// Each line of the UTF-8 block is parsed as an HTTP header of the form "Name: value"; a
		// later line with the same name replaces the earlier value, and an empty block yields an
		// empty map.
		for (BufferedReader reader = new BufferedReader(new StringReader(allHeaders)), lineSource = reader;;) {
			String line;
			if ((line = lineSource.readLine()) == null) {
				break;
			}
			lineBuf.clear();
			lineBuf.append(line);
			Header header = parser.parseHeader(lineBuf);
			headers.put(header.getName(), header.getValue());
		}
		// Assigned only after every line has parsed, so a failing block leaves the field unset.
		this.headers = headers;
	}

	/**
	 * コンテンツデータの長さを返す。
	 * 
	 * @return コンテンツデータの長さ（バイト単位）
	 */
	public long getContentLength() {
		return contentLength;
	}

	/**
	 * コンテンツ位置の取得。
	 * 
	 * @return コンテンツの開始位置（読み込んだヘッダーのバイト数）。
	 */
	public int getContentPosition() {
		return contentPosition;
	}

	/**
	 * コンテンツの種類を返す。
	 * 
	 * @return コンテンツの種類
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * コンテンツの場所を返す。
	 * 
	 * @return コンテンツの場所
	 */
	public String getContentUri() {
		return contentUri;
	}

	/**
	 * コンテンツデータに対する初期化ベクターを返す。
	 * 
	 * @return 初期化ベクター
	 */
	public byte[] getIv() {
		return iv;
	}

	/**
	 * 拡張属性を返す。
	 * 
	 * @return 拡張属性
	 */
	public DcfMetaHeader getMetaHeader() {
		// A new wrapper is built on each call around the same map.
		return new DcfMetaHeader(headers);
	}

}
