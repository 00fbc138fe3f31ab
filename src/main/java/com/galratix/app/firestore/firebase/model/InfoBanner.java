/*
 * Firestore data model for an information banner stored under the document key DOCUMENT_ID, plus
 * helpers that turn its background flag into a color resource. Every field carries a @PropertyName
 * that matches its getter, so the Firestore mapper uses the same keys, most of them with a leading
 * underscore, in both directions. Field initializers mean an instance made with the no-argument
 * constructor starts from zero, false, empty strings or the current time. The no-argument
 * constructor serves the mapper, and the full constructor sets every field from its arguments.
 */
package com.galratix.app.firestore.firebase.model;

import android.content.Context;

import com.galratix.app.common.R;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

/**
 * Firebaseの情報バナー情報を格納するクラス
 */
public class InfoBanner implements Serializable {

    /* Firebaseのドキュメントのキー */
    public static final String DOCUMENT_ID = "advance";

    /* フィールド名 */
    /* お知らせのID */
    @PropertyName("id")
    private int id = 0;
    /* コミット済みフラグ */
    @PropertyName("commit")
    private boolean commit = false;
    /* 表示開始日 */
    @PropertyName("_display_start")
    private Timestamp displayStart = Timestamp.now();
    /* 表示終了日 */
    @PropertyName("_display_end")
    private Timestamp displayEnd = Timestamp.now();
    /* お知らせのタイトル */
    @PropertyName("_title")
    private String title = "";
    /* 遷移先のURL */
    @PropertyName("_url")
    private String url = "";
    /* 常時表示フラグ */
    @PropertyName("_always_show_flag")
    private boolean isAlwaysShow = false;
    /* 背景色のフラグ(ブルー:true/レッド:false) */
    @PropertyName("_is_blue_background")
    private boolean isBlueBackground = false;
    /* アイコン */
    @PropertyName("_icon")
    private String icon = "";

    /**
     * デフォルトコンストラクタ
     */
    public InfoBanner() {
    }

    /**
     * コンストラクタ
     * @param id お知らせID
     * @param commit コミット済みフラグ
     * @param displayStart 表示開始日
     * @param displayEnd 表示終了日
     * @param title お知らせのタイトル
     * @param url 遷移先のURL
     * @param isAlwaysShow 常時表示フラグ
     * @param isBlueBackground 背景色のフラグ
     * @param icon アイコン
     */
    public InfoBanner(final int id,
                      final boolean commit,
                      final Timestamp displayStart,
                      final Timestamp displayEnd,
                      final String title,
                      final String url,
                      final boolean isAlwaysShow,
                      final boolean isBlueBackground,
                      final String icon) {
        // Arguments are stored as given, with no null checks, so a null title or timestamp passes
        // straight through to the getters.
        this.id = id;
        this.commit = commit;
        this.displayStart = displayStart;
        this.displayEnd = displayEnd;
        this.title = title;
        this.url = url;
        this.isAlwaysShow = isAlwaysShow;
        this.isBlueBackground = isBlueBackground;
        this.icon = icon;
    }

    /**
     * デフォルトの背景色
     * @param context
     * @return
     */
    public static int getDefaultBackgroundColor(final Context context) {
        /* デフォルトの背景色はブルーなのでここではプライマリカラーを返す */
        return context.getResources().getColor(R.color.primary);
    }

    @PropertyName("id")
    public int getId() {
        return id;
    }

    @PropertyName("commit")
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

    @PropertyName("_title")
    public String getTitle() {
        return title;
    }

    @PropertyName("_url")
    public String getUrl() {
        return url;
    }

    @PropertyName("_always_show_flag")
    public boolean isAlwaysShow() {
        return isAlwaysShow;
    }

    @PropertyName("_is_blue_background")
    public boolean isBlueBackground() {
        return isBlueBackground;
    }

    /**
     * 背景色を取得する
     * @param context
     * @return
     */
    public int getBackgroundColor(final Context context) {
        // true selects R.color.primary, the same color getDefaultBackgroundColor returns; false
        // selects R.color.red_e82020, so the field's default of false yields red.
        return isBlueBackground ? context.getResources().getColor(R.color.primary)
                : context.getResources().getColor(R.color.red_e82020);
    }

    @PropertyName("_icon")
    public String getIcon() {
        return icon;
    }

}
