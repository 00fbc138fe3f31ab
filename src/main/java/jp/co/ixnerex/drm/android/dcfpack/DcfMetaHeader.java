/*
 * Wraps the string map of extra container headers and looks values up by a fixed set of header
 * names given by Key.
 */
package jp.co.ixnerex.drm.android.dcfpack;

import java.util.Map;

/**
 * DCF以外ヘッダーを格納する。
 * これはDCFコンテナのデータ部に記述されるバイナリではない。<br/>
 * コンテナ解析時には、コンテナ独自の値とともに格納される。
 */
public class DcfMetaHeader {

	public final Map<String,String> values;
	
	/**
	 * 値マップから初期化。
	 * 
	 * @param values 値マップ
	 */
	public DcfMetaHeader(Map<String, String> values) {
		this.values = values;
	}
	
	/**
	 * キーを指定して値を取得する。
	 * 
	 * @param key　キー
	 * @return 値
	 */
	public String get(Key key) {
		// Key.toString returns the header name, so PackageId looks up "X-Packaging-Id"; a name
		// that is absent gives null.
		return values.get(key.toString());
	}

	/**
	 * 利用可能なキーの列挙。
	 */
	public static enum Key {
		Name("Content-Name"),
		Description("Content-Description"),
		Vendor("Content-Vendor"),

		IconUri("Icon-URI"),
		RightsIssuer("Rights-Issuer"),
		PackageId("X-Packaging-Id"),
		LinkUri("X-Link-Uri"),
		BitRate("X-Bitrate"),
		Split("X-Split");

		public final String value;
		private Key(String value) {
			this.value = value;
		}
		
		@Override
		public String toString() {
			return value;
		}
	}

}
