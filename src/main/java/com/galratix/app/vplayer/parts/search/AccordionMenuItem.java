/*
 * Draws one row of the accordion: either the title row or a sub-item, chosen by `Type` when the
 * view is built. `init` inflates the matching layout into this view and keeps its title, subtitle
 * and arrow views for `showWithTitle`, `hideArrow` and `setSelected`. Constructors without a type
 * use `TITLE`.
 */
package com.galratix.app.vplayer.parts.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

/**
 * 共通のカスタムビュー
 */

public class AccordionMenuItem extends RelativeLayout {

    private Context mContext;

    private TextView mTitleView;
    private TextView mSubTitleView;
    private ImageView mArrowImage;

    public AccordionMenuItem(Context context) {
        super(context);
        init(context, Type.TITLE);
    }

    public AccordionMenuItem(Context context, Type type) {
        super(context);
        init(context, type);
    }

    public AccordionMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, Type.TITLE);
    }

    /**
     * Inflates with this view as parent, so the layout's children become this view's children;
     * `findViewById` then looks them up inside it.
     */
    private void init(Context context, Type type) {
        View layout = null;
        mContext = context;
        switch (type) {
            case TITLE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_accordion_title, this);// レイアウトをinflateする
                break;
            case SUB:
                layout = LayoutInflater.from(mContext).inflate(R.layout.view_accordion_sub, this);// レイアウトをinflateする
                break;
        }
        mTitleView = (TextView) layout.findViewById(R.id.title);
        mSubTitleView = (TextView) layout.findViewById(R.id.sub_title);
        mArrowImage = (ImageView) layout.findViewById(R.id.arrow);

    }

    public enum Type {
        TITLE, SUB
    }

    public void showWithTitle(String title, String subTitle) {
        mTitleView.setText(title);
        if (subTitle != null && !subTitle.isEmpty()) {
            // Each "<>" in the subtitle becomes " / "; for example "A<>B" shows as "A / B". A null
            // or empty subtitle hides the subtitle view instead.
            subTitle = subTitle.replace("<>", " / ");
            mSubTitleView.setText(subTitle);
            mSubTitleView.setVisibility(View.VISIBLE);
        } else {
            mSubTitleView.setVisibility(View.GONE);
        }
    }

    public void hideArrow() {
        mArrowImage.setVisibility(View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mArrowImage.setSelected(selected);
    }

}
