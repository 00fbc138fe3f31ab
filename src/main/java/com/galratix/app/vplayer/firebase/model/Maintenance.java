/*
 * Models the Firestore maintenance notice and answers timing questions about its display window.
 * Each check turns the start and end Timestamps into Calendars and compares epoch milliseconds
 * with the current clock. The clock is read afresh on every call, so results change as time
 * passes.
 */
package com.galratix.app.vplayer.firebase.model;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.PropertyName;

import java.util.Calendar;

public class Maintenance {
    public static final String DOCUMENT_ID = "maintenance";

    @PropertyName("commit")
    private boolean commit = false;

    @PropertyName("_display_start")
    private Timestamp displayStart = Timestamp.now();

    @PropertyName("_display_end")
    private Timestamp displayEnd = Timestamp.now();

    @PropertyName("_url")
    private String url = "";

    public boolean isCommit() {
        return commit;
    }

    @PropertyName("_display_start")
    public Timestamp getDisplayStart() {
        return displayStart;
    }

    @PropertyName("_display_end")
    public Timestamp getDisplayEnd() {
        return displayEnd;
    }

    @PropertyName("_url")
    public String getUrl() {
        return url;
    }

    public boolean isShowing() {
        long now = getNowInMs();
        long start = getStartCalendar().getTimeInMillis();
        long end = getEndCalendar().getTimeInMillis();
        // Half-open window: with start 10:00 and end 11:00, 10:00 counts as showing and 11:00 does
        // not.
        return start <= now && now < end;
    }

    private Calendar getStartCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(displayStart.toDate());
        return cal;
    }

    private Calendar getEndCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(displayEnd.toDate());
        return cal;
    }

    private long getNowInMs() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public boolean isValidDisplayDuration() {
        // Strict comparison: equal start and end count as an invalid duration.
        return getStartCalendar().before(getEndCalendar());
    }

    public long getWaitingMsToStart() {
        long start = getStartCalendar().getTimeInMillis();
        long now = getNowInMs();
        // Positive before the start, zero or negative once it has passed; a start 5000 ms away
        // returns 5000, so isShowInFuture is true.
        return start - now;
    }

    public boolean isShowInFuture() {
        return getWaitingMsToStart() > 0;
    }
}
