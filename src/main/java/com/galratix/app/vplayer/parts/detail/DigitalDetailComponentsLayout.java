package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 詳細画面のスクロールViewの各パーツのレイアウトクラス。
 */
public abstract class DigitalDetailComponentsLayout extends LinearLayout {
    /**
     * コンストラクタ。
     *
     * @param context Context。
     */
    public DigitalDetailComponentsLayout(final Context context) {
        // Every constructor funnels into the three-argument one, so init and refreshAll run
        // exactly once per instance.
        this(context, null);
    }

    /**
     * コンストラクタ。
     *
     * @param context Context。
     * @param attrs AttributeSet。
     */
    public DigitalDetailComponentsLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * コンストラクタ。
     *
     * @param context Context。
     * @param attrs AttributeSet。
     * @param defStyleAttr Style。
     */
    public DigitalDetailComponentsLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // init and refreshAll run inside this super constructor call, before a subclass's field
        // initializers and constructor body. Overrides must not rely on subclass fields set there.
        super(context, attrs, defStyleAttr);

        // ビューの初期化処理/全体コンポーネントのInvalidate。
        this.init(context);
        this.refreshAll();
    }

    /**
     * ビューの初期化処理。
     *
     * @param context Context。
     */
    protected abstract void init(Context context);

    /**
     * 全コンポーネントの更新処理。
     */
    public abstract void refreshAll();
}
