/*
 * Shows a collapsible comment block whose arrow toggles the comment text and a hardware-support
 * row. setCommentView drives the layout: empty or null text hides the whole layout, and non-empty
 * text shows it opened. The hardware-support row appears only while the comment is open and the
 * flag from setDeviceSupportView is true, so that flag must be set before setCommentView or a
 * toggle for it to take effect.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.utility.StringUtil;

public class DigitalDetailCommentLayout extends DigitalDetailComponentsLayout {

    private TextView mTitleView;
    private ImageView mArrowView;
    private TextView mCommentView;
    private LinearLayout mHWSupportLayout;
    private TextView mHWSupportText;
    private boolean mIsShowHWSupport = false;


    public DigitalDetailCommentLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailCommentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The first styleable attribute may name a string resource for the title, and 0 means it
        // was not given. setTitleView needs mTitleView, which only init assigns, so init must have
        // run by this point.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DigitalDetailCommentLayout);
        int titleId = array.getResourceId(0, 0);
        if (titleId > 0) {
            setTitleView(titleId);
        }
        array.recycle();
    }

    @Override
    public void init(final Context context) {
        View view = LayoutInflater.from(context)
                .inflate(com.galratix.app.vplayer.R.layout.view_digital_detail_comment_layout, this);
        mTitleView = (TextView) view.findViewById(com.galratix.app.vplayer.R.id.parts_detail_common_info_title);
        mArrowView = (ImageView) view.findViewById(com.galratix.app.vplayer.R.id.parts_detail_common_header_arrow);
        mCommentView = (TextView) view.findViewById(com.galratix.app.vplayer.R.id.detail_comment_item_comment);
        mHWSupportLayout = (LinearLayout) view.findViewById(com.galratix.app.vplayer.R.id.digital_detail_item_device_support_container);
        mHWSupportText = (TextView) view.findViewById(com.galratix.app.vplayer.R.id.digital_detail_item_device_support_link);
        mIsShowHWSupport = false;
        initViews();
    }

    private void initViews() {
        mArrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCommentsStatus();

            }
        });
        // The arrow starts selected; setCommentView and each toggle later keep its selected state
        // equal to whether the comment is showing.
        toggleArrowStatus(true);

    }

    @Override
    public void refreshAll() {
        // Null text takes the empty path, collapsing the parts and hiding the whole layout.
        setCommentView(null);
        setTag(null);
    }

    private void toggleArrowStatus(boolean select) {
        mArrowView.setSelected(select);
    }

    private void setTitleView(final int resId) {
        mTitleView.setText(resId);
    }

    public void setCommentView(String text) {
        StringUtil.validHtmlTagText(mCommentView, text);
        toggleCommentViewVisibility(!DmmCommonUtil.isEmpty(text));
        toggleArrowStatus(!DmmCommonUtil.isEmpty(text));
        toggleDeviceSupportViewVisibility(!DmmCommonUtil.isEmpty(text));
        toggleCommentLayoutVisibility(!DmmCommonUtil.isEmpty(text));
    }

    private void toggleCommentViewVisibility(boolean select) {
        if (select) {
            mCommentView.setVisibility(View.VISIBLE);
        } else {
            mCommentView.setVisibility(View.GONE);
        }
    }

    public void setDeviceSupportView(boolean isShowHWSupport) {
        mIsShowHWSupport = isShowHWSupport;
    }

    public void toggleDeviceSupportViewVisibility(boolean select) {
        if (select && mIsShowHWSupport) {
            mHWSupportLayout.setVisibility(View.VISIBLE);
        } else {
            mHWSupportLayout.setVisibility(View.GONE);
        }
    }

    private void toggleCommentsStatus() {
        // Taps are ignored while the whole layout is hidden. Otherwise, the open state is read
        // from the comment's own visibility, and the arrow, comment and support row flip together.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        boolean isOpened = (mCommentView.getVisibility() == View.VISIBLE);
        toggleArrowStatus(!isOpened);
        toggleCommentViewVisibility(!isOpened);
        toggleDeviceSupportViewVisibility(!isOpened);
    }

    private void toggleCommentLayoutVisibility(boolean select) {
        if (select) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Returns the hardware-support link view so the caller can configure it.
     */
    public TextView getHWSupportText() {
        return mHWSupportText;
    }
}
