package jp.co.ixnerex.toolbox.util;

import android.util.Log;

/**
 * Logのラッパークラス.
 */
public class TbLog {
    /**
     * ログタグ.
     */
    public final String tag;

    /**
     * 引数に与えられた変数のクラス名をタグに設定してインスタンスを作成する.
     *
     * @param obj インスタンスをつくるもとになるオブジェクト
     *
     * @return TbLogオブジェクト
     */
    public static TbLog from(final Object obj) {
        // The tag is the simple class name, "@", then the identity hash in hex, for example
        // "MainActivity@1a2b3c". A null obj throws NullPointerException here.
        return from(obj.getClass().getSimpleName(), obj);
    }

    /**
     * コンストラクタ.
     *
     * @param tag ログタグ
     */
    public TbLog(final String tag) {
        this.tag = tag;
    }

    /**
     * From.
     *
     * @param tag ログタグ
     * @param obj アドレス取得用オブジェクト
     *
     * @return TbLogインスタンス
     */
    public static TbLog from(final String tag, final Object obj) {
        return new TbLog(tag + "@" + getAddressText(obj));
    }

    /**
     * Get address text from object.
     *
     * @param obj アドレスを取得する任意のオブジェクト
     *
     * @return Address text.
     */
    public static String getAddressText(final Object obj) {
        // identityHashCode distinguishes instances even when hashCode() is overridden. Radix 0x10
        // gives hex, for example 255 becomes "ff".
        return Integer.toString(System.identityHashCode(obj), 0x10);
    }

    /**
     * Log.d.
     *
     * @param msg ログメッセージ
     *
     * @return return code of Log.d call
     */
    public int d(final String msg) {
        // The return value is passed straight through from android.util.Log. The same holds for
        // every method below.
        return Log.d(tag, msg);
    }

    /**
     * Log.d.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.d call
     */
    public int d(final String msg, final Throwable t) {
        return Log.d(tag, msg, t);
    }

    /**
     * Log.e.
     * @param msg ログメッセージ
     *
     * @return return code of Log.e call
     */
    public int e(final String msg) {
        return Log.e(tag, msg);
    }

    /**
     * Log.e.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.e call
     */
    public int e(final String msg, final Throwable t) {
        return Log.e(tag, msg, t);
    }

    /**
     * Log.i.
     *
     * @param msg ログメッセージ
     *
     * @return return code of Log.i
     */
    public int i(final String msg) {
        return Log.i(tag, msg);
    }

    /**
     * Log.i.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.i.
     */
    public int i(final String msg, final Throwable t) {
        return Log.i(tag, msg, t);
    }

    /**
     * Log.v.
     *
     * @param msg ログメッセージ
     *
     * @return return code of Log.v.
     */
    public int v(final String msg) {
        return Log.v(tag, msg);
    }

    /**
     * Log.v.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.v.
     */
    public int v(final String msg, final Throwable t) {
        return Log.v(tag, msg, t);
    }

    /**
     * Log.w.
     *
     * @param msg ログメッセージ
     *
     * @return return code of Log.w.
     */
    public int w(final String msg) {
        return Log.w(tag, msg);
    }

    /**
     * Log.w.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.w.
     */
    public int w(final String msg, final Throwable t) {
        return Log.w(tag, msg, t);
    }

    /**
     * Log.d with a {@link String#format} message.
     *
     * @param format 書式
     * @param args 書式の引数
     *
     * @return return code of Log.d call
     */
    public int d(final String format, final Object... args) {
        return Log.d(tag, format(format, args));
    }

    /**
     * Log.e with the throwable's text as the message.
     *
     * @param t 例外オブジェクト
     *
     * @return return code of Log.e call
     */
    public int e(final Throwable t) {
        return Log.e(tag, String.valueOf(t), t);
    }

    /**
     * Log.e.
     *
     * @param msg ログメッセージ
     * @param t 例外オブジェクト
     *
     * @return return code of Log.e call
     */
    public int error(final String msg, final Throwable t) {
        return Log.e(tag, msg, t);
    }

    /**
     * Log.d for detailed messages.
     *
     * @param msg ログメッセージ
     *
     * @return return code of Log.d call
     */
    public int fine(final String msg) {
        return Log.d(tag, msg);
    }

    /**
     * Log.v with a {@link String#format} message, for tracing.
     *
     * @param format 書式
     * @param args 書式の引数
     *
     * @return return code of Log.v call
     */
    public int trace(final String format, final Object... args) {
        return Log.v(tag, format(format, args));
    }

    /**
     * Formats only when arguments are given, so a message without them is logged as written.
     */
    private static String format(final String format, final Object... args) {
        return (args == null || args.length == 0) ? format : String.format(format, args);
    }
}
