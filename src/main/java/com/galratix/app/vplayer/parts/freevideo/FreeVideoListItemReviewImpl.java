/*
 * A row of five star images that draws a review score, found by fixed ids and kept in a ViewHolder
 * stored as this view's tag. setValue first resets every star to empty, maps scores above five to
 * zero, and then marks stars as full, empty or half using the same rounding as the detail star
 * row. A full star is disabled and selected, an empty one enabled and not selected, and a half
 * star disabled and not selected.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

public class FreeVideoListItemReviewImpl extends LinearLayout {

    private static final int DEFAULT_STAR_COUNT = 5;

    private static class ViewHolder
    {
        /**
         * The array length is fixed at DEFAULT_STAR_COUNT and matches the five ids looked up
         * below.
         */
        private ImageView[] digitalDetailStar = new ImageView[DEFAULT_STAR_COUNT];

        ViewHolder(View view)
        {
            this.digitalDetailStar[0] = (ImageView)view.findViewById(R.id.free_video_start_0);
            this.digitalDetailStar[1] = (ImageView)view.findViewById(R.id.free_video_start_1);
            this.digitalDetailStar[2] = (ImageView)view.findViewById(R.id.free_video_start_2);
            this.digitalDetailStar[3] = (ImageView)view.findViewById(R.id.free_video_start_3);
            this.digitalDetailStar[4] = (ImageView)view.findViewById(R.id.free_video_start_4);
        }
    }

    /**
     * コンストラクタ
     * @param context
     */
    public FreeVideoListItemReviewImpl(Context context) {
        this(context,null);
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public FreeVideoListItemReviewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        final View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_listitem_review, this);
        final ViewHolder tag = new ViewHolder(view);
        view.setTag(tag);
    }
    /**
     * レビュー星データを設定する。
     * @param reviewPoint
     */
    public void setValue(float reviewPoint)
    {
        ViewHolder tag = (ViewHolder)getTag();

        // Every star is reset to empty first, so a lower score never leaves full stars from an
        // earlier call.
        initView(tag);

        //エラー時はレビュー点数を0にする
        if(reviewPoint > DEFAULT_STAR_COUNT) {
            // Any score above five shows as zero stars instead of indexing past the fifth star;
            // 5.0 itself still shows five full stars.
            reviewPoint = 0;
        }

        // fullPoint is floor(score) and point is floor(score + 0.5); for 4.6 fullPoint is 4 and
        // point is 5, giving four full stars and a half star at index 4, while for 4.4 both are 4
        // and the fifth star stays empty.
        int fullPoint = Math.round(reviewPoint - 0.5f);
        int point = Math.round(reviewPoint);

        // When any star is missing from the layout, setValue stops here and leaves the stars in
        // their reset state.
        if(tag.digitalDetailStar == null || tag.digitalDetailStar[0] == null || tag.digitalDetailStar[1] == null || tag.digitalDetailStar[2] == null
                    || tag.digitalDetailStar[3] == null || tag.digitalDetailStar[4] == null) {
            return;
        }

        //星の数セット
        for (int i = 0; i < fullPoint; i++) {
            // Stars 0 to fullPoint - 1 are shown full.
            tag.digitalDetailStar[i].setEnabled(false);
            tag.digitalDetailStar[i].setSelected(true);
        }

        //星の数が5未満の場合は空の星をセット
        if (fullPoint < DEFAULT_STAR_COUNT) {
            for (int i = fullPoint; i < DEFAULT_STAR_COUNT; i++) {
                tag.digitalDetailStar[i].setEnabled(true);
                tag.digitalDetailStar[i].setSelected(false);
            }
        }

        //半分星セット
        if (fullPoint != point && point < DEFAULT_STAR_COUNT + 1) {
            // The half star goes at index point - 1, which is fullPoint itself, because the two
            // differ by one only when the fraction is at least 0.5.
            tag.digitalDetailStar[point - 1].setEnabled(false);
            tag.digitalDetailStar[point - 1].setSelected(false);
        }
    }

    /**
     * ViewHolder初期化
     */
    public void initView()
    {
        initView((ViewHolder) getTag());
    }

    /**
     * ViewHolder初期化
     * @param tag 該当ViewGroupのViewHolder
     */
    private void initView(ViewHolder tag)
    {
        // The loop runs over the whole array, so every star, including any not reached by
        // setValue, becomes enabled and unselected, which is the empty state.
        if(tag.digitalDetailStar != null) {
            for(int i = 0; i < tag.digitalDetailStar.length; i++) {
                tag.digitalDetailStar[i].setEnabled(true);
                tag.digitalDetailStar[i].setSelected(false);
            }

        }
    }

}
