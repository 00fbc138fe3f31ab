/*
 * Static helpers for text shown in the player UI: pulling numbers out of loosely formatted
 * strings, formatting prices and ranges with grouping separators, stripping or rendering HTML,
 * splitting a navigation URL into a NaviMap, formatting schedule dates and ordering bitrate keys.
 * removePattern is the shared core: trimHtmlTag, string2int and string2float each build a regex
 * and let it drop every match, keeping the text between. isNumber, string2int, string2float and
 * getScheduleDateString report parse failures to Crashlytics and fall back to false, 0 or null,
 * while moneyFormat(String), contentFormat(String) and url2NaviMap let parse and index errors
 * escape. The methods are all static and share no state.
 */
package com.galratix.app.vplayer.utility;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.NaviMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {
    /**
     * PLUS is the full-width plus sign; insertLineFeedsBeforePlus breaks the text before its first
     * occurrence.
     */
    public static final String PLUS = "＋";
    public static final String SCHEDULE_START = "start";
    public static final String SCHEDULE_END = "end";
    public static final String BREAK_CODE = "\n";

    private StringUtil() {
    }

    /**
     * Accepts only what Integer.parseInt accepts, an optional sign and digits that fit in an int,
     * so "12.5" or "3000000000" give false, and each rejected string is also reported to
     * Crashlytics as a non-fatal exception.
     */
    public static boolean isNumber(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ＋で始まる文字列前に改行をいれる
     *
     * @param str 文字列
     * @return ＋で始まる文字列前に改行をいれたもの
     */
    public static String insertLineFeedsBeforePlus(String str) {
        // Every existing newline is removed first, so the result holds at most one, placed before
        // the first ＋ only: "ab\ncd＋e" becomes "abcd\n＋e". With no ＋ or a ＋ at index 0, idx is
        // below 1 and the newline-free string comes back as is; null input throws.
        str = str.replace(BREAK_CODE, "");
        int idx = str.indexOf(PLUS);

        if (idx < 1) {
            return str;
        } else {
            return str.substring(0, idx) + BREAK_CODE + str.substring(idx);
        }
    }

    /**
     * @param str        文字列
     * @param doReiBreak true なら改行コードを除去し、br タグを改行に置き換える
     * @return タグ削った文字列
     */
    public static String trimHtmlTag(String str, boolean doReiBreak) {
        // Null gives "" rather than throwing.
        if (str == null) {
            return "";
        }

        // Newlines are removed before the br tags become newlines, so only the tags' line breaks
        // survive; the three spellings are matched literally and case-sensitively, so "<BR>" or
        // "<br/>" is left to the tag stripping below and vanishes without a break.
        if (doReiBreak) {
            str = str.replace(BREAK_CODE, "").replace("</ br>", BREAK_CODE).
                    replace("</br>", BREAK_CODE).replace("<br>", BREAK_CODE);
        }
        // Removes opening and self-closing tags: '<', then one character that is not '>', '/' or
        // '!', then anything up to the next '>'. Markup starting with "<!" matches neither pattern
        // and stays in the text; "<b>x</b>" becomes "x" after the second pass.
        str = removePattern(str, Pattern.compile("<[^>/!]{1}[^>]*?>"));
        return removePattern(str, Pattern.compile("</[^>!]*?>"));
    }

    /**
     * Empty text leaves the view's current text untouched; LinkMovementMethod is what makes the
     * anchor spans from fromHtml respond to taps.
     */
    public static void validHtmlTagText(TextView view, String text) {
        if (DmmCommonUtil.isEmpty(text)) {
            return;
        }

        Spanned spannedString = Html.fromHtml(text);
        view.setText(spannedString);

        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setTextUrl(TextView textView, Pattern pattern, final String linkUrl) {
        // The transform filter ignores the matched text and returns linkUrl, so every match of
        // pattern links to the same address.
        Linkify.addLinks(textView, pattern, linkUrl, null, (match, url) -> linkUrl);

        // Html.fromHtmlを使ってテキスト組み込むと、自動的に下線つくらしい。
        // なのでURLSpan解析して、下線つけないURLSpanNoUnderlineクラス作って、変えてしまう。
        Spannable spannable = new SpannableString(textView.getText());
        // All URLSpans in the text are swapped, including any that were there before this call,
        // not just the ones Linkify added.
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // The replacement span covers the same start and end and keeps the URL, so the
            // clickable range and target do not change.
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
        // Setting the copy back is needed because the spans were changed on a new SpannableString,
        // not on the view's own text.
        textView.setText(spannable);
    }

    /**
     * Keeps the text between matches and drops every match: pattern "[^0-9.]*" on "1234円" keeps
     * "1234". Patterns that can match an empty string still end, because Matcher.find moves past
     * an empty match. Empty input is returned as is; null input throws.
     */
    private static String removePattern(String target, Pattern pattern) {
        if (target.isEmpty()) {
            return target;
        }
        Matcher matcher = pattern.matcher(target);  // 正規表現マッチャーを生成
        /* 置換 */
        StringBuilder kept = new StringBuilder();
        int idx = 0;
        while (matcher.find()) {
            // 待避
            kept.append(target.substring(idx, matcher.start()));

            // idxの更新
            idx = matcher.end();
        }
        // 最後のマッチ以降の残りを追加
        kept.append(target.substring(idx, target.length()));

        return kept.toString();
    }

    /**
     * Returns the href value of the first "<a ...>" tag, or "" when there is no such tag or no
     * quoted href in it; an empty str is returned as is. For <a class="x" href="/p/q"> the tag
     * body is class="x" href="/p/q", the second match is href="/p/q", and the result is /p/q.
     */
    public static String getAtagUrl(String str) {
        if (str.isEmpty()) {
            return str;
        }

        Matcher matcher = Pattern.compile("<a[^>]*?>").matcher(str);

        if (matcher.find()) {
            // +3 skips "<a" and the character after it; -1 drops the closing '>'.
            str = str.substring(matcher.start() + 3, matcher.end() - 1);

            matcher = Pattern.compile("href[^\"]*?\"[^\"]*?\"").matcher(str);
            if (!matcher.find()) {
                return "";
            }
        } else {
            return "";
        }

        // +4 skips the letters "href"; removing '=', quotes and spaces then leaves just the value.
        str = str.substring(matcher.start() + 4, matcher.end()).replace("=", "");
        str = str.replace("\"", "");
        return str.replace(" ", "");
    }

    /**
     * Segment 0 is the host and is ignored; segments 1 to 3 fill navi1 to navi3, with "-" or an
     * empty segment stored as "", and later key=value segments go into params. At least four
     * segments must remain after the scheme is removed or paths[3] throws
     * ArrayIndexOutOfBoundsException. "host/a/-/c/id=5/x=" gives navi1 "a", navi2 "", navi3 "c"
     * and params {id=5}.
     */
    public static NaviMap url2NaviMap(String urlStr) {
        NaviMap map = new NaviMap();

        // Stripping both scheme prefixes makes index 0 the host.
        urlStr = urlStr.replace("http://", "").replace("https://", "");
        String[] paths = urlStr.split("/");

        if (paths[1] == null || paths[1].isEmpty() || paths[1].equals("-")) {
            map.navi1 = "";
        } else {
            map.navi1 = paths[1];
        }

        if (paths[2] == null || paths[2].isEmpty() || paths[2].equals("-")) {
            map.navi2 = "";
        } else {
            map.navi2 = paths[2];
        }

        if (paths[3] == null || paths[3].isEmpty() || paths[3].equals("-")) {
            map.navi3 = "";
        } else {
            map.navi3 = paths[3];
        }

        // String.split drops trailing empty strings, so "x=" splits into just ["x"] and fails the
        // length check below, as does "a=b=c" with three parts.
        for (int i = 4, length = paths.length; i < length; i++) {
            if (paths[i] == null || paths[i].isEmpty()) {
                continue;
            }

            int LIMIT = 0;
            // indexOf gives -1 with no '=' and 0 when the key would be empty; both are skipped.
            if (paths[i].indexOf("=") <= LIMIT) {
                continue;
            }

            String[] param = paths[i].split("=");

            if (param.length != 2) {
                continue;
            }

            if (param[0] == null || param[0].isEmpty()) {
                continue;
            }

            if (param[1] == null || param[1].isEmpty()) {
                continue;
            }

            map.params.put(param[0], param[1]);
        }

        return map;
    }

    /**
     * NFKC turns full-width digits and dots into ASCII, commas are dropped, then every character
     * but digits and '.' is removed: "１,２３４.９円" becomes "1234.9" and then 1234. A minus sign is
     * removed too, so "-5" gives 5.
     */
    public static int string2int(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }

        str = Normalizer.normalize(str, Normalizer.Form.NFKC).replace(",", "");

        str = removePattern(str, Pattern.compile("[^0-9\\.]*"));
        if (str == null || str.isEmpty()) {
            return 0;
        }

        // With a dot the value goes through double, is truncated toward zero and clamped to int
        // range by intValue; without one, "3000000000" fails Integer.valueOf and gives 0. A
        // remainder like "." or "1.2.3" also fails and gives 0.
        if (str.contains(".")) {
            try {
                return Double.valueOf(str).intValue();
            } catch (NumberFormatException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return 0;
            }
        } else {
            try {
                return Integer.valueOf(str);
            } catch (NumberFormatException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return 0;
            }
        }
    }

    /**
     * Same cleanup as string2int, but the remainder is parsed as a float; an unparsable remainder
     * such as "1.2.3" gives 0 and is reported to Crashlytics.
     */
    public static float string2float(String str) {
        if (str == null || str.isEmpty()) {
            return 0.0f;
        }

        str = Normalizer.normalize(str, Normalizer.Form.NFKC).replace(",", "");
        str = removePattern(str, Pattern.compile("[^0-9.]*"));

        if (str == null || str.isEmpty()) {
            return 0;
        } else {
            try {
                return Float.valueOf(str);
            } catch (NumberFormatException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return 0;
            }
        }
    }

    public static String moneyFormat(int price) {
        // Grouping follows the default locale; width 3 pads short numbers with spaces that are
        // then removed, so 5 gives "5" and, with comma grouping, 1234567 gives "1,234,567".
        return String.format("%1$,3d", price).replace(" ", "");
    }

    public static String contentFormat(int form, int to) {
        // Both ends are grouped the same way and joined by a full-width wave dash: 1000 and 25000
        // give "1,000～25,000".
        return (String.format("%1$,3d～%2$,3d", form, to)).replace(" ", "");
    }


    public static String moneyFormat(String price) {
        // A string already holding a comma is taken as formatted; otherwise it must parse as an
        // int or Integer.valueOf throws NumberFormatException.
        if (price.contains(",")) {
            return price;
        }

        int iPrice = Integer.valueOf(price);
        return moneyFormat(iPrice);
    }

    public static String contentFormat(String content) {
        // Each side of a range loses every non-digit, so "1000円～2000円" gives "1,000～2,000"; a side
        // without digits makes parseInt throw, a missing second side throws on s[1], and parts
        // after the second are ignored.
        if (content.contains("～")) {
            String[] s = content.split("～");
            int form = Integer.parseInt(s[0].replaceAll("[^0-9]", ""));
            int to = Integer.parseInt(s[1].replaceAll("[^0-9]", ""));
            return contentFormat(form, to);
        } else {
            // Without a range all non-digits are stripped and the number is formatted as a price:
            // "2500円" gives "2,500".
            int iPrice = Integer.valueOf(content.replaceAll("[^0-9]", ""));
            return moneyFormat(iPrice);
        }
    }


    /**
     * Produces "yyyy/MM/dd HH:mm " with a trailing space, in the default time zone; Calendar.MONTH
     * is zero-based, hence the +1.
     */
    public static String toStringDateFormat(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return String.format("%04d", c.get(Calendar.YEAR)) + "/"
                + String.format("%02d", (c.get(Calendar.MONTH) + 1)) + "/"
                + String.format("%02d", c.get(Calendar.DAY_OF_MONTH)) + " "
                + String.format("%02d", (c.get(Calendar.HOUR_OF_DAY))) + ":"
                + String.format("%02d", c.get(Calendar.MINUTE)) + " ";
    }

    public static String getScheduleDateString(String dateStr, String type) {
        if (dateStr == null || dateStr.isEmpty()) {
            return null;
        }

        // dateStr must begin with "yyyy-MM-dd HH:mm:ss"; the result is the formatted date plus a
        // start or end suffix, or null for an empty string, a parse failure or a type other than
        // SCHEDULE_START and SCHEDULE_END. A null type throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(dateStr);
            if (type.equals(SCHEDULE_START)) {
                return toStringDateFormat(date) + "配信開始";
            } else if (type.equals(SCHEDULE_END)) {
                return toStringDateFormat(date) + "配信終了";
            }
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * 文字列リストと区切り文字を連結して文字列にする
     *
     * @param stringList 連結する文字列リスト
     * @param separator  区切り文字
     * @return 文字列
     */
    public static String joinToString(
            List<String> stringList,
            String separator
    ) {
        // The separator follows every element but the last; count grows only when one is written,
        // so it stops at size - 1. ["a","b","c"] with "," gives "a,b,c"; a null element appends
        // "null".
        if (stringList.isEmpty()) {
            return "";
        }
        int count = 0;
        StringBuilder builder = new StringBuilder();
        for (String combineString : stringList) {
            builder.append(combineString);
            if (count < stringList.size() - 1) {
                builder.append(separator);
                count++;
            }
        }
        return builder.toString();
    }

    /**
     * Orders bitrate keys best first: keys containing "uhq", then "hq", then other keys with any
     * non-digit, then numeric keys from highest to lowest, so "1500", "hq", "3000" and "uhq" sort
     * as uhq, hq, 3000, 1500. Keys must be Strings or the cast throws ClassCastException.
     */
    public static class BitrateComparatorMap implements Comparator<Map.Entry> {
        @Override
        public int compare(Map.Entry lhs, Map.Entry rhs) {
            String leftKey = (String) lhs.getKey();
            String rightKey = (String) rhs.getKey();

            // NFKC turns full-width digits into ASCII first, so a key like "１５００" counts as
            // numeric rather than as text.
            Matcher matchLeft = Pattern.compile("[^0-9]+").matcher(Normalizer.normalize(leftKey, Normalizer.Form.NFKC));
            if (matchLeft.find()) {
                if (leftKey.contains("uhq")) {
                    return rightKey.contains("uhq") ? 0 : -1;
                } else if (leftKey.contains("hq")) {
                    if (rightKey.contains("uhq")) {
                        return 1;
                    } else if (rightKey.contains("hq")) {
                        return 0;
                    } else {
                        return -1;
                    }
                } else if (rightKey.contains("hq")) {
                    return 1;
                } else {
                    // Two plain-text keys compare equal, and plain text comes before any numeric
                    // key.
                    return Pattern.compile("[^0-9]+").matcher(Normalizer.normalize(rightKey, Normalizer.Form.NFKC)).find() ? 0 : -1;
                }

            }

            Matcher matchRight = Pattern.compile("[^0-9]+").matcher(Normalizer.normalize(rightKey, Normalizer.Form.NFKC));
            if (matchRight.find()) {
                return 1;
            }

            // Both keys are all digits here, so string2int reads them directly; the larger value
            // sorts first.
            int left = StringUtil.string2int(leftKey);
            int right = StringUtil.string2int(rightKey);

            if (left > right) {
                return -1;
            } else if (left == right) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * 下線ないURLSpan
     */
    private static class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        /**
         * The parent call still applies the link color; turning off the underline afterwards keeps
         * that color, so the order matters.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
