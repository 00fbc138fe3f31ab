/*
 * Supplies rows for monthly content items, each with a loaded package image, title, info, either a
 * release date or a five-star average rating, and an optional sample-playback button. The rating
 * is parsed from the item's review string by getAverageRatingWithReview and drawn by setRating.
 * Tapping the sample button sends an analytics event whose action is the name built by
 * setActionName, so that method should run before rows can be tapped. The tap then starts the
 * streaming player with the URL and title stored in the button's tag. Loader ids are a base plus
 * the position, and clearItems destroys them before emptying the list.
 */
package com.galratix.app.vplayer.adapter.store;

import android.app.Activity;
import android.database.DataSetObserver;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.MonthlyChannelListItem;

import java.util.ArrayList;

public class StoreMonthlyContentListAdapter extends BaseAdapter {

    /**
     * Rows own ids from this value up to this value + count - 1.
     */
    private final int CHANNEL_LOGO_LODER_ID = 671088640;
    private final Activity mActivity;
    private final LoaderManager mLoaderManager;
    private ArrayList<MonthlyChannelListItem> mListData = new ArrayList<>();
    /**
     * Stays null until setActionName runs; used as the event action on sample taps.
     */
    private String mActionName;
    /**
     * A single listener serves every row. It reads the row's data from the tapped view's tag
     * rather than from a position, so it stays correct on recycled rows as long as getView resets
     * the tag.
     */
    private View.OnClickListener mSamplePlaybackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This is the two-element array set in getView: index 0 holds the sample URL and index
            // 1 the title.
            final String[] sampleUrls = (String[]) v.getTag();
            // A button with no tag does nothing when tapped.
            if (sampleUrls != null) {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance(
                        (DMMApplication) mActivity.getApplication());
                analyticsManager.sendEvent("Sample_Movie", mActionName,
                        "samplemovie");
                // Uri.parse does not validate its input, so a malformed URL reaches the player as
                // is.
                StreamingPlayerActivity.startActivityForSample(
                        mActivity, Uri.parse(sampleUrls[0]), sampleUrls[1]);
            }
        }
    };


    public StoreMonthlyContentListAdapter(Activity activity, LoaderManager loaderManager) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mListData.clear();
    }

    /**
     * For example, nav1 "a", nav2 "b" and giaId 1 give "monthly_a_b_list", while a null or empty
     * nav2 with giaId 2 gives "monthly_a". nav1 is concatenated unchecked, so a null nav1 appears
     * as "null".
     */
    public void setActionName(String nav1, String nav2, int giaId) {
        String action;
        if(nav2 != null && nav2.length() > 0) {
            action = "monthly_" + nav1 + "_" + nav2;
        } else {
            action = "monthly_" + nav1;
        }

        // Only the exact value 1 adds the suffix.
        if(1 == giaId) {
            action += "_list";
        }
        mActionName = action;
    }

    /**
     * Appends; call clearItems first to replace the data.
     */
    public void setItems(ArrayList<MonthlyChannelListItem> listData) {
        mListData.addAll(listData);
    }

    public void clearItems() {
        // Destroys the loaders before clearing, because the loop bound comes from the list size.
        for (int loader_num = 0; loader_num < getCount(); loader_num++) {
            final int loader_id = CHANNEL_LOGO_LODER_ID + loader_num;
            mLoaderManager.destroyLoader(loader_id);
        }

        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0..size-1 give null; for example, with size 3, positions -1 and 3 both
        // return null.
        if (0 > position || mListData.size() - 1 < position) {
            return null;
        }
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int loader_id = CHANNEL_LOGO_LODER_ID + position;
        final MonthlyChannelListItem item = (MonthlyChannelListItem) getItem(position);
        // An out-of-range position leaves the view untouched, and the result is null if
        // convertView was null.
        if (item == null) {
            return convertView;
        }

        // 再利用のconvertViewが持つワークのnullチェック
        if (convertView == null) {
            // A non-null recycled view is used as is and is assumed to come from this layout.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.listitem_store_monthly_content, null);
        }

        // 画像の設定
        ((ImageViewLoader) convertView.findViewById(R.id.store_monthly_content_package_image)).setImageResource(R.drawable.progress_small);
        ((ImageViewLoader) convertView.findViewById(R.id.store_monthly_content_package_image)).setImageUrl(item.mPackageImageUrl);
        mLoaderManager.initLoader(loader_id, null, (ImageViewLoader) convertView.findViewById(R.id.store_monthly_content_package_image));
        // タイトルの設定
        ((TextView) convertView.findViewById(R.id.store_monthly_content_title)).setText(item.mTitle);
        // 情報の設定
        ((TextView) convertView.findViewById(R.id.store_monthly_content_info)).setText(item.mInfo);
        // A non-empty date shows the date in place of the rating. Both visibilities are set each
        // time so a recycled row drops its previous state.
        if (null != item.mDate && !item.mDate.isEmpty()) {
            // 発売のお知らせ
            ((TextView) convertView.findViewById(R.id.store_monthly_coming_soon_date)).setText(item.mDate);
            convertView.findViewById(R.id.store_monthly_coming_soon_date).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.store_monthly_content_average_rating).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.store_monthly_coming_soon_date).setVisibility(View.GONE);
            convertView.findViewById(R.id.store_monthly_content_average_rating).setVisibility(View.VISIBLE);
            // The value passed here is 0.0 when the review is null or shorter than three
            // characters, which draws five grey stars.
            setRating(getAverageRatingWithReview(item.mReview),
                    (ImageView) convertView.findViewById(R.id.review_star_1),
                    (ImageView) convertView.findViewById(R.id.review_star_2),
                    (ImageView) convertView.findViewById(R.id.review_star_3),
                    (ImageView) convertView.findViewById(R.id.review_star_4),
                    (ImageView) convertView.findViewById(R.id.review_star_5));
        }
        // サンプル動画再生ボタンの設定
        if (item.mSpSampleMovieFlag) {
            convertView.findViewById(R.id.store_monthly_content_sample_playback).setVisibility(View.VISIBLE);
            // The tag is rewritten on every bind so the shared listener plays this row's sample,
            // not one from an earlier position.
            convertView.findViewById(R.id.store_monthly_content_sample_playback).setTag(new String[] {item.mLitevideoUrl, item.mTitle});
            convertView.findViewById(R.id.store_monthly_content_sample_playback).setOnClickListener(mSamplePlaybackListener);
        } else {
            // INVISIBLE keeps the button's space, unlike GONE, and an invisible view receives no
            // taps.
            convertView.findViewById(R.id.store_monthly_content_sample_playback).setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Compares the value exactly against each half step from 0.5 to 4.5. A value of zero or below
     * gives five grey stars, each full point gives one yellow star and a trailing .5 gives a half
     * star. Anything matching no listed step, such as 5.0, 7.0 or 3.2, falls to the last branch
     * and shows five yellow stars.
     */
    private void setRating(final float averageRating, final ImageView star1, final ImageView star2, final ImageView star3, final ImageView star4, final ImageView star5) {
        if (0.0f >= averageRating) {
            // ０点
            star1.setImageResource(R.drawable.icon_evaluation_glay);
            star2.setImageResource(R.drawable.icon_evaluation_glay);
            star3.setImageResource(R.drawable.icon_evaluation_glay);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (0.5f == averageRating) {
            //０．５点
            star1.setImageResource(R.drawable.icon_evaluation_half);
            star2.setImageResource(R.drawable.icon_evaluation_glay);
            star3.setImageResource(R.drawable.icon_evaluation_glay);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (1.0f == averageRating) {
            // １点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_glay);
            star3.setImageResource(R.drawable.icon_evaluation_glay);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (1.5f == averageRating) {
            // １．５点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_half);
            star3.setImageResource(R.drawable.icon_evaluation_glay);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (2.0f == averageRating) {
            // ２．０点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_glay);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (2.5f == averageRating) {
            // ２．５点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_half);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (3.0f == averageRating) {
            // ３．０点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_yellow);
            star4.setImageResource(R.drawable.icon_evaluation_glay);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (3.5f == averageRating) {
            // ３．５点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_yellow);
            star4.setImageResource(R.drawable.icon_evaluation_half);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (4.0f == averageRating) {
            // ４．０点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_yellow);
            star4.setImageResource(R.drawable.icon_evaluation_yellow);
            star5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (4.5f == averageRating) {
            // ４．５点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_yellow);
            star4.setImageResource(R.drawable.icon_evaluation_yellow);
            star5.setImageResource(R.drawable.icon_evaluation_half);
        } else {
            // ５．０点
            star1.setImageResource(R.drawable.icon_evaluation_yellow);
            star2.setImageResource(R.drawable.icon_evaluation_yellow);
            star3.setImageResource(R.drawable.icon_evaluation_yellow);
            star4.setImageResource(R.drawable.icon_evaluation_yellow);
            star5.setImageResource(R.drawable.icon_evaluation_yellow);
        }
    }

    /**
     * Reads the characters at indexes 1 and 2 as digits. The first is the whole part; the second
     * becomes .5 when it is 5 or more and .0 otherwise. For example, "x47" gives 4 + 0.1 * 5 = 4.5
     * and "x32" gives 3.0. A non-digit in either spot makes Integer.valueOf throw
     * NumberFormatException.
     */
    private float getAverageRatingWithReview(final String review) {
        float averageRating = 0.0f;
        if (review != null && review.length() >= 3) {
            int imin = Integer.valueOf(review.substring(1, 2)).intValue();
            int isec = Integer.valueOf(review.substring(2, 3)).intValue();
            if (4 < isec) {
                isec = 5;
            } else {
                isec = 0;
            }

            // 0.1 * 5 rounds to exactly 0.5 in double, so the result compares equal to the half
            // steps in setRating.
            averageRating = (float) (imin + 0.1 * isec);
        }

        return averageRating;
    }

}
