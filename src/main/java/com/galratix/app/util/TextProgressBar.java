/*
 * A ProgressBar that draws a string centered on top of the bar after the normal bar drawing.
 * setText stores the text, turning null into "", and calls postInvalidate, so it can be called off
 * the UI thread. One Paint and one Rect are reused on every draw. The text is black and 15 in size
 * by default, and the size is in pixels because Paint.setTextSize uses pixels.
 */
package com.galratix.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * ProgressBarの中に文字を表示させるためのクラス
 */
public class TextProgressBar extends ProgressBar {
    /** デフォルトのフォントサイズ */
    private static final int DEFAULT_FONT_SIZE = 15;

    /** 表示文字列 */
    private String text = "";

    /** カラー */
    private int textColor = Color.BLACK;

    /** プログレスバーの中の表示するテキストのサイズ */
    private float textSize = DEFAULT_FONT_SIZE;

    /** ペイント */
    private Paint textPaint = new Paint();

    /** テキストの描画範囲 */
    private Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        super(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Synchronized like setText, so the text cannot change while it is being measured and drawn.
     */
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setAntiAlias(true);
        // 文字のカラー設定
        textPaint.setColor(textColor);

        // 文字のサイズ指定
        textPaint.setTextSize(textSize);

        // Fills bounds with the tight box of the text relative to its baseline. The top is
        // negative for glyphs above the baseline.
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);

        int x = (getWidth() / 2) - bounds.centerX();
        // Moves the baseline so the box is centered. For height 40 with bounds top −12 and bottom
        // 0, centerY is −6, so y = 20 + 6 = 26.
        int y = (getHeight() / 2) - bounds.centerY();
        canvas.drawText(this.text, x, y, this.textPaint);

    }

    public String getText() {
        return text;
    }

    public synchronized void setText(String text) {
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }
        // postInvalidate schedules onDraw from any thread.
        postInvalidate();
    }
}
