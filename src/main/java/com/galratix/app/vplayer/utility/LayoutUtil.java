/*
 * Arranges the TextView children of a RelativeLayout in wrapping rows. It estimates each child's
 * width from its character count and places the child to the right of the previous one while the
 * running row width stays under the parent's width. Otherwise the child starts a new row below the
 * current row's first child. After requesting layout, it makes the parent visible once the next
 * global layout finishes.
 */
package com.galratix.app.vplayer.utility;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;

/**
 * レイアウト関連Util.
 */
public class LayoutUtil {
    /**
     * レイアウトセット.
     *
     * @param layout レラティブレイアウト
     * @param resources リソース
     * @return 描画処理に成功した場合true
     */
    public static boolean makeMultiTextLayout(final RelativeLayout layout,
                                              final Resources resources) {
        boolean result = false;

        // Widths are estimated, not measured: character count times text size, plus spacing, plus
        // twice the base margin as padding.
        float textSize = resources.getDimension(R.dimen.vplayer_text_size_medium);

        float padding =
                resources.getDimension(R.dimen.vplayer_margin_base) * 2;

        int layoutSum;
        int parentWidth = layout.getWidth();
        float spacing = 5 * DMMApplication.getDensity();
        int spacingInt = (int) spacing;

        // 行の先頭の子要素
        View pairView = layout.getChildAt(0);

        // Returns false, leaving every child untouched, when there is no child or the layout has
        // not been measured yet (width 0).
        if (pairView == null || parentWidth == 0) {
            return result;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                layout.getChildAt(0).getLayoutParams();
        // 上部配置
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // 左詰め
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // 余白設定
        params.setMargins(0, 0, spacingInt, spacingInt);
        pairView.setLayoutParams(params);
        // 先頭の幅
        layoutSum = (int) ((((TextView) pairView).getText().length() * textSize) + spacing + padding);

        // 子要素を配置する
        int childCount = layout.getChildCount();

        // Example at density 2 (spacing 10), text size 28 and padding 32 in a 300 px parent: "ABC"
        // opens the row at 126. "DE" adds 108 to reach 234 and stays on the row. "FGH" adds 136 to
        // reach 370, so it starts a new row whose width resets to 126.
        for (int i = 1; i < childCount; i++) {
            View createBtn = layout.getChildAt(i);
            // テキストの幅計算
            int textWidth = (int) ((((TextView) createBtn).getText().length() * textSize) + (spacing * 2) + padding);
            // ボタンのレイアウトパラメータ設定
            params = (RelativeLayout.LayoutParams)
                    layout.getChildAt(i).getLayoutParams();
            // ワードレイアウトサイズ格納
            layoutSum += textWidth;

            // Same-row placement anchors to the view whose id is one less than this child's, so
            // the children's ids must run consecutively in child order.
            if (parentWidth > layoutSum) {
                //  現状の行に配置
                // 上部基準に合わあせる
                params.addRule(RelativeLayout.ALIGN_TOP, createBtn.getId() - 1);
                // 左基準に合わせる
                params.addRule(RelativeLayout.RIGHT_OF, createBtn.getId() - 1);
                // 余白設定
                params.setMargins(spacingInt, 0, spacingInt, 0);

            } else {
                // 幅を超える場合
                // 前行の下に配置
                params.addRule(RelativeLayout.BELOW, pairView.getId());
                // 左詰め
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                // top margin
                params.setMargins(0, spacingInt, spacingInt, spacingInt);
                // 行の先頭を更新
                pairView = createBtn;
                // 新しい行の幅
                layoutSum = (int) ((((TextView) pairView).getText().length() * textSize) + spacing + padding);
            }
            createBtn.setLayoutParams(params);
        }


        layout.requestLayout();


        final RelativeLayout tmpLayout = layout;
        // The listener removes itself on its first call, so the layout is made visible only once,
        // after the rules above have been applied.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tmpLayout.setVisibility(View.VISIBLE);
                tmpLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (parentWidth > 0) {
            result = true;
        }

        return result;
    }
}
