/*
 * Wraps a RightsAcquisition.Session for a two-step license exchange. requestFirst makes the first
 * contact, reads a license_url query parameter from the returned Location and stores it without
 * query or fragment. isLicenseUrl and isLicenseRequest then match WebView requests against that
 * stored URL, and requestNext makes the closing contact. Both steps log, then wrap any exception
 * in AcquireRightsFailureException. Until requestFirst has found a license_url, nothing matches.
 */
package jp.co.ixnerex.drm.android.pub;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import java.net.HttpURLConnection;

import jp.co.ixnerex.drm.android.RightsAcquisition;
import jp.co.ixnerex.drm.android.pub.exceptions.AcquireRightsFailureException;
import jp.co.ixnerex.toolbox.util.TbLog;

public class WsdRightsAcquiringSession {
	
	public final RightsAcquisition.Session session;
	
	public final TbLog log = TbLog.from("WsdRightsAcquiringSession", this);
	
	/**
	 * Written by each requestFirst call and reset to null when the response carries no
	 * license_url.
	 */
	public Uri licenseUrl;
	
	public static class Result {
		public final int httpStatusCode;
		public final String httpLocation;
		public Result(int httpStatusCode, String httpLocation) {
			this.httpStatusCode = httpStatusCode;
			this.httpLocation = httpLocation;
		}
		public boolean isHttpStatusCodeOk() {
			return httpStatusCode == HttpURLConnection.HTTP_OK;
		}
	}
	
	/**
	 * The match ignores case, and a null value gives false.
	 */
	public static boolean isWsdrmRightsMimetype(String value) {
		String[] kinds = new String[] {
				"application/x-wsdrm-protected-rights",
				"application/x-wsdrm-rights",
				"application/vnd.wsdrm-rights",
		};
		for (String kind: kinds) {
			if (kind.equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}
	
	public static String formatResult(Result result) {
		return String.format("[%s %s]", result.httpStatusCode, result.httpLocation);
	}
	
	public Uri getLicenseUrl() {
		return licenseUrl;
	}
	
	public boolean isLicenseUrl(Uri uri) {
		if (uri == null) {
			return false;
		}
		Uri lic = licenseUrl;
		if (lic == null) {
			return false;
		}
		// クエリとフラグメントを除いたURIが license_url に該当か
		return lic.compareTo(uri.buildUpon().clearQuery().fragment(null).build()) == 0;
	}
	
	public boolean isLicenseRequest(WebResourceRequest request) {
		if (request == null) {
			return false;
		}
		// WebResourceRequest getMethod and getUrl exist only from API 21, so older devices never
		// match.
		if (Build.VERSION.SDK_INT < 21) {
			return false;
		}
		String requestMethod = request.getMethod();
		// A null method is treated like GET; any other method is rejected.
		if (requestMethod != null && !requestMethod.equalsIgnoreCase("GET")) {
			return false;
		}
		return isLicenseUrl(request.getUrl());
	}
	
	public WsdRightsAcquiringSession(Context context) {
		this.session = RightsAcquisition.newSession(context);
	}
	
	/**
	 * ライセンス要求時に、最初のコンタクト。
	 */
	public Result requestFirst(String packageUrn) throws AcquireRightsFailureException {
		try {
			log.d("requestFirst: begin");
			Result result = session.contactFirst(packageUrn);
			String httpLocation = result.httpLocation;
			// This local shadows the field and is always stored below, so a response without a
			// usable Location clears the previous license URL.
			Uri licenseUrl = null;
			if (httpLocation != null) {
				Uri location = Uri.parse(httpLocation);
				String inner = location.getQueryParameter("license_url");
				if (inner != null) {
					Uri u = Uri.parse(inner);
					licenseUrl = u.buildUpon().clearQuery().fragment(null).build();
				}
			}
			this.licenseUrl = licenseUrl;
			log.d("requestFirst: end %s", formatResult(result));
			return result;
		} catch (Exception e) {
			log.d("requestFirst: failure %s", e.getMessage());
			throw new AcquireRightsFailureException(e);
		}
	}
	
	/**
	 * ライセンス要求時の次のコンタクト。
	 */
	public Result requestNext(String packageUrn) throws AcquireRightsFailureException {
		try {
			log.d("requestNext: begin");
			// The second step calls contactLast on the same session object used by requestFirst.
			Result result = session.contactLast(packageUrn);
			log.d("requestNext: end %s", formatResult(result));
			return result;
		} catch (Exception e) {
			log.d("requestNext: failure %s", e.getMessage());
			throw new AcquireRightsFailureException(e);
		}
	}
}
