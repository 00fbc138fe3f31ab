/*
 * Converts between the API's date-time text and Calendar, and formats short display strings.
 * Parsing uses the unpadded pattern, which also reads zero-padded text, and gives null for null or
 * unreadable input; output uses the padded pattern or M/d H:mm. Each call makes its own
 * SimpleDateFormat, since that class keeps mutable state while parsing and formatting.
 */
package com.galratix.app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * APIの日時文字列(yyyy-MM-dd HH:mm:ss)と Calendar の変換
 */
public final class DmmDate {

    /**
     * The form convertDate(Calendar) writes, e.g. hour 9, minute 3, second 7 as 09:03:07.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** ゼロ埋めのない日時(yyyy-M-d H:m:s)も読む */
    private static final String PARSE_FORMAT = "yyyy-M-d H:m:s";
    /**
     * Minutes are padded but month, day and hour are not, e.g. 9:03 for hour 9 and minute 3.
     */
    private static final String DISPLAY_FORMAT = "M/d H:mm";

    private DmmDate() {
    }

    /**
     * 日時文字列を Calendar にする。読めなければ null
     */
    public static Calendar convertDate(String targetDate) {
        return convertDate(targetDate, new SimpleDateFormat(PARSE_FORMAT, Locale.JAPAN));
    }

    public static Calendar convertDate(String targetDate, SimpleDateFormat format) {
        if (targetDate == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(targetDate));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日付に時・分・秒を与えた Calendar
     */
    public static Calendar convertDate(String targetDate, int hour, int minute, int second) {
        // Parses with the unpadded pattern, then overwrites the time and clears milliseconds, so
        // only the date part of targetDate survives.
        Calendar calendar = convertDate(targetDate);
        if (calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    public static String convertDate(Calendar calendar) {
        return new SimpleDateFormat(FORMAT, Locale.JAPAN).format(calendar.getTime());
    }

    /**
     * 日時文字列として読めるか
     */
    public static boolean checkFormat(String targetDate) {
        return convertDate(targetDate) != null;
    }

    /**
     * 開場日時の表示文字列
     */
    public static String createGateOpenDate(String gateOpen) {
        return toDisplay(gateOpen);
    }

    /**
     * ライブ開始日時の表示文字列
     */
    public static String createLiveStartTime(String liveBegin) {
        return toDisplay(liveBegin);
    }

    private static String toDisplay(String date) {
        Calendar calendar = convertDate(date);
        if (calendar == null) {
            // Null or unreadable input is shown as an empty string rather than null.
            return "";
        }
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.JAPAN).format(calendar.getTime());
    }
}
