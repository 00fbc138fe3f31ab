/*
 * Splits a ScrollRecommendItem's list across two horizontal rows that scroll together. Even
 * indexes go to the first row and odd ones to the second, so five items become 0, 2, 4 above and
 * 1, 3 below. Each item is an inflated card with a title and a Volley-loaded image. Tapping the
 * image sends its content id and shop name to the StoreFragmentListener from setItemClickListener.
 * Every setValue call clears both rows first, so the rows are replaced rather than extended.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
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
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.List;

public class ItemTwoColumnScrollView extends HorizontalScrollView {
    private ImageLoader mImageLoader;
    /**
     * Row for even-indexed items.
     */
    private LinearLayout mSingelLine;
    /**
     * Row for odd-indexed items.
     */
    private LinearLayout mSecoundLine;
    private StoreFragmentListener mListener;
    private Context mContext;

    public ItemTwoColumnScrollView(Context context) {
        super(context);
        init(context);
    }

    public ItemTwoColumnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_two_column_scroll_item, this);
        mContext = context;
        mSingelLine = (LinearLayout) view.findViewById(R.id.thumbnail_list_one);
        mSecoundLine = (LinearLayout) view.findViewById(R.id.thumbnail_list_two);
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(context);
        mImageLoader = new ImageLoader(requestQueue, cache);
    }

    public void setItemClickListener(StoreFragmentListener listener) {
        this.mListener = listener;
    }

    public void setValue(ScrollRecommendItem data, float density) {
        // Clearing runs before the null checks, so null data or a null list leaves both rows
        // empty.
        initView();
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (data == null) {
            return;
        }
        List<Item> thumbNails = data.getThumbNails();
        if (thumbNails == null) {
            return;
        }
        int firstLinePos = 0;
        int secondLinePos = 0;
        for (int i = 0; i < thumbNails.size(); i++) {
            // Declared final so the anonymous click listener below can capture it.
            final Item content = thumbNails.get(i);
            // Inflated without a parent, so the card's layout params are set at the end of the
            // loop body.
            LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.listitem_store_top_general_recommend, null);
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.recommend_image);
            TextView titleTextView = (TextView) view.findViewById(R.id.ranking_title);
            titleTextView.setText(content.title);
            // 80 × 109 dp scaled by density, with a 5 dp margin on all four sides; at density 3.0
            // that gives 240 × 327 px with 15 px margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int) (80 * density), (int) (109 * density));
            int margin = (int) (5 * density);
            layoutParams.setMargins(margin, margin, margin, margin);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageUrl(content.packageUrl, mImageLoader);
            // The listener goes on the image; the card and its title get none here.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickContent(new ContentEntity(content.contentId, content.shopName));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
            // Parity picks the row: i = 4 goes to the first row at position 2, after items 0 and
            // 2.
            if (i % 2 == 0) {
                // firstLinePos and secondLinePos track each row's child count, so addView appends.
                mSingelLine.addView(view, firstLinePos);
                firstLinePos += 1;
            } else {
                mSecoundLine.addView(view, secondLinePos);
                secondLinePos += 1;
            }
        }
    }

    /**
     * Empties both rows; setValue calls this before anything else.
     */
    public void initView() {
        mSingelLine.removeAllViews();
        mSecoundLine.removeAllViews();
    }
}
