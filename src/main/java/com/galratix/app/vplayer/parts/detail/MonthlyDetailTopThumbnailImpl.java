/*
 * Fills a horizontal strip of sample thumbnails for a monthly title's detail screen from a
 * GetMonthlyDetailEntity.Data. It also keeps a tail of extra thumbnails hidden until the "more"
 * button is tapped, and shows a sample-movie button. The constructor inflates the layout into this
 * view and keeps a ViewHolder as its tag. setValue first calls initView to clear the strip and arm
 * the "more" button, then adds the visible thumbnails and records the hidden URLs, which the
 * "more" click appends later. Both kinds of thumbnail click index into one popupThumbnail list of
 * large-image URLs. setNotice reads the wide flag that setValue stores, so setValue must run
 * first.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;

import java.util.ArrayList;

public class MonthlyDetailTopThumbnailImpl extends LinearLayout {
    /**
     * These are stored by setValue so that the "more" click listener built in initView can later
     * create hidden thumbnails with the same loader, activity and size.
     */
    private ImageLoader mImageLoader;
    private int mThumbnailWidth;
    private int mThumbnailHeight;
    private float mDensity;
    private FragmentActivity mActivity;
    private boolean mIsWide;

    /**
     * Holds the inflated child views plus per-bind state. popupThumbnail holds the large URLs of
     * visible thumbnails that have one, followed by one entry, possibly null, per hidden
     * thumbnail. invisibleThumbnail holds the hidden small URLs, and visibleThumbnailSize counts
     * the visible thumbnails.
     */
    private static class ViewHolder {
        private LinearLayout listView;
        private HorizontalScrollView listViewContainer;
        private TextView listViewTitle;
        private TextView listViewNotice;
        private LinearLayout moreView;
        private ImageButton sampleButton;
        private TextView sampleText;
        private TextView sampleDescription;
        private ArrayList<String> popupThumbnail;
        private ArrayList<String> invisibleThumbnail;
        private int visibleThumbnailSize;

        ViewHolder(final View v) {
            this.listView = v.findViewById(R.id.digital_detail_thumbnail_list);
            this.listViewContainer = v.findViewById(R.id.digital_detail_thumbnail_list_container);
            this.listViewTitle = v.findViewById(R.id.digital_detail_thumbnail_list_title);
            this.listViewNotice = v.findViewById(R.id.digital_detail_thumbnail_list_notice);
            this.moreView = v.findViewById(R.id.digital_detail_thumbnail_more);
            this.sampleButton = v.findViewById(R.id.monthly_detail_sample_btn);
            this.sampleText = v.findViewById(R.id.monthly_detail_sample_title);
            this.sampleDescription = v.findViewById(R.id.monthly_detail_sample_description);
            this.popupThumbnail = new ArrayList<>();
            this.invisibleThumbnail = new ArrayList<>();
            this.visibleThumbnailSize = 0;
        }
    }

    public MonthlyDetailTopThumbnailImpl(Context context) {
        this(context, null);
    }

    public MonthlyDetailTopThumbnailImpl(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a root given and attachment on, inflate returns this view itself, so the tag set
        // below lands on this view and getTag() in the other methods reads it back.
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_monthly_detail_top_thumbnail, this);
        v.setTag(new ViewHolder(v));
    }

    /*サムネイル画像の張り付け
     ******************************************************************/
    public void setValue(final GetMonthlyDetailEntity.Data data, final float density, final ImageLoader imageLoader, final FragmentActivity activity) {
        final ViewHolder holder = (ViewHolder) getTag();
        // Clears thumbnails from a previous bind and re-arms the "more" button before the new data
        // is added.
        initView(holder);
        mImageLoader = imageLoader;
        mActivity = activity;
        mDensity = density;

        // Sizes are 88 x 66 dp scaled by density; for example, density 2.0 gives 176 x 132 pixels,
        // truncated by the int cast.
        mThumbnailWidth = (int) (88 * density);
        mThumbnailHeight = (int) (66 * density);

        // isWideが空でもnonでもなければワイドとして扱う
        mIsWide = !DmmCommonUtil.isEmpty(data.isWide) && !data.isWide.equals("non");

        // Both lists are emptied so that positions from an earlier bind cannot carry into the new
        // click tags.
        if (holder.popupThumbnail != null) {
            holder.popupThumbnail.clear();
        } else {
            holder.popupThumbnail = new ArrayList<>();
        }

        if (!DmmCommonUtil.isEmpty(holder.invisibleThumbnail)) {
            holder.invisibleThumbnail.clear();
        } else {
            holder.invisibleThumbnail = new ArrayList<>();
        }

        if (holder.listView != null) {
            // data.spThumbnail must be non-null here. A null visibles array hides the strip and
            // skips the hidden entries too, while an empty array hides the strip but still
            // collects the hidden entries below.
            if (data.spThumbnail.visibles != null) {
                if (data.spThumbnail.visibles.length == 0) {
                    holder.listView.setVisibility(View.GONE);
                    holder.listViewContainer.setVisibility(View.GONE);
                    holder.listViewTitle.setVisibility(View.GONE);
                    holder.listViewNotice.setVisibility(GONE);
                } else {
                    int i;
                    holder.visibleThumbnailSize = data.spThumbnail.visibles.length;
                    for (i = 0; i < holder.visibleThumbnailSize; i++) {
                        NetworkImageView thumbnail = new NetworkImageView(activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mThumbnailWidth, mThumbnailHeight);
                        int margin = (int) getResources().getDimension(R.dimen.vplayer_margin_base);
                        // The first thumbnail gets only a right margin. The last visible one gets
                        // only a left margin when nothing is hidden, and all others get both. With
                        // three visible and no hidden thumbnails, the left/right margins are
                        // (0,m), (m,m), (m,0).
                        if (holder.listView.getChildCount() == 0) {
                            params.setMargins(0, 0, margin, 0);
                        } else if (holder.visibleThumbnailSize == (i + 1)) {
                            if (data.spThumbnail.invisibles == null || data.spThumbnail.invisibles.length == 0) {
                                params.setMargins(margin, 0, 0, 0);
                            } else {
                                params.setMargins(margin, 0, margin, 0);
                            }
                        } else {
                            params.setMargins(margin, 0, margin, 0);
                        }

                        thumbnail.setAdjustViewBounds(true);
                        thumbnail.setErrorImageResId(R.drawable.noimage);
                        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thumbnail.setLayoutParams(params);
                        thumbnail.setImageUrl(data.spThumbnail.visibles[i], imageLoader);

                        // A visible thumbnail is clickable only when samplePictures has a
                        // non-empty large URL at the same index. Its tag is its position in
                        // popupThumbnail, which skips visible entries without one; if picture 0
                        // lacks a large URL and picture 1 has one, thumbnail 1 gets tag 0.
                        if (data.samplePictures != null && data.samplePictures.length > i) {
                            if (data.samplePictures[i].largeSampleImageUrl != null
                                    && !data.samplePictures[i].largeSampleImageUrl.isEmpty()) {
                                holder.popupThumbnail.add(data.samplePictures[i].largeSampleImageUrl);
                                thumbnail.setTag(holder.popupThumbnail.size() - 1);
                                thumbnail.setOnClickListener(view -> {
                                    int index = (int) view.getTag();
                                    // The bounds are checked at click time because a later
                                    // setValue may have cleared or shortened popupThumbnail since
                                    // the tag was set.
                                    if (holder.popupThumbnail != null && index <= holder.popupThumbnail.size() - 1) {
                                        onThumbnailClick(holder.popupThumbnail, index);
                                    }
                                });
                            }
                        }
                        holder.listView.addView(thumbnail, i);
                    }
                    holder.listView.setVisibility(View.VISIBLE);
                    holder.listViewContainer.setVisibility(View.VISIBLE);
                    holder.listViewTitle.setVisibility(View.VISIBLE);
                    holder.listViewNotice.setVisibility(View.VISIBLE);

                }

                // Hidden thumbnails are not drawn here; their small URLs are kept for the "more"
                // click. Their large URLs come from samplePictures offset by the visible count,
                // with null added when that index is out of range so that positions stay aligned
                // with the tags set later.
                if (data.spThumbnail.invisibles != null && data.spThumbnail.invisibles.length > 0) {
                    int k = data.spThumbnail.invisibles.length;
                    for (int i = 0; i < k; i++) {
                        holder.invisibleThumbnail.add(data.spThumbnail.invisibles[i]);
                        String largeUrl = null;
                        if (data.samplePictures != null && data.samplePictures.length > holder.visibleThumbnailSize + i) {
                            largeUrl = data.samplePictures[holder.visibleThumbnailSize + i].largeSampleImageUrl;
                        }
                        holder.popupThumbnail.add(largeUrl);
                    }
                }
            } else {
                holder.listView.setVisibility(View.GONE);
                holder.listViewContainer.setVisibility(View.GONE);
                holder.listViewTitle.setVisibility(View.GONE);
                holder.listViewNotice.setVisibility(GONE);
            }
        }

        // The "more" button shows only when hidden thumbnails exist, overriding the VISIBLE that
        // initView set.
        if (holder.moreView != null) {
            if (holder.invisibleThumbnail != null && holder.invisibleThumbnail.size() > 0) {
                holder.moreView.setVisibility(View.VISIBLE);

            } else {
                holder.moreView.setVisibility(View.GONE);
            }
        }
        // The sample controls start hidden on every bind and reappear only when sampleMovieFlag is
        // true. The button's listener acts only when the flash sample movie key is present.
        holder.sampleButton.setVisibility(View.GONE);
        holder.sampleText.setVisibility(View.GONE);
        holder.sampleDescription.setVisibility(View.GONE);
        holder.sampleButton.setOnClickListener(view -> {
            if (data.sampleMovieFlagDetail != null && data.sampleMovieFlagDetail.flashSampleMovie != null) {
                onClickLinkFreevideo(data.sampleMovieFlagDetail.flashSampleMovie, data.title);
            }
        });
        if (data.sampleMovieFlag) {
            holder.sampleText.setVisibility(View.VISIBLE);
            holder.sampleButton.setVisibility(View.VISIBLE);
            holder.sampleDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the notice text for the strip. Site "dream" with display type "deai", or site
     * "shirouto", gets the amateur notice; any other site gets the wide or not-wide notice from
     * the flag that setValue stored. An empty or null site code leaves the current text unchanged.
     */
    public void setNotice(String siteCode, String dispType) {
        MonthlyDetailTopThumbnailImpl.ViewHolder holder = (MonthlyDetailTopThumbnailImpl.ViewHolder) getTag();
        if (!TextUtils.isEmpty(siteCode)) {
            if (siteCode.equals("dream") && dispType.equals("deai")) {
                holder.listViewNotice.setText(R.string.monthly_detail_item_thumbail_adult_amateur_notice);
            } else if (siteCode.equals("shirouto")) {
                holder.listViewNotice.setText(R.string.monthly_detail_item_thumbail_adult_amateur_notice);
            } else {
                if (mIsWide) {
                    holder.listViewNotice.setText(R.string.monthly_detail_item_thumbail_adult_notice);
                } else {
                    holder.listViewNotice.setText(R.string.monthly_detail_item_thumbail_not_wide_notice);
                }
            }
        }
    }


    /**
     * Clears the strip and resets the "more" button without binding new data.
     */
    public void initView() {
        initView((ViewHolder) getTag());
    }

    /**
     * Removes all thumbnails and installs the "more" listener. The listener reads the holder's
     * lists only when tapped, so it sees whatever the latest setValue stored.
     */
    private void initView(final ViewHolder holder) {
        if (holder.listView != null) {
            holder.listView.removeAllViews();
        }
        if (holder.moreView != null) {
            holder.moreView.setOnClickListener(view -> {
                // Once the hidden thumbnails have been appended, the child count exceeds the
                // visible count, so further taps do nothing.
                if (holder.listView.getChildCount() > holder.visibleThumbnailSize) {
                    return;
                }

                if (holder.invisibleThumbnail != null) {
                    holder.moreView.setVisibility(View.GONE);

                    int k = holder.invisibleThumbnail.size();
                    for (int i = 0; i < k; i++) {
                        NetworkImageView thumbnail = new NetworkImageView(mActivity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mThumbnailWidth, mThumbnailHeight);
                        int margin = (int) getResources().getDimension(R.dimen.vplayer_margin_base);
                        // The final hidden thumbnail is the one added when the child count equals
                        // visible plus hidden minus one, and it gets only a left margin; with 2
                        // visible and 3 hidden, that is when 4 children already exist.
                        if (holder.listView.getChildCount() == (holder.visibleThumbnailSize + holder.invisibleThumbnail.size() - 1)) {
                            params.setMargins(margin, 0, 0, 0);
                        } else {
                            params.setMargins(margin, 0, margin, 0);
                        }

                        thumbnail.setAdjustViewBounds(true);
                        thumbnail.setErrorImageResId(R.drawable.noimage);
                        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        thumbnail.setLayoutParams(params);
                        thumbnail.setImageUrl(holder.invisibleThumbnail.get(i), mImageLoader);
                        // The tag is this hidden entry's position in popupThumbnail, where the
                        // hidden entries come after the visible ones.
                        thumbnail.setTag(holder.popupThumbnail.size() - k + i);
                        thumbnail.setOnClickListener(v -> {
                            int index = (int) v.getTag();
                            if (holder.popupThumbnail != null && index <= holder.popupThumbnail.size() - 1) {
                                onThumbnailClick(holder.popupThumbnail, index);
                            }
                        });
                        holder.listView.addView(thumbnail);
                    }
                }
            });
            holder.moreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * サムネイル画像をクリックされた時の処理
     */
    public void onThumbnailClick(final ArrayList<String> popupThumbnailUrls, final int index) {
    }

    /**
     * サンプル動画ボタンをクリックした時の処理
     */
    public void onClickLinkFreevideo(final String movieKey, final String title) {
    }

}
