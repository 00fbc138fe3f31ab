/*
 * Feeds thumbnail images to a RecyclerView, loading each URL through a Volley ImageLoader, with an
 * optional footer item after the last thumbnail. Positions below the URL count are thumbnails, and
 * the one position past them is the footer when mHasFooter is set. One shared click listener
 * serves both kinds of item; it looks up the tapped view's position through the RecyclerView saved
 * in onAttachedToRecyclerView and passes it to OnItemClickListener. addAll, clear and setHasFooter
 * change state without notifying, so the owner calls notifyDataSetChanged afterwards.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 詳細画面用サムネイルリストのアダプタ
 */
class DigitalDetailThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 88 dp converted to pixels: with a density of 2.0 this is 176 px and the height below is 132
     * px; the int cast in the holder drops any fraction.
     */
    private static final float THUMBNAIL_WIDTH = 88 * DMMApplication.getDensity();  //XML指定を参考にするが、dpなのでピクセルに直す
    private static final float THUMBNAIL_HEIGHT = 66 * DMMApplication.getDensity(); //XML指定を参考にするが、dpなのでピクセルに直す

    private static final int ITEM_TYPE_THUMBNAIL = 0;
    private static final int ITEM_TYPE_FOOTER = 1;

    private final List<String> mItems = new ArrayList<>();
    private RecyclerView mRecyclerView;

    private ImageLoader mImageLoader;
    private Context mContext;
    private OnItemClickListener mListener;
    private boolean mHasFooter;

    DigitalDetailThumbnailAdapter(Context context) {
        mContext = context;
        // Images load through a new request queue backed by the cache that ImageUtil provides.
        mImageLoader = new ImageLoader(DmmRequestHolder.newRequestQueue(context), ImageUtil.getInstance().getCache());
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Kept so the shared click listener can turn a clicked view into its adapter position;
        // cleared on detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        mRecyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_THUMBNAIL: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.listitem_detail_thumbnails_image, parent, false);
                // Thumbnail holders attach the shared click listener to their item view in their
                // constructor, while the footer gets it set here.
                return new ThumbnailViewHolder(view, mOnClickListener);
            }
            case ITEM_TYPE_FOOTER: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.parts_detail_thumbnail_list_arrow, parent, false);
                view.setOnClickListener(mOnClickListener);
                return new FooterViewHolder(view);
            }
            default:
                break;
        }

        // Only the two types returned by getItemViewType are valid; any other value ends here.
        throw new IllegalStateException("View type is invalid.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding, and a thumbnail holder's position is always below
        // mItems.size(), so the lookup stays in range.
        if (holder instanceof ThumbnailViewHolder) {
            String thumbUrl = mItems.get(position);
            ((ThumbnailViewHolder) holder).thumbnailView.setImageUrl(thumbUrl, mImageLoader);
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one position after the items, so 4 URLs with a footer give 5 items.
        if (mHasFooter) {
            return mItems.size() + 1;
        } else {
            return mItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the URL count is the footer; with 4 URLs, position 4 is the
        // footer.
        if (position < mItems.size()) {
            return ITEM_TYPE_THUMBNAIL;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    /**
     * Appends without notifying; the caller refreshes the RecyclerView.
     */
    void addAll(List<String> list) {
        mItems.addAll(list);
    }

    void clear() {
        mItems.clear();
    }

    void setHasFooter(boolean hasFooter) {
        mHasFooter = hasFooter;
    }

    boolean isFooter(int position) {
        int itemCount = getItemCount();
        // With 4 URLs and a footer the count is 5, so only position 4 is the footer; without a
        // footer no position is.
        return mHasFooter && (position == itemCount - 1);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set.
            if (DmmCommonUtil.isEmpty(mListener)) {
                return;
            }

            int adapterPosition = mRecyclerView.getChildAdapterPosition(v);
            mListener.onItemClicked(v, adapterPosition);
        }
    };

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private final NetworkImageView thumbnailView;

        private ThumbnailViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.thumbnail);
            // A failed load shows the noimage drawable.
            thumbnailView.setErrorImageResId(R.drawable.noimage);
            // The size is forced in code to the pixel values above; the cast requires the
            // thumbnail's parent in the item layout to be a FrameLayout.
            ViewGroup.LayoutParams layoutParams = thumbnailView.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).width = (int) THUMBNAIL_WIDTH;
            ((FrameLayout.LayoutParams) layoutParams).height = (int) THUMBNAIL_HEIGHT;

            itemView.setOnClickListener(listener);
        }
    }
}
