/*
 * Fills a horizontal strip with one thumbnail per item of a ScrollRecommendItem. setValue adds
 * bare images; setValueWithRanking adds ranking cards with a rank badge and, for non-adult lists,
 * a title. Both fill methods first clear the strip through initView and then add children in list
 * order, so calling either again replaces the contents. Images load through a Volley ImageLoader
 * built once in init. Taps report a ContentEntity to the StoreFragmentListener passed to
 * setItemClickListener, which must be set before any thumbnail is tapped.
 */
package com.galratix.app.vplayer.parts.store;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ScrollRecommendItem.Item;
import com.galratix.app.vplayer.utility.ConvertUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.List;

public class ItemScrollView extends HorizontalScrollView {
    private ImageLoader mImageLoader;
    private LinearLayout mThumbNails;
    private StoreFragmentListener mListener;
    /**
     * Kept for the inflater and dp conversion in setValueWithRanking, which, unlike setValue,
     * takes no Activity.
     */
    private Context mContext;

    public ItemScrollView(Context context) {
        super(context);
        init(context);
    }

    public ItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns this view, so thumbnail_list
        // is found inside it.
        View view = layoutInflater.inflate(R.layout.view_scroll_item, this);
        mContext = context;
        mThumbNails = (LinearLayout) view.findViewById(R.id.thumbnail_list);
        // The cache comes from ImageUtil's instance; the request queue is made here, once for each
        // view.
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(context);
        mImageLoader = new ImageLoader(requestQueue, cache);
    }

    public void setItemClickListener(StoreFragmentListener listener) {
        mListener = listener;
    }

    /**
     * The Activity serves only as the context for the NetworkImageViews created below.
     */
    public void setValue(final ScrollRecommendItem data, float density, final Activity activity) {
        initView();
        final String recommendType = data.recommendType;
        if (mThumbNails != null) {
            List<Item> thumbNails = data.getThumbNails();
            if (thumbNails != null) {
                for (int index = 0; index < thumbNails.size(); index++) {
                    Item content = thumbNails.get(index);
                    NetworkImageView item = new NetworkImageView(activity);

                    // Size is 80 × 109 dp scaled by density; at density 2.0 a thumbnail is 160 ×
                    // 218 px with 10 px margins.
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    (int) (80 * density), (int) (109 * density));
                    int margin = (int) (5 * density);
                    // Left, right and bottom margins only; the top margin stays 0.
                    layoutParams.setMargins(margin, 0, margin, margin);
                    item.setAdjustViewBounds(true);
                    item.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    item.setLayoutParams(layoutParams);
                    item.setImageUrl(content.packageUrl, mImageLoader);

                    final Item finalContent = content;
                    // Rank is 1-based: the item at index 0 reports rank 1.
                    final int viewRank = index + 1;
                    // Unlike the ranking mode, this click passes the rank, tracking id and
                    // recommendType along with the content id and shop name.
                    item.setOnClickListener(v -> mListener.onClickContent(new ContentEntity(finalContent.contentId,
                            finalContent.shopName,
                            finalContent.trackingId,
                            viewRank), recommendType));
                    // The strip was cleared at the top, so inserting at index appends.
                    mThumbNails.addView(item, index);
                }
            }
        }
    }

    public void setValueWithRanking(ScrollRecommendItem data, float density, final boolean isAdult) {
        // Clearing runs before the null checks, so null data or a null list leaves the strip
        // empty.
        initView();
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mThumbNails == null || data == null) {
            return;
        }
        List<Item> thumbNails = data.getThumbNails();
        if (thumbNails == null) {
            return;
        }
        for (int index = 0; index < thumbNails.size(); index++) {
            Item content = thumbNails.get(index);
            final LinearLayout rankingView;
            if (isAdult) {
                // Inflated without a parent, so the XML root supplies no layout params; the
                // non-adult branch sets its own below.
                rankingView = (LinearLayout) layoutInflater.inflate(R.layout.listitem_store_top_ranking, null);
            } else {
                rankingView = (LinearLayout) layoutInflater.inflate(R.layout.listitem_store_top_general_ranking, null);
                TextView titleTextView = (TextView) rankingView.findViewById(R.id.ranking_title);
                titleTextView.setText(content.title);
            }
            TextView textView = (TextView) rankingView.findViewById(R.id.ranking_text);
            // Badge background by 1-based rank: ranks 1 to 3 each get their own drawable, and all
            // later ranks share one.
            textView.setBackgroundResource(getRankingTabResource(index + 1));
            // Label is the rank number followed by 位, so index 0 shows 1位.
            textView.setText(String.valueOf((index + 1)) + "位");
            // From the fourth item on (index 3 and up) the label turns black; the top three keep
            // the layout's color.
            if (2 < index) {
                textView.setTextColor(Color.BLACK);
            }
            NetworkImageView item = (NetworkImageView) rankingView.findViewById(R.id.ranking_image);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (80 * density), (int) (109 * density));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ConvertUtil.dpToPx(mContext, 25));
            int margin = (int) (5 * density);
            layoutParams.setMargins(margin, 0, margin, margin);
            // Adult cards get a bottom gap of the narrow margin dimension and no top gap; the
            // non-adult branch below adds the same gap on top.
            textParams.setMargins(margin, 0, margin, (int) getResources().getDimension(R.dimen.vplayer_margin_narrow));
            item.setAdjustViewBounds(true);
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.setLayoutParams(layoutParams);
            // General cards fill their slot and get a margin on every side.
            if (!isAdult) {
                LinearLayout.LayoutParams orgParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                        );
                orgParams.setMargins(margin, margin, margin, margin);
                rankingView.setLayoutParams(orgParams);
                textParams.setMargins(margin, (int) getResources().getDimension(R.dimen.vplayer_margin_narrow),
                        margin, (int) getResources().getDimension(R.dimen.vplayer_margin_narrow));
            }
            textView.setLayoutParams(textParams);
            item.setImageUrl(content.packageUrl, mImageLoader);

            final Item finalContent = content;
            // Only the content id and shop name are passed here, without rank or recommendType.
            item.setOnClickListener(v -> mListener.onClickContent(new ContentEntity(finalContent.contentId, finalContent.shopName)));
            // The whole card is added, while the click listener sits only on its image.
            mThumbNails.addView(rankingView, index);
        }
    }

    /**
     * Removes every child; both fill methods call this first.
     */
    public void initView() {
        mThumbNails.removeAllViews();
    }

    /**
     * Counts the added children, so after a completed fill it equals the number of items.
     */
    public int getThumbnailsCount() {
        return mThumbNails.getChildCount();
    }

    private int getRankingTabResource(int ranking) {
        switch (ranking) {
            case 1:
                return R.drawable.bg_ranking_one;
            case 2:
                return R.drawable.bg_ranking_two;
            case 3:
                return R.drawable.bg_ranking_three;
            default:
                return R.drawable.bg_ranking_other;
        }
    }
}
