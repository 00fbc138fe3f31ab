/*
 * Defines the stored value of a resume point, its string codec, and the rule that decides which
 * entries survive compaction. Each entry holds a playback position, a serial taken from a
 * SerialManager and a creation time. ValueFormat turns an entry into a ", "-separated string and
 * parses it back. compactor() returns a policy with capacity 100 whose Divider keeps only entries
 * above a serial cut-off.
 */
package com.galratix.app.player.resume;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ResumeStock {

	static abstract class SerialManager {

		/**
		 * Stamps the entry with the next serial and the current wall-clock time in milliseconds.
		 */
		EntryValue newEntry(int position) {
			return new EntryValue(position, nextSerial(), System.currentTimeMillis());
		}

		abstract int nextSerial();
	}

	static class EntryValue {
		final int position;
		final int serial;
		final long date;

		EntryValue(int position, int serial, long date) {
			this.position = position;
			this.serial = serial;
			this.date = date;
		}
	}

	static class ValueFormat {
		/**
		 * The same text is compiled as a regex for splitting; ", " has no regex metacharacters, so
		 * it matches literally.
		 */
		private final static String separator = ", ";
		private final static Pattern pattern = Pattern.compile(separator);

		private ValueFormat() {
			;// nop
		}

		static String apply(EntryValue entry) {
			return TextUtils.join(separator, new Object[] { entry.position,
					entry.serial, entry.date });
		}

		/* null または要素不足なら null */
		static EntryValue unapply(String text) {
			// Fields past the third are ignored; a non-numeric field throws NumberFormatException
			// instead of giving null.
			EntryValue value = null;
			if ((text != null)) {
				String[] elms = TextUtils.split(text, pattern);
				if (3 <= elms.length) {
					value = new EntryValue(Integer.parseInt(elms[0]),
							Integer.parseInt(elms[1]), Long.parseLong(elms[2]));
				}
			}
			return value;
		}
	}

	static class EntryPair {
		final String key;
		final EntryValue value;

		EntryPair(String keyName, EntryValue entryValue) {
			key = keyName;
			value = entryValue;
		}
	}

	private ResumeStock() {
		;// nop
	}

	/////// Function Implementation + Inner Type ///////

	static Compactor compactor() {
		return new ByCapacity(100);
	}

	interface Compactor {
		Divider partition(List<EntryPair> source);
	}

	interface Divider {
		boolean apply(EntryPair entry);
	}

	private static class ByCapacity implements Compactor {

		final int capacity;

		ByCapacity(int cap) {
			this.capacity = cap;
		}

		@Override
		public Divider partition(List<EntryPair> source) {
			// Example: 103 entries with capacity 100 give exceeded 3; after sorting, serials[2] is
			// the third-smallest serial, and only entries above it are kept, dropping the three
			// lowest when serials are distinct.
			int exceeded = source.size() - capacity;
			if (exceeded <= 0) {
				return trueDivider();
			} else {
				int[] serials = new int[source.size()];
				{
					int i = 0;
					for (ResumeStock.EntryPair pair : source) {
						serials[i] = pair.value.serial;
						i++;
					}
				}
				Arrays.sort(serials);
				// Entries sharing the cut-off serial are all dropped, so fewer than capacity may
				// remain.
				return greaterDivider(serials[exceeded - 1]);
			}
		}

		/**
		 * Keeps every entry when the list is within capacity.
		 */
		static Divider trueDivider() {
			return new Divider() {
				public boolean apply(EntryPair _entry) {
					return true;
				}
			};
		}

		static Divider greaterDivider(final int base) {
			return new Divider() {
				public boolean apply(EntryPair entry) {
					// Strictly greater, so an entry equal to the cut-off is not kept.
					return base < entry.value.serial;
				}
			};
		}
	}

}
