/*
 * Fetches a license for one piece of DRM content. apply sends an HTTP GET to the entry's rights
 * issuer with a user agent from appendUserAgent, reads the key and usage limits out of the XML
 * reply, and saves them in a RightsStore under the content URI. The parse helpers turn empty
 * element text into null, so absent limits stay unset. isCancelled is checked between parser
 * events and before saving; here it returns false, so only an overriding subclass can cancel.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;

import jp.co.ixnerex.drm.android.pub.utility.ClientIdStore;
import jp.co.ixnerex.drm.android.pub.utility.HttpUserAgent;
import jp.co.ixnerex.toolbox.util.TbLog;

import net.iharder.Base64;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.ISOPeriodFormat;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * ライセンス取得タスク.
 * 
 */
public class AcquireRightsTask {
	private final TbLog log = TbLog.from("AcquireRightsTask", this);
	
	final private Context context;

	/**
	 * ライセンス取得対象の情報.
	 */
	static public class Entry {
		/**
		 * DCFのコンテンツURI.
		 */
		public final String contentUri;
		/**
		 * 権利情報発行サービスのURI.
		 */
		public final String rightsIssuer;
		
		/**
		 * 
		 * @param contentUri   DCFのコンテンツURI
		 * @param rightsIssuer 権利情報発行サービスのURI
		 */
		public Entry(String contentUri, String rightsIssuer) {
			this.contentUri   = contentUri;
			this.rightsIssuer = rightsIssuer;
		}
	}
	
	/**
	 * @param context アプリケーションコンテキスト
	 */
	public AcquireRightsTask(Context context) {
		// Keeps the application context rather than the caller's, so a long request does not hold
		// on to an activity.
		this.context = context.getApplicationContext();
	}
	
	/**
	 * ライセンス取得処理.
	 * 
	 * @param entry {@link Entry}
	 * @return 成功したら<code>true</code>
	 */
	public boolean apply(Entry entry) {
		boolean result = false;
		RightsStore  store = new RightsStore(context);
		log.d("entry.rightsIssuer=" + entry.rightsIssuer);
		HttpClient   client = new DefaultHttpClient();
		String userAgent = AcquireRightsTask.appendUserAgent(context, null);
		log.d("http.useragent=" + userAgent);
		client.getParams().setParameter("http.useragent", userAgent);
		HttpGet      getter = new HttpGet();
		try {
			getter = new HttpGet(entry.rightsIssuer);
			HttpResponse response = client.execute(getter);
			RightsStore.RightsInfo rightsInfo = new RightsStore.RightsInfo();
			rightsInfo.setAcquiredTime(new DateTime());
			XmlPullParser xmlPull = Xml.newPullParser();
			xmlPull.setInput(response.getEntity().getContent(), "UTF-8");
			// Only start tags with the five known names are read; others are passed over by later
			// next() calls, and a repeated element calls its setter once per occurrence.
			for (int type = xmlPull.getEventType();
				     type != XmlPullParser.END_DOCUMENT; type = xmlPull.next()) {
				if (isCancelled()) {
					return false;
				}
				switch (type) {
				case XmlPullParser.START_TAG:
					log.d("XmlPullParser.START_TAG: " + xmlPull.getName());
					if ("KeyValue".equals(xmlPull.getName())) {
						// nextText reads the element's text; the key arrives Base64-encoded and is
						// stored as the decoded bytes.
						rightsInfo.setKeyValue(Base64.decode(xmlPull.nextText()));
					}
					else if ("count".equals(xmlPull.getName())) {
						rightsInfo.setCount(parseInt(xmlPull.nextText()));
					}
					else if ("start".equals(xmlPull.getName())) {
						rightsInfo.setStart(parseDateTime(xmlPull.nextText()));
					}
					else if ("end".equals(xmlPull.getName())) {
						rightsInfo.setEnd(parseDateTime(xmlPull.nextText()));
					}
					else if ("interval".equals(xmlPull.getName())) {
						rightsInfo.setInterval(parsePeriod(xmlPull.nextText()));
					}
					break;
				}
			}
			// The key value is the only required element: without it the reply counts as a failure
			// and nothing is saved. A found key makes the result true even when cancellation skips
			// the save.
			if (rightsInfo.getKeyValue() != null) {
				if (!isCancelled()) {
					store.save(entry.contentUri, rightsInfo);
				}
				result = true;
			}
		}
		catch (IOException e) {}
		catch (XmlPullParserException e) {
		}
		catch (IllegalArgumentException e) {
			// Reached when a count is not an integer (NumberFormatException is an
			// IllegalArgumentException), when a date or period is not valid ISO text, or when
			// HttpGet cannot parse the issuer URI.
			log.e(e);
		}
		finally {
			// Runs on every exit, including the early cancellation return, and releases the
			// request's connection.
			getter.abort();
		}
		return result;
	}

	/**
	 * キャンセルされたか否かを判定して返す.
	 * 
	 * @return キャンセルされたら<code>true</code>
	 */
	public boolean isCancelled() {
		return false;
	}

	private DateTime parseDateTime(String value) {
		log.d("parseDateTime: " + ((value == null) ? "(null)" : value));
		// Joda's general ISO 8601 parser accepts date-only and date-time text and throws
		// IllegalArgumentException on anything else.
		return TextUtils.isEmpty(value)
				                ? null
				                : ISODateTimeFormat.dateTimeParser().parseDateTime(value);
	}

	private Integer parseInt(String value) {
		log.d("parseInt: " + ((value == null) ? "(null)" : value));
		return TextUtils.isEmpty(value)
				                ? null
				                : Integer.parseInt(value);
	}

	private Period parsePeriod(String value) {
		log.d("parsePeriod: " + ((value == null) ? "(null)" : value));
		// Uses the standard ISO period syntax, so "PT1H" becomes one hour.
		return TextUtils.isEmpty(value)
				                ? null
				                : ISOPeriodFormat.standard().parsePeriod(value);
	}

	/**
	 * User-Agentを生成して返す.
	 * 
	 * @param context アプリケーションコンテキスト
	 * @param current 現行User-Agent
	 * @return User-Agent
	 */
	static public String appendUserAgent(Context context, String current) {
		String deviceId   = ClientIdStore.fromDefault(context, "wsdrm_client_id").getId();
		String appRegId   = ClientIdStore.fromDefaultApp(context).getId();
		HttpUserAgent useragent = new HttpUserAgent(context, appRegId);
		String userAgent = useragent.makeStringForBrowser(current);
		// Appends the fixed DRM tag with the device id inside literal braces, so an id abc ends
		// the string with "({abc})".
		userAgent += " IxneRex DRM ({" + deviceId + "})";
		return userAgent;
	}

	/**
	 * WSDRMライセンスの MIME type か否か.
	 * 
	 * @param type MIME type
	 * @return WSDRMライセンス<code>true</code>
	 */
	static public boolean isMimetypeWsdrmRights(final String type) {
		// Case-insensitive match against the two license MIME types; type must not be null because
		// it is the receiver of both calls.
		return (type.equalsIgnoreCase("application/x-wsdrm-rights")
		     || type.equalsIgnoreCase("application/vnd.wsdrm-rights"));
	}
}
