/*
 * Persists per-login playback resume positions in a private SharedPreferences file. Each position
 * is stored under a "s!"-prefixed key as a ValueFormat string holding position, serial and
 * timestamp. The serial counter is stored under its own "!!"-prefixed key, so it is never read
 * back as an entry. update writes or removes an entry, and or0 and orNull read one back. compact
 * loads every entry, asks the ResumeStock compactor which to keep, and removes the rest in one
 * commit.
 */
package com.galratix.app.player.resume;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * 中断ポイントをストックします。<br/>
 * 中断/再開ポイントの情報を永続化します。
 */
public class ResumeStore {

	/**
	 * Bookkeeping keys use this prefix, which differs from StockKey's, so getAllStock does not
	 * pick them up.
	 */
	private final static String SysPrefix = "!!";
	private final TbLog mLog = TbLog.from("ResumeStore", this);
	final SharedPreferences mPref;

	private final ResumeStock.SerialManager mSerialMan = new ResumeStock.SerialManager() {
		@Override
		int nextSerial() {
			SharedPreferences pref = ResumeStore.this.mPref;
			// The counter starts at 0 when absent, so the first serial is 1; it is committed at
			// once so the next call sees the increment.
			int serial = pref.getInt(SysPrefix + "serial", 0) + 1;
			pref.edit().putInt(SysPrefix + "serial", serial).commit();
			return serial;
		}
	};

	private ResumeStore(SharedPreferences pref) {
		this.mPref = pref;
	}

	public static ResumeStore from(Context context, String name) {
		// Uses the application context, so the store does not hold on to the caller's context.
		return new ResumeStore(context.getApplicationContext()
				.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/** 無い時は 0 を返します。 */
	public int or0(String loginName) {
		ResumeStock.EntryValue stock = getStockOrNull(loginName);
		// update never stores 0, so 0 here means either no entry or an unparsable one.
		return (stock == null) ? 0 : stock.position;
	}

	/** 無い時は null を返します。 */
	public Integer orNull(String loginName) {
		ResumeStock.EntryValue stock = getStockOrNull(loginName);
		return (stock == null) ? null : stock.position;
	}

	/** null時は Exception出さず無視 */
	public void update(String loginName, int position) {
		if (loginName != null) {
			String key = StockKey.apply(loginName);
			mLog.i(String.format("update(): %s <- %s", position, loginName));
			SharedPreferences.Editor e = mPref.edit();
			// Removing the key means later reads give 0 from or0 and null from orNull.
			if (position == 0) // 0 なら削除：
			{
				e.remove(key);
			} else {
				// formatValue commits the serial counter on its own, before this editor commits
				// the entry.
				e.putString(key, formatValue(position));
			}
			e.commit();
		}
	}

	/** [重] */
	public void compact() {
		// Every preference entry is read and parsed and all serials are sorted, so cost grows with
		// the number of stored entries.
		List<ResumeStock.EntryPair> all = getAllStock();
		List<ResumeStock.EntryPair> discards = filterNot(all,
				ResumeStock.compactor().partition(all));
		mLog.i(String.format("compact(): discarding %s / %s.",
				discards.size(), all.size()));
		if (!discards.isEmpty()) {
			SharedPreferences.Editor e = mPref.edit();
			for (ResumeStock.EntryPair discard : discards) {
				e.remove(discard.key);
			}
			e.commit();
		}
	}

	/////// I/O Format ///////

	private String formatValue(int position) {
		ResumeStock.EntryValue value = mSerialMan.newEntry(position);
		return ResumeStock.ValueFormat.apply(value);
	}

	/////// I/O ///////

	/**
	 * 無ければ null を返す
	 */
	private ResumeStock.EntryValue getStockOrNull(String loginName) {
		if (loginName != null) {
			String key = StockKey.apply(loginName);
			String text = mPref.getString(key, null);
			return ResumeStock.ValueFormat.unapply(text);
		}
		return null;
	}

	private List<ResumeStock.EntryPair> getAllStock() {
		List<ResumeStock.EntryPair> seq = new ArrayList<ResumeStock.EntryPair>();
		// Non-string values, keys without the stock prefix and strings with too few fields are
		// skipped; a non-numeric field throws from unapply.
		for (Map.Entry<String, ?> entry : mPref.getAll().entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				if (StockKey.unapply(key)) {
					ResumeStock.EntryValue stock = ResumeStock.ValueFormat
							.unapply((String) value);
					if (stock != null) {
						seq.add(new ResumeStock.EntryPair(key, stock));
					}
				}
			}
		}
		return seq;
	}

	private List<ResumeStock.EntryPair> filterNot(
			List<ResumeStock.EntryPair> source,
			ResumeStock.Divider disableDivider) {
		List<ResumeStock.EntryPair> seq = new ArrayList<ResumeStock.EntryPair>();
		for (ResumeStock.EntryPair pair : source) {
			// Inverted test: true from the Divider means keep, so only false results are
			// collected.
			if (!disableDivider.apply(pair)) {
				seq.add(pair);
			}
		}
		return seq;
	}

	/** Prefix/Extract として扱う。 */
	private static class StockKey {
		static final String Prefix = "s!";

		/**
		 * Prefixing separates stock keys from bookkeeping keys in the shared file.
		 */
		static String apply(String name) {
			return Prefix + name;
		}

		static boolean unapply(String key) {
			return key.startsWith(Prefix);
		}
	}

}
