/*
 * Shows the top block of a content detail screen: title, subtitle, previous/next story buttons,
 * thumbnail, review stars, article text, bookmark count, delivery text, sample-video button and an
 * unsupported-device notice. The host fills each part through its setter and gets taps back
 * through DigitalDetailNormalTopContentsListener. Most text setters show their view only when
 * DmmCommonUtil.isEmpty reports the value as non-empty, so the block shrinks to the parts that
 * have data. refreshAll passes empty values to every setter and clears the tag, which lets one
 * instance be refilled for another item.
 */
package com.galratix.app.vplayer.parts.detail.normal;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailPrevNextStoryView;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailReviewView;
import com.galratix.app.movieplayer.utility.ImageUtil;

public class DigitalDetailNormalTopContentsLayout extends DigitalDetailComponentsLayout {
    /**
     * Pairs the request queue from DmmRequestHolder with the cache held by the ImageUtil
     * singleton; only setThumbnailView loads through it.
     */
    private ImageLoader mImageLoader;
    private TextView mTitleView;
    private TextView mSubTitleView;
    private DigitalDetailPrevNextStoryView mPrevNextStoryView;
    private NetworkImageView mThumbnailView;
    private DigitalDetailReviewView mReviewView;
    private TextView mArticleView;
    private TextView mArticleMoreView;
    private TextView mBookmarkView;
    private TextView mDeliveryEndView;
    private ImageView mPlaySampleVideoView;
    private TextView mUnsupportedDeviceView;
    /**
     * Every click handler in this class calls this field directly, without a null check, so a
     * listener should be set before the views can be tapped.
     */
    private DigitalDetailNormalTopContentsListener mListener;


    public DigitalDetailNormalTopContentsLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailNormalTopContentsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailNormalTopContentsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The loader is built after the superclass constructor returns; init never touches it, so
        // the order of these two steps does not affect inflation.
        RequestQueue instance = DmmRequestHolder.newRequestQueue(context);
        mImageLoader = new ImageLoader(instance, ImageUtil.getInstance().getCache());
    }

    @Override
    protected void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search this view's own hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.view_digital_detail_normal_top_contents, this);

        mTitleView = (TextView) view.findViewById(R.id.parts_detail_top_title);
        mSubTitleView = (TextView) view.findViewById(R.id.detail_normal_top_contents_sub_title);
        mPrevNextStoryView = (DigitalDetailPrevNextStoryView) view.findViewById(R.id.detail_normal_top_next_prev_story);
        mThumbnailView = (NetworkImageView) view.findViewById(R.id.parts_detail_top_thumbnail);
        mReviewView = (DigitalDetailReviewView) view.findViewById(R.id.detail_normal_top_review);
        mArticleView = (TextView) view.findViewById(R.id.detail_normal_top_contents_article);
        mArticleMoreView = (TextView) view.findViewById(R.id.parts_detail_top_actress_more);
        mBookmarkView = (TextView) view.findViewById(R.id.detail_normal_top_contents_bookmark);
        mDeliveryEndView = (TextView) view.findViewById(R.id.detail_normal_top_delivery_begin);
        mPlaySampleVideoView = (ImageView) view.findViewById(R.id.parts_detail_play_sample_video);
        mUnsupportedDeviceView = (TextView) view.findViewById(R.id.detail_normal_top_contents_unsupported_device);

        // Listeners are wired only after every reference is assigned, because initViews
        // dereferences mReviewView and mArticleMoreView.
        initViews();
    }

    /**
     * Review and "more" taps carry no data. mListener is read when the tap happens, not when the
     * handler is made, so a listener set after init is still used.
     */
    private void initViews() {
        mReviewView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onReviewClicked();
            }
        });

        mArticleMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onArticleMoreClicked();
            }
        });
    }

    @Override
    public void refreshAll() {
        // Each call passes the value its setter treats as absent. For example,
        // setPrevNextStoryView("", null, null) leaves both buttons INVISIBLE and the frame GONE,
        // and setReviewView passes false for the stars.
        setTitleView(null);
        setSubTitleView(null);
        setPrevNextStoryView("", null, null);
        refreshThumbnailView();
        setReviewView(0f, null, false);
        setArticleView(null, null, null, null);
        toggleArticleMoreViewVisibility(false);
        setBookmarkCountView(null);
        setDeliveryEndView(null);
        setPlaySampleVideoView(null, null);
        toggleUnsupportedDeviceViewVisibility(false);

        // Drops any object stored on this view's tag, so nothing from the previous item stays
        // attached.
        setTag(null);
    }

    public void setListener(DigitalDetailNormalTopContentsListener listener) {
        mListener = listener;
    }

    /**
     * A SpannableStringBuilder keeps styling spans when it reaches the TextView. Visibility is
     * taken from the same value, so the row is hidden whenever isEmpty judges the title empty.
     */
    public void setTitleView(SpannableStringBuilder title) {
        mTitleView.setText(title);
        toggleTitleViewVisibility(!DmmCommonUtil.isEmpty(title));
    }

    private void toggleTitleViewVisibility(boolean visible) {
        if (visible) {
            mTitleView.setVisibility(VISIBLE);
        } else {
            mTitleView.setVisibility(GONE);
        }
    }

    public void setSubTitleView(String subTitle) {
        mSubTitleView.setText(subTitle);
        toggleSubTitleViewVisibility(!DmmCommonUtil.isEmpty(subTitle));
    }

    private void toggleSubTitleViewVisibility(boolean visible) {
        if (visible) {
            mSubTitleView.setVisibility(VISIBLE);
        } else {
            mSubTitleView.setVisibility(GONE);
        }
    }

    /**
     * Each button is shown only when its content id is non-empty, and both pass the same shopName
     * to the listener. toggleFrameViewVisibility reads the button states, so it has to run after
     * both are set. For example, prev "a1" and next null shows only the previous button and keeps
     * the frame visible.
     */
    public void setPrevNextStoryView(final String shopName, final String prevContentId, final String nextContentId) {
        boolean visible = !DmmCommonUtil.isEmpty(prevContentId);
        mPrevNextStoryView.setPrevButtonView(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPrevNextStoryClicked(shopName, prevContentId);
            }
        }, visible);

        visible = !DmmCommonUtil.isEmpty(nextContentId);
        mPrevNextStoryView.setNextButtonView(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPrevNextStoryClicked(shopName, nextContentId);
            }
        }, visible);

        mPrevNextStoryView.toggleFrameViewVisibility();
    }

    /**
     * Clears the URL and loader so this view stops showing the previous item's image, then sets
     * noimage for failed loads. setThumbnailView sets no error image itself.
     */
    private void refreshThumbnailView() {
        mThumbnailView.refreshDrawableState();
        mThumbnailView.setImageUrl(null, null);
        mThumbnailView.setErrorImageResId(R.drawable.noimage);
    }

    /**
     * A tap reaches the listener only when a large image URL exists or hasLimit is true. For
     * example, largeImageUrl null with hasLimit false makes the tap do nothing. The listener gets
     * largeImageUrl, not url.
     */
    public void setThumbnailView(String url, final String largeImageUrl, final boolean hasLimit) {
        mThumbnailView.setImageUrl(url, mImageLoader);

        mThumbnailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DmmCommonUtil.isEmpty(largeImageUrl) || hasLimit) {
                    mListener.onThumbnailClicked(largeImageUrl, hasLimit);
                }
            }
        });
    }

    /**
     * visible is passed only to the star rating. The total text is always set, and how it is shown
     * is left to DigitalDetailReviewView.
     */
    public void setReviewView(float point, String total, boolean visible) {
        mReviewView.setReviewStarView(point, visible);
        mReviewView.setTotalView(total);
    }

    /**
     * The click handler is installed even for empty text, but the row is then GONE, so it gets no
     * taps. Only shopName, articleType and articleId go to the listener; the article text is only
     * displayed.
     */
    public void setArticleView(final String shopName, String article, final String articleType, final String articleId) {
        mArticleView.setText(article);
        mArticleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onArticleClicked(shopName, articleType, articleId);
            }
        });
        toggleArticleViewVisibility(!DmmCommonUtil.isEmpty(article));
    }

    private void toggleArticleViewVisibility(boolean visible) {
        if (visible) {
            mArticleView.setVisibility(VISIBLE);
        } else {
            mArticleView.setVisibility(GONE);
        }
    }

    /**
     * Unlike the text setters, this takes visibility straight from the caller instead of deriving
     * it from a value.
     */
    public void toggleArticleMoreViewVisibility(boolean visible) {
        if (visible) {
            mArticleMoreView.setVisibility(VISIBLE);
        } else {
            mArticleMoreView.setVisibility(GONE);
        }
    }

    public void setBookmarkCountView(String bookmarkCount) {
        mBookmarkView.setText(bookmarkCount);
        toggleBookmarkViewVisibility(!DmmCommonUtil.isEmpty(bookmarkCount));
    }

    private void toggleBookmarkViewVisibility(boolean visible) {
        if (visible) {
            mBookmarkView.setVisibility(View.VISIBLE);
        } else {
            mBookmarkView.setVisibility(View.GONE);
        }
    }

    public void setDeliveryEndView(String deliveryEnd) {
        mDeliveryEndView.setText(deliveryEnd);
        toggleDeliveryEndViewVisibility(!DmmCommonUtil.isEmpty(deliveryEnd));
    }

    private void toggleDeliveryEndViewVisibility(boolean visible) {
        if (visible) {
            mDeliveryEndView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryEndView.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility depends only on url. title is never displayed here; it is only handed to the
     * listener on tap.
     */
    public void setPlaySampleVideoView(final String url, final String title) {
        mPlaySampleVideoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlaySampleVideoClicked(url, title);
            }
        });

        togglePlaySampleVideoViewVisibility(!DmmCommonUtil.isEmpty(url));
    }

    private void togglePlaySampleVideoViewVisibility(boolean visible) {
        if (visible) {
            mPlaySampleVideoView.setVisibility(View.VISIBLE);
        } else {
            mPlaySampleVideoView.setVisibility(View.GONE);
        }
    }

    public void toggleUnsupportedDeviceViewVisibility(boolean visible) {
        if (visible) {
            mUnsupportedDeviceView.setVisibility(View.VISIBLE);
        } else {
            mUnsupportedDeviceView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads back what the title view currently holds. It returns null rather than an empty string
     * when isEmpty judges the text empty.
     */
    public String getShownTitle() {
        String title = null;

        CharSequence text = mTitleView.getText();
        if (!DmmCommonUtil.isEmpty(text)) {
            title = text.toString();
        }

        return title;
    }

    /**
     * Each method is called from a click handler on the UI thread. onPrevNextStoryClicked receives
     * the previous or the next id, depending on which button was tapped.
     */
    public interface DigitalDetailNormalTopContentsListener {
        void onReviewClicked();

        void onArticleMoreClicked();

        void onPrevNextStoryClicked(String shopName, String contentId);

        void onThumbnailClicked(String imageUrl, boolean hasLimit);

        void onArticleClicked(String shopName, String articleType, String articleId);

        void onPlaySampleVideoClicked(String url, String title);
    }
}
