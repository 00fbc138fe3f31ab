/*
 * Keeps the server's current time in a static field after an asynchronous fetch, and offers
 * helpers that parse, format and compare time strings. getServerTime sends a request with no
 * parameters. On success it stores the response's date in currentTime and then calls the
 * listener's onFinished; both kinds of error go to the listener unchanged. getCurrentTime and
 * isSameTime read that field, so they give null or false until a fetch has succeeded. The
 * formatting helpers all go through convertString2Calendar, while the period and before-time
 * checks parse with SimpleDateFormat directly.
 */
package com.galratix.app.movieplayer.utility;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.movieplayer.connection.GetServerTimeConnection;
import com.galratix.app.movieplayer.entity.connection.GetServerTimeEntity;
import com.galratix.app.common.DmmCommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Time関係の処理をまとめたUtilClass
 * サーバーから時刻を取得して保持する
 */
public class TimeUtil {
    /**
     * Holds the last server time string. It is null until getServerTime succeeds, each later
     * success overwrites it, and being static it is shared by every caller.
     */
    private static String currentTime = null;

    private TimeUtil() {
    }

    /**
     * Results come through the listener, not a return value. currentTime is set before onFinished
     * runs, so the listener can read getCurrentTime straight away.
     */
    public static void getServerTime(Context context, final TimeUtilListener listener) {
        Map<String, Object> params = new HashMap<>();
        GetServerTimeConnection<GetServerTimeEntity> connection = new GetServerTimeConnection<>(context, params, GetServerTimeEntity.class, new DmmListener<GetServerTimeEntity>() {
            @Override
            public void onResponse(GetServerTimeEntity response) {
                currentTime = response.currentDate;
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
        });

        connection.connection();
    }

    /**
     * Serverから取得した時刻と現在の時刻が一致するかを調べる
     */
    public static boolean isSameTime() {
        Date nowDate = new Date();
        // Compares to the minute: the device clock and the server time are both reduced to
        // "yyyy-MM-dd HH:mm" strings, so seconds are ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = sdf.format(nowDate);
        String firstDate = "";

        try {
            if (currentTime != null) {
                // Parse reads from the start and stops after the minutes, so a server value with
                // trailing seconds still parses, and formatting it again gives the same shape as
                // now. If currentTime is null or cannot be parsed, firstDate stays empty and the
                // method returns false.
                firstDate = sdf.format(sdf.parse(currentTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return now.equals(firstDate);
    }

    /**
     * 現在のServerから取得した時刻を返す
     */
    public static String getCurrentTime() {
        return currentTime;
    }

    /**
     * Takes the same input as convertString2Calendar. The day-of-week text from E follows the
     * device's default locale, and hours and minutes are not zero-padded, so 09:05 prints as 9時5分.
     */
    public static String getRankingUpdateTime(String time) {
        Calendar calendar = TimeUtil.convertString2Calendar(time);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日(E) H時m分更新！");
        return sdf.format(calendar.getTime());
    }

    /**
     * DateFormatがコンバートできるように、String型をCalendar型に加工する
     *
     * @param time 対象の時間 yyyy-MM-dd HH:mm:ss
     * @return 加工後のカレンダー型
     */
    public static Calendar convertString2Calendar(String time) {
        // Splits at spaces, "-" and ":" and uses only the first pieces, so any seconds part is
        // ignored. A string with no space, or with too few date or time parts, throws
        // ArrayIndexOutOfBoundsException. Non-numeric parts throw NumberFormatException.
        String[] datas = time.split(" ");
        String[] dates = datas[0].split("-");
        String[] timies = datas[1].split(":");
        String year = dates[0];
        String month = dates[1];
        String day = dates[2];
        String hour = timies[0];
        String minute = timies[1];

        Calendar calendar = Calendar.getInstance();
        // Clearing every field stops the seconds and milliseconds of the current instant from
        // leaking into the result; only year through minute are set afterwards.
        calendar.clear();

        // monthの値は0～11の値で登録しないといけないので-1をする
        calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute));

        return calendar;
    }

    /**
     * yyyy/MM/dd HH:mm形式の文字列に変換する
     *
     * @param time 変換対象の時間 yyyy-MM-dd HH:mm:ss
     */
    public static String dateConvertSlashFormat(String time) {
        Calendar calendar = convertString2Calendar(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        return sdf.format(calendar.getTime());
    }

    /**
     * yyyy年MM月dd日 HH時mm分形式の文字列に変換する
     *
     * @param time 変換対象の時間 yyyy-MM-dd HH:mm:ss
     */
    public static String dateConvertArchiveFormat_minute(String time) {
        Calendar calendar = convertString2Calendar(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH時mm分");

        return sdf.format(calendar.getTime());
    }

    /**
     * The output has no time of day, but the input must still contain a time part because
     * convertString2Calendar reads it.
     */
    public static String dateConvertDayOnlyFormat(String time) {
        Calendar calendar = TimeUtil.convertString2Calendar(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(calendar.getTime());
    }

    /**
     * yyyy年MM月dd日 HH:mm形式の文字列に変換する
     *
     * @param time 変換対象の時間 yyyy-MM-dd HH:mm:ss
     */
    public static String dateConvertLiveFormat(String time) {
        Calendar calendar = convertString2Calendar(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sdf.format(calendar.getTime());
    }

    /**
     * 対象となる時間が${指定}時間内に収まっているかを判定する
     *
     * @param target 対象となる時間
     * @param start  開始時間
     * @param end    終了時間
     * @return true : 期間内 false : 期間外
     */
    public static boolean isValidPeriod(String target, String start, String end) {
        // Parses all three strings to one-second precision. Both ends are exclusive, so a target
        // equal to start or end counts as outside the period.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isValid = false;

        if (DmmCommonUtil.isEmpty(target)
                || DmmCommonUtil.isEmpty(start)
                || DmmCommonUtil.isEmpty(end)) {
            return isValid;
        }

        try {
            Date startTime = sdf.parse(start);
            Date endTime = sdf.parse(end);
            Date targetTime = sdf.parse(target);

            if (startTime.before(targetTime) && endTime.after(targetTime)) {
                isValid = true;
            }
        } catch (ParseException e) {
            // A string that cannot be parsed is only logged, and the result stays false.
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * 比較対象となる時間が、基準点となる時間よりも前の時間かに判定する
     *
     * @param baseTime    基準点時間
     * @param compareTime 比較対象時間
     * @return true 前 false 後
     */
    public static boolean isBefore(String baseTime, String compareTime) {
        // Returns true only when baseTime is strictly earlier than compareTime, compared to the
        // minute because convertString2Calendar drops seconds. An empty string on either side
        // gives false.
        boolean isBefore = false;
        if (!TextUtils.isEmpty(baseTime) && !TextUtils.isEmpty(compareTime)) {
            Calendar baseCal = convertString2Calendar(baseTime);
            Calendar compareCal = convertString2Calendar(compareTime);
            isBefore = TimeUtil.isBefore(baseCal, compareCal);
        }
        return isBefore;
    }

    /**
     * 比較対象となる時間が、基準点となる時間よりも前の時間かに判定する
     *
     * @param baseCal        基準点時間
     * @param compareCalTime 比較対象時間
     * @return true 前 false 後
     */
    public static boolean isBefore(Calendar baseCal, String compareCalTime) {
        // Lets a caller reuse a Calendar it has already built as the base. Only the string side is
        // checked for emptiness here; a null baseCal is handled by the next overload.
        boolean isBefore = false;
        if (!TextUtils.isEmpty(compareCalTime)) {
            Calendar compareCal = convertString2Calendar(compareCalTime);
            isBefore = TimeUtil.isBefore(baseCal, compareCal);
        }
        return isBefore;
    }

    /**
     * 比較対象となる時間が、基準点となる時間よりも前の時間かに判定する
     *
     * @param baseCal 基準点時間
     * @param compareCal 比較対象時間
     * @return true 前 false 後
     */
    public static boolean isBefore(Calendar baseCal, Calendar compareCal) {
        boolean isBefore = false;
        // If either Calendar is null the method gives false instead of throwing.
        if (baseCal != null && compareCal != null) {
            isBefore = baseCal.before(compareCal);
        }
        return isBefore;
    }

    /**
     * 対象となる時間が${指定}時間内に収まっているかを判定する
     *
     * @param target 対象となる時間
     * @param start  開始時間
     * @param end    終了時間
     * @return true : 期間内 false : 期間外
     */
    public static boolean isValidPeriod(String target, long start, long end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isValid = false;

        if (DmmCommonUtil.isEmpty(target)) {
            return isValid;
        }

        try {
            // Formatting the epoch-millisecond values and parsing them back drops their
            // milliseconds, so 1500 ms becomes 1000 ms. This puts start and end at the same
            // one-second precision as target, all in the default time zone.
            Date startTime = sdf.parse(sdf.format(start));
            Date endTime = sdf.parse(sdf.format(end));
            Date targetTime = sdf.parse(target);

            if (startTime.before(targetTime) && endTime.after(targetTime)) {
                isValid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * 対象の時間が基準とする時間よりも前かを判定します。
     */
    public static boolean isBeforeTime(String baseTime, String targetTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (DmmCommonUtil.isEmpty(baseTime) || DmmCommonUtil.isEmpty(targetTime)) {
            return false;
        }
        boolean isBeforeTime = false;

        try {
            Date base = format.parse(baseTime);
            Date target = format.parse(targetTime);
            // Works in the opposite sense from isBefore: true when targetTime is strictly earlier
            // than baseTime. Equal times and parse failures give false.
            isBeforeTime = target.before(base);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBeforeTime;
    }

    /**
     * Callback for getServerTime. onFinished runs after currentTime has been stored; otherwise one
     * of the two error methods runs, depending on whether the failure came as a VolleyError or a
     * DmmApiError.
     */
    public interface TimeUtilListener {
        public void onFinished();

        public void onErrorResponse(VolleyError volleyError);

        public void onErrorResponse(DmmApiError apiError);

    }

}
