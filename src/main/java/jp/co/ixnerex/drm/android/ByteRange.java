/*
 * Turns an HTTP Range header value into a clamped byte range for a body of known length, and
 * carries the matching Content-Range value. parse extracts the two optional numbers and fromBounds
 * clamps them. Any request that cannot be served as one part falls back to fullRange, whose null
 * Content-Range makes isPartialContent false. Instances are immutable.
 */
package jp.co.ixnerex.drm.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 範囲リクエストと取得した範囲をのパラメータをまとめたクラス
 */
public final class ByteRange {

	//
	// HTTPヘッダフィールド名
	//
	public static final String nameOf_Range = "Range";
	public static final String nameOf_Content_Range = "Content-Range";

	//
	// リクエスト範囲を取り出す正規表現
	//
	public static final Pattern rangePattern = Pattern.compile("^bytes=(\\d+)?-(\\d+)?$");

	//
	// HTTPリクエスト時に取得した「部分範囲」を示す
	//
	public final long contentLength;
	public final long firstBytePos;
	public final long lastBytePos;

	//
	// Rangeヘッダと、それに対するContent-Rangeヘッダの値
	//
	public final String valueOf_Range;
	public final String valueOf_Content_Range;

	// ---------------------------------------------------------------------------

	/**
	 * コンストラクタ
	 */
	public ByteRange(long contentLength, long firstBytePos, long lastBytePos, String valueOf_Range, String valueOf_Content_Range) {
		this.contentLength = contentLength;
		this.firstBytePos = firstBytePos;
		this.lastBytePos = lastBytePos;
		this.valueOf_Content_Range = valueOf_Content_Range;
		this.valueOf_Range = valueOf_Range;
	}

	public static ByteRange fullRange(String valueOf_Range, long contentLength) {
		// With contentLength 0 this yields lastBytePos -1 and no Content-Range.
		return new ByteRange(contentLength, 0, contentLength - 1, valueOf_Range, null);
	}

	/**
	 * 範囲を補正して生成する
	 */
	public static ByteRange fromBounds(String valueOf_Range, long contentLength, long firstBytePos, long lastBytePos) {

		// リクエストが不正ならば、frstBytePosは0、lastBytePosはcontentLength-1に強制補正。
		if (firstBytePos < 0) {
			firstBytePos = 0;
		}
		// A negative end means none was given, and an end past the body is cut back. Either way,
		// with contentLength 1000 it becomes 999.
		if (lastBytePos < 0 || contentLength <= lastBytePos) {
			lastBytePos = contentLength - 1;
		}

		// Reqest Rangeが不正ならば、フル範囲にして返す。
		if (lastBytePos < firstBytePos || contentLength <= firstBytePos) {
			return fullRange(valueOf_Range, contentLength);
		}

		// Content-Rangeヘッダを作る。
		String valueOf_Content_Range = String.format("bytes %d-%d/%d", firstBytePos, lastBytePos, contentLength);

		// HTTPレスポンスヘッダの内容に基づく各パラメータを埋めて返す。
		return new ByteRange(contentLength, firstBytePos, lastBytePos, valueOf_Range, valueOf_Content_Range);
	}

	// ---------------------------------------------------------------------------

	/**
	 * Rangeヘッダからパース
	 * 
	 * @param contentLength         レスポンスのサイズ
	 * @param valueOf_Range Rangeヘッダの内容
	 */
	public static ByteRange parse(long contentLength, String valueOf_Range) {

		// サイズ不明か空の場合、全範囲を返す。
		if (contentLength <= 0) {
			return fullRange(valueOf_Range, 0);
		}

		// リクエスト範囲を抜き出す
		long firstBytePos = -1, lastBytePos = -1;
		if (valueOf_Range != null) {
			Matcher m = rangePattern.matcher(valueOf_Range);

			if (m.find()) {

				// valueOf_Rangeの内容からレスポンス範囲を抜き出す。
				String firstText = m.group(1);
				String lastText = m.group(2);

				// 開始と終了
				if (firstText != null) {
					// A digit run too large for a long makes parseLong throw
					// NumberFormatException, which parse does not catch.
					firstBytePos = Long.parseLong(firstText);
					if (lastText != null) {
						lastBytePos = Long.parseLong(lastText);
					}
					return fromBounds(valueOf_Range, contentLength, firstBytePos, lastBytePos);
				}

				// サフィックス
				if (lastText != null) {
					// Suffix form asks for the last N bytes. With contentLength 1000, "bytes=-100"
					// gives first 900 and last -1, which fromBounds turns into "bytes
					// 900-999/1000". A suffix longer than the body clamps first to 0.
					firstBytePos = contentLength - Long.parseLong(lastText);
					return fromBounds(valueOf_Range, contentLength, firstBytePos, lastBytePos);
				}
			}
		}
		return fullRange(valueOf_Range, contentLength);
	}

	// ---------------------------------------------------------------------------

	/**
	 * レスポンスが部分範囲のものか、全範囲のものかを確認する。
	 * 
	 * @return trueなら部分範囲のレスポンス
	 */
	public boolean isPartialContent() {
		return valueOf_Content_Range != null;
	}

	// ---------------------------------------------------------------------------

	/**
	 * このレンジ要求をToStringにする。
	 */
	@Override
	public String toString() {
		String s_Range = "Range: " + valueOf_Range;
		if (isPartialContent() == false) {
			return String.format("-/%d %s", contentLength, s_Range);
		} else {
			String s_ContentRange = "Content-Range: " + ((valueOf_Content_Range != null) ? valueOf_Content_Range : "");
			return s_Range + " , " + s_ContentRange; 	
		}
	}
}
