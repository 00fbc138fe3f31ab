/*
 * Date and time helpers for server strings in "yyyy-MM-dd HH:mm:ss" form. getServerTime fetches
 * the server's current date into the static currentTime field, which isSameTime and getCurrentTime
 * read afterwards, so before a successful fetch they give false and null. convertString2Calendar
 * splits such a string by hand and backs the dateConvert methods, getRankingUpdateTime and the
 * string forms of isBefore, while isValidPeriod and isBeforeTime parse with SimpleDateFormat and
 * turn parse failures into false. Formatting and parsing use the device's default time zone and
 * locale.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.connection.GetServerTimeConnection;
import com.galratix.app.movieplayer.entity.connection.GetServerTimeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import timber.log.Timber;

public class TimeUtil {
    /**
     * Written only by the success callback of getServerTime; being static, every caller shares the
     * last fetched value, and a failed fetch leaves the previous one in place.
     */
    private static String currentTime;

    private TimeUtil() {
    }

    /**
     * Asynchronous: returns at once and reports later through the listener. The request carries an
     * empty parameter map, and VolleyError and DmmApiError failures arrive through separate
     * onErrorResponse overloads.
     */
    public static void getServerTime(Context context, final TimeUtilListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        new GetServerTimeConnection<>(context, params, GetServerTimeEntity.class, new DmmListener<GetServerTimeEntity>() {
            @Override
            public void onResponse(GetServerTimeEntity entity) {
                // The value is stored before onFinished runs, so the listener can read it through
                // getCurrentTime or isSameTime.
                currentTime = entity.currentDate;
                listener.onFinished();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                listener.onErrorResponse(error);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }).connection();
    }

    public static boolean isSameTime() {
        // 現在時刻
        Date dt = new Date();

        // 表示フォーマットを指定する。
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // 表示形式を指定して文字列を取得する。
        boolean isSame = false;
        try {
            if (currentTime != null) {
                // Both sides are cut to minute precision; parse(String) stops after the minutes
                // and ignores the trailing seconds, so server and device times in the same minute
                // compare equal. Any parse failure is logged and gives false.
                String serverTime = sdf.format(sdf.parse(currentTime));
                // This local shadows the static field for the rest of the block and holds the
                // device time.
                String currentTime = sdf.format(dt);
                if (currentTime.equals(serverTime)) {
                    isSame = true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
        }

        return isSame;
    }

    public static String getCurrentTime() {
        return currentTime;
    }

    public static String getRankingUpdateTime(String mysqlFormatDate) {
        // The weekday name follows the default locale; hours and minutes are unpadded, so 9:05
        // shows as 9時5分.
        SimpleDateFormat convertingFormat = new SimpleDateFormat("M月d日(E) H時m分更新！");
        Calendar calendar = TimeUtil.convertString2Calendar(mysqlFormatDate);

        return convertingFormat.format(calendar.getTime());
    }

    public static Calendar convertString2Calendar(String mysqlFormatDate) {
        String[] dateTime = mysqlFormatDate.split(" ");
        String[] date = dateTime[0].split("-");
        String[] time = dateTime[1].split(":");

        String yearStr = date[0];
        String monthStr = date[1];
        String dayStr = date[2];

        String hour = time[0];
        String minute = time[1];
        String second = time[2];

        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Expects "yyyy-MM-dd HH:mm:ss". Missing parts throw ArrayIndexOutOfBoundsException and
        // non-digits throw NumberFormatException. Months are zero-based, hence -1. The calendar is
        // lenient, so minute 60 rolls into the next hour. The millisecond field is 0.
        cal.set(Integer.valueOf(yearStr), Integer.valueOf(monthStr) - 1, Integer.valueOf(dayStr), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));

        return cal;
    }

    /**
     * Seconds are dropped, not rounded; the other dateConvert methods follow the same
     * parse-then-reformat path.
     */
    public static String dateConvertSlashFormat(String mysqlFormatDate) {
        Calendar cal = TimeUtil.convertString2Calendar(mysqlFormatDate);

        SimpleDateFormat convertingFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return convertingFormat.format(cal.getTime());
    }

    /**
     * Only the hour is kept; minutes and seconds are dropped.
     */
    public static String dateConvertArchiveFormat(String mysqlFormatDate) {
        Calendar cal = TimeUtil.convertString2Calendar(mysqlFormatDate);
        SimpleDateFormat convertingFormat = new SimpleDateFormat("yyyy年MM月dd日 HH時");
        return convertingFormat.format(cal.getTime());
    }

    public static String dateConvertArchiveFormat_minute(String mysqlFormatDate) {
        Calendar cal = TimeUtil.convertString2Calendar(mysqlFormatDate);
        SimpleDateFormat convertingFormat = new SimpleDateFormat("yyyy年MM月dd日 HH時mm分");
        return convertingFormat.format(cal.getTime());
    }

    public static String dateConvertDayOnlyFormat(String mysqlFormatDate) {
        Calendar cal = TimeUtil.convertString2Calendar(mysqlFormatDate);
        SimpleDateFormat convertingFormat = new SimpleDateFormat("yyyy/MM/dd");
        return convertingFormat.format(cal.getTime());
    }

    public static String dateConvertLiveFormat(String mysqlFormatDate) {
        Calendar cal = TimeUtil.convertString2Calendar(mysqlFormatDate);
        SimpleDateFormat convertingFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return convertingFormat.format(cal.getTime());
    }

    /**
     * True only when now lies strictly between start and end, so a time equal to either bound is
     * outside; any empty argument or parse failure gives false.
     */
    public static boolean isValidPeriod(String now, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isValid = false;
        if (!DmmCommonUtil.isEmpty(now) && !DmmCommonUtil.isEmpty(start) && !DmmCommonUtil.isEmpty(end)) {
            try {
                Date dateStart = format.parse(start);
                Date dateEnd = format.parse(end);
                Date dateTime = format.parse(now);
                isValid = dateStart.before(dateTime) && dateEnd.after(dateTime);
            } catch (ParseException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }

        return isValid;
    }

    /**
     * Unlike isValidPeriod, a malformed date here throws from convertString2Calendar instead of
     * giving false.
     */
    public static boolean isBefore(String now, String start) {
        if (!TextUtils.isEmpty(now) && !TextUtils.isEmpty(start)) {
            return isBefore(convertString2Calendar(now), convertString2Calendar(start));
        }
        return false;
    }

    public static boolean isBefore(long now, String start) {
        Calendar calendar = Calendar.getInstance();
        // now is in seconds since the epoch, hence * 1000 for milliseconds.
        calendar.setTimeInMillis(now * 1000);

        if (TextUtils.isEmpty(start)) {
            return false;
        }
        return isBefore(calendar, start);
    }

    public static boolean isBefore(Calendar now, String start) {
        if (TextUtils.isEmpty(start)) {
            return false;
        }
        return isBefore(now, convertString2Calendar(start));
    }

    public static boolean isBefore(Calendar now, Calendar start) {
        if (now == null || start == null) {
            // NOTE: どちらかが null であれば now.before(start) は false になるので同じ挙動となるようにする
            return false;
        }
        return now.before(start);
    }

    /**
     * Here start and end are milliseconds since the epoch: format(Object) takes a Number as epoch
     * milliseconds, and the format and parse round trip cuts them to whole seconds before
     * comparing with now. The bounds are exclusive, as in the string version.
     */
    public static boolean isValidPeriod(String now, long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isValid = false;
        if (!DmmCommonUtil.isEmpty(now)) {
            try {
                Date dateStart = format.parse(format.format(start));
                Date dateEnd = format.parse(format.format(end));
                Date dateTime = format.parse(now);
                isValid = dateStart.before(dateTime) && dateEnd.after(dateTime);
            } catch (ParseException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }

        return isValid;
    }

    /**
     * True when target is strictly earlier than src; equal times, empty input or a parse failure
     * give false.
     */
    public static boolean isBeforeTime(String src, String target) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isBefore = false;
        if (!DmmCommonUtil.isEmpty(src) && !DmmCommonUtil.isEmpty(target)) {
            try {
                Date dateStart = format.parse(src);
                Date dateEnd = format.parse(target);
                isBefore = dateEnd.before(dateStart);
            } catch (ParseException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }

        return isBefore;
    }

    /**
     * Implemented by callers of getServerTime to learn when currentTime is ready or why the fetch
     * failed.
     */
    public interface TimeUtilListener {
        void onFinished();

        void onErrorResponse(VolleyError error);

        void onErrorResponse(DmmApiError error);
    }
}
