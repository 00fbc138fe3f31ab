/*
 * Draws a row of radio buttons, one per page, and checks the button for the current page. setCount
 * rebuilds all buttons, records the count and selects the first one. setCurrentPosition clamps its
 * argument against that count, so setCount must run first or nothing gets checked.
 */
package com.galratix.app.vplayer.parts.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galratix.app.vplayer.R;

/**
 * {@code ViewPager} をグラフィカルに表します。
 * 表示する個数を元にレイアウト内に {@link RadioButton} を並べます。
 * このサンプルでは中央揃えとなっていますが、リソースを変更する事で
 * 左右のマージンを細くしたり、太くしたりすることができます。
 */
public class ViewPagerIndicator extends RadioGroup {
    /**
     * Number of buttons last built by setCount; setCurrentPosition clamps against it.
     */
    private int mCount;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
    }

    public void setCount(final int count) {
        mCount = count;
        this.removeAllViews();

        for (int i = 0; i < count; i++) {
            final RadioButton button = new RadioButton(getContext());
            // The buttons take neither focus nor clicks, so only setCurrentPosition changes which
            // one is checked.
            button.setFocusable(false);
            button.setClickable(false);

            final LinearLayout.LayoutParams params = this.generateDefaultLayoutParams();
            button.setButtonDrawable(R.drawable.indicator);
            params.setMargins((int)getResources().getDimension(R.dimen.vplayer_margin_narrow), 0,
                    (int) getResources().getDimension(R.dimen.vplayer_margin_narrow), 0);
            button.setLayoutParams(params);

            this.addView(button);
        }

        // -1 is clamped to index 0, so the first button starts checked whenever count is above
        // zero.
        this.setCurrentPosition(-1);
    }


    public void setCurrentPosition(final int position) {
        final int _position;
        // For example, with 3 buttons position 5 becomes 2 and -1 becomes 0; with 0 buttons the
        // index is -1 and nothing is checked.
        if (position >= mCount) {
            // 指定したポジションが配置したボタンの数を超える場合は末尾に丸める
            _position = mCount - 1;
        } else {
            _position = position;
        }
        final int index;
        if (_position < 0) {
            if (mCount > 0) {
                index = 0;
            } else {
                index = -1;    // 無効な値とする
            }
        } else {
            index = _position;
        }

        if (index >= 0 && index < mCount) {
            ((RadioButton) this.getChildAt(index)).setChecked(true);
        }
    }


}
