/*
 * Shows a positive count as the badge text and hides the badge otherwise, so callers can pass any
 * count straight in.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * アイコンに重ねて件数を表示するバッジ. 件数が0以下のときは表示しない.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 件数を設定する.
     *
     * @param count 件数
     */
    public void setBadge(int count) {
        // Zero and negative counts both clear the text and use GONE rather than INVISIBLE, so a
        // hidden badge takes no layout space.
        if (count > 0) {
            setText(String.valueOf(count));
            setVisibility(VISIBLE);
        } else {
            setText(null);
            setVisibility(GONE);
        }
    }
}
