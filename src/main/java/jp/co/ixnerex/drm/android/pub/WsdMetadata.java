/*
 * Holds an immutable snapshot of one content's descriptive fields, taken from a content type, a
 * content URI and a DCF meta header. The two convenience constructors pull these three pieces out
 * of a DcfInputStream or a DcfRawHeader and delegate to the main constructor. The rights issuer
 * and the icon URI pass through RightsAcquisition.translateRightsIssuer. All other header values
 * are stored as read, and absent keys keep whatever header.get returns.
 */
package jp.co.ixnerex.drm.android.pub;

import jp.co.ixnerex.drm.android.RightsAcquisition;
import jp.co.ixnerex.drm.android.dcfpack.DcfInputStream;
import jp.co.ixnerex.drm.android.dcfpack.DcfMetaHeader;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;

public class WsdMetadata {

	/** コンテンツタイプ */
	public final String contentType;
	
	/** このコンテンツのキーとなるURI */
	public final String contentUri;
	
	/** コンテンツ名 */
	public final String contentName;
	
	/** コンテンツの説明 */
	public final String contentDescription;
	
	/** コンテンツのベンダー */
	public final String contentVendor;
	
	/** ライセンスの取得先 */
	public final String rightsIssuer;
	
	/** アイコンのURI */
	public final String iconUri;
	
	/** 関連するリンクのURI */
	public final String linkUri;
	
	/** ビットレート */
	public final String bitRate;
	
	/** 単体利用可能コンテンツ一覧 */
	public final String split;
	
	/** パッケージID */
	public final String packageId;
	
	/** パッケージIDが無ければコンテンツURIを返す */
	public String getPackageUrn() {
		// For example, a header without a package ID yields the content URI itself.
		return packageId == null ? contentUri : packageId;
	}
	
	/**
	 * The header is dereferenced at once, so it must not be null.
	 */
	public WsdMetadata(String contentType, String contentUri, DcfMetaHeader header) {
		this.contentType = contentType;
		this.contentUri = contentUri;
		this.contentName = header.get(DcfMetaHeader.Key.Name);
		this.contentDescription = header.get(DcfMetaHeader.Key.Description);
		this.contentVendor = header.get(DcfMetaHeader.Key.Vendor);
		this.rightsIssuer = RightsAcquisition.translateRightsIssuer(
				header.get(DcfMetaHeader.Key.RightsIssuer));
		// The icon URI goes through the same translation as the rights issuer, not just a plain
		// copy.
		this.iconUri = RightsAcquisition.translateRightsIssuer(
				header.get(DcfMetaHeader.Key.IconUri));
		this.linkUri = header.get(DcfMetaHeader.Key.LinkUri);
		this.bitRate = header.get(DcfMetaHeader.Key.BitRate);
		this.split = header.get(DcfMetaHeader.Key.Split);
		this.packageId = header.get(DcfMetaHeader.Key.PackageId);
	}
	
	public WsdMetadata(DcfInputStream dcfInput) {
		this(dcfInput.getContentType(), dcfInput.getContentUri(), dcfInput.getMetaHeader());
	}
	
	public WsdMetadata(DcfRawHeader dcfHeader) {
		this(dcfHeader.type, dcfHeader.uri, dcfHeader.meta);
	}
}
