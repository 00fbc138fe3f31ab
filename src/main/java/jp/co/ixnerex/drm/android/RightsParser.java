/*
 * Fills a RightsInfo and a user id from a rights XML document read with a pull parser, and stamps
 * issued with the current time. Elements are matched by name wherever they nest, and a later
 * element with the same name overwrites an earlier one. parse reports success only when both a key
 * value and a non-empty uid were found.
 */
package jp.co.ixnerex.drm.android;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;

import jp.co.ixnerex.toolbox.util.TbLog;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.ISOPeriodFormat;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RightsParser {

	public final TbLog log = TbLog.from("RightsParser", this);

	public String userId;
	public final RightsStore.RightsInfo rights = new RightsStore.RightsInfo();

	// ---------------------------------------------------------------------------

	public boolean parse(XmlPullParser parser) throws XmlPullParserException, IOException {

		try {

			// 発行日時として現在時刻を記録する。
			this.rights.issued = new DateTime();

			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				if (eventType == XmlPullParser.START_TAG) {
					this.log.d(parser.getName());

					if ("KeyValue".equals(parser.getName())) {
						// The element text is Base64; bad input makes decode throw
						// IllegalArgumentException, which is caught below.
						this.rights.keyValue = Base64.decode(parser.nextText(), Base64.DEFAULT);

					} else if ("count".equals(parser.getName())) {
						String text = parser.nextText();
						this.log.d(text);
						// An empty element leaves the field null, which isValid treats as no
						// limit. NumberFormatException from parseInt is an
						// IllegalArgumentException and is caught below, as are the Joda parse
						// failures.
						this.rights.count = TextUtils.isEmpty(text) ? null : Integer.parseInt(text);

					} else if ("start".equals(parser.getName())) {
						String text = parser.nextText();
						this.log.d(text);
						this.rights.start = TextUtils.isEmpty(text) ? null : ISODateTimeFormat.dateTimeParser().parseDateTime(text);

					} else if ("end".equals(parser.getName())) {
						String text = parser.nextText();
						this.log.d(text);
						this.rights.end = TextUtils.isEmpty(text) ? null : ISODateTimeFormat.dateTimeParser().parseDateTime(text);

					} else if ("interval".equals(parser.getName())) {
						String text = parser.nextText();
						this.log.d(text);
						this.rights.interval = TextUtils.isEmpty(text) ? null : ISOPeriodFormat.standard().parsePeriod(text);

					} else if ("uid".equals(parser.getName())) {
						this.userId = parser.nextText();
					}
				}
			}

			return this.rights.keyValue != null
					? !TextUtils.isEmpty(this.userId)
					: false;

		} catch (IllegalArgumentException e) {
			// Malformed values end the parse with false, while XmlPullParserException and
			// IOException still propagate.
			this.log.e(e);
		}

		return false;
	}
}
