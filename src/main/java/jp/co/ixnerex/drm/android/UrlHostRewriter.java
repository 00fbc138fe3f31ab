/*
 * Rewrites a URL string. Two fixed host names are mapped to new ones, then plain http to a host
 * ending in one of allowedSuffixes becomes https. The URL is rebuilt only when something changed;
 * otherwise the input string is returned as is.
 */
package jp.co.ixnerex.drm.android;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

/**
 * URLのホスト部分などを書き換えるブラックマジック
 */
public final class UrlHostRewriter {

	// ---------------------------------------------------------------------------

	// HTTPSに切り替えるホスト名のサフィックス
	public final String[] allowedSuffixes = { ".media-a.example", ".media-b.example" };

	// ---------------------------------------------------------------------------

	//
	// URLをチェィンジする
	//
	public String rewriteUrl(String url) throws URISyntaxException {
		URI u = new URI(url);

		// このホスト名取得
		String hostName = u.getHost();

		//
		// 必要ならホスト名を置換する。
		//
		if (hostName != null) {
			
			if (hostName.equals("api.legacy-host.example")) {
				hostName = "api.media-a.example";
			} else if (hostName.equals("api-staging.legacy-host.example")) {
				hostName = "api-staging.media-a.example";
			}
		}
		
		// そのスキーム
		String scheme = u.getScheme();

		// HTTPなら、HTTPSにSchemeをチェンジ
		if (scheme != null && scheme.equals("http")) {
			if (hostName != null && Arrays.stream(allowedSuffixes).anyMatch(hostName::endsWith)) {
				scheme = "https";
			}
		}

		//
		// ホスト名かスキームが変わった場合はURIを組み立て直す。
		//
		if (hostName != u.getHost()
				|| scheme != u.getScheme()) {
			String authority = u.getRawAuthority();
			if (hostName != u.getHost()) {
				// Replacing text inside the raw authority keeps any user info and port.
				authority = authority.replace(u.getHost(), hostName);
			}
			return new URI(
					scheme + "://" + authority
					+ u.getRawPath()
					+ (u.getRawQuery() != null ? "?" + u.getRawQuery() : "")
					+ (u.getRawFragment() != null ? "#" + u.getRawFragment() : "")).toString();
		}

		// 変更がなければそのまま返す。
		return url;
	}
}
