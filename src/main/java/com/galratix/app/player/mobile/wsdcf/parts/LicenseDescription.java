/*
 * Turns DRM license constraints into user-facing text lines. When there are no constraints, a
 * single not-acquired message is returned. Otherwise a local builder reads the term state and the
 * remaining-count state once and picks one or two lines from them. getJoinedText joins those lines
 * with a separator the caller supplies. Dates and times are formatted with the context's locale
 * settings.
 */
package com.galratix.app.player.mobile.wsdcf.parts;

import android.content.Context;
import android.text.TextUtils;

import com.galratix.app.player.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.ixnerex.drm.android.pub.WsdConstraints;

public class LicenseDescription {

	/**
	 * Copies the varargs into a new list; a null element, such as one returned by termText or
	 * countText, is kept in the list as is.
	 */
	private static Iterable<String> toSeq(String... args) {
		ArrayList<String> seq = new ArrayList<String>();
		for (String s : args) {
			seq.add(s);
		}
		return seq;
	}

	private final Context context;

	public LicenseDescription(Context ctx) {
		this.context = ctx;
	}

	public String getJoinedText(String sep, WsdConstraints constraints) {
		return TextUtils.join(sep, getTextSeq(constraints));
	}

	public Iterable<String> getTextSeq(WsdConstraints constraints) {

		if (constraints == null) {
			return toSeq(getString(R.string.wsdrm_typical_licenseNotAcquired));
		}

		// The term and count states are read once in the constructor, so every branch below works
		// from the same pair of states.
		class ConstraintTextBuilder {

			final WsdConstraints.TermState term;
			final WsdConstraints.CountState count;

			ConstraintTextBuilder() {
				this.term = constraints.term.getState();
				this.count = constraints.getCountState();
			}

			String termText() {
				switch (term) {
				case AFTER_END:
					return getString(R.string.wsdrm_typical_licenseExpired);
				case BEFORE_START:
					return getString(R.string.wsdrm_typical_licenseBefore);
				// Only this state formats an end date, using separate date and time formatters for
				// the two placeholders.
				case INSIDE: {
					Date end = constraints.term.getEndDateOrNull();
					return context.getString(R.string.wsdrm_typical_licenseUntil,
							date().format(end), time().format(end));
				}
				}
				return null;
			}

			String countText() {
				switch (count) {
				case NO_MORE:
					return getString(R.string.wsdrm_typical_licenseRemainingCount0);
				case REMAINING: {
					return context.getString(R.string.wsdrm_typical_licenseRemainingCountN,
							constraints.remainingCount);
				}
				}
				return null;
			}

			/**
			 * Checks run in order: both unlimited gives never-expire; one side unlimited gives
			 * only the other side's text; otherwise an expired term or zero count gives
			 * not-effective; else two lines. For example, term INSIDE with count REMAINING yields
			 * the end date then the count, and AFTER_END with UNLIMITED count yields the expired
			 * text, not not-effective.
			 */
			Iterable<String> dualMatch() {
				if (term == WsdConstraints.TermState.UNLIMITED
						&& count == WsdConstraints.CountState.UNLIMITED) {
					return toSeq(getString(R.string.wsdrm_typical_licenseNeverExpire));
				} else if (term == WsdConstraints.TermState.UNLIMITED) {
					return toSeq(countText());
				} else if (count == WsdConstraints.CountState.UNLIMITED) {
					return toSeq(termText());
				} else if (term == WsdConstraints.TermState.AFTER_END
						|| count == WsdConstraints.CountState.NO_MORE) {
					return toSeq(getString(R.string.wsdrm_typical_licenseNotEffective));
				} else {
					return toSeq(termText(), countText());
				}
			}
		}
		return new ConstraintTextBuilder().dualMatch();
	}

	private String getString(int resId) {
		return context.getString(resId);
	}

	/**
	 * A new formatter is built on each call from the context's date settings.
	 */
	private DateFormat date() {
		return android.text.format.DateFormat.getDateFormat(context);
	}

	private DateFormat time() {
		return android.text.format.DateFormat.getTimeFormat(context);
	}
}
