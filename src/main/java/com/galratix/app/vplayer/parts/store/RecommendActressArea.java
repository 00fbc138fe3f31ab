/*
 * Compound view that shows one recommended actress: a network-loaded photo, her name, measurements
 * and appearance text, followed by a strip of her items. show fills these fields from the actress
 * data and remembers her id. getContentListEntity later uses that id to build the query for a full
 * list. showOptionLink wires one listener to every tappable entry point, and the private success
 * and error methods switch between the content and the reload button.
 */
package com.galratix.app.vplayer.parts.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.HashMap;
import java.util.Map;

public class RecommendActressArea extends LinearLayout {

    private Context mContext;
    private RelativeLayout mActressView;
    private TextView mActressName;
    private TextView mActressThreeSize;
    private TextView mActressAppearance;
    private Button mReloadButton;
    private ProgressBar mProgress;
    private TextView mTitle;
    private NetworkImageView mActressImage;
    /**
     * Built once per view in init from a new request queue and the cache held by the ImageUtil
     * singleton, and used for every photo this view loads.
     */
    private ImageLoader mImageLoader;
    private ItemScrollView mScrollView;
    private TextView mMoreText;
    private LinearLayout mMoreArea;
    /**
     * Null until show receives non-null data; a later show with null data keeps the previous id.
     */
    private String mActressId;

    public RecommendActressArea(Context context) {
        super(context);
        init(context);
    }

    public RecommendActressArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(queue, cache);
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_recommend_actress_area, this);

        mActressView = (RelativeLayout) root.findViewById(R.id.actress_view);
        mActressName = (TextView) root.findViewById(R.id.actress_name);
        mActressThreeSize = (TextView) root.findViewById(R.id.actress_three_size);
        mActressAppearance = (TextView) root.findViewById(R.id.actress_appearance);
        mReloadButton = (Button) root.findViewById(R.id.btn_reload);
        mProgress = (ProgressBar) root.findViewById(R.id.loading_progress);
        mTitle = (TextView) root.findViewById(R.id.recommend_title);
        mActressImage = (NetworkImageView) root.findViewById(R.id.actress_image);
        mMoreText = (TextView) root.findViewById(R.id.more_text);
        mMoreArea = (LinearLayout) root.findViewById(R.id.more_area);
        mScrollView = (ItemScrollView) root.findViewById(R.id.scroll_view);
    }

    /**
     * When data is null only the item strip is refreshed. The actress fields keep whatever they
     * held before, yet success still makes the actress block visible.
     */
    public void show(final ScrollRecommendItem item, final float dpi, final Activity parentActivity, final GetBrowseRecommendEntity.Data.ActressData data, final StoreFragmentListener listener) {
        success();
        mScrollView.setItemClickListener(listener);
        mScrollView.setValue(item, dpi, parentActivity);

        if (data != null) {
            mActressImage.setImageUrl(data.getImage(), mImageLoader);
            mActressName.setText(data.name);
            mActressThreeSize.setText(data.getThreeSize());
            mActressAppearance.setText(data.getAppearance());
            mActressId = data.id;
        }
    }

    public void showTitle(final String title) {
        mTitle.setText(title);
    }

    /**
     * The same listener goes to the more area, the photo and the name, so tapping any of them
     * leads to the same place.
     */
    public void showOptionLink(final String more, final OnClickListener listener) {
        mMoreText.setText(more);
        mMoreArea.setOnClickListener(listener);
        mActressImage.setOnClickListener(listener);
        mActressName.setOnClickListener(listener);
    }

    private void success() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mActressView.setVisibility(View.VISIBLE);
        mReloadButton.setVisibility(View.GONE);
        mMoreArea.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the actress block and the more area along with the strip, leaving only the reload
     * button shown.
     */
    private void error() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mActressView.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.VISIBLE);
        mMoreArea.setVisibility(View.GONE);
    }

    public void showErrorView(final OnClickListener listener) {
        error();
        mReloadButton.setOnClickListener(listener);
    }

    /**
     * Builds the parameters from the id saved by show. With id 123 the map is sort=ranking,
     * article=actress, article_id=123. Before any actress data arrives it holds only sort=ranking.
     */
    public ContentListEntity getContentListEntity() {
        Map<String, String> params = new HashMap<>();
        params.put("sort", "ranking");
        if (mActressId != null) {
            params.put("article", "actress");
            params.put("article_id", mActressId);
        }

        return new ContentListEntity(params);
    }

}
