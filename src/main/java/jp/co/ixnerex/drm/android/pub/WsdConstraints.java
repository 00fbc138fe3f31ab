/*
 * Models a license's usage limits as an optional remaining-use count plus a required validity Term
 * stored as epoch milliseconds. isEffective combines the count state with the term's state at the
 * current time. A null count means no count limit. A license without a period must pass
 * Term.empty, because the constructor rejects a null term.
 */
package jp.co.ixnerex.drm.android.pub;

import java.util.Date;

public class WsdConstraints {
	
	/** 残り回数（nullは無制限） */
	public final Integer remainingCount;
	
	/** 期間制約。 */
	public final Term term;
	
	public WsdConstraints(Integer remainingCount, Term term) {
		if (term == null) {
			throw new NullPointerException();
		}
		this.remainingCount = remainingCount;
		this.term = term;
	}
	
	public CountState getCountState() {
		if (remainingCount == null) {
			return CountState.UNLIMITED;
		}
		// A count of zero or below is treated as exhausted.
		return (remainingCount > 0) ? CountState.REMAINING : CountState.NO_MORE;
	}
	
	/**
	 * False only when the count is exhausted or the current time lies outside the term. UNLIMITED
	 * and REMAINING counts, and UNLIMITED and INSIDE terms, all pass.
	 */
	public boolean isEffective() {
		switch (getCountState()) {
		case NO_MORE:
			return false;
		default:
			break;
		}
		switch (term.getState()) {
		case BEFORE_START: // fall through
		case AFTER_END:
			return false;
		default:
			break;
		}
		return true;
	}
	
	public static final class Term {
		
		public final Long start;
		public final Long end;
		
		/**
		 * A shared instance with no bounds; make returns it whenever both dates are null.
		 */
		public static final Term empty = new Term(null, null);
		
		public static Term make(Date start, Date end) {
			if (start == null && end == null) {
				return empty;
			}
			return new Term(
					(start == null) ? null : start.getTime(),
					(end == null) ? null : end.getTime());
		}
		
		public Term(Long start, Long end) {
			this.start = start;
			this.end = end;
		}
		
		/**
		 * Compares by value rather than by Long identity. Two nulls are equal, and a null against
		 * a number is unequal.
		 */
		public static boolean sameMillis(Long a, Long b) {
			if (a == null || b == null) {
				return a == b;
			}
			return a.longValue() == b.longValue();
		}
		
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Term)) {
				return false;
			}
			Term other = (Term)obj;
			return sameMillis(start, other.start)
					&& sameMillis(end, other.end);
		}
		
		public boolean isEmpty() {
			return start == null && end == null;
		}
		
		public Date getEndDateOrNull() {
			return (end == null) ? null : new Date(end);
		}
		
		public Date getStartDateOrNull() {
			return (start == null) ? null : new Date(start);
		}
		
		public TermState getState() {
			return getState(null);
		}
		
		/**
		 * The start is inclusive and the end is exclusive. With start 1000 and end 2000, now 999
		 * gives BEFORE_START, 1500 gives INSIDE and 2000 gives AFTER_END. With only a start set,
		 * any now at or after it gives UNLIMITED.
		 */
		public TermState getState(Long now) {
			if (isEmpty()) {
				return TermState.UNLIMITED;
			}
			// A null now uses the device clock at the moment of the call.
			long n = (now == null) ? (new Date()).getTime() : now.longValue();
			if (start != null && n < start) {
				return TermState.BEFORE_START;
			}
			if (end == null) {
				return TermState.UNLIMITED;
			}
			return (n < end) ? TermState.INSIDE : TermState.AFTER_END;
		}
	}
	
	public static enum CountState {
		/** 回数制約なし */
		UNLIMITED,
		/** 残回数あり */
		REMAINING,
		/** 残回数なし */
		NO_MORE
	}
	
	/** 期間制約状態。 */
	public static enum TermState {
		/** 期間制約なし */
		UNLIMITED,
		/** 開始が未来 */
		BEFORE_START,
		/** 開始・終了の間 */
		INSIDE,
		/** 終了が過去 */
		AFTER_END,
	}
}
